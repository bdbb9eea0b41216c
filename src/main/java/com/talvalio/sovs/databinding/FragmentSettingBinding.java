package com.talvalio.sovs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvalio.sovs.R;
import com.talvalio.sovs.view.setting.SettingViewModel;

/**
 * Binding for R.layout.fragment_setting. It holds the six row layouts, five switches, the version
 * text, three plain views and the SettingViewModel in mVm.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout buttonSettingHeight;

  @NonNull
  public final RelativeLayout buttonSettingOpensource;

  @NonNull
  public final RelativeLayout buttonSettingPolicy;

  @NonNull
  public final RelativeLayout buttonSettingRate;

  @NonNull
  public final RelativeLayout buttonSettingTermofuse;

  @NonNull
  public final RelativeLayout buttonSettingTutorial;

  @NonNull
  public final Switch switchAutoFloating;

  @NonNull
  public final Switch switchMute;

  @NonNull
  public final Switch switchOriginal;

  @NonNull
  public final Switch switchRetainSilhouette;

  @NonNull
  public final Switch switchWatermark;

  @NonNull
  public final TextView textViewVersion;

  @NonNull
  public final View view2;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @Bindable
  protected SettingViewModel mVm;

  /**
   * Views are passed in the order of this parameter list. A subclass that swaps two arguments of
   * the same type, such as two Switch values, still compiles but binds the wrong view.
   */
  protected FragmentSettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout buttonSettingHeight, RelativeLayout buttonSettingOpensource,
      RelativeLayout buttonSettingPolicy, RelativeLayout buttonSettingRate,
      RelativeLayout buttonSettingTermofuse, RelativeLayout buttonSettingTutorial,
      Switch switchAutoFloating, Switch switchMute, Switch switchOriginal,
      Switch switchRetainSilhouette, Switch switchWatermark, TextView textViewVersion, View view2,
      View view4, View view5) {
    // _localFieldCount comes from the subclass and sizes its observable slots before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSettingHeight = buttonSettingHeight;
    this.buttonSettingOpensource = buttonSettingOpensource;
    this.buttonSettingPolicy = buttonSettingPolicy;
    this.buttonSettingRate = buttonSettingRate;
    this.buttonSettingTermofuse = buttonSettingTermofuse;
    this.buttonSettingTutorial = buttonSettingTutorial;
    this.switchAutoFloating = switchAutoFloating;
    this.switchMute = switchMute;
    this.switchOriginal = switchOriginal;
    this.switchRetainSilhouette = switchRetainSilhouette;
    this.switchWatermark = switchWatermark;
    this.textViewVersion = textViewVersion;
    this.view2 = view2;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Inflates the view hierarchy associated with this {@code ViewDataBinding},
   * appends it to the specified {@code ViewGroup}, and returns the binding instance that points to
   * the root {@code ViewDataBinding}.
   *.
   * This method automatically uses the default {@code DataBindingComponent}.
   * {@link #inflate(inflater, parent, attachToParent, bindingComponent)} should be
   * used if you choose to provide your own {@code DataBindingComponent}.
   *
   * @param inflater The inflater used to inflate the views within this binding.
   * @param parent The ViewGroup into which the inflated view hierarchy should be placed.
   * @param attachToParent Whether the hierarchy should be attached to the parent.
   * @return The binding of the inflated hierarchy.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument inflate, using the default DataBindingComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view hierarchy associated with this {@code ViewDataBinding},
   * appends it to the specified {@code ViewGroup}, and returns the binding instance that points to
   * the root {@code ViewDataBinding}.
   *.
   * The provided {@link DataBindingComponent} is used by {@code ViewDataBinding} and its parents.
   *
   * @param inflater The inflater used to inflate the views within this binding.
   * @param parent The ViewGroup into which the inflated view hierarchy should be placed.
   * @param attachToParent Whether the hierarchy should be attached to the parent.
   * @return The binding of the inflated hierarchy.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only while fragment_setting maps to a FragmentSettingBinding subclass.
    return (FragmentSettingBinding)DataBindingUtil.<FragmentSettingBinding>inflate(inflater, R.layout.fragment_setting, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates the view hierarchy associated with this {@code ViewDataBinding}.
   *.
   * This method automatically uses the default {@code DataBindingComponent}.
   * {@link #inflate(inflater, bindingComponent)} should be used if you choose to provide your own
   * {@code DataBindingComponent}.
   *
   * @param inflater The inflater used to inflate the views within this binding.
   * @return The binding of the inflated hierarchy.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, component), using the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view hierarchy associated with this {@code ViewDataBinding}.
   *.
   * The provided {@link DataBindingComponent} is used by {@code ViewDataBinding} and its parents.
   *
   * @param inflater The inflater used to inflate the views within this binding.
   * @return The binding of the inflated hierarchy.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToParent false, the root comes back detached. The caller must
    // add it to a view tree.
    return (FragmentSettingBinding)DataBindingUtil.<FragmentSettingBinding>inflate(inflater, R.layout.fragment_setting, null, false, bindingComponent);
  }

  /**
   * Bind the root of the view hierarchy with the variables in this 
   * {@code ViewDataBinding}.
   *.
   * This method automatically uses the default {@code DataBindingComponent}.
   * {@link #bind(root, bindingComponent)} should be used if you choose to provide your own
   * {@code DataBindingComponent}.
   *
   * @param root The root of view hierarchy returned from {@link inflate(inflater, root, attachToRoot)}.
   * This method DOES NOT inflate the view hierarchy - it only binds the variables with the views already inflated.
   * @throws IllegalArgumentException if view is already being used to represent a data binding.
   */
  public static FragmentSettingBinding bind(@NonNull View root) {
    // Same as bind(root, component), using the default DataBindingComponent.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind the root of the view hierarchy with the variables in this 
   * {@code ViewDataBinding}.
   *.
   * The provided {@link DataBindingComponent} is used by {@code ViewDataBinding} and its parents.
   *
   * @param root The root of view hierarchy returned from {@link inflate(inflater, root, attachToRoot)}.
   * This method DOES NOT inflate the view hierarchy - it only binds the variables with the views already inflated.
   * @throws IllegalArgumentException if view is already being used to represent a data binding.
   */
  public static FragmentSettingBinding bind(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id lets the root be checked against fragment_setting before a binding is made for
    // it.
    return (FragmentSettingBinding)bind(bindingComponent, root, R.layout.fragment_setting);
  }

  @Nullable
  public SettingViewModel getVm() {
    // This is null until setVm is called, because the binding never creates a view model.
    return mVm;
  }

  /**
   * The concrete subclass decides what a new SettingViewModel changes in the views and when they
   * are rebound.
   */
  public abstract void setVm(@Nullable SettingViewModel vm);
}
