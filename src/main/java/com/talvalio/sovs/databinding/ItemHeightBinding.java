/*
 * Declares the binding for the item_height layout: a ConstraintLayout named containerHeightSelect,
 * a TextView, and two bindable variables, a HeightViewModel and a HeightItem.
 * ItemHeightBindingImpl implements the setters and uses the variables to set the height range
 * text, the selection background of containerHeightSelect and the click forwarding to the view
 * model. inflate builds the layout through DataBindingUtil, and bind wraps an existing view, using
 * DataBindingUtil's default component when none is passed.
 */
package com.talvalio.sovs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvalio.sovs.R;
import com.talvalio.sovs.view.height.HeightItem;
import com.talvalio.sovs.view.height.HeightViewModel;

public abstract class ItemHeightBinding extends ViewDataBinding {
  /**
   * containerHeightSelect carries the selection background and textView the height range text,
   * both written in ItemHeightBindingImpl.executeBindings.
   */
  @NonNull
  public final ConstraintLayout containerHeightSelect;

  @NonNull
  public final TextView textView;

  @Bindable
  protected HeightViewModel mVm;

  /**
   * The item variable is exposed as setItem and getItem and may be null, in which case the
   * subclass shows a range of 0cm~0cm.
   */
  @Bindable
  protected HeightItem mItem;

  protected ItemHeightBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerHeightSelect, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerHeightSelect = containerHeightSelect;
    this.textView = textView;
  }

  public abstract void setVm(@Nullable HeightViewModel vm);

  @Nullable
  public HeightViewModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable HeightItem item);

  @Nullable
  public HeightItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemHeightBinding) DataBindingUtil.inflate(inflater, R.layout.item_height, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ItemHeightBinding) DataBindingUtil.inflate(inflater, R.layout.item_height, null, false, component);
  }

  public static ItemHeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_height layout for the cast to this class to
   * succeed.
   */
  public static ItemHeightBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemHeightBinding)bind(component, view, R.layout.item_height);
  }
}
