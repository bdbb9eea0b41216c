/*
 * Binds one gallery entry: it writes the GalleryItem's name and photo count into two text views
 * and routes clicks on the root ConstraintLayout to AlbumViewModel.onClickGalleryItem. Each setter
 * stores its value, sets a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views they affect. Bit
 * 0x1 is vm, 0x2 is galleryItem, and 0x4 marks a full refresh that also attaches the click
 * listener.
 */
package com.talvalio.sovs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemGalleryBindingImpl extends ItemGalleryBinding implements com.talvalio.sovs.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: index 0 is the root ConstraintLayout, 1 is textView2 and
        // 2 is textView3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // The listener is built once with source id 1 and delegates to _internalCallbackOnClick on
        // this object.
        mCallback1 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet it also passes the 0x6 text check (0x4 & 0x6 = 0x4), so a
                // full refresh rewrites both texts and reattaches the listener.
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
        // variable ids: 5 = vm, 7 = galleryItem
        if (5 == variableId) {
            setVm((com.talvalio.sovs.view.album.AlbumViewModel) variable);
        }
        else if (7 == variableId) {
            setGalleryItem((com.talvalio.sovs.view.album.GalleryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.talvalio.sovs.view.album.AlbumViewModel Vm) {
        // The field is written before the lock is taken; only the flag update is synchronized, and
        // property 5 is announced to observers before the rebind request.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setGalleryItem(@Nullable com.talvalio.sovs.view.album.GalleryItem GalleryItem) {
        this.mGalleryItem = GalleryItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
            // The bits are copied and cleared under the lock, so a setter that runs while the
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvalio.sovs.view.album.AlbumViewModel vm = mVm;
        com.talvalio.sovs.view.album.GalleryItem galleryItem = mGalleryItem;
        int galleryItemPhotoCount = 0;
        java.lang.String galleryItemGalleryName = null;
        java.lang.String stringValueOfGalleryItemPhotoCount = null;

        // 0x6 means galleryItem changed or a full refresh is due. A vm-only change (0x1) gives 0x1
        // & 0x6 = 0 and leaves the texts alone.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null galleryItem, the name stays null and the count stays 0, so textView3
                // shows "0".
                if (galleryItem != null) {
                    // read galleryItem.galleryName
                    galleryItemGalleryName = galleryItem.getGalleryName();
                    // read galleryItem.photoCount
                    galleryItemPhotoCount = galleryItem.getPhotoCount();
                }


                // read String.valueOf(galleryItem.photoCount)
                stringValueOfGalleryItemPhotoCount = java.lang.String.valueOf(galleryItemPhotoCount);
        }
        // mCallback1 never changes, so the listener is set only on construction or invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, galleryItemGalleryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, stringValueOfGalleryItemPhotoCount);
        }
    }
    /**
     * sourceId is not checked because callback 1 is the only one. vm and galleryItem are read when
     * the click happens; a null vm makes the click do nothing, while a null galleryItem is still
     * passed on.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // galleryItem
        com.talvalio.sovs.view.album.GalleryItem galleryItem = mGalleryItem;
        // vm
        com.talvalio.sovs.view.album.AlbumViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onClickGalleryItem(galleryItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): galleryItem
        flag 2 (0x4L): null
    flag mapping end*/
}
