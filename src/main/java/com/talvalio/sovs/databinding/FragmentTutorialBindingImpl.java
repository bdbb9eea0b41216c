/*
 * Binds the tutorial screen to a TutorialViewModel in mVm. Two buttons forward clicks to the view
 * model, the finish button's visibility follows whether selectedIndex equals 3, and the
 * ViewPager's page listener is taken from the view model. A three-bit mDirtyFlags mask, set by
 * setVm, invalidateAll and the selectedIndex observer, tells executeBindings what to refresh. The
 * page listener installed last is kept in mOldVmPageChangedListener, so each rebind can pass both
 * the old and the new listener to the adapter.
 */
package com.talvalio.sovs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvalio.sovs.R;

public class FragmentTutorialBindingImpl extends FragmentTutorialBinding implements com.talvalio.sovs.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container and the four dot ImageViews have ids but no expressions. They fill
        // bindings slots 4 to 8.
        sViewsWithIds.put(R.id.linearLayout, 4);
        sViewsWithIds.put(R.id.imageView_dot1, 5);
        sViewsWithIds.put(R.id.imageView_dot2, 6);
        sViewsWithIds.put(R.id.imageView_dot3, 7);
        sViewsWithIds.put(R.id.imageView_dot4, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The all-ones start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback25;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback24;
    // old listener field
    private androidx.viewpager.widget.ViewPager.OnPageChangeListener mOldVmPageChangedListener;

    /**
     * mapBindings returns a 9-slot array for the private constructor to cast.
     */
    public FragmentTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, selectedIndex.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.finishBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tutorialClose.setTag(null);
        this.viewpagerTutorial.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 2);
        // Id 1 goes to finishBtn and calls onClickStartButton. Id 2 goes to tutorialClose
        // (mCallback25) and calls onClickCloseButton.
        mCallback24 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is a full bind. The masks 0x7, 0x6 and 0x4 all include it.
                mDirtyFlags = 0x4L;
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
        // 5: the "vm" variable id
        if (5 == variableId) {
            setVm((com.talvalio.sovs.view.tutorial.TutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.talvalio.sovs.view.tutorial.TutorialViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 1 makes the next bind re-read both the page listener and selectedIndex from the
            // new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmSelectedIndex, int fieldId) {
        // A selectedIndex value change sets bit 0, which refreshes only finishBtn's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmSelectedIndex = null;
        boolean vmSelectedIndexGetJavaLangObjectReferenceEquals3 = false;
        // The flags are taken and cleared under the lock, so changes that arrive during the bind
        // set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.viewpager.widget.ViewPager.OnPageChangeListener vmPageChangedListener = null;
        com.talvalio.sovs.view.tutorial.TutorialViewModel vm = mVm;
        java.lang.Integer vmSelectedIndexGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The page listener is read only for a new vm or a full bind. On a selectedIndex-only
            // change it stays null here, but the 0x6 blocks below are skipped too, so the
            // installed listener is kept.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (vm != null) {
                        // read vm.pageChangedListener
                        vmPageChangedListener = vm.getPageChangedListener();
                    }
            }

                    // Runs for any dirty bit, and re-registers slot 0 with the current vm's
                    // LiveData, or with null.
                    if (vm != null) {
                        // read vm.selectedIndex
                        vmSelectedIndex = vm.getSelectedIndex();
                    }
                    updateLiveDataRegistration(0, vmSelectedIndex);


                    if (vmSelectedIndex != null) {
                        // read vm.selectedIndex.get()
                        vmSelectedIndexGet = vmSelectedIndex.getValue();
                    }


                    // read vm.selectedIndex.get() == 3
                    vmSelectedIndexGetJavaLangObjectReferenceEquals3 = (ViewDataBinding.safeUnbox(vmSelectedIndexGet) == (3));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.finishBtn.setOnClickListener(mCallback24);
            this.tutorialClose.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: paging to index 3 sets 0x1. This bind then reads 3, computes true and
            // passes it to setVisibility for finishBtn. A null index unboxes to 0 and gives false.
            com.talvalio.sovs.BindingAdapterKt.setVisibility(this.finishBtn, vmSelectedIndexGetJavaLangObjectReferenceEquals3);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The old listener is passed with the new one so the adapter can replace what it
            // installed before.
            com.talvalio.sovs.BindingAdapterKt.setOnPageSelected(this.viewpagerTutorial, mOldVmPageChangedListener, vmPageChangedListener);
        }
        // Updated only after the adapter call, so the next swap still knows which listener is
        // installed.
        if ((dirtyFlags & 0x6L) != 0) {
            mOldVmPageChangedListener = vmPageChangedListener;
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by source id. A null vm makes either click do nothing.
        boolean vmJavaLangObjectNull = false;
        // localize variables for thread safety
        // vm != null
        // vm
        com.talvalio.sovs.view.tutorial.TutorialViewModel vm = mVm;
        switch(sourceId) {
            case 2: {
                // Handler execution: vm.onClickCloseButton()


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickCloseButton();
                }
                break;
            }
            case 1: {
                // Handler execution: vm.onClickStartButton()


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickStartButton();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): vm.selectedIndex
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
