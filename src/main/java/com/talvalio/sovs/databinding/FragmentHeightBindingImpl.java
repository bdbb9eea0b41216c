/*
 * Connects a height-selection layout to a HeightViewModel. An OK button click calls the model's
 * onClickOkButton, and the model's item list and selected-item LiveData feed two RecyclerView
 * binding adapters. Setters and observer callbacks record changes as bits in mDirtyFlags under a
 * lock, then request a rebind. executeBindings later takes and clears those bits and refreshes
 * only the matching views. The constructor creates the click callback before calling
 * invalidateAll, so the first pass has a listener to install.
 */
package com.talvalio.sovs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHeightBindingImpl extends FragmentHeightBinding implements com.talvalio.sovs.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Bit meanings: 0x1 item list changed, 0x2 selected item changed, 0x4 view model replaced, 0x8
     * full refresh. The constructor's invalidateAll overwrites this starting value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentHeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has three bound views, so the mapped array holds the root LinearLayout at 0,
        // the OK TextView at 1 and the RecyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is the item list and slot 1 is the selected-item LiveData.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.buttonHeightOk.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick, the only click handler
        // here.
        mCallback4 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are replaced by the full-refresh
                // bit; because the 0xd and 0xe masks in executeBindings both include 0x8, every
                // binding reruns.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the vm variable, the same id notified in setVm; any other id returns false so
        // the caller knows it was not handled.
        if (5 == variableId) {
            setVm((com.talvalio.sovs.view.height.HeightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.talvalio.sovs.view.height.HeightViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These slot numbers match the updateRegistration and updateLiveDataRegistration
                // calls in executeBindings.
                return onChangeVmItemList((androidx.databinding.ObservableArrayList<com.talvalio.sovs.view.height.HeightItem>) object, fieldId);
            case 1 :
                return onChangeVmSelectedItem((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItemList(androidx.databinding.ObservableArrayList<com.talvalio.sovs.view.height.HeightItem> VmItemList, int fieldId) {
        // Field id 0 signals a change to the observed object as a whole; other ids return false
        // and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedItem(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmSelectedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a change that arrives during
            // binding sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmSelectedItemGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmSelectedItem = null;
        com.talvalio.sovs.view.height.HeightViewModel vm = mVm;
        androidx.databinding.ObservableArrayList<com.talvalio.sovs.view.height.HeightItem> vmItemList = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers item list, vm and full refresh. Example: setVm sets 0x4, so both 0x4 &
            // 0xd and 0x4 & 0xe are nonzero and both reads run; an item list change alone sets
            // 0x1, which matches only 0xd.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.itemList
                        vmItemList = vm.getItemList();
                    }
                    // Called even with null, so slot 0 stops observing the previous list when vm
                    // becomes null or returns a different list.
                    updateRegistration(0, vmItemList);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.selectedItem
                        vmSelectedItem = vm.getSelectedItem();
                    }
                    // Points slot 1 at the current LiveData, or clears it when there is none.
                    updateLiveDataRegistration(1, vmSelectedItem);


                    if (vmSelectedItem != null) {
                        // read vm.selectedItem.getValue()
                        vmSelectedItemGet = vmSelectedItem.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonHeightOk.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.talvalio.sovs.view.height.HeightViewModelKt.setHeightItem(this.recyclerView, vmItemList);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter receives the LiveData object itself, not its current value.
            com.talvalio.sovs.view.height.HeightViewModelKt.setSelectedIndex(this.recyclerView, vmSelectedItem);
        }
    }
    /**
     * mVm is read once into a local so the null check and the call see the same object; with no
     * view model the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.talvalio.sovs.view.height.HeightViewModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onClickOkButton();
        }
    }

    /* flag mapping
        flag 0 (0x1L): vm.itemList
        flag 1 (0x2L): vm.selectedItem
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
