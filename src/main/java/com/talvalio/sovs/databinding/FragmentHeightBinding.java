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
import androidx.recyclerview.widget.RecyclerView;

import com.talvalio.sovs.R;
import com.talvalio.sovs.view.height.HeightViewModel;

/**
 * Binding for R.layout.fragment_height. It holds the OK text view, the recycler view and the
 * HeightViewModel in mVm. The concrete subclass decides how a new view model reaches the views.
 */
public abstract class FragmentHeightBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonHeightOk;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected HeightViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   * FragmentHeightBindingImpl passes 2: the item list and the selected item.
   */
  protected FragmentHeightBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView buttonHeightOk, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonHeightOk = buttonHeightOk;
    this.recyclerView = recyclerView;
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
  public static FragmentHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
  public static FragmentHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id decides which binding class DataBindingUtil builds, so this cast holds only
    // while fragment_height maps to a FragmentHeightBinding subclass.
    return (FragmentHeightBinding)DataBindingUtil.<FragmentHeightBinding>inflate(inflater, R.layout.fragment_height, parent, attachToParent, bindingComponent);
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
  public static FragmentHeightBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToParent false, the root comes back detached. The caller must
    // add it to a view tree itself.
    return (FragmentHeightBinding)DataBindingUtil.<FragmentHeightBinding>inflate(inflater, R.layout.fragment_height, null, false, bindingComponent);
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
  public static FragmentHeightBinding bind(@NonNull View root) {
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
  public static FragmentHeightBinding bind(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id is passed so the root can be checked against fragment_height before a binding
    // is created for it.
    return (FragmentHeightBinding)bind(bindingComponent, root, R.layout.fragment_height);
  }

  @Nullable
  public HeightViewModel getVm() {
    // This stays null until setVm is called, because the binding never creates a view model
    // itself.
    return mVm;
  }

  /**
   * Implementations must store the view model and schedule a rebind, otherwise the views keep
   * showing the old one.
   */
  public abstract void setVm(@Nullable HeightViewModel vm);
}
