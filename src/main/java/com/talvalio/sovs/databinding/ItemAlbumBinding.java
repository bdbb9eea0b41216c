/*
 * Declares the binding for one album grid cell: a single ImageView reference and two bindable
 * variables, the item shown and the screen's view model. The setters are abstract, and the getters
 * return the stored fields. The static factories either inflate item_album, optionally into a
 * parent, or bind a root that already exists, and each casts the library's result.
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

/**
 * Binding for R.layout.item_album: one photo cell and the albumItem and vm variables. Both
 * variables may be null.
 */
public abstract class ItemAlbumBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the concrete subclass passes in.
   */
  @NonNull
  public final ImageView imageViewAlbumItem;

  /**
   * Both fields start null and are read back only by their getters.
   */
  @Bindable
  protected AlbumItem mAlbumItem;

  @Bindable
  protected AlbumViewModel mVm;

  protected ItemAlbumBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewAlbumItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewAlbumItem = imageViewAlbumItem;
  }

  public abstract void setAlbumItem(@Nullable AlbumItem albumItem);

  @Nullable
  public AlbumItem getAlbumItem() {
    return mAlbumItem;
  }

  public abstract void setVm(@Nullable AlbumViewModel vm);

  @Nullable
  public AlbumViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the cell is not added
   * to it.
   */
  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemAlbumBinding) DataBindingUtil.inflate(inflater, R.layout.item_album, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null root and unattached, so the view gets no parent layout parameters until it is added
    // somewhere.
    return (ItemAlbumBinding) DataBindingUtil.inflate(inflater, R.layout.item_album, null, false, component);
  }

  public static ItemAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an item_album layout.
   */
  public static ItemAlbumBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view's tag must be layout/item_album_0 or the mapper throws. The cast then relies on the
    // mapper returning an ItemAlbumBinding.
    return (ItemAlbumBinding)bind(component, view, R.layout.item_album);
  }
}
