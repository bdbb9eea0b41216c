/*
 * Provides the typed binding for the item_silhouette layout. It holds that layout's two ImageViews
 * and two bindable variables, a CameraViewModel and a SilhouetteItem. The setters are left
 * abstract so a subclass can turn each assignment into a rebind. The inflate overloads build the
 * layout through DataBindingUtil and cast the result, and the bind overloads attach to a view that
 * is already inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.talvalio.sovs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvalio.sovs.R;
import com.talvalio.sovs.data.SilhouetteItem;
import com.talvalio.sovs.view.camera.CameraViewModel;

public abstract class ItemSilhouetteBinding extends ViewDataBinding {

  @NonNull
  public final ImageView silhouetteImg;

  @NonNull
  public final ImageView silhouetteSeletImg;

  /**
   * Written only by the subclass setters; getVm returns whatever was last set, or null before the
   * first set.
   */
  @Bindable
  protected CameraViewModel mVm;

  @Bindable
  protected SilhouetteItem mSilhouetteItem;

  protected ItemSilhouetteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView silhouetteImg, ImageView silhouetteSeletImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.silhouetteImg = silhouetteImg;
    this.silhouetteSeletImg = silhouetteSeletImg;
  }

  public abstract void setVm(@Nullable CameraViewModel vm);

  @Nullable
  public CameraViewModel getVm() {
    return mVm;
  }

  public abstract void setSilhouetteItem(@Nullable SilhouetteItem silhouetteItem);

  @Nullable
  public SilhouetteItem getSilhouetteItem() {
    return mSilhouetteItem;
  }

  @NonNull
  public static ItemSilhouetteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSilhouetteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false and a non-null root, root only supplies layout params, and the
    // returned binding's root view is not added to it.
    return (ItemSilhouetteBinding) DataBindingUtil.inflate(inflater, R.layout.item_silhouette, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSilhouetteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSilhouetteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false create the view detached and without parent layout params; the
    // caller must add binding.getRoot() to a container itself.
    return (ItemSilhouetteBinding) DataBindingUtil.inflate(inflater, R.layout.item_silhouette, null, false, component);
  }

  public static ItemSilhouetteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSilhouetteBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Uses the inherited static ViewDataBinding.bind, with the layout id telling it which binding
    // to build for the given view.
    return (ItemSilhouetteBinding)bind(component, view, R.layout.item_silhouette);
  }
}
