/*
 * Records which bound inputs changed in a bit mask and applies them on the next executeBindings
 * pass. That pass shows the item's drawable resource and the view model's selection state in the
 * two ImageViews. Each setter sets its bit and requests a rebind. executeBindings takes and clears
 * the mask under the lock, then updates only the views whose inputs changed. A click on the root
 * FrameLayout goes through an OnClickListener with source id 1 to _internalCallbackOnClick, which
 * hands the current item to the view model.
 */
package com.talvalio.sovs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSilhouetteBindingImpl extends ItemSilhouetteBinding implements com.talvalio.sovs.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;

    public ItemSilhouetteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views from the root into bindings[0..2]: the FrameLayout at index
        // 0, then the two ImageViews passed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSilhouetteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.silhouetteImg.setTag(null);
        this.silhouetteSeletImg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback47 is created, because the pending 0x4 bit makes the first
        // executeBindings attach that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the mask becomes exactly 0x4. Since 0x4 lies inside
                // both 0x6 and 0x7, every view update in executeBindings still runs.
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
        // Ids 5 and 11 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false so the caller knows this binding has no such variable.
        if (5 == variableId) {
            setVm((com.talvalio.sovs.view.camera.CameraViewModel) variable);
        }
        else if (11 == variableId) {
            setSilhouetteItem((com.talvalio.sovs.data.SilhouetteItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.talvalio.sovs.view.camera.CameraViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSilhouetteItem(@Nullable com.talvalio.sovs.data.SilhouetteItem SilhouetteItem) {
        this.mSilhouetteItem = SilhouetteItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
            // Copying and clearing under the lock means a setter running during this pass sets
            // bits in the fresh mask and triggers its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;
        com.talvalio.sovs.data.SilhouetteItem silhouetteItem = mSilhouetteItem;
        int viewRedId = 0;
        boolean elementIsSelect = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // resId is read only for mask 0x2 or 0x4. On a vm-only change (mask 0x1),
                // viewRedId stays 0, but the drawable update below is skipped as well, so 0 never
                // reaches the view.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (silhouetteItem != null) {
                            // read silhouetteItem.resId
                            viewRedId = silhouetteItem.getResId();
                        }
                }

                // Selection depends on both variables, so it is recomputed for any dirty bit. With
                // a null vm it stays false, and the item passed to isSelected may itself be null.
                if (vm != null) {
                    // read vm.isSelected(silhouetteItem)
                    elementIsSelect = vm.isSelected(silhouetteItem);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only invalidateAll sets 0x4, so the listener is attached once per full invalidation,
            // not on every variable change.
            this.mboundView0.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // For example, mask 0x2 gives 0x2 & 0x6 != 0, so the drawable is set, while 0x2 & 0x4
            // == 0 leaves the click listener untouched.
            com.talvalio.sovs.BindingAdapterKt.setSilhouetteDrawable(this.silhouetteImg, viewRedId);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.talvalio.sovs.BindingAdapterKt.setVisibility(this.silhouetteSeletImg, elementIsSelect);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;
        // silhouetteItem
        com.talvalio.sovs.data.SilhouetteItem silhouetteItem = mSilhouetteItem;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Reads the fields into locals first so a concurrent setVm cannot change vm between the
        // null check and the call.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            // A click with no view model set does nothing; a null silhouetteItem is still passed
            // through.
            vm.onClickItem(silhouetteItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): silhouetteItem
        flag 2 (0x4L): null
    flag mapping end*/
}
