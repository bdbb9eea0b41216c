/*
 * Binds an album row: an album item and an AlbumViewModel are stored through setters, and a click
 * on the image is routed to the view model. The click listener is created once in the constructor
 * and attached on the first binding pass, when invalidateAll's bit 0x4 is set. Later setItem or
 * setVm calls set bits 0x1 or 0x2 but do not reattach it, because the click handler reads the
 * current fields when the click happens. _internalCallbackOnClick copies mVm and mAlbumItem into
 * locals and calls onClickAlbumItem only when the view model is non-null.
 */
package com.talvalio.sovs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvalio.sovs.generated.callback.OnClickListener;
import com.talvalio.sovs.view.album.AlbumItem;
import com.talvalio.sovs.view.album.AlbumViewModel;

public class ItemAlbumBindingImpl extends ItemAlbumBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback2;

  public ItemAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root LinearLayout at 0 and the image at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.imageViewAlbumItem.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 1);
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
    // Variable id 8 sets the album item and 5 the view model; other ids return false.
    if (8 == variableId) {
      setAlbumItem((AlbumItem) variable);
    }
    else if (5 == variableId) {
      setVm((AlbumViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAlbumItem(@Nullable AlbumItem AlbumItem) {
    this.mAlbumItem = AlbumItem;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setVm(@Nullable AlbumViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    AlbumItem albumItem = mAlbumItem;
    AlbumViewModel vm = mVm;
    // Only the everything bit attaches the listener. For example, after setVm alone dirtyFlags is
    // 0x2, 0x2 & 0x4 is 0, and nothing is done because the callback already reads mVm when a click
    // arrives.
    if ((dirtyFlags & 0x4L) != 0) {

        this.imageViewAlbumItem.setOnClickListener(mCallback2);
    }
  }


  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // vm
    AlbumViewModel vm = mVm;
    // vm != null
    boolean vmJavaLangObjectNull = false;
    // albumItem
    AlbumItem albumItem = mAlbumItem;



    // Checking the local copy means the same view model instance that was tested is the one
    // invoked, even if setVm runs in between.
    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {




        // The album item may be null and is passed as is, together with the clicked view.
        vm.onClickAlbumItem(albumItem, callbackArg_0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): albumItem
      flag 1 (0x2L): vm
      flag 2 (0x4L): null
    flag mapping end*/
}
