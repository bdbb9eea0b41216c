/*
 * Connects an AlbumViewModel to the album screen: the current gallery item's name goes to the
 * title, the gallery set goes to one RecyclerView and the album list to the other, and two
 * clickable views forward to model methods. Pending work is tracked as bits in mDirtyFlags. setVm
 * and the LiveData change callbacks set bits and request a rebind, and executeBindings later takes
 * and clears those bits under a lock. It then re-reads only the LiveData whose bits are set,
 * re-registers observers on them, and pushes the values into the views.
 */
package com.talvalio.sovs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvalio.sovs.R;

public class FragmentAlbumBindingImpl extends FragmentAlbumBinding implements com.talvalio.sovs.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts the bottom sheet, which is found by its resource id, into slot 6 of the bindings array;
     * the other six slots are filled from the layout's tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.album_bottom_sheet, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    /**
     * Both listeners are created once in the constructor with source ids 1 and 2, which select the
     * case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    /**
     * Pending-change bits as mapped in the table at the end of the class; the initial all-ones
     * value is replaced by 0x10 when the constructor calls invalidateAll, and every read and write
     * happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views in total are collected into the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots this binding observes, matching local ids 0 to 2 in
        // onFieldChange; indexes 6, 5, 4 and 3 supply the bottom sheet, gallery list, photo list
        // and title.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The tags that were used to locate the bound views are cleared once the array has been
        // built.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerViewGalleryList.setTag(null);
        this.recyclerViewPhoto.setTag(null);
        this.textViewAlbumTitle.setTag(null);
        // Links this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback45 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x10 is in every mask that executeBindings
                // tests; for example 0x10 & 0x19 is nonzero, so all reads, adapters and click
                // listeners run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a LiveData change that has not been bound
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: id of the "vm" variable
        if (5 == variableId) {
            setVm((com.talvalio.sovs.view.album.AlbumViewModel) variable);
        }
        else {
            // Any other id returns false, which tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.talvalio.sovs.view.album.AlbumViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new model forces all three
            // LiveData to be re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding's vm property using id 5, the same id that
        // setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration; an
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCurrentGalleryItem((androidx.lifecycle.MutableLiveData<com.talvalio.sovs.view.album.GalleryItem>) object, fieldId);
            case 1 :
                return onChangeVmAlbumItems((androidx.lifecycle.MutableLiveData<java.util.List<com.talvalio.sovs.view.album.AlbumItem>>) object, fieldId);
            case 2 :
                return onChangeVmGalleryItems((androidx.lifecycle.MutableLiveData<java.util.Set<com.talvalio.sovs.view.album.GalleryItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurrentGalleryItem(androidx.lifecycle.MutableLiveData<com.talvalio.sovs.view.album.GalleryItem> VmCurrentGalleryItem, int fieldId) {
        // Only a fieldId of 0, a change to the LiveData value as a whole, sets bit 0x1; returning
        // true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAlbumItems(androidx.lifecycle.MutableLiveData<java.util.List<com.talvalio.sovs.view.album.AlbumItem>> VmAlbumItems, int fieldId) {
        // Same rule as above, but it sets bit 0x2 for the album list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGalleryItems(androidx.lifecycle.MutableLiveData<java.util.Set<com.talvalio.sovs.view.album.GalleryItem>> VmGalleryItems, int fieldId) {
        // Same rule as above, but it sets bit 0x4 for the gallery set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCurrentGalleryItemGetValueGalleryName = null;
        com.talvalio.sovs.view.album.GalleryItem vmCurrentGalleryItemGetValue = null;
        java.util.List<com.talvalio.sovs.view.album.AlbumItem> vmAlbumItemsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.talvalio.sovs.view.album.AlbumItem>> vmAlbumItems = null;
        androidx.lifecycle.MutableLiveData<com.talvalio.sovs.view.album.GalleryItem> vmCurrentGalleryItem = null;
        java.util.Set<com.talvalio.sovs.view.album.GalleryItem> vmGalleryItemsGetValue = null;
        com.talvalio.sovs.view.album.AlbumViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.util.Set<com.talvalio.sovs.view.album.GalleryItem>> vmGalleryItems = null;

        // 0x1f covers all five bits, so the read step is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a new current gallery item sets only 0x1, so this block and the title
            // update run while the 0x1a and 0x1c blocks are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.currentGalleryItem
                        vmCurrentGalleryItem = vm.getCurrentGalleryItem();
                    }
                    // This runs even when vm is null, because registering null drops the observer
                    // on a LiveData from an earlier model.
                    updateLiveDataRegistration(0, vmCurrentGalleryItem);


                    if (vmCurrentGalleryItem != null) {
                        // read vm.currentGalleryItem.getValue()
                        vmCurrentGalleryItemGetValue = vmCurrentGalleryItem.getValue();
                    }


                    // A null anywhere along vm, LiveData and value leaves the name null, and the
                    // title is then set to null.
                    if (vmCurrentGalleryItemGetValue != null) {
                        // read vm.currentGalleryItem.getValue().getGalleryName()
                        vmCurrentGalleryItemGetValueGalleryName = vmCurrentGalleryItemGetValue.getGalleryName();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.albumItems
                        vmAlbumItems = vm.getAlbumItems();
                    }
                    updateLiveDataRegistration(1, vmAlbumItems);


                    if (vmAlbumItems != null) {
                        // read vm.albumItems.getValue()
                        vmAlbumItemsGetValue = vmAlbumItems.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.galleryItems
                        vmGalleryItems = vm.getGalleryItems();
                    }
                    updateLiveDataRegistration(2, vmGalleryItems);


                    if (vmGalleryItems != null) {
                        // read vm.galleryItems.getValue()
                        vmGalleryItemsGetValue = vmGalleryItems.getValue();
                    }
            }
        }
        // The listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback45);
            this.mboundView2.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The adapter receives the LiveData holder itself, which is null when no model is set.
            com.talvalio.sovs.BindingAdapterKt.setGalleryItems(this.recyclerViewGalleryList, vmGalleryItems);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.talvalio.sovs.BindingAdapterKt.setAlbumItems(this.recyclerViewPhoto, vmAlbumItems);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewAlbumTitle, vmCurrentGalleryItemGetValueGalleryName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.talvalio.sovs.view.album.AlbumViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                // With no model set, a click on the gallery selector is ignored.
                if (vmJavaLangObjectNull) {




                    vm.onClickGallerySelect();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.talvalio.sovs.view.album.AlbumViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                // The close button follows the same rule; source id 2 comes from mCallback46.
                if (vmJavaLangObjectNull) {




                    vm.onClickCloseButton();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.currentGalleryItem
        flag 1 (0x2L): vm.albumItems
        flag 2 (0x4L): vm.galleryItems
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
