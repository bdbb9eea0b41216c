/*
 * Declares the binding for the tutorial screen: eight view references fixed at construction and
 * one bindable view-model variable. The constructor takes the views in a set order and stores each
 * one in its final field, so a concrete subclass must pass them in that order. All the static
 * inflate and bind factories pass R.layout.fragment_tutorial to the data binding library and cast
 * its result.
 */
package com.talvalio.sovs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvalio.sovs.R;
import com.talvalio.sovs.view.tutorial.TutorialViewModel;

/**
 * Binding for R.layout.fragment_tutorial: the pager, the four page dots, the close and start
 * buttons, and the vm variable.
 */
public abstract class FragmentTutorialBinding extends ViewDataBinding {
  /**
   * Non-null by annotation and final, these fields are assigned only in the constructor and stay
   * the same for the life of the binding.
   */
  @NonNull
  public final Button finishBtn;

  @NonNull
  public final ImageView imageViewDot1;

  @NonNull
  public final ImageView imageViewDot2;

  @NonNull
  public final ImageView imageViewDot3;

  @NonNull
  public final ImageView imageViewDot4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageButton tutorialClose;

  @NonNull
  public final ViewPager viewpagerTutorial;

  /**
   * Read back by getVm, and null until a value is stored.
   */
  @Bindable
  protected TutorialViewModel mVm;

  /**
   * Argument order must match the assignments below. Swapping two ImageView arguments would still
   * compile but would swap the dots the fields refer to.
   */
  protected FragmentTutorialBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button finishBtn, ImageView imageViewDot1, ImageView imageViewDot2, ImageView imageViewDot3,
      ImageView imageViewDot4, LinearLayout linearLayout, ImageButton tutorialClose,
      ViewPager viewpagerTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finishBtn = finishBtn;
    this.imageViewDot1 = imageViewDot1;
    this.imageViewDot2 = imageViewDot2;
    this.imageViewDot3 = imageViewDot3;
    this.imageViewDot4 = imageViewDot4;
    this.linearLayout = linearLayout;
    this.tutorialClose = tutorialClose;
    this.viewpagerTutorial = viewpagerTutorial;
  }

  /**
   * Abstract, so the concrete binding decides how a new view model reaches the views.
   */
  public abstract void setVm(@Nullable TutorialViewModel vm);

  @Nullable
  public TutorialViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot pass straight to DataBindingUtil.inflate. With attachToRoot false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentTutorialBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null root and false, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentTutorialBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, null, false, component);
  }

  public static FragmentTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_tutorial layout.
   */
  public static FragmentTutorialBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Goes through the mapper chain, which checks the root's tag before it builds the binding.
    return (FragmentTutorialBinding)bind(component, view, R.layout.fragment_tutorial);
  }
}
