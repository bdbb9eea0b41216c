/*
 * Binds the item_edit_picture layout, a single image view, to three nullable values: an
 * AlbumViewModel, an EditViewModel and an AlbumItem. The static inflate and bind methods go
 * through DataBindingUtil and use the default DataBindingComponent when none is passed. Each
 * getter returns what the matching setter last stored, or null before any set. Whether a setter
 * also refreshes the view is decided by the concrete subclass.
 */
package com.talvalio.sovs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvalio.sovs.R;
import com.talvalio.sovs.view.album.AlbumItem;
import com.talvalio.sovs.view.album.AlbumViewModel;
import com.talvalio.sovs.view.album.edit.EditViewModel;

public abstract class ItemEditPictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewEdit;

  @Bindable
  protected AlbumViewModel mAlbumVm;

  @Bindable
  protected EditViewModel mEditVm;

  @Bindable
  protected AlbumItem mItem;

  protected ItemEditPictureBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewEdit = imageViewEdit;
  }

  public abstract void setAlbumVm(@Nullable AlbumViewModel albumVm);

  @Nullable
  public AlbumViewModel getAlbumVm() {
    return mAlbumVm;
  }

  public abstract void setEditVm(@Nullable EditViewModel editVm);

  @Nullable
  public EditViewModel getEditVm() {
    return mEditVm;
  }

  public abstract void setItem(@Nullable AlbumItem item);

  @Nullable
  public AlbumItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEditPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both inflate forms share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEditPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Cast to this type because DataBindingUtil returns the binding class for
    // R.layout.item_edit_picture.
    return (ItemEditPictureBinding)DataBindingUtil.inflate(inflater, R.layout.item_edit_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEditPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attaching; the caller adds the returned root view.
    return (ItemEditPictureBinding)DataBindingUtil.inflate(inflater, R.layout.item_edit_picture, null, false, component);
  }

  public static ItemEditPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEditPictureBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from item_edit_picture.
    return (ItemEditPictureBinding)bind(component, view, R.layout.item_edit_picture);
  }
}
