/*
 * Binds the fragment_tutorial_content layout, which holds an image view and a text view, to two
 * nullable Integer values: an image resource and a description. The static inflate and bind
 * methods create or attach an instance through DataBindingUtil and use the default
 * DataBindingComponent when none is passed. The concrete subclass implements the two setters and
 * applies the values to the views. The getters return whatever the setters last stored, or null
 * before any set.
 */
package com.talvalio.sovs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvalio.sovs.R;

public abstract class FragmentTutorialContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tutorialImage;

  @NonNull
  public final TextView tutorialText;

  @Bindable
  protected Integer mImageRes;

  @Bindable
  protected Integer mDescription;

  protected FragmentTutorialContentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView tutorialImage, TextView tutorialText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tutorialImage = tutorialImage;
    this.tutorialText = tutorialText;
  }

  public abstract void setImageRes(@Nullable Integer imageRes);

  @Nullable
  public Integer getImageRes() {
    return mImageRes;
  }

  public abstract void setDescription(@Nullable Integer description);

  @Nullable
  public Integer getDescription() {
    return mDescription;
  }

  @NonNull
  public static FragmentTutorialContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument inflate with the default component, so both paths share one
    // cast and layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTutorialContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The result is cast to this type because DataBindingUtil builds the binding class that
    // belongs to R.layout.fragment_tutorial_content.
    return (FragmentTutorialContentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTutorialContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view has no parent
    // until the caller adds it.
    return (FragmentTutorialContentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_content, null, false, component);
  }

  public static FragmentTutorialContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTutorialContentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (FragmentTutorialContentBinding)bind(component, view, R.layout.fragment_tutorial_content);
  }
}
