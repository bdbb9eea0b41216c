/*
 * Gives typed access to four views of the album screen layout and holds the AlbumViewModel that
 * the layout binds to. Every inflate and bind overload ends in a DataBindingUtil call with the
 * fragment_album layout id, and the default binding component is used when none is given. A
 * subclass supplies setVm, which stores the model and triggers the view updates.
 */
package com.talvalio.sovs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvalio.sovs.R;
import com.talvalio.sovs.view.album.AlbumViewModel;

public abstract class FragmentAlbumBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout albumBottomSheet;

  @NonNull
  public final RecyclerView recyclerViewGalleryList;

  @NonNull
  public final RecyclerView recyclerViewPhoto;

  @NonNull
  public final TextView textViewAlbumTitle;

  @Bindable
  protected AlbumViewModel mVm;

  protected FragmentAlbumBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout albumBottomSheet, RecyclerView recyclerViewGalleryList,
      RecyclerView recyclerViewPhoto, TextView textViewAlbumTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumBottomSheet = albumBottomSheet;
    this.recyclerViewGalleryList = recyclerViewGalleryList;
    this.recyclerViewPhoto = recyclerViewPhoto;
    this.textViewAlbumTitle = textViewAlbumTitle;
  }

  /**
   * The subclass in this package stores the model in mVm, marks it dirty and requests a rebind;
   * passing null unbinds the model's data from the views.
   */
  public abstract void setVm(@Nullable AlbumViewModel vm);

  @Nullable
  public AlbumViewModel getVm() {
    // Returns whatever setVm last stored, so it can be null.
    return mVm;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates fragment_album, adds it to root when attachToRoot is true, and
    // returns the binding for it cast to this type.
    return DataBindingUtil.<FragmentAlbumBinding>inflate(inflater, R.layout.fragment_album, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attaching here, so the caller must add the returned root view to a
    // container itself.
    return DataBindingUtil.<FragmentAlbumBinding>inflate(inflater, R.layout.fragment_album, null, false, bindingComponent);
  }

  public static FragmentAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAlbumBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view passed in must already be the root of an inflated fragment_album layout.
    return (FragmentAlbumBinding)bind(bindingComponent, view, R.layout.fragment_album);
  }
}
