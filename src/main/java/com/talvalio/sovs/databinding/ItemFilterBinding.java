/*
 * Wraps the item_filter layout: six final view references and two bindable variables, a
 * CameraViewModel and a FilterItem, which a subclass writes into the views. The views come either
 * from inflate, which builds item_filter through DataBindingUtil with or without a parent, or from
 * bind, which attaches to a view inflated elsewhere. Overloads that take no DataBindingComponent
 * use DataBindingUtil's default one. The abstract setters leave change tracking and rebinding to
 * the subclass.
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
import com.talvalio.sovs.view.camera.CameraViewModel;

public abstract class ItemFilterBinding extends ViewDataBinding {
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
   * mVm and mFilterItem are written only through the subclass setters; the getters return them
   * unchanged and may return null.
   */
  @Bindable
  protected CameraViewModel mVm;

  @Bindable
  protected FilterItem mFilterItem;

  protected ItemFilterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setVm(@Nullable CameraViewModel vm);

  @Nullable
  public CameraViewModel getVm() {
    return mVm;
  }

  public abstract void setFilterItem(@Nullable FilterItem filterItem);

  @Nullable
  public FilterItem getFilterItem() {
    return mFilterItem;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters, and the
   * caller still has to add the view.
   */
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemFilterBinding) DataBindingUtil.inflate(inflater, R.layout.item_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ItemFilterBinding) DataBindingUtil.inflate(inflater, R.layout.item_filter, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_filter layout; the cast in the overload below
   * assumes the returned binding matches this class.
   */
  public static ItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemFilterBinding)bind(component, view, R.layout.item_filter);
  }
}
