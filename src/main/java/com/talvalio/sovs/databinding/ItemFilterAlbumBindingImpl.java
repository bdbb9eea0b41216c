package com.talvalio.sovs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvalio.sovs.R;

/**
 * Binding for R.layout.item_filter_album. A click on the root selects the filter through
 * vm.onClickItem(filterItem) (OnClickListener source id 1). The selection marks are recomputed on
 * every rebind; the list's adapter is notified when the selection changes.
 */
public class ItemFilterAlbumBindingImpl extends ItemFilterAlbumBinding implements com.talvalio.sovs.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public ItemFilterAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root LinearLayout, 1 to 5 are the tagged views (filter_img,
        // imageView_filter_shadow, imageView_filter_select, imageView_adjust, filter_text) and 6
        // is the id-only frameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFilterAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.filterImg.setTag(null);
        this.filterText.setTag(null);
        this.imageViewAdjust.setTag(null);
        this.imageViewFilterSelect.setTag(null);
        this.imageViewFilterShadow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // variable ids: 5 = vm, 1 = filterItem
        if (5 == variableId) {
            setVm((com.talvalio.sovs.view.album.edit.EditViewModel) variable);
        }
        else if (1 == variableId) {
            setFilterItem((com.talvalio.sovs.data.FilterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.talvalio.sovs.view.album.edit.EditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setFilterItem(@Nullable com.talvalio.sovs.data.FilterItem FilterItem) {
        this.mFilterItem = FilterItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvalio.sovs.view.album.edit.EditViewModel vm = mVm;
        com.talvalio.sovs.data.FilterItem filterItem = mFilterItem;
        int filterItemResId = 0;
        java.lang.String filterItemText = null;
        boolean vmIsSelectedFilterItem = false;
        boolean vmIsFirstItemFilterItem = false;
        boolean vmIsFirstItemFilterItem1 = false;
        boolean vmIsSelectedFilterItemVmIsFirstItemFilterItemBooleanFalse = false;

        if ((dirtyFlags & 0x7L) != 0) {


                // The image and the label depend only on filterItem, so a vm-only change skips
                // them. A null item leaves resId 0 and a null text.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (filterItem != null) {
                            // read filterItem.resId
                            filterItemResId = filterItem.getResId();
                            // read filterItem.text
                            filterItemText = filterItem.getText();
                        }
                }

                // The view model's parameters are non-null, so nothing is asked before both
                // variables are set; the marks stay hidden until then.
                if (vm != null && filterItem != null) {
                    // read vm.isSelected(filterItem)
                    vmIsSelectedFilterItem = vm.isSelected(filterItem);
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmIsSelectedFilterItem) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // isFirstItem is read only for the selected item (flag 3).
        if ((dirtyFlags & 0x8L) != 0) {

                if (vm != null && filterItem != null) {
                    // read vm.isFirstItem(filterItem)
                    vmIsFirstItemFilterItem = vm.isFirstItem(filterItem);
                }


                // read !(vm.isFirstItem(filterItem))
                vmIsFirstItemFilterItem1 = !vmIsFirstItemFilterItem;
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // read vm.isSelected(filterItem) ? !(vm.isFirstItem(filterItem)) : false
                vmIsSelectedFilterItemVmIsFirstItemFilterItemBooleanFalse = ((vmIsSelectedFilterItem) ? (vmIsFirstItemFilterItem1) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.talvalio.sovs.BindingAdapterKt.setCameraItemImageResource(this.filterImg, filterItemResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterText, filterItemText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.talvalio.sovs.BindingAdapterKt.setVisibility(this.imageViewAdjust, vmIsSelectedFilterItemVmIsFirstItemFilterItemBooleanFalse);
            com.talvalio.sovs.BindingAdapterKt.setVisibility(this.imageViewFilterSelect, vmIsSelectedFilterItem);
            com.talvalio.sovs.BindingAdapterKt.setVisibility(this.imageViewFilterShadow, vmIsSelectedFilterItem);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.talvalio.sovs.view.album.edit.EditViewModel vm = mVm;
        // filterItem
        com.talvalio.sovs.data.FilterItem filterItem = mFilterItem;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // A click before both variables are set is dropped.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull && filterItem != null) {




            vm.onClickItem(filterItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): filterItem
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.isSelected(filterItem) ? !(vm.isFirstItem(filterItem)) : false
        flag 4 (0x10L): vm.isSelected(filterItem) ? !(vm.isFirstItem(filterItem)) : false
    flag mapping end*/
}
