/*
 * Binds the camera screen's views to a CameraViewModel held in mVm. The constructor looks up every
 * view from the inflated layout, creates one listener object per clickable view or seek bar, and
 * schedules a full bind. When a LiveData changes, onFieldChange sets one bit in mDirtyFlags.
 * executeBindings later takes those bits, re-reads and re-subscribes only the affected LiveData,
 * and pushes the results into the views. Clicks and seek bar touches come back through the three
 * _internalCallback methods, which call view-model methods chosen by source id; three
 * InverseBindingListener fields write seek bar progress back into view-model LiveData.
 */
package com.talvalio.sovs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.talvalio.sovs.R;
import com.talvalio.sovs.view.camera.CameraPhase;
import com.talvalio.sovs.view.camera.CameraRatio;
import com.talvalio.sovs.view.camera.CameraRotation;

/**
 * One instance serves as the target for all three listener kinds. Each callback object is built
 * with this binding and a source id, and the matching _internalCallback method switches on that id
 * to pick the view-model action.
 */
public class FragmentCameraBindingImpl extends FragmentCameraBinding implements com.talvalio.sovs.generated.callback.OnClickListener.Listener, com.talvalio.sovs.generated.callback.OnStopTrackingTouch.Listener, com.talvalio.sovs.generated.callback.OnStartTrackingTouch.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that is found by id to its slot in the bindings array,
     * slots 39 to 58. mapBindings fills the lower slots, 0 to 38, from the layout's bound views,
     * and slot 0 holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs a view id with a unique array index. Changing an index here needs the
        // same change in the private constructor's casts: for example, slot 39 is read there as a
        // Guideline and slot 41 as the CameraView.
        sViewsWithIds.put(R.id.guideline3, 39);
        sViewsWithIds.put(R.id.guideline4, 40);
        sViewsWithIds.put(R.id.cameraView, 41);
        sViewsWithIds.put(R.id.focusView, 42);
        sViewsWithIds.put(R.id.container_cameraView, 43);
        sViewsWithIds.put(R.id.view_bound, 44);
        sViewsWithIds.put(R.id.view_capture_flash, 45);
        sViewsWithIds.put(R.id.imageView_focus_anim, 46);
        sViewsWithIds.put(R.id.container_top, 47);
        sViewsWithIds.put(R.id.container_top_hide, 48);
        sViewsWithIds.put(R.id.imageView_setting, 49);
        sViewsWithIds.put(R.id.textView_setting, 50);
        sViewsWithIds.put(R.id.container_bottom_hide, 51);
        sViewsWithIds.put(R.id.container_bottom, 52);
        sViewsWithIds.put(R.id.guideline2, 53);
        sViewsWithIds.put(R.id.container_hide_recyclerView, 54);
        sViewsWithIds.put(R.id.textView_filter, 55);
        sViewsWithIds.put(R.id.view, 56);
        sViewsWithIds.put(R.id.textView_silhouette, 57);
        sViewsWithIds.put(R.id.container_snackBar, 58);
    }
    // views
    @NonNull
    private final com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar mboundView30;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * The mCallback fields are final and assigned once in the constructor. The digits in each name
     * are its source id plus 25, so mCallback39 carries id 14 and is attached to buttonCapture,
     * and mCallback26 carries id 1 and goes to buttonAlbum.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    /**
     * Stop-tracking callback for seekBarZoom, source id 12, which leads to vm.onZoomChangeStop.
     */
    @Nullable
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch mCallback37;
    /**
     * Start-tracking callback for seekBarZoom, source id 13, which leads to vm.onZoomChangeStart.
     */
    @Nullable
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    /**
     * Stop-tracking callback for seekBarFilterIntensity, source id 10, which leads to
     * vm.onFilterProgressSave.
     */
    @Nullable
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch mCallback35;
    /**
     * Start-tracking callback for seekBarFilterIntensity, source id 11, which leads to
     * vm.onFilterChangeStart.
     */
    @Nullable
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    /**
     * Click callback with source id 18, set on buttonSilhouette.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Click callback with source id 5, set on containerFlash rather than on the flash image
     * itself, so the whole container is the touch target.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    /**
     * Click callback with source id 19, set on buttonCancelBackground, which is shown only while
     * the camera phase is BACKGROUND2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    /**
     * Click callback with source id 15, set on textViewNormal; mCallback41 (id 16) goes to
     * textViewBackground.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    /**
     * Two-way link for the vertical brightness bar, mboundView30, which sits inside the
     * seekBarBrightness wrapper. executeBindings installs it as the bar's attribute-changed
     * listener, so moving the bar runs onChange and stores the new progress in
     * vm.currentBrightnessIntensity.
     */
    private InverseBindingListener mboundView30androidProgressAttrChanged = new InverseBindingListener() {
        // Reads mVm at the time of the event, not at install time, so a vm swapped in later
        // through setVm receives the writes.
        @Override
        public void onChange() {
            // writes the seek bar progress back to vm.currentBrightnessIntensity
            int progress = mboundView30.getProgress();
            // vm
            com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;
            // vm.currentBrightnessIntensity
            androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentBrightnessIntensity = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.currentBrightnessIntensity != null
            boolean vmCurrentBrightnessIntensityJavaLangObjectNull = false;

            // If vm is null, or its getter returns null, the progress is dropped. The bar then
            // moves on screen without any model update.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmCurrentBrightnessIntensity = vm.getCurrentBrightnessIntensity();

                vmCurrentBrightnessIntensityJavaLangObjectNull = (vmCurrentBrightnessIntensity) != (null);
                if (vmCurrentBrightnessIntensityJavaLangObjectNull) {

                    // setValue notifies observers at once, including this binding's subscription
                    // on slot 9. That marks bit 0x200 dirty, and the next pass sets the same
                    // progress back onto the bar.
                    vmCurrentBrightnessIntensity.setValue(((int) (progress)));
                }
            }
        }
    };
    /**
     * Two-way link for seekBarFilterIntensity. It writes the bar's progress into
     * vm.currentFilterIntensity, and the next pass reads that value back through slot 2 to set the
     * bar.
     */
    private InverseBindingListener seekBarFilterIntensityandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the seek bar progress back to vm.currentFilterIntensity
            int progress = seekBarFilterIntensity.getProgress();
            // vm
            com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.currentFilterIntensity != null
            boolean vmCurrentFilterIntensityJavaLangObjectNull = false;
            // vm.currentFilterIntensity
            androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentFilterIntensity = null;

            // With no vm the user's change is lost. The bar still moves, but nothing observes the
            // new value.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmCurrentFilterIntensity = vm.getCurrentFilterIntensity();

                vmCurrentFilterIntensityJavaLangObjectNull = (vmCurrentFilterIntensity) != (null);
                if (vmCurrentFilterIntensityJavaLangObjectNull) {

                    // Stores the raw progress with no clamping, so whatever range the seek bar
                    // allows becomes the model's range.
                    vmCurrentFilterIntensity.setValue(((int) (progress)));
                }
            }
        }
    };
    /**
     * Two-way link for seekBarZoom. It writes the bar's progress into vm.currentZoomValue, which
     * is observed on slot 13 and set back onto the bar by executeBindings.
     */
    private InverseBindingListener seekBarZoomandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the seek bar progress back to vm.currentZoomValue
            int progress = seekBarZoom.getProgress();
            // vm
            com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.currentZoomValue
            androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentZoomValue = null;
            // vm.currentZoomValue != null
            boolean vmCurrentZoomValueJavaLangObjectNull = false;

            // The same null guards as the other two inverse listeners: a missing vm or LiveData
            // skips the write.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmCurrentZoomValue = vm.getCurrentZoomValue();

                vmCurrentZoomValueJavaLangObjectNull = (vmCurrentZoomValue) != (null);
                if (vmCurrentZoomValueJavaLangObjectNull) {

                    // This write happens on every progress change reported to the listener. The
                    // start and stop callbacks with ids 13 and 12 wrap a drag in onZoomChangeStart
                    // and onZoomChangeStop calls.
                    vmCurrentZoomValue.setValue(((int) (progress)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree and returns a 59-slot array, indexes 0 to 58, that
     * holds each bound view at its slot; sViewsWithIds supplies the slots for views found by id.
     */
    public FragmentCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * The casts below must follow the parameter order of the FragmentCameraBinding constructor.
     * The 19 passed up is the number of LiveData slots this binding can observe, numbered 0 to 18
     * in updateLiveDataRegistration and onFieldChange. Slot 30 is not passed up and is kept here
     * as mboundView30.
     */
    private FragmentCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.Button) bindings[38]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.ImageButton) bindings[36]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[37]
            , (io.fotoapparat.view.CameraView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.FrameLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[48]
            , (io.fotoapparat.view.FocusView) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper) bindings[29]
            , (android.widget.SeekBar) bindings[26]
            , (android.widget.SeekBar) bindings[27]
            , (com.talvalio.sovs.widget.StickerView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[28]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[56]
            , (android.view.View) bindings[44]
            , (android.widget.FrameLayout) bindings[45]
            );
        // Clears the tags that mapBindings used to locate these views, so the views carry no
        // lookup tags once binding begins.
        this.buttonAlbum.setTag(null);
        this.buttonCancelBackground.setTag(null);
        this.buttonCapture.setTag(null);
        this.buttonFilter.setTag(null);
        this.buttonMore.setTag(null);
        this.buttonRatio.setTag(null);
        this.buttonRotation.setTag(null);
        this.buttonSilhouette.setTag(null);
        this.containerBrightness.setTag(null);
        // containerCameraParent is slot 0, the root ConstraintLayout. setRootTag below then stores
        // this binding on the root view.
        this.containerCameraParent.setTag(null);
        this.containerFlash.setTag(null);
        this.containerGrid.setTag(null);
        this.containerMode.setTag(null);
        this.containerMore.setTag(null);
        this.containerSetting.setTag(null);
        this.containerTimer.setTag(null);
        this.imageViewBackgroundModePreview.setTag(null);
        this.imageViewBackgroundPreview.setTag(null);
        this.imageViewBrightness.setTag(null);
        this.imageViewFlash.setTag(null);
        this.imageViewGrid.setTag(null);
        this.imageViewGridPreview.setTag(null);
        this.imageViewTimer.setTag(null);
        // The VerticalSeekBar inside the brightness wrapper is held only by this class, because it
        // alone receives a progress value and the inverse listener.
        this.mboundView30 = (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar) bindings[30];
        this.mboundView30.setTag(null);
        this.recyclerViewCamera.setTag(null);
        this.seekBarBrightness.setTag(null);
        this.seekBarFilterIntensity.setTag(null);
        this.seekBarZoom.setTag(null);
        this.stickerView.setTag(null);
        this.tabLayoutSilhouette.setTag(null);
        this.textViewBackground.setTag(null);
        this.textViewBrightness.setTag(null);
        this.textViewFilterAnimation.setTag(null);
        this.textViewFilterProgress.setTag(null);
        this.textViewFlash.setTag(null);
        this.textViewGrid.setTag(null);
        this.textViewNormal.setTag(null);
        this.textViewTimer.setTag(null);
        this.textViewTimerCount.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 2);
        // Source ids 1 to 19 are unique across the three listener kinds: 1 to 9 and 14 to 19 are
        // clicks, 10 and 12 are stop-tracking, and 11 and 13 are start-tracking. An id with no
        // matching case in its _internalCallback switch is ignored.
        mCallback39 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 14);
        mCallback28 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 3);
        // Ids 12 and 13 belong to seekBarZoom, and ids 10 and 11 to seekBarFilterIntensity. The
        // pairs are attached together in the one-time listener block of executeBindings.
        mCallback37 = new com.talvalio.sovs.generated.callback.OnStopTrackingTouch(this, 12);
        mCallback38 = new com.talvalio.sovs.generated.callback.OnStartTrackingTouch(this, 13);
        mCallback26 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 1);
        mCallback35 = new com.talvalio.sovs.generated.callback.OnStopTrackingTouch(this, 10);
        mCallback36 = new com.talvalio.sovs.generated.callback.OnStartTrackingTouch(this, 11);
        mCallback33 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 8);
        mCallback34 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 9);
        mCallback43 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 18);
        mCallback30 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 5);
        mCallback42 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 17);
        mCallback32 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 7);
        mCallback44 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 19);
        mCallback31 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 6);
        mCallback40 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 15);
        mCallback41 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 16);
        mCallback29 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 4);
        // Runs last, so every callback field already exists when the first executeBindings
        // attaches them to views.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with flag 20 (0x100000) alone. Every group test in executeBindings
     * includes that bit, so a full pass re-reads every LiveData and also runs the one-time block
     * that attaches listeners. The other pending bits can be dropped because that pass recomputes
     * everything anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations before
        // the next frame are handled in one pass.
        requestRebind();
    }

    /**
     * Reports true from construction until a pass consumes the bits, and again whenever
     * onFieldChange or setVm sets a new bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 5, which this class treats as vm. Any other id leaves state
     * untouched and returns false, so a caller can tell that the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setVm((com.talvalio.sovs.view.camera.CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. The next pass then unsubscribes from every LiveData and gives the views
     * the default values: false, null, or 0.
     */
    @Override
    public void setVm(@Nullable com.talvalio.sovs.view.camera.CameraViewModel Vm) {
        // Written outside the lock. executeBindings copies mVm into a local once per pass, so one
        // pass sees a single vm throughout.
        this.mVm = Vm;
        synchronized(this) {
            // Flag 19 (0x80000) is part of every group mask in executeBindings, for example
            // 0x180001 for grid mode. A new vm therefore re-reads all LiveData and moves each
            // subscription to the new object's LiveData.
            mDirtyFlags |= 0x80000L;
        }
        // Tells observers of this binding itself that property 5, the vm, changed. This is
        // separate from the view update requested next.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot number passed earlier to
     * updateLiveDataRegistration, so slot 9, for example, reaches
     * onChangeVmCurrentBrightnessIntensity. Returning true asks the base class to schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsGridMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCurrentAdapterItemList((androidx.lifecycle.MutableLiveData<java.util.List<com.talvalio.sovs.data.CameraItem>>) object, fieldId);
            case 2 :
                return onChangeVmCurrentFilterIntensity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmSelectedFilterItem((androidx.lifecycle.MutableLiveData<com.talvalio.sovs.data.FilterItem>) object, fieldId);
            case 4 :
                return onChangeVmCurrentTimerState((androidx.lifecycle.MutableLiveData<com.talvalio.sovs.data.TimerState>) object, fieldId);
            case 5 :
                return onChangeVmIsSilhouetteOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmIsBottomOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmCameraRatio((androidx.lifecycle.MutableLiveData<com.talvalio.sovs.view.camera.CameraRatio>) object, fieldId);
            case 8 :
                return onChangeVmCurrentTimerTextVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmCurrentBrightnessIntensity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeVmIsFlashMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeVmCurrentOrientation((androidx.lifecycle.MutableLiveData<com.talvalio.sovs.widget.SensorOrientationChangeNotifier.ScreenOrientation>) object, fieldId);
            case 12 :
                return onChangeVmIsBrightnessMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeVmCurrentZoomValue((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeVmCameraRotation((androidx.lifecycle.MutableLiveData<com.talvalio.sovs.view.camera.CameraRotation>) object, fieldId);
            case 15 :
                return onChangeVmCameraPhase((androidx.lifecycle.MutableLiveData<com.talvalio.sovs.view.camera.CameraPhase>) object, fieldId);
            case 16 :
                return onChangeVmIsMoreContainerOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeVmFilteredPreviewBitmapHolder((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 18 :
                return onChangeVmCurrentTimerText((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // A slot outside 0 to 18 is not registered by this class, so no rebind is requested.
        return false;
    }
    /**
     * Each onChangeVm method acts only for fieldId 0, the change notice for the LiveData's whole
     * value, and sets bit 1 << slot. Slot 0 gives 0x1, which in turn selects the grid group (mask
     * 0x180001) in executeBindings.
     */
    private boolean onChangeVmIsGridMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsGridMode, int fieldId) {
        if (fieldId == 0) {
            // The same lock guards the snapshot-and-clear in executeBindings, so a bit set after
            // the snapshot survives for the next pass.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentAdapterItemList(androidx.lifecycle.MutableLiveData<java.util.List<com.talvalio.sovs.data.CameraItem>> VmCurrentAdapterItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentFilterIntensity(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCurrentFilterIntensity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedFilterItem(androidx.lifecycle.MutableLiveData<com.talvalio.sovs.data.FilterItem> VmSelectedFilterItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentTimerState(androidx.lifecycle.MutableLiveData<com.talvalio.sovs.data.TimerState> VmCurrentTimerState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSilhouetteOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsSilhouetteOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 has no group of its own. It sits inside the rotation mask 0x184040, because
     * isBottomOpen matters only when the rotation is BACK.
     */
    private boolean onChangeVmIsBottomOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsBottomOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCameraRatio(androidx.lifecycle.MutableLiveData<com.talvalio.sovs.view.camera.CameraRatio> VmCameraRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentTimerTextVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCurrentTimerTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentBrightnessIntensity(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCurrentBrightnessIntensity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsFlashMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsFlashMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentOrientation(androidx.lifecycle.MutableLiveData<com.talvalio.sovs.widget.SensorOrientationChangeNotifier.ScreenOrientation> VmCurrentOrientation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 feeds two masks: 0x191000 for the brightness bar's visibility and 0x181000 for
     * the brightness colour filters.
     */
    private boolean onChangeVmIsBrightnessMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsBrightnessMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentZoomValue(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCurrentZoomValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCameraRotation(androidx.lifecycle.MutableLiveData<com.talvalio.sovs.view.camera.CameraRotation> VmCameraRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCameraPhase(androidx.lifecycle.MutableLiveData<com.talvalio.sovs.view.camera.CameraPhase> VmCameraPhase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 feeds both the more-container mask 0x190000 and the brightness-bar mask
     * 0x191000, since the bar's visibility depends on this value while brightness mode is on.
     */
    private boolean onChangeVmIsMoreContainerOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsMoreContainerOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFilteredPreviewBitmapHolder(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> VmFilteredPreviewBitmapHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentTimerText(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCurrentTimerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies view-model state to the views in two phases. First, each dirty group re-reads its
     * LiveData, re-subscribes on its slot, and derives values. Then each view whose mask matches
     * is updated. Bits 0 to 18 mark LiveData slots, 19 marks vm, and 20 marks a full bind; bits 21
     * to 26 record branch outcomes on the local copy only.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so changes arriving mid-pass are
        // queued for the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what views receive when vm, a LiveData, or its value is null: 0 for
        // the ints, null for the objects, false for the booleans.
        int vmCurrentBrightnessIntensityIntValue = 0;
        java.lang.String vmCurrentTimerTextValueOfVmCurrentTimerTextInt1 = null;
        java.lang.Integer vmCurrentFilterIntensityGetValue = null;
        // One read of mVm for the whole pass, so a setVm from the view-model side during the pass
        // cannot mix two models.
        com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;
        com.talvalio.sovs.widget.SensorOrientationChangeNotifier.ScreenOrientation vmCurrentOrientationGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> vmFilteredPreviewBitmapHolder = null;
        boolean vmIsBottomOpenSafeUnboxVmIsBottomOpenGetValue = false;
        androidx.lifecycle.MutableLiveData<com.talvalio.sovs.data.FilterItem> vmSelectedFilterItem = null;
        java.lang.Boolean vmIsSilhouetteOpenGetValue = null;
        com.talvalio.sovs.data.FilterItem vmSelectedFilterItemGetValue = null;
        java.lang.String vmSelectedFilterItemGetTitle = null;
        boolean vmIsBottomOpenSafeUnboxVmIsBottomOpenGetValue1 = false;
        int vmCameraRatioRatio11ViewColorAccentViewColorWhite = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsBottomOpen = null;
        java.lang.Boolean vmIsBrightnessModeVmIsMoreContainerOpenGetValueBooleanFalse = null;
        java.lang.Boolean vmIsFlashModeGetValue = null;
        androidx.lifecycle.MutableLiveData<com.talvalio.sovs.widget.SensorOrientationChangeNotifier.ScreenOrientation> vmCurrentOrientation = null;
        int vmCurrentZoomValueIntValue = 0;
        java.lang.Integer vmCurrentZoomValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentZoomValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentBrightnessIntensity = null;
        java.lang.Integer vmCurrentBrightnessIntensityGetValue = null;
        boolean vmCameraRatioRatio11 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentFilterIntensity = null;
        int vmCurrentFilterIntensityIntValue = 0;
        boolean vmCameraPhaseBackground2Int1 = false;
        boolean vmCameraPhaseGetValueCameraPhaseBACKGROUND1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsSilhouetteOpen = null;
        java.lang.Boolean vmIsMoreContainerOpenGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentTimerText = null;
        androidx.lifecycle.MutableLiveData<com.talvalio.sovs.view.camera.CameraPhase> vmCameraPhase1 = null;
        java.lang.Integer vmCurrentTimerTextGetValue = null;
        com.talvalio.sovs.view.camera.CameraRotation vmCameraRotationGetValue = null;
        boolean vmCameraRotationGetValueCameraRotationBACK = false;
        boolean vmCameraRotationBackVmIsBottomOpen = false;
        androidx.lifecycle.MutableLiveData<com.talvalio.sovs.data.TimerState> vmCurrentTimerState = null;
        androidx.lifecycle.MutableLiveData<com.talvalio.sovs.view.camera.CameraRatio> vmCameraRatio = null;
        java.lang.Boolean vmIsBottomOpenGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsFlashMode = null;
        androidx.lifecycle.MutableLiveData<com.talvalio.sovs.view.camera.CameraRotation> vmCameraRotation = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsMoreContainerOpen = null;
        boolean vmIsBrightnessModeGetValue1 = false;
        androidx.lifecycle.MutableLiveData<java.util.List<com.talvalio.sovs.data.CameraItem>> vmCurrentAdapterItemList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsGridMode = null;
        java.lang.Boolean vmIsGridModeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCurrentTimerTextVisibility = null;
        java.lang.Boolean vmCurrentTimerTextVisibilityGetValue = null;
        com.talvalio.sovs.view.camera.CameraPhase vmCameraPhaseGetValue = null;
        java.lang.Integer vmCurrentFilterIntensityGetValueJavaLangObjectNull = null;
        java.lang.Boolean vmIsBrightnessModeGetValue = null;
        com.talvalio.sovs.view.camera.CameraRatio vmCameraRatioGetValue = null;
        java.lang.Integer vmCurrentBrightnessIntensityGetValueJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsBrightnessMode1 = null;
        java.lang.Integer vmCurrentZoomValueGetValueJavaLangObjectNull = null;

        // 0x1fffff covers bits 0 to 20. Without one of these bits there is nothing to read, since
        // the branch bits 21 to 26 are only set inside this block.
        if ((dirtyFlags & 0x1fffffL) != 0) {


            // Each group mask is its own slot bit plus 0x80000 (vm) and 0x100000 (full bind). Here
            // 0x180001 is grid mode, so a grid change alone re-reads only this LiveData.
            if ((dirtyFlags & 0x180001L) != 0) {
                    if (vm != null) {
                        // read vm.isGridMode()
                        vmIsGridMode = vm.isGridMode();
                    }
                    // Subscribes this binding to the LiveData on slot 0, replacing any earlier
                    // subscription on that slot. With a null vm, null is passed and the slot ends
                    // up observing nothing.
                    updateLiveDataRegistration(0, vmIsGridMode);


                    if (vmIsGridMode != null) {
                        // read vm.isGridMode().getValue()
                        vmIsGridModeGetValue = vmIsGridMode.getValue();
                    }
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                    if (vm != null) {
                        // read vm.getCurrentAdapterItemList()
                        vmCurrentAdapterItemList = vm.getCurrentAdapterItemList();
                    }
                    // The list's value is read below, but setCameraItems further down receives the
                    // LiveData object itself.
                    updateLiveDataRegistration(1, vmCurrentAdapterItemList);


                    if (vmCurrentAdapterItemList != null) {
                        // read vm.getCurrentAdapterItemList().getValue()
                        vmCurrentAdapterItemList.getValue();
                    }
            }
            if ((dirtyFlags & 0x180004L) != 0) {

                    if (vm != null) {
                        // read vm.getCurrentFilterIntensity()
                        vmCurrentFilterIntensity = vm.getCurrentFilterIntensity();
                    }
                    updateLiveDataRegistration(2, vmCurrentFilterIntensity);


                    if (vmCurrentFilterIntensity != null) {
                        // read vm.getCurrentFilterIntensity().getValue()
                        vmCurrentFilterIntensityGetValue = vmCurrentFilterIntensity.getValue();
                    }


                    // A null Integer leaves vmCurrentFilterIntensityIntValue at 0, so the
                    // intensity bar is set to 0. A stored value of 40 gives progress 40.
                    vmCurrentFilterIntensityGetValueJavaLangObjectNull = vmCurrentFilterIntensityGetValue;

                    // read vm.getCurrentFilterIntensity().getValue().intValue
                    if (vmCurrentFilterIntensityGetValueJavaLangObjectNull != null) {
                        vmCurrentFilterIntensityIntValue = vmCurrentFilterIntensityGetValueJavaLangObjectNull.intValue();
                    }
            }
            if ((dirtyFlags & 0x180008L) != 0) {

                    if (vm != null) {
                        // read vm.getSelectedFilterItem()
                        vmSelectedFilterItem = vm.getSelectedFilterItem();
                    }
                    updateLiveDataRegistration(3, vmSelectedFilterItem);


                    if (vmSelectedFilterItem != null) {
                        // read vm.getSelectedFilterItem().getValue()
                        vmSelectedFilterItemGetValue = vmSelectedFilterItem.getValue();
                    }


                    // With no selected filter item, the title stays null and
                    // textViewFilterAnimation is given null text.
                    if (vmSelectedFilterItemGetValue != null) {
                        // read vm.getSelectedFilterItem().getValue().getTitle()
                        vmSelectedFilterItemGetTitle = vmSelectedFilterItemGetValue.getTitle();
                    }
            }
            if ((dirtyFlags & 0x180010L) != 0) {
                    if (vm != null) {
                        // read vm.getCurrentTimerState()
                        vmCurrentTimerState = vm.getCurrentTimerState();
                    }
                    updateLiveDataRegistration(4, vmCurrentTimerState);


                    if (vmCurrentTimerState != null) {
                        // read vm.getCurrentTimerState().getValue()
                        vmCurrentTimerState.getValue();
                    }
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                    if (vm != null) {
                        // read vm.isSilhouetteOpen()
                        vmIsSilhouetteOpen = vm.isSilhouetteOpen();
                    }
                    updateLiveDataRegistration(5, vmIsSilhouetteOpen);


                    if (vmIsSilhouetteOpen != null) {
                        // read vm.isSilhouetteOpen().getValue()
                        vmIsSilhouetteOpenGetValue = vmIsSilhouetteOpen.getValue();
                    }
            }
            // The ratio group decides one colour: RATIO11 makes textViewFilterProgress use
            // colorAccent, and any other ratio, including null, uses colorWhite.
            if ((dirtyFlags & 0x180080L) != 0) {

                    if (vm != null) {
                        // read vm.getCameraRatio()
                        vmCameraRatio = vm.getCameraRatio();
                    }
                    updateLiveDataRegistration(7, vmCameraRatio);


                    if (vmCameraRatio != null) {
                        // read vm.getCameraRatio().getValue()
                        vmCameraRatioGetValue = vmCameraRatio.getValue();
                    }


                    // read vm.getCameraRatio().getValue() == CameraRatio.RATIO11
                    vmCameraRatioRatio11 = (vmCameraRatioGetValue) == (CameraRatio.RATIO11);
                // Records the branch taken as bit 24 or bit 23 on the local copy. Neither bit is
                // tested again in this pass.
                if((dirtyFlags & 0x180080L) != 0) {
                    if(vmCameraRatioRatio11) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // Only the resource is chosen here. The colour is applied near the end, under the
                // same mask 0x180080.
                if (vmCameraRatioRatio11) {
                    vmCameraRatioRatio11ViewColorAccentViewColorWhite = getColorFromResource(textViewFilterProgress, R.color.colorAccent);
                }
                else {
                    vmCameraRatioRatio11ViewColorAccentViewColorWhite = getColorFromResource(textViewFilterProgress, R.color.colorWhite);
                }
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                    if (vm != null) {
                        // read vm.getCurrentTimerTextVisibility()
                        vmCurrentTimerTextVisibility = vm.getCurrentTimerTextVisibility();
                    }
                    updateLiveDataRegistration(8, vmCurrentTimerTextVisibility);


                    if (vmCurrentTimerTextVisibility != null) {
                        // read vm.getCurrentTimerTextVisibility().getValue()
                        vmCurrentTimerTextVisibilityGetValue = vmCurrentTimerTextVisibility.getValue();
                    }
            }
            // Brightness intensity mirrors the filter group: a null value becomes 0, and a value
            // of 70 sets mboundView30's progress to 70.
            if ((dirtyFlags & 0x180200L) != 0) {

                    if (vm != null) {
                        // read vm.getCurrentBrightnessIntensity()
                        vmCurrentBrightnessIntensity = vm.getCurrentBrightnessIntensity();
                    }
                    updateLiveDataRegistration(9, vmCurrentBrightnessIntensity);


                    if (vmCurrentBrightnessIntensity != null) {
                        // read vm.getCurrentBrightnessIntensity().getValue()
                        vmCurrentBrightnessIntensityGetValue = vmCurrentBrightnessIntensity.getValue();
                    }


                    vmCurrentBrightnessIntensityGetValueJavaLangObjectNull = vmCurrentBrightnessIntensityGetValue;

                    // read vm.getCurrentBrightnessIntensity().getValue().intValue
                    if (vmCurrentBrightnessIntensityGetValueJavaLangObjectNull != null) {
                        vmCurrentBrightnessIntensityIntValue = vmCurrentBrightnessIntensityGetValueJavaLangObjectNull.intValue();
                    }
            }
            if ((dirtyFlags & 0x180400L) != 0) {
                    if (vm != null) {
                        // read vm.isFlashMode()
                        vmIsFlashMode = vm.isFlashMode();
                    }
                    updateLiveDataRegistration(10, vmIsFlashMode);


                    if (vmIsFlashMode != null) {
                        // read vm.isFlashMode().getValue()
                        vmIsFlashModeGetValue = vmIsFlashMode.getValue();
                    }
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                    if (vm != null) {
                        // read vm.getCurrentOrientation()
                        vmCurrentOrientation = vm.getCurrentOrientation();
                    }
                    updateLiveDataRegistration(11, vmCurrentOrientation);


                    if (vmCurrentOrientation != null) {
                        // read vm.getCurrentOrientation().getValue()
                        vmCurrentOrientationGetValue = vmCurrentOrientation.getValue();
                    }
            }
            // The mask includes 0x10000, isMoreContainerOpen, because the brightness bar's
            // visibility combines both values. A change to either one re-runs this group.
            if ((dirtyFlags & 0x191000L) != 0) {

                    if (vm != null) {
                        // read vm.isBrightnessMode()
                        vmIsBrightnessMode1 = vm.isBrightnessMode();
                    }
                    updateLiveDataRegistration(12, vmIsBrightnessMode1);


                    if (vmIsBrightnessMode1 != null) {
                        // read vm.isBrightnessMode().getValue()
                        vmIsBrightnessModeGetValue = vmIsBrightnessMode1.getValue();
                    }


                    // read safeUnbox(vm.isBrightnessMode().getValue())
                    vmIsBrightnessModeGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(vmIsBrightnessModeGetValue);
                // Bit 26 means brightness mode is on and schedules the isMoreContainerOpen read
                // below. Bit 25 means it is off; no block tests bit 25.
                if((dirtyFlags & 0x191000L) != 0) {
                    if(vmIsBrightnessModeGetValue1) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // Zoom group: a null value gives progress 0; otherwise the stored Integer is unboxed
            // and given to seekBarZoom.
            if ((dirtyFlags & 0x182000L) != 0) {

                    if (vm != null) {
                        // read vm.getCurrentZoomValue()
                        vmCurrentZoomValue = vm.getCurrentZoomValue();
                    }
                    updateLiveDataRegistration(13, vmCurrentZoomValue);


                    if (vmCurrentZoomValue != null) {
                        // read vm.getCurrentZoomValue().getValue()
                        vmCurrentZoomValueGetValue = vmCurrentZoomValue.getValue();
                    }


                    vmCurrentZoomValueGetValueJavaLangObjectNull = vmCurrentZoomValueGetValue;

                    // read vm.getCurrentZoomValue().getValue().intValue
                    if (vmCurrentZoomValueGetValueJavaLangObjectNull != null) {
                        vmCurrentZoomValueIntValue = vmCurrentZoomValueGetValueJavaLangObjectNull.intValue();
                    }
            }
            // The rotation mask includes 0x40, isBottomOpen, so a bottom-panel change recomputes
            // containerMode's visibility even though isBottomOpen itself is read later, only on
            // the BACK branch.
            if ((dirtyFlags & 0x184040L) != 0) {

                    if (vm != null) {
                        // read vm.getCameraRotation()
                        vmCameraRotation = vm.getCameraRotation();
                    }
                    updateLiveDataRegistration(14, vmCameraRotation);


                    if (vmCameraRotation != null) {
                        // read vm.getCameraRotation().getValue()
                        vmCameraRotationGetValue = vmCameraRotation.getValue();
                    }


                    // read vm.getCameraRotation().getValue() == CameraRotation.BACK
                    vmCameraRotationGetValueCameraRotationBACK = (vmCameraRotationGetValue) == (CameraRotation.BACK);
                // Bit 22 marks rotation BACK and triggers the isBottomOpen read further down. Bit
                // 21 marks any other value, including null, and is not tested later.
                if((dirtyFlags & 0x184040L) != 0) {
                    if(vmCameraRotationGetValueCameraRotationBACK) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            // Two flags come from one phase value: BACKGROUND2 shows buttonCancelBackground, and
            // BACKGROUND1 shows imageViewBackgroundModePreview. Any other phase hides both; a null
            // phase makes both flags false.
            if ((dirtyFlags & 0x188000L) != 0) {
                    if (vm != null) {
                        // read vm.getCameraPhase()
                        vmCameraPhase1 = vm.getCameraPhase();
                    }
                    updateLiveDataRegistration(15, vmCameraPhase1);


                    if (vmCameraPhase1 != null) {
                        // read vm.getCameraPhase().getValue()
                        vmCameraPhaseGetValue = vmCameraPhase1.getValue();
                    }


                    // read vm.getCameraPhase().getValue() == CameraPhase.BACKGROUND2
                    vmCameraPhaseBackground2Int1 = (vmCameraPhaseGetValue) == (CameraPhase.BACKGROUND2);



                    // read vm.getCameraPhase().getValue() == CameraPhase.BACKGROUND1
                    vmCameraPhaseGetValueCameraPhaseBACKGROUND1 = (vmCameraPhaseGetValue) == (CameraPhase.BACKGROUND1);
            }
            // Reads the more-container flag for containerMore. The brightness group may read it
            // again below when bit 26 is set.
            if ((dirtyFlags & 0x190000L) != 0) {
                    if (vm != null) {
                        // read vm.isMoreContainerOpen()
                        vmIsMoreContainerOpen = vm.isMoreContainerOpen();
                    }
                    updateLiveDataRegistration(16, vmIsMoreContainerOpen);


                    if (vmIsMoreContainerOpen != null) {
                        // read vm.isMoreContainerOpen().getValue()
                        vmIsMoreContainerOpenGetValue = vmIsMoreContainerOpen.getValue();
                    }
            }
            // The bitmap value is read here, but setPreviewImage further down receives the holder
            // LiveData itself.
            if ((dirtyFlags & 0x1a0000L) != 0) {
                    if (vm != null) {
                        // read vm.getFilteredPreviewBitmapHolder()
                        vmFilteredPreviewBitmapHolder = vm.getFilteredPreviewBitmapHolder();
                    }
                    updateLiveDataRegistration(17, vmFilteredPreviewBitmapHolder);


                    if (vmFilteredPreviewBitmapHolder != null) {
                        // read vm.getFilteredPreviewBitmapHolder().getValue()
                        vmFilteredPreviewBitmapHolder.getValue();
                    }
            }
            // The mask is 0x1c0000, the timer text's slot bit plus the vm and full-bind bits. The
            // text is built from the unboxed value, so a null Integer shows "0" and 3 shows "3".
            if ((dirtyFlags & 0x1c0000L) != 0) {

                    if (vm != null) {
                        // read vm.getCurrentTimerText()
                        vmCurrentTimerText = vm.getCurrentTimerText();
                    }
                    updateLiveDataRegistration(18, vmCurrentTimerText);


                    if (vmCurrentTimerText != null) {
                        // read vm.getCurrentTimerText().getValue()
                        vmCurrentTimerTextGetValue = vmCurrentTimerText.getValue();
                    }


                    // read safeUnbox(vm.getCurrentTimerText().getValue())
                    vmCurrentTimerTextValueOfVmCurrentTimerTextInt1 = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vmCurrentTimerTextGetValue));
            }
        }
        // Runs only when this pass found rotation BACK. For any other rotation, isBottomOpen is
        // neither read nor registered, and containerMode's visibility does not depend on it.
        if ((dirtyFlags & 0x400000L) != 0) {

                if (vm != null) {
                    // read vm.isBottomOpen()
                    vmIsBottomOpen = vm.isBottomOpen();
                }
                updateLiveDataRegistration(6, vmIsBottomOpen);


                if (vmIsBottomOpen != null) {
                    // read vm.isBottomOpen().getValue()
                    vmIsBottomOpenGetValue = vmIsBottomOpen.getValue();
                }


                // read safeUnbox(vm.isBottomOpen().getValue())
                vmIsBottomOpenSafeUnboxVmIsBottomOpenGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsBottomOpenGetValue);
                // read !(safeUnbox(vm.isBottomOpen().getValue()))
                vmIsBottomOpenSafeUnboxVmIsBottomOpenGetValue1 = !(vmIsBottomOpenSafeUnboxVmIsBottomOpenGetValue);
        }
        // Runs only when brightness mode is on. It may repeat the read made by the 0x190000 group,
        // and both register the same slot 16.
        if ((dirtyFlags & 0x4000000L) != 0) {

                if (vm != null) {
                    // read vm.isMoreContainerOpen()
                    vmIsMoreContainerOpen = vm.isMoreContainerOpen();
                }
                updateLiveDataRegistration(16, vmIsMoreContainerOpen);


                if (vmIsMoreContainerOpen != null) {
                    // read vm.isMoreContainerOpen().getValue()
                    vmIsMoreContainerOpenGetValue = vmIsMoreContainerOpen.getValue();
                }
        }
        // Example: rotation BACK with isBottomOpen false gives !false, so true and containerMode
        // is shown. Rotation FRONT gives false whatever the bottom panel holds.
        if ((dirtyFlags & 0x184040L) != 0) {

                // read vm.getCameraRotation().getValue() == CameraRotation.BACK ? !(safeUnbox(vm.isBottomOpen().getValue())) : false
                vmCameraRotationBackVmIsBottomOpen = ((vmCameraRotationGetValueCameraRotationBACK) ? (vmIsBottomOpenSafeUnboxVmIsBottomOpenGetValue1) : (false));
        }
        // Yields a Boolean, not a boolean. With brightness on, the bar takes isMoreContainerOpen's
        // value as is, which may be null. With brightness off it takes false.
        if ((dirtyFlags & 0x191000L) != 0) {

                // read safeUnbox(vm.isBrightnessMode().getValue()) ? vm.isMoreContainerOpen().getValue() : false
                vmIsBrightnessModeVmIsMoreContainerOpenGetValueBooleanFalse = ((vmIsBrightnessModeGetValue1) ? (vmIsMoreContainerOpenGetValue) : (false));
        }

        // batch finished
        if ((dirtyFlags & 0x100000L) != 0) {

            // Runs only for a full bind (bit 20), not on ordinary LiveData changes. The listener
            // objects are final, so attaching them once per invalidateAll is enough.
            this.buttonAlbum.setOnClickListener(mCallback26);
            this.buttonCancelBackground.setOnClickListener(mCallback44);
            this.buttonCapture.setOnClickListener(mCallback39);
            this.buttonFilter.setOnClickListener(mCallback42);
            this.buttonMore.setOnClickListener(mCallback27);
            this.buttonRatio.setOnClickListener(mCallback28);
            this.buttonRotation.setOnClickListener(mCallback29);
            this.buttonSilhouette.setOnClickListener(mCallback43);
            this.containerBrightness.setOnClickListener(mCallback31);
            this.containerFlash.setOnClickListener(mCallback30);
            this.containerGrid.setOnClickListener(mCallback33);
            this.containerSetting.setOnClickListener(mCallback34);
            this.containerTimer.setOnClickListener(mCallback32);
            // The vertical brightness bar gets no start or stop callbacks, only the inverse
            // listener that writes its progress into vm.currentBrightnessIntensity.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView30, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, mboundView30androidProgressAttrChanged);
            // Filter intensity: start goes to id 11, stop to id 10, and every progress change goes
            // through the inverse listener to vm.currentFilterIntensity.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarFilterIntensity, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)mCallback36, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)mCallback35, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, seekBarFilterIntensityandroidProgressAttrChanged);
            // Zoom: start goes to id 13, stop to id 12, and progress changes go through the
            // inverse listener to vm.currentZoomValue.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarZoom, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)mCallback38, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)mCallback37, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, seekBarZoomandroidProgressAttrChanged);
            this.textViewBackground.setOnClickListener(mCallback41);
            this.textViewNormal.setOnClickListener(mCallback40);
        }
        // Orientation group: the same ScreenOrientation value, or null, is passed to setRotation
        // for six buttons and the sticker view.
        if ((dirtyFlags & 0x180800L) != 0) {

            com.talvalio.sovs.BindingAdapterKt.setRotation(this.buttonAlbum, vmCurrentOrientationGetValue);
            com.talvalio.sovs.BindingAdapterKt.setRotation(this.buttonFilter, vmCurrentOrientationGetValue);
            com.talvalio.sovs.BindingAdapterKt.setRotation(this.buttonMore, vmCurrentOrientationGetValue);
            com.talvalio.sovs.BindingAdapterKt.setRotation(this.buttonRatio, vmCurrentOrientationGetValue);
            com.talvalio.sovs.BindingAdapterKt.setRotation(this.buttonRotation, vmCurrentOrientationGetValue);
            com.talvalio.sovs.BindingAdapterKt.setRotation(this.buttonSilhouette, vmCurrentOrientationGetValue);
            com.talvalio.sovs.BindingAdapterKt.setRotation(this.stickerView, vmCurrentOrientationGetValue);
        }
        // The two phase flags were derived together, so these views always update in the same
        // pass.
        if ((dirtyFlags & 0x188000L) != 0) {

            com.talvalio.sovs.BindingAdapterKt.setVisibility(this.buttonCancelBackground, vmCameraPhaseBackground2Int1);
            com.talvalio.sovs.BindingAdapterKt.setVisibility(this.imageViewBackgroundModePreview, vmCameraPhaseGetValueCameraPhaseBACKGROUND1);
        }
        if ((dirtyFlags & 0x184040L) != 0) {

            // Receives the combined rotation and bottom-panel result from above, not either
            // LiveData.
            com.talvalio.sovs.BindingAdapterKt.setVisibility(this.containerMode, vmCameraRotationBackVmIsBottomOpen);
        }
        if ((dirtyFlags & 0x190000L) != 0) {

            com.talvalio.sovs.BindingAdapterKt.setVisibility(this.containerMore, vmIsMoreContainerOpenGetValue);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {

            // The holder LiveData is passed, not the bitmap read above; setPreviewImage receives
            // whatever that object gives it.
            com.talvalio.sovs.BindingAdapterKt.setPreviewImage(this.imageViewBackgroundPreview, vmFilteredPreviewBitmapHolder);
        }
        // The mask 0x181000 leaves out the more-container bit, so toggling the more container does
        // not repaint the brightness filters.
        if ((dirtyFlags & 0x181000L) != 0) {

            // The image view gets the Boolean value, while the text view on the next line gets the
            // LiveData object. These call two different setColorFilter overloads.
            com.talvalio.sovs.BindingAdapterKt.setColorFilter(this.imageViewBrightness, vmIsBrightnessModeGetValue);
            com.talvalio.sovs.BindingAdapterKt.setColorFilter(this.textViewBrightness, vmIsBrightnessMode1);
        }
        if ((dirtyFlags & 0x180400L) != 0) {

            // Same split as brightness: imageViewFlash gets the Boolean, textViewFlash gets the
            // LiveData.
            com.talvalio.sovs.BindingAdapterKt.setColorFilter(this.imageViewFlash, vmIsFlashModeGetValue);
            com.talvalio.sovs.BindingAdapterKt.setColorFilter(this.textViewFlash, vmIsFlashMode);
        }
        if ((dirtyFlags & 0x180001L) != 0) {

            // One grid value drives three views: the icon's filter, the grid overlay preview's
            // visibility, and the label's filter.
            com.talvalio.sovs.BindingAdapterKt.setColorFilter(this.imageViewGrid, vmIsGridModeGetValue);
            com.talvalio.sovs.BindingAdapterKt.setVisibility(this.imageViewGridPreview, vmIsGridModeGetValue);
            com.talvalio.sovs.BindingAdapterKt.setColorFilter(this.textViewGrid, vmIsGridMode);
        }
        if ((dirtyFlags & 0x180010L) != 0) {

            // Both timer adapters get the LiveData object, not a value; the icon gets a colour
            // filter and an image.
            com.talvalio.sovs.BindingAdapterKt.setTimerColorFilter(this.imageViewTimer, vmCurrentTimerState);
            com.talvalio.sovs.BindingAdapterKt.setTimerImage(this.imageViewTimer, vmCurrentTimerState);
            com.talvalio.sovs.BindingAdapterKt.setTimerColorFilter(this.textViewTimer, vmCurrentTimerState);
        }
        if ((dirtyFlags & 0x180200L) != 0) {

            // Sets the brightness bar's progress from the unboxed intensity. This value can arrive
            // from the bar's own inverse listener, so a drag returns here with the same number.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView30, vmCurrentBrightnessIntensityIntValue);
        }
        if ((dirtyFlags & 0x180002L) != 0) {

            // The adapter gets the list LiveData itself; a null vm passes null.
            com.talvalio.sovs.BindingAdapterKt.setCameraItems(this.recyclerViewCamera, vmCurrentAdapterItemList);
        }
        if ((dirtyFlags & 0x191000L) != 0) {

            // The visibility goes on the wrapper, seekBarBrightness, so the wrapper and
            // mboundView30 inside it hide together.
            com.talvalio.sovs.BindingAdapterKt.setVisibility(this.seekBarBrightness, vmIsBrightnessModeVmIsMoreContainerOpenGetValueBooleanFalse);
        }
        if ((dirtyFlags & 0x180004L) != 0) {

            // The inverse listener's own writes come back through this line, so the progress set
            // here matches what the user dragged.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarFilterIntensity, vmCurrentFilterIntensityIntValue);
        }
        if ((dirtyFlags & 0x182000L) != 0) {

            // Example: vm.currentZoomValue holding 5 sets seekBarZoom to 5. Holding null sets it
            // to 0.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarZoom, vmCurrentZoomValueIntValue);
        }
        if ((dirtyFlags & 0x180020L) != 0) {

            // The silhouette tab row's visibility follows isSilhouetteOpen's Boolean as is, null
            // included.
            com.talvalio.sovs.BindingAdapterKt.setVisibility(this.tabLayoutSilhouette, vmIsSilhouetteOpenGetValue);
        }
        if ((dirtyFlags & 0x180008L) != 0) {

            // Shows the selected filter's title, or null when there is no selection.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFilterAnimation, vmSelectedFilterItemGetTitle);
        }
        if ((dirtyFlags & 0x180100L) != 0) {

            // Only the visibility comes from this group. The text of the same view is set further
            // down from the timer-text group.
            com.talvalio.sovs.BindingAdapterKt.setVisibility(this.textViewTimerCount, vmCurrentTimerTextVisibilityGetValue);
        }
        if ((dirtyFlags & 0x180080L) != 0) {

            // Applies the colour chosen in the ratio group: colorAccent for RATIO11, otherwise
            // colorWhite.
            this.textViewFilterProgress.setTextColor(vmCameraRatioRatio11ViewColorAccentViewColorWhite);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {

            // Receives "0" when the timer text value or vm is null, because safeUnbox turns a null
            // Integer into 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTimerCount, vmCurrentTimerTextValueOfVmCurrentTimerTextInt1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mVm at click time and calls one view-model method. With no vm, a click
        // does nothing. Source ids 10 to 13 belong to the seek bar callbacks and have no case
        // here.
        switch(sourceId) {
            case 1: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;



                // The same guard repeats in every case, so a click that lands while the binding
                // has no vm is dropped.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickAlbumButton();
                }
                break;
            }
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickMoreButton();
                }
                break;
            }
            case 3: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickRatioButton();
                }
                break;
            }
            case 4: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickRotationButton();
                }
                break;
            }
            case 5: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickFlashButton();
                }
                break;
            }
            case 6: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickBrightnessButton();
                }
                break;
            }
            case 7: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickTimerButton();
                }
                break;
            }
            case 8: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickGridButton();
                }
                break;
            }
            case 9: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickSettingButton();
                }
                break;
            }
            // Id 14 comes from mCallback39 on buttonCapture.
            case 14: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickCaptureButton();
                }
                break;
            }
            // Ids 15 and 16 come from the two mode labels, textViewNormal and textViewBackground.
            case 15: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickNormalText();
                }
                break;
            }
            case 16: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickBackgroundText();
                }
                break;
            }
            case 17: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickFilterButton();
                }
                break;
            }
            case 18: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickSilhouetteButton();
                }
                break;
            }
            // Id 19 comes from buttonCancelBackground, which is visible only in phase BACKGROUND2.
            case 19: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickCancelBackgroundButton();
                }
                break;
            }
        }
    }
    /**
     * Runs when the user lifts a finger from a seek bar: id 10 is the filter intensity bar and id
     * 12 the zoom bar. By then the inverse listeners have already written each progress step into
     * the view model.
     */
    @Override
    public final void _internalCallbackOnStopTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0) {
        switch(sourceId) {
            case 10: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onFilterProgressSave();
                }
                break;
            }
            case 12: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onZoomChangeStop();
                }
                break;
            }
        }
    }
    /**
     * Runs when a drag begins: id 11 is the filter intensity bar and id 13 the zoom bar. The
     * vertical brightness bar has no start or stop callback.
     */
    @Override
    public final void _internalCallbackOnStartTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0) {
        switch(sourceId) {
            case 11: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onFilterChangeStart();
                }
                break;
            }
            case 13: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.talvalio.sovs.view.camera.CameraViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onZoomChangeStart();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isGridMode
        flag 1 (0x2L): vm.currentAdapterItemList
        flag 2 (0x4L): vm.currentFilterIntensity
        flag 3 (0x8L): vm.selectedFilterItem
        flag 4 (0x10L): vm.currentTimerState
        flag 5 (0x20L): vm.isSilhouetteOpen
        flag 6 (0x40L): vm.isBottomOpen
        flag 7 (0x80L): vm.cameraRatio
        flag 8 (0x100L): vm.currentTimerTextVisibility
        flag 9 (0x200L): vm.currentBrightnessIntensity
        flag 10 (0x400L): vm.isFlashMode
        flag 11 (0x800L): vm.currentOrientation
        flag 12 (0x1000L): vm.isBrightnessMode
        flag 13 (0x2000L): vm.currentZoomValue
        flag 14 (0x4000L): vm.cameraRotation
        flag 15 (0x8000L): vm.cameraPhase
        flag 16 (0x10000L): vm.isMoreContainerOpen
        flag 17 (0x20000L): vm.filteredPreviewBitmapHolder
        flag 18 (0x40000L): vm.currentTimerText
        flag 19 (0x80000L): vm
        flag 20 (0x100000L): null
        flag 21 (0x200000L): vm.cameraRotation.getValue() != com.talvalio.sovs.view.camera.CameraRotation.BACK
        flag 22 (0x400000L): vm.cameraRotation.getValue() == com.talvalio.sovs.view.camera.CameraRotation.BACK
        flag 23 (0x800000L): vm.cameraRatio.getValue() != com.talvalio.sovs.view.camera.CameraRatio.RATIO11
        flag 24 (0x1000000L): vm.cameraRatio.getValue() == com.talvalio.sovs.view.camera.CameraRatio.RATIO11
        flag 25 (0x2000000L): !(vm.isBrightnessMode.getValue())
        flag 26 (0x4000000L): vm.isBrightnessMode.getValue()
    flag mapping end*/
}
