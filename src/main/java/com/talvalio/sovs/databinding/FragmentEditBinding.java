/*
 * Declares typed references to the views of the fragment_edit layout and two bindable view models,
 * an EditViewModel and an AlbumViewModel, while leaving setVm and setAlbumVm to a subclass. The
 * protected constructor receives each view already looked up and keeps it in a final field, so
 * callers reach views as plain fields instead of by id. Each static inflate and bind overload ends
 * in DataBindingUtil or the base bind helper with R.layout.fragment_edit and casts the result to
 * this type. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.talvalio.sovs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvalio.sovs.R;
import com.talvalio.sovs.view.album.AlbumViewModel;
import com.talvalio.sovs.view.album.edit.EditViewModel;

/**
 * The abstract setters leave storing, dirty-flag bookkeeping and the view updates to a subclass;
 * the getters here only read the protected fields that those setters fill.
 */
public abstract class FragmentEditBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton buttonDelete;
    @NonNull
    public final ImageButton buttonEditBack;
    @NonNull
    public final ImageButton buttonEditCloseFilter;
    @NonNull
    public final ImageButton buttonEditDownload;
    @NonNull
    public final ImageButton buttonEditPop;
    @NonNull
    public final ImageButton buttonFilter;
    @NonNull
    public final ImageButton buttonShare;
    @NonNull
    public final ConstraintLayout containerPicture;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline5;
    @NonNull
    public final Guideline guideline6;
    @NonNull
    public final Guideline guideline7;
    @NonNull
    public final Guideline guideline8;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final RecyclerView recyclerViewEdit;
    @NonNull
    public final RecyclerView recyclerViewFilterEdit;
    @NonNull
    public final SeekBar seekBarFilterIntensity;
    @NonNull
    public final TextView textViewFilterProgress;
    @NonNull
    public final View view3;
    @NonNull
    public final View view6;
    @Bindable
    protected EditViewModel mVm;
    @Bindable
    protected AlbumViewModel mAlbumVm;

    /**
     * _localFieldCount tells ViewDataBinding how many observed-value slots the subclass will
     * register. The view arguments must arrive in exactly this order, because each is assigned by
     * position to the field of the same name.
     */
    protected FragmentEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageButton buttonDelete, ImageButton buttonEditBack, ImageButton buttonEditCloseFilter,
        ImageButton buttonEditDownload, ImageButton buttonEditPop, ImageButton buttonFilter,
        ImageButton buttonShare, ConstraintLayout containerPicture, Guideline guideline,
        Guideline guideline5, Guideline guideline6, Guideline guideline7, Guideline guideline8,
        LinearLayout linearLayout2, RecyclerView recyclerViewEdit,
        RecyclerView recyclerViewFilterEdit, SeekBar seekBarFilterIntensity,
        TextView textViewFilterProgress, View view3, View view6) {
        // The base constructor has to run first, and every view field is final, so this
        // constructor is the only place these fields can be assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDelete = buttonDelete;
        this.buttonEditBack = buttonEditBack;
        this.buttonEditCloseFilter = buttonEditCloseFilter;
        this.buttonEditDownload = buttonEditDownload;
        this.buttonEditPop = buttonEditPop;
        this.buttonFilter = buttonFilter;
        this.buttonShare = buttonShare;
        this.containerPicture = containerPicture;
        this.guideline = guideline;
        this.guideline5 = guideline5;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.linearLayout2 = linearLayout2;
        this.recyclerViewEdit = recyclerViewEdit;
        this.recyclerViewFilterEdit = recyclerViewFilterEdit;
        this.seekBarFilterIntensity = seekBarFilterIntensity;
        this.textViewFilterProgress = textViewFilterProgress;
        this.view3 = view3;
        this.view6 = view6;
    }

    /**
     * An implementation is expected to store the value in mVm so that getVm and the bindings see
     * it.
     */
    public abstract void setVm(@Nullable EditViewModel vm);

    @Nullable
    public EditViewModel getVm() {
        return mVm;
    }

    public abstract void setAlbumVm(@Nullable AlbumViewModel albumVm);

    @Nullable
    public AlbumViewModel getAlbumVm() {
        return mAlbumVm;
    }

    @NonNull
    public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters, as LayoutInflater does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent component) {
        // The cast holds only if R.layout.fragment_edit resolves to a subclass of this type.
        return (FragmentEditBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_edit, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Passing a null parent and false leaves the inflated view detached and without parent
        // layout parameters.
        return (FragmentEditBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_edit, null, false, component);
    }

    public static FragmentEditBinding bind(@NonNull View view) {
        // Unlike inflate, bind wraps a view that has already been inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEditBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Delegates to the ViewDataBinding static helper, which returns the binding for this view
        // and layout id.
        return (FragmentEditBinding)bind(component, view, R.layout.fragment_edit);
    }
}
