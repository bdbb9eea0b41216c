/*
 * Gives typed access to the views of the camera screen layout, such as the camera preview, focus
 * overlay, sticker layer, seek bars, tabs, buttons and containers, and holds the CameraViewModel
 * that the layout binds to. The class only keeps references: its constructor copies each view into
 * a final field, and it neither reads nor changes those views. A subclass implements setVm. Every
 * inflate and bind overload ends in a DataBindingUtil call with the fragment_camera layout id, and
 * the default binding component is used when none is supplied.
 */
package com.talvalio.sovs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;
import com.talvalio.sovs.R;
import com.talvalio.sovs.view.camera.CameraViewModel;
import com.talvalio.sovs.widget.StickerView;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

/**
 * Each final field refers to one view in an inflated fragment_camera layout, and the references
 * stay fixed for the life of the binding.
 */
public abstract class FragmentCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonAlbum;

  @NonNull
  public final Button buttonCancelBackground;

  @NonNull
  public final ImageButton buttonCapture;

  @NonNull
  public final ImageButton buttonFilter;

  @NonNull
  public final ImageButton buttonMore;

  @NonNull
  public final ImageButton buttonRatio;

  @NonNull
  public final ImageButton buttonRotation;

  @NonNull
  public final ImageButton buttonSilhouette;

  /**
   * The preview widget comes from the fotoapparat library and is exposed as-is; nothing here
   * starts or configures the camera.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ConstraintLayout containerBottom;

  @NonNull
  public final FrameLayout containerBottomHide;

  @NonNull
  public final ConstraintLayout containerBrightness;

  @NonNull
  public final ConstraintLayout containerCameraParent;

  @NonNull
  public final FrameLayout containerCameraView;

  @NonNull
  public final ConstraintLayout containerFlash;

  @NonNull
  public final ConstraintLayout containerGrid;

  @NonNull
  public final FrameLayout containerHideRecyclerView;

  @NonNull
  public final LinearLayout containerMode;

  @NonNull
  public final LinearLayout containerMore;

  @NonNull
  public final ConstraintLayout containerSetting;

  /**
   * This is typed as a CoordinatorLayout, while the other containers are ConstraintLayout,
   * FrameLayout or LinearLayout.
   */
  @NonNull
  public final CoordinatorLayout containerSnackBar;

  @NonNull
  public final ConstraintLayout containerTimer;

  @NonNull
  public final FrameLayout containerTop;

  @NonNull
  public final FrameLayout containerTopHide;

  /**
   * This is the focus overlay view from the same fotoapparat library as cameraView.
   */
  @NonNull
  public final FocusView focusView;

  /**
   * A Guideline is a ConstraintLayout helper that is never drawn; these three fields only let code
   * read or move the positions that other views are constrained to.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageViewBackgroundModePreview;

  @NonNull
  public final ImageView imageViewBackgroundPreview;

  @NonNull
  public final ImageView imageViewBrightness;

  @NonNull
  public final ImageView imageViewFlash;

  @NonNull
  public final ImageView imageViewFocusAnim;

  @NonNull
  public final ImageView imageViewGrid;

  @NonNull
  public final ImageView imageViewGridPreview;

  @NonNull
  public final ImageView imageViewSetting;

  @NonNull
  public final ImageView imageViewTimer;

  @NonNull
  public final RecyclerView recyclerViewCamera;

  /**
   * The field holds the wrapper from the vertical seek bar library, not a SeekBar, unlike
   * seekBarFilterIntensity and seekBarZoom, so SeekBar methods cannot be called on it directly.
   */
  @NonNull
  public final VerticalSeekBarWrapper seekBarBrightness;

  @NonNull
  public final SeekBar seekBarFilterIntensity;

  @NonNull
  public final SeekBar seekBarZoom;

  /**
   * StickerView is this app's own widget class, taken from its widget package.
   */
  @NonNull
  public final StickerView stickerView;

  /**
   * TabLayout comes from Material Components.
   */
  @NonNull
  public final TabLayout tabLayoutSilhouette;

  @NonNull
  public final TextView textViewBackground;

  @NonNull
  public final TextView textViewBrightness;

  @NonNull
  public final TextView textViewFilter;

  @NonNull
  public final TextView textViewFilterAnimation;

  @NonNull
  public final TextView textViewFilterProgress;

  @NonNull
  public final TextView textViewFlash;

  @NonNull
  public final TextView textViewGrid;

  @NonNull
  public final TextView textViewNormal;

  @NonNull
  public final TextView textViewSetting;

  @NonNull
  public final TextView textViewSilhouette;

  @NonNull
  public final TextView textViewTimer;

  @NonNull
  public final TextView textViewTimerCount;

  /**
   * The plain name view is typed as a FrameLayout, while viewBound below is only a View, so check
   * the layout ids before assuming what either one shows.
   */
  @NonNull
  public final FrameLayout view;

  @NonNull
  public final View viewBound;

  @NonNull
  public final FrameLayout viewCaptureFlash;

  @Bindable
  protected CameraViewModel mVm;

  /**
   * The parameters arrive in the same alphabetical order as the fields, so a caller that adds or
   * removes a view must keep that order. _localFieldCount sets how many observed-field slots the
   * base class tracks for the subclass.
   */
  protected FragmentCameraBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonAlbum, Button buttonCancelBackground,
      ImageButton buttonCapture, ImageButton buttonFilter, ImageButton buttonMore,
      ImageButton buttonRatio, ImageButton buttonRotation, ImageButton buttonSilhouette,
      CameraView cameraView, ConstraintLayout containerBottom, FrameLayout containerBottomHide,
      ConstraintLayout containerBrightness, ConstraintLayout containerCameraParent,
      FrameLayout containerCameraView, ConstraintLayout containerFlash,
      ConstraintLayout containerGrid, FrameLayout containerHideRecyclerView,
      LinearLayout containerMode, LinearLayout containerMore, ConstraintLayout containerSetting,
      CoordinatorLayout containerSnackBar, ConstraintLayout containerTimer,
      FrameLayout containerTop, FrameLayout containerTopHide, FocusView focusView,
      Guideline guideline2, Guideline guideline3, Guideline guideline4,
      ImageView imageViewBackgroundModePreview, ImageView imageViewBackgroundPreview,
      ImageView imageViewBrightness, ImageView imageViewFlash, ImageView imageViewFocusAnim,
      ImageView imageViewGrid, ImageView imageViewGridPreview, ImageView imageViewSetting,
      ImageView imageViewTimer, RecyclerView recyclerViewCamera,
      VerticalSeekBarWrapper seekBarBrightness, SeekBar seekBarFilterIntensity, SeekBar seekBarZoom,
      StickerView stickerView, TabLayout tabLayoutSilhouette, TextView textViewBackground,
      TextView textViewBrightness, TextView textViewFilter, TextView textViewFilterAnimation,
      TextView textViewFilterProgress, TextView textViewFlash, TextView textViewGrid,
      TextView textViewNormal, TextView textViewSetting, TextView textViewSilhouette,
      TextView textViewTimer, TextView textViewTimerCount, FrameLayout view, View viewBound,
      FrameLayout viewCaptureFlash) {
    // The base constructor has to run first; after it, no null checks are made, so the @NonNull
    // promise on each field depends on the caller passing every view.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAlbum = buttonAlbum;
    this.buttonCancelBackground = buttonCancelBackground;
    this.buttonCapture = buttonCapture;
    this.buttonFilter = buttonFilter;
    this.buttonMore = buttonMore;
    this.buttonRatio = buttonRatio;
    this.buttonRotation = buttonRotation;
    this.buttonSilhouette = buttonSilhouette;
    this.cameraView = cameraView;
    this.containerBottom = containerBottom;
    this.containerBottomHide = containerBottomHide;
    this.containerBrightness = containerBrightness;
    this.containerCameraParent = containerCameraParent;
    this.containerCameraView = containerCameraView;
    this.containerFlash = containerFlash;
    this.containerGrid = containerGrid;
    this.containerHideRecyclerView = containerHideRecyclerView;
    this.containerMode = containerMode;
    this.containerMore = containerMore;
    this.containerSetting = containerSetting;
    this.containerSnackBar = containerSnackBar;
    this.containerTimer = containerTimer;
    this.containerTop = containerTop;
    this.containerTopHide = containerTopHide;
    this.focusView = focusView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.imageViewBackgroundModePreview = imageViewBackgroundModePreview;
    this.imageViewBackgroundPreview = imageViewBackgroundPreview;
    this.imageViewBrightness = imageViewBrightness;
    this.imageViewFlash = imageViewFlash;
    this.imageViewFocusAnim = imageViewFocusAnim;
    this.imageViewGrid = imageViewGrid;
    this.imageViewGridPreview = imageViewGridPreview;
    this.imageViewSetting = imageViewSetting;
    this.imageViewTimer = imageViewTimer;
    this.recyclerViewCamera = recyclerViewCamera;
    this.seekBarBrightness = seekBarBrightness;
    this.seekBarFilterIntensity = seekBarFilterIntensity;
    this.seekBarZoom = seekBarZoom;
    this.stickerView = stickerView;
    this.tabLayoutSilhouette = tabLayoutSilhouette;
    this.textViewBackground = textViewBackground;
    this.textViewBrightness = textViewBrightness;
    this.textViewFilter = textViewFilter;
    this.textViewFilterAnimation = textViewFilterAnimation;
    this.textViewFilterProgress = textViewFilterProgress;
    this.textViewFlash = textViewFlash;
    this.textViewGrid = textViewGrid;
    this.textViewNormal = textViewNormal;
    this.textViewSetting = textViewSetting;
    this.textViewSilhouette = textViewSilhouette;
    this.textViewTimer = textViewTimer;
    this.textViewTimerCount = textViewTimerCount;
    this.view = view;
    this.viewBound = viewBound;
    this.viewCaptureFlash = viewCaptureFlash;
  }

  /**
   * The subclass decides how storing the model updates the views; passing null removes the bound
   * model.
   */
  public abstract void setVm(@Nullable CameraViewModel vm);

  @Nullable
  public CameraViewModel getVm() {
    // Returns the model last stored by setVm, or null if there is none.
    return mVm;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then delegates to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates fragment_camera, attaches it to root only when attachToRoot is
    // true, and returns its binding cast to this type.
    return DataBindingUtil.<FragmentCameraBinding>inflate(inflater, R.layout.fragment_camera, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the single-argument form; it adds the default component and goes through the
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout is inflated with no parent and not attached, so the root element's layout
    // parameters are not applied until the caller adds the view to a container.
    return DataBindingUtil.<FragmentCameraBinding>inflate(inflater, R.layout.fragment_camera, null, false, bindingComponent);
  }

  public static FragmentCameraBinding bind(@NonNull View view) {
    // Uses the default binding component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCameraBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a fragment_camera layout; the result of the base bind is cast
    // to this type.
    return (FragmentCameraBinding)bind(bindingComponent, view, R.layout.fragment_camera);
  }
}
