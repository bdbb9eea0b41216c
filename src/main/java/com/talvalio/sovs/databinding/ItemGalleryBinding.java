/*
 * Exposes the two text views of the item_gallery layout and two bindable variables, an
 * AlbumViewModel and a GalleryItem. ItemGalleryBindingImpl implements the abstract setters. Its
 * executeBindings uses the GalleryItem to set both texts, and its click callback passes that item
 * to the view model. Instances come from inflate, which builds item_gallery through
 * DataBindingUtil, or from bind on an existing view, with DataBindingUtil's default component when
 * none is given.
 */
package com.talvalio.sovs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvalio.sovs.R;
import com.talvalio.sovs.view.album.AlbumViewModel;
import com.talvalio.sovs.view.album.GalleryItem;

public abstract class ItemGalleryBinding extends ViewDataBinding {
  /**
   * textView2 receives the gallery name and textView3 the photo count, as set in
   * ItemGalleryBindingImpl.executeBindings.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Both variables are null until setVm or setGalleryItem runs; the subclass reads both fields
   * again when a click happens.
   */
  @Bindable
  protected AlbumViewModel mVm;

  @Bindable
  protected GalleryItem mGalleryItem;

  protected ItemGalleryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  public abstract void setVm(@Nullable AlbumViewModel vm);

  @Nullable
  public AlbumViewModel getVm() {
    return mVm;
  }

  public abstract void setGalleryItem(@Nullable GalleryItem galleryItem);

  @Nullable
  public GalleryItem getGalleryItem() {
    return mGalleryItem;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemGalleryBinding) DataBindingUtil.inflate(inflater, R.layout.item_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is supplied, so the returned root is detached and gets no layout parameters from a
    // container.
    return (ItemGalleryBinding) DataBindingUtil.inflate(inflater, R.layout.item_gallery, null, false, component);
  }

  public static ItemGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemGalleryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemGalleryBinding)bind(component, view, R.layout.item_gallery);
  }
}
