/*
 * Holds the views of the item_filter_album layout and two bindable variables, an EditViewModel and
 * a FilterItem, whose values a subclass applies to those views. The static inflate overloads build
 * the layout through DataBindingUtil. The bind overloads wrap a view that is already inflated.
 * Each overload without a component argument forwards DataBindingUtil's default component. The
 * setters are abstract, so a subclass records the change and schedules a rebind, while the getters
 * only return the last stored value.
 */
package com.talvalio.sovs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvalio.sovs.R;
import com.talvalio.sovs.data.FilterItem;
import com.talvalio.sovs.view.album.edit.EditViewModel;

public abstract class ItemFilterAlbumBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once by the constructor, using a view the subclass has
   * already resolved from the inflated root.
   */
  @NonNull
  public final ImageView filterImg;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageViewAdjust;

  @NonNull
  public final ImageView imageViewFilterSelect;

  @NonNull
  public final ImageView imageViewFilterShadow;

  /**
   * Both variables stay null until a subclass setter stores a value, so callers of getVm and
   * getFilterItem must handle null.
   */
  @Bindable
  protected EditViewModel mVm;

  @Bindable
  protected FilterItem mFilterItem;

  protected ItemFilterAlbumBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView filterImg, TextView filterText, FrameLayout frameLayout, ImageView imageViewAdjust,
      ImageView imageViewFilterSelect, ImageView imageViewFilterShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterImg = filterImg;
    this.filterText = filterText;
    this.frameLayout = frameLayout;
    this.imageViewAdjust = imageViewAdjust;
    this.imageViewFilterSelect = imageViewFilterSelect;
    this.imageViewFilterShadow = imageViewFilterShadow;
  }

  public abstract void setVm(@Nullable EditViewModel vm);

  @Nullable
  public EditViewModel getVm() {
    return mVm;
  }

  public abstract void setFilterItem(@Nullable FilterItem filterItem);

  @Nullable
  public FilterItem getFilterItem() {
    return mFilterItem;
  }

  @NonNull
  public static ItemFilterAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on DataBindingUtil returning a binding of this class for
   * R.layout.item_filter_album. With attachToRoot true, the inflated layout is added to root.
   */
  @NonNull
  public static ItemFilterAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemFilterAlbumBinding) DataBindingUtil.inflate(inflater, R.layout.item_filter_album, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return (ItemFilterAlbumBinding) DataBindingUtil.inflate(inflater, R.layout.item_filter_album, null, false, component);
  }

  public static ItemFilterAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFilterAlbumBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemFilterAlbumBinding)bind(component, view, R.layout.item_filter_album);
  }
}
