/*
 * Declares the binding for the detail screen: two bindable variables with abstract setters and
 * plain getters, plus static factories that either inflate fragment_detail or attach to a root
 * that is already inflated. Every factory ends in DataBindingUtil.inflate or ViewDataBinding.bind
 * with R.layout.fragment_detail, so the object returned is whatever the registered mappers build
 * for that layout.
 */
package com.talvalio.sovs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvalio.sovs.R;

/**
 * Binding for R.layout.fragment_detail. Its views have no ids, so it exposes no view fields; the
 * title (a string resource id) and the body text are shown through the two variables.
 */
public abstract class FragmentDetailBinding extends ViewDataBinding {
  /**
   * Read back by getTitle, and null until a value is stored.
   */
  @Bindable
  protected Integer mTitle;

  @Bindable
  protected String mBody;

  protected FragmentDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the concrete binding decides how a new value reaches the views; getTitle only
   * returns the field.
   */
  public abstract void setTitle(@Nullable Integer title);

  @Nullable
  public Integer getTitle() {
    return mTitle;
  }

  public abstract void setBody(@Nullable String body);

  @Nullable
  public String getBody() {
    return mBody;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent. Those without a root
   * inflate detached, passing null and false.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_detail, null, false, component);
  }

  public static FragmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_detail layout.
   */
  public static FragmentDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The root's tag is checked in the mapper, which throws on a mismatch. The cast then relies on
    // the mapper chain returning a FragmentDetailBinding for this layout.
    return (FragmentDetailBinding)bind(component, view, R.layout.fragment_detail);
  }
}
