/*
 * Binds an edit-screen picture, where only the album item drives the view. setItem sets bit 0x1,
 * notifies listeners and requests a rebind, while setEditVm and setAlbumVm only store their
 * values. executeBindings clears the bits under the lock, reads the item's path, and passes it to
 * setAlbumItem on the image. That call runs whenever the item bit or the everything bit 0x8 is
 * set.
 */
package com.talvalio.sovs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvalio.sovs.BindingAdapterKt;
import com.talvalio.sovs.view.album.AlbumItem;
import com.talvalio.sovs.view.album.AlbumViewModel;
import com.talvalio.sovs.view.album.edit.EditViewModel;

public class ItemEditPictureBindingImpl extends ItemEditPictureBinding {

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
  private final FrameLayout mboundView0;

  public ItemEditPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root FrameLayout at 0 and the image at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemEditPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.imageViewEdit.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the everything bit, and mask 0x9 includes it, so the first pass always writes the
        // image.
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
    // Variable id 2 is the item, 12 the edit view model and 3 the album view model; other ids
    // return false.
    if (2 == variableId) {
      setItem((AlbumItem) variable);
    }
    else if (12 == variableId) {
      setEditVm((EditViewModel) variable);
    }
    else if (3 == variableId) {
      setAlbumVm((AlbumViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable AlbumItem Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setEditVm(@Nullable EditViewModel EditVm) {
    // Stores the value only: no bit, notification or rebind follows, so this call alone never
    // refreshes the view.
    this.mEditVm = EditVm;
  }
  @Override
  public void setAlbumVm(@Nullable AlbumViewModel AlbumVm) {
    this.mAlbumVm = AlbumVm;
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
    AlbumItem item = mItem;
    // Stays null when the item is null, and null is then what setAlbumItem receives.
    java.lang.String itemPath = null;

    // Mask 0x9 is the item bit 0x1 plus the everything bit 0x8. For example, after setItem
    // dirtyFlags is 0x1, 0x1 & 0x9 is 0x1, so the path is read and applied.
    if ((dirtyFlags & 0x9L) != 0) {
          // read item.path

          if(item != null)
          {
              itemPath = item.getPath();
          }
    }
    if ((dirtyFlags & 0x9L) != 0) {

        BindingAdapterKt.setAlbumItem(this.imageViewEdit, itemPath);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): editVm
      flag 2 (0x4L): albumVm
      flag 3 (0x8L): null
    flag mapping end*/
}
