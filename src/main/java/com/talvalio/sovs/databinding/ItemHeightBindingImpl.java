/*
 * Binds one height range entry. The HeightItem's minimum and maximum become a range text in
 * centimetres, the HeightViewModel decides whether containerHeightSelect gets a highlight
 * drawable, and clicks on the root CardView call HeightViewModel.onClickItem. Setters mark bits in
 * mDirtyFlags (0x1 item, 0x2 vm, 0x4 full refresh) and request a rebind. executeBindings takes the
 * bits and updates only the views that depend on them.
 */
package com.talvalio.sovs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvalio.sovs.R;

public class ItemHeightBindingImpl extends ItemHeightBinding implements com.talvalio.sovs.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemHeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: index 0 is the root CardView, 1 is containerHeightSelect
        // and 2 is textView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.containerHeightSelect.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // The click listener is built once with source id 1 and is attached only on a pass that
        // carries 0x4.
        mCallback5 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes all three checks in executeBindings (0x7, 0x5 and 0x4), so a
                // full refresh rewrites the background, the text and the listener.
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
        // variable ids: 2 = item, 5 = vm
        if (2 == variableId) {
            setItem((com.talvalio.sovs.view.height.HeightItem) variable);
        }
        else if (5 == variableId) {
            setVm((com.talvalio.sovs.view.height.HeightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talvalio.sovs.view.height.HeightItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.talvalio.sovs.view.height.HeightViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered. Selection changes inside the
        // view model reach the views only after setItem, setVm or invalidateAll starts another
        // pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a setter that runs mid-pass is
            // not lost; it sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvalio.sovs.view.height.HeightItem item = mItem;
        com.talvalio.sovs.view.height.HeightViewModel vm = mVm;
        boolean vmCheckIsSelected = false;
        int itemHeightMax = 0;
        int itemHeightMin = 0;
        android.graphics.drawable.Drawable containerHeightSelectAndroidDrawableSelect_background_filterContainerHeightSelectAndroidDrawableNone = null;
        java.lang.String itemHeightRangeText = null;

        // 0x7 covers item, vm and full refresh, because the highlight depends on both the item and
        // the view model.
        if ((dirtyFlags & 0x7L) != 0) {



            // With a null vm, the entry counts as not selected and gets the none drawable.
            if (vm != null) {
                // read vm.checkIsSelected(item)
                vmCheckIsSelected = vm.checkIsSelected(item);
            }
            // The branch taken is recorded only in the local copy, 0x10 for selected and 0x8
            // otherwise; mDirtyFlags is not touched.
            if((dirtyFlags & 0x7L) != 0) {
                if(vmCheckIsSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.checkIsSelected(item) ? @drawable/select_background_filter : @drawable/none
                containerHeightSelectAndroidDrawableSelect_background_filterContainerHeightSelectAndroidDrawableNone = ((vmCheckIsSelected) ? (getDrawableFromResource(containerHeightSelect, R.drawable.select_background_filter)) : (getDrawableFromResource(containerHeightSelect, R.drawable.none)));

            // The text depends only on item, so a vm-only change gives 0x2 & 0x5 = 0 and skips
            // this block.
            if((dirtyFlags & 0x5L) != 0) {

                    // A null item leaves both heights at 0, giving "0cm~0cm".
                    if (item != null) {
                        // read item.heightMax
                        itemHeightMax = item.getHeightMax();
                        // read item.heightMin
                        itemHeightMin = item.getHeightMin();
                    }

                        // For heightMin 150 and heightMax 160, this builds "150cm~160cm".
                        itemHeightRangeText = java.lang.String.valueOf(itemHeightMin)
                        + "cm~"
                        + java.lang.String.valueOf(itemHeightMax)
                        + "cm";
            }
        }
        // The background is reapplied on any of the three bits, so a new vm refreshes the
        // highlight even when the item is unchanged.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerHeightSelect, containerHeightSelectAndroidDrawableSelect_background_filterContainerHeightSelectAndroidDrawableNone);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemHeightRangeText);
        }
    }
    /**
     * sourceId is not checked because callback 1 is the only one. vm and item are read when the
     * click happens; a null vm makes the click do nothing, while a null item is still passed on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.talvalio.sovs.view.height.HeightViewModel vm = mVm;
        // item
        com.talvalio.sovs.view.height.HeightItem item = mItem;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onClickItem(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.checkIsSelected(item) ? @drawable/select_background_filter : @drawable/none
        flag 4 (0x10L): vm.checkIsSelected(item) ? @drawable/select_background_filter : @drawable/none
    flag mapping end*/
}
