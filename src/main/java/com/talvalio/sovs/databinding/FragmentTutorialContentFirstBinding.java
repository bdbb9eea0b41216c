/*
 * Binds the fragment_tutorial_content_first layout, which has a ConstraintLayout root, a
 * guideline, an image view and two text views, to a single nullable Integer image resource. The
 * static inflate and bind methods go through DataBindingUtil and use the default
 * DataBindingComponent when none is passed. Only the image takes a bound value, through the
 * subclass's setImageRes. The guideline, root and text views are exposed as fields so calling code
 * can reach them directly.
 */
package com.talvalio.sovs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvalio.sovs.R;

public abstract class FragmentTutorialContentFirstBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineTutorial;

  @NonNull
  public final ConstraintLayout tutorialContentRoot;

  @NonNull
  public final ImageView tutorialImage;

  @NonNull
  public final TextView tutorialText;

  @NonNull
  public final TextView tutorialText2;

  @Bindable
  protected Integer mImageRes;

  protected FragmentTutorialContentFirstBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineTutorial, ConstraintLayout tutorialContentRoot,
      ImageView tutorialImage, TextView tutorialText, TextView tutorialText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineTutorial = guidelineTutorial;
    this.tutorialContentRoot = tutorialContentRoot;
    this.tutorialImage = tutorialImage;
    this.tutorialText = tutorialText;
    this.tutorialText2 = tutorialText2;
  }

  public abstract void setImageRes(@Nullable Integer imageRes);

  @Nullable
  public Integer getImageRes() {
    return mImageRes;
  }

  @NonNull
  public static FragmentTutorialContentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers without a custom DataBindingComponent share the same
    // inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTutorialContentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil returns the binding class for
    // R.layout.fragment_tutorial_content_first.
    return (FragmentTutorialContentFirstBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_content_first, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialContentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTutorialContentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and attachToRoot false: the caller must attach the returned root view itself.
    return (FragmentTutorialContentFirstBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial_content_first, null, false, component);
  }

  public static FragmentTutorialContentFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTutorialContentFirstBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an existing view of this layout rather than inflating one.
    return (FragmentTutorialContentFirstBinding)bind(component, view, R.layout.fragment_tutorial_content_first);
  }
}
