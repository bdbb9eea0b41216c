package com.talvalio.sovs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvalio.sovs.R;
import com.talvalio.sovs.view.login.LoginViewModel;

/**
 * Binding for R.layout.fragment_login. It exposes the seven views of the login screen and the
 * LoginViewModel held in mVm.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activitySignIn;

  @NonNull
  public final Button buttonLoginSkip;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guidelineLogin;

  @NonNull
  public final ImageView imageViewLoginBackground;

  @NonNull
  public final ImageView imageViewLoginLogo;

  @Bindable
  protected LoginViewModel mVm;

  /**
   * FragmentLoginBindingImpl passes 0 for _localFieldCount because it observes no fields of the
   * view model.
   */
  protected FragmentLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout activitySignIn, Button buttonLoginSkip,
      CardView cardView, ConstraintLayout constraintLayout, Guideline guidelineLogin,
      ImageView imageViewLoginBackground, ImageView imageViewLoginLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySignIn = activitySignIn;
    this.buttonLoginSkip = buttonLoginSkip;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.guidelineLogin = guidelineLogin;
    this.imageViewLoginBackground = imageViewLoginBackground;
    this.imageViewLoginLogo = imageViewLoginLogo;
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
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only while fragment_login maps to a FragmentLoginBinding subclass.
    return (FragmentLoginBinding)DataBindingUtil.<FragmentLoginBinding>inflate(inflater, R.layout.fragment_login, parent, attachToParent, bindingComponent);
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
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The root is not attached anywhere. The caller must add it to a view tree.
    return (FragmentLoginBinding)DataBindingUtil.<FragmentLoginBinding>inflate(inflater, R.layout.fragment_login, null, false, bindingComponent);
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
  public static FragmentLoginBinding bind(@NonNull View root) {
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
  public static FragmentLoginBinding bind(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id lets the root be checked against fragment_login before a binding is made.
    return (FragmentLoginBinding)bind(bindingComponent, root, R.layout.fragment_login);
  }

  @Nullable
  public LoginViewModel getVm() {
    // This is null until setVm is called.
    return mVm;
  }

  /**
   * Implementations decide whether a new view model changes any view. FragmentLoginBindingImpl
   * only stores it and marks it dirty.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);
}
