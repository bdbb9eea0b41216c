/*
 * Binds the settings screen's views to a SettingViewModel held in mVm. Five switches show Boolean
 * LiveData settings and write user toggles back into them, a text view shows the current version
 * string, and seven clickable views forward clicks to view-model handlers. State is shared through
 * the mDirtyFlags bitmask: setVm, invalidateAll and the LiveData change handlers set bits under
 * the object lock, and executeBindings takes and clears them, then refreshes only the views whose
 * bits are set. Each observed LiveData sits in a numbered slot, and a change to it comes back
 * through onFieldChange, which sets the bit with the same position.
 */
package com.talvalio.sovs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvalio.sovs.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding implements com.talvalio.sovs.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions are put in bindings slots 14 to 16. The
        // private constructor then hands these slots to the superclass as plain Views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view4, 14);
        sViewsWithIds.put(R.id.view5, 15);
        sViewsWithIds.put(R.id.view2, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The root LinearLayout (slot 0) and the ImageButton (slot 1) are kept here because the
     * superclass constructor is not given these two slots. Slot 1 gets the click listener with
     * source id 1, which calls onClickCloseButton.
     */
    @NonNull
    private final android.widget.ImageButton mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener switchAutoFloatingandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.settingAutoFloating.get()
            //         is vm.settingAutoFloating.set((boolean) callbackArg_0)
            boolean callbackArg_0 = switchAutoFloating.isChecked();
            // localize variables for thread safety
            // vm
            com.talvalio.sovs.view.setting.SettingViewModel vm = mVm;
            // vm.settingAutoFloating
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSettingAutoFloating = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSettingAutoFloating = vm.getSettingAutoFloating();

                vmJavaLangObjectNull = (vmSettingAutoFloating) != (null);
                if (vmJavaLangObjectNull) {




                    vmSettingAutoFloating.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as above, from switchMute into settingMute.
     */
    private androidx.databinding.InverseBindingListener switchMuteandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.settingMute.get()
            //         is vm.settingMute.set((boolean) callbackArg_0)
            boolean callbackArg_0 = switchMute.isChecked();
            // localize variables for thread safety
            // vm
            com.talvalio.sovs.view.setting.SettingViewModel vm = mVm;
            // vm.settingMute
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSettingMute = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSettingMute = vm.getSettingMute();

                vmJavaLangObjectNull = (vmSettingMute) != (null);
                if (vmJavaLangObjectNull) {




                    vmSettingMute.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * switchOriginal is paired with settingHighResolution, not with a setting named after the
     * switch. The same flag, 0x20, drives its checked state in executeBindings.
     */
    private androidx.databinding.InverseBindingListener switchOriginalandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.settingHighResolution.get()
            //         is vm.settingHighResolution.set((boolean) callbackArg_0)
            boolean callbackArg_0 = switchOriginal.isChecked();
            // localize variables for thread safety
            // vm
            com.talvalio.sovs.view.setting.SettingViewModel vm = mVm;
            // vm.settingHighResolution
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSettingHighResolution = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSettingHighResolution = vm.getSettingHighResolution();

                vmJavaLangObjectNull = (vmSettingHighResolution) != (null);
                if (vmJavaLangObjectNull) {




                    vmSettingHighResolution.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes switchRetainSilhouette into settingPreSillhouette. executeBindings also enables or
     * disables this switch from settingAutoFloating.
     */
    private androidx.databinding.InverseBindingListener switchRetainSilhouetteandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.settingPreSillhouette.get()
            //         is vm.settingPreSillhouette.set((boolean) callbackArg_0)
            boolean callbackArg_0 = switchRetainSilhouette.isChecked();
            // localize variables for thread safety
            // vm
            com.talvalio.sovs.view.setting.SettingViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.settingPreSillhouette
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSettingPreSillhouette = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSettingPreSillhouette = vm.getSettingPreSillhouette();

                vmJavaLangObjectNull = (vmSettingPreSillhouette) != (null);
                if (vmJavaLangObjectNull) {




                    vmSettingPreSillhouette.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back, from switchWatermark into settingWaterMark.
     */
    private androidx.databinding.InverseBindingListener switchWatermarkandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.settingWaterMark.get()
            //         is vm.settingWaterMark.set((boolean) callbackArg_0)
            boolean callbackArg_0 = switchWatermark.isChecked();
            // localize variables for thread safety
            // vm
            com.talvalio.sovs.view.setting.SettingViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.settingWaterMark
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSettingWaterMark = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSettingWaterMark = vm.getSettingWaterMark();

                vmJavaLangObjectNull = (vmSettingWaterMark) != (null);
                if (vmJavaLangObjectNull) {




                    vmSettingWaterMark.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Pending-update bits, laid out in the flag mapping at the end of the class. The constructor's
     * invalidateAll replaces this all-ones start value with 0x80 before any bind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback23;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback19;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback17;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback21;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback20;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback22;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the inflated root and returns a 17-slot array. Slots 14 to 16 come from
     * sViewsWithIds.
     */
    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 given to super is the number of observable slots, which are the six cases handled in
     * onFieldChange and registered in executeBindings (0 to 5).
     */
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            );
        // Tags are cleared once each view has been picked out of the bindings array.
        this.buttonSettingHeight.setTag(null);
        this.buttonSettingOpensource.setTag(null);
        this.buttonSettingPolicy.setTag(null);
        this.buttonSettingRate.setTag(null);
        this.buttonSettingTermofuse.setTag(null);
        this.buttonSettingTutorial.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.switchAutoFloating.setTag(null);
        this.switchMute.setTag(null);
        this.switchOriginal.setTag(null);
        this.switchRetainSilhouette.setTag(null);
        this.switchWatermark.setTag(null);
        this.textViewVersion.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // listeners
        mCallback23 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 7);
        // Each OnClickListener is built with this binding and a source id that
        // _internalCallbackOnClick switches on. The ids are: 1 close button, 2 rate, 3 tutorial, 4
        // height, 5 terms of use, 6 policy, and 7 open source (mCallback23, created just above).
        mCallback19 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 3);
        mCallback17 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 5);
        mCallback20 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 4);
        mCallback22 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 6);
        mCallback18 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 2);
        // Called last, so the callbacks that the first bind installs are already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 7 alone is enough, because every mask in
                // executeBindings includes 0x80, so all reads, listener setup and view updates
                // run.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including bits set by a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: the "vm" variable id
        if (5 == variableId) {
            setVm((com.talvalio.sovs.view.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 6 (0x40). This bit appears in every LiveData mask but not in the 0x80-only listener
     * block, so the next bind re-reads and re-registers all six LiveData from the new view model
     * without reinstalling listeners. Example: setVm(null) registers null in every slot, reads
     * false and null, and leaves every switch unchecked, switchRetainSilhouette disabled and the
     * version text empty.
     */
    public void setVm(@Nullable com.talvalio.sovs.view.setting.SettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that variable 5 (vm) changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration and equals the bit position
        // that gets set: slot 0 watermark sets 0x1, 1 version 0x2, 2 mute 0x4, 3 auto floating
        // 0x8, 4 silhouette 0x10, 5 high resolution 0x20. Returning true tells the caller a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSettingWaterMark((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCurrentVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmSettingMute((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmSettingAutoFloating((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmSettingPreSillhouette((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmSettingHighResolution((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slots are ignored and trigger no rebind.
        return false;
    }
    private boolean onChangeVmSettingWaterMark(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSettingWaterMark, int fieldId) {
        // Only fieldId 0 counts as a value change. Any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentVersion(androidx.lifecycle.MutableLiveData<java.lang.String> VmCurrentVersion, int fieldId) {
        // Bit 0x2 refreshes only textViewVersion.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSettingMute(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSettingMute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSettingAutoFloating(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSettingAutoFloating, int fieldId) {
        // Bit 0x8 refreshes switchAutoFloating and the enabled state of switchRetainSilhouette.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSettingPreSillhouette(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSettingPreSillhouette, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSettingHighResolution(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSettingHighResolution, int fieldId) {
        // Bit 0x20 refreshes only switchOriginal.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // bind sets fresh bits for the next pass instead of being lost. Example: settingMute
        // changes and 0x4 is set. Here 0x4 matches only the 0xc4 read block and the switchMute
        // update block, so nothing else is touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCurrentVersionGet = null;
        boolean vmSettingMuteGet = false;
        boolean vmSettingAutoFloatingGet = false;
        boolean vmSettingHighResolutionGet = false;
        boolean vmSettingPreSillhouetteGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSettingWaterMark = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCurrentVersion = null;
        // vm is read once, so every block in this pass uses the same view model even if setVm runs
        // meanwhile.
        com.talvalio.sovs.view.setting.SettingViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSettingMute = null;
        boolean vmSettingWaterMarkGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSettingAutoFloating = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSettingPreSillhouette = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSettingHighResolution = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 covers bit 0 (watermark), bit 6 (new vm) and bit 7 (full bind). Each later mask
            // follows the same pattern with its own slot bit.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.settingWaterMark
                        vmSettingWaterMark = vm.getSettingWaterMark();
                    }
                    // Re-registers even when vm is null. Passing null drops the observer on slot
                    // 0, and passing a different LiveData moves the observer to it, so the old
                    // view model stops driving this view.
                    updateLiveDataRegistration(0, vmSettingWaterMark);


                    // safeUnbox turns a null value into false, so an unset setting shows as off.
                    if (vmSettingWaterMark != null) {
                        // read vm.settingWaterMark.get()
                        vmSettingWaterMarkGet = ViewDataBinding.safeUnbox(vmSettingWaterMark.getValue());
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.currentVersion
                        vmCurrentVersion = vm.getCurrentVersion();
                    }
                    updateLiveDataRegistration(1, vmCurrentVersion);


                    // A null LiveData or null value leaves the text as null, which the setText
                    // call below receives.
                    if (vmCurrentVersion != null) {
                        // read vm.currentVersion.get()
                        vmCurrentVersionGet = vmCurrentVersion.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.settingMute
                        vmSettingMute = vm.getSettingMute();
                    }
                    updateLiveDataRegistration(2, vmSettingMute);


                    if (vmSettingMute != null) {
                        // read vm.settingMute.get()
                        vmSettingMuteGet = ViewDataBinding.safeUnbox(vmSettingMute.getValue());
                    }
            }
            // This value feeds two views: switchAutoFloating's checked state and
            // switchRetainSilhouette's enabled state.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.settingAutoFloating
                        vmSettingAutoFloating = vm.getSettingAutoFloating();
                    }
                    updateLiveDataRegistration(3, vmSettingAutoFloating);


                    if (vmSettingAutoFloating != null) {
                        // read vm.settingAutoFloating.get()
                        vmSettingAutoFloatingGet = ViewDataBinding.safeUnbox(vmSettingAutoFloating.getValue());
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.settingPreSillhouette
                        vmSettingPreSillhouette = vm.getSettingPreSillhouette();
                    }
                    updateLiveDataRegistration(4, vmSettingPreSillhouette);


                    if (vmSettingPreSillhouette != null) {
                        // read vm.settingPreSillhouette.get()
                        vmSettingPreSillhouetteGet = ViewDataBinding.safeUnbox(vmSettingPreSillhouette.getValue());
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.settingHighResolution
                        vmSettingHighResolution = vm.getSettingHighResolution();
                    }
                    updateLiveDataRegistration(5, vmSettingHighResolution);


                    if (vmSettingHighResolution != null) {
                        // read vm.settingHighResolution.get()
                        vmSettingHighResolutionGet = ViewDataBinding.safeUnbox(vmSettingHighResolution.getValue());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // Listeners are installed only on a full bind (bit 7). They are fixed fields of this
            // binding and do not depend on vm.
            this.buttonSettingHeight.setOnClickListener(mCallback20);
            this.buttonSettingOpensource.setOnClickListener(mCallback23);
            this.buttonSettingPolicy.setOnClickListener(mCallback22);
            this.buttonSettingRate.setOnClickListener(mCallback18);
            this.buttonSettingTermofuse.setOnClickListener(mCallback21);
            this.buttonSettingTutorial.setOnClickListener(mCallback19);
            this.mboundView1.setOnClickListener(mCallback17);
            // No plain OnCheckedChangeListener is set. The inverse listener is what pushes the
            // user's toggle into the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchAutoFloating, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchAutoFloatingandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchMute, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchMuteandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchOriginal, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchOriginalandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchRetainSilhouette, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchRetainSilhouetteandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchWatermark, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchWatermarkandroidCheckedAttrChanged);
        }
        // With settingAutoFloating false or null, switchRetainSilhouette is disabled. Its checked
        // value still comes from settingPreSillhouette, under bit 0x10.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAutoFloating, vmSettingAutoFloatingGet);
            this.switchRetainSilhouette.setEnabled(vmSettingAutoFloatingGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchMute, vmSettingMuteGet);
        }
        // 0xe0 is bit 5 (high resolution) plus bits 6 and 7. switchOriginal follows
        // settingHighResolution.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchOriginal, vmSettingHighResolutionGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchRetainSilhouette, vmSettingPreSillhouetteGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchWatermark, vmSettingWaterMarkGet);
        }
        // 0xc2 covers bit 1 (version) plus bits 6 and 7.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewVersion, vmCurrentVersionGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches a click by the source id given to each OnClickListener in the constructor. A
        // null vm makes the click do nothing, and an id with no case falls through the switch.
        boolean vmJavaLangObjectNull = false;
        // localize variables for thread safety
        // vm != null
        // vm
        com.talvalio.sovs.view.setting.SettingViewModel vm = mVm;
        switch(sourceId) {
            // Id 7 is buttonSettingOpensource (mCallback23), which calls onClickLicense.
            case 7: {
                // Handler execution: vm.onClickLicense()


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickLicense();
                }
                break;
            }
            case 3: {
                // Handler execution: vm.onClickTutorial()


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickTutorial();
                }
                break;
            }
            // Id 1 is the ImageButton mboundView1.
            case 1: {
                // Handler execution: vm.onClickCloseButton()


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickCloseButton();
                }
                break;
            }
            // Id 5 is buttonSettingTermofuse.
            case 5: {
                // Handler execution: vm.onClickTerOfUse()


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickTerOfUse();
                }
                break;
            }
            case 4: {
                // Handler execution: vm.onClickHeight()


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickHeight();
                }
                break;
            }
            case 6: {
                // Handler execution: vm.onClickPolicy()


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickPolicy();
                }
                break;
            }
            case 2: {
                // Handler execution: vm.onClickRate()


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickRate();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): vm.settingWaterMark
        flag 1 (0x2L): vm.currentVersion
        flag 2 (0x4L): vm.settingMute
        flag 3 (0x8L): vm.settingAutoFloating
        flag 4 (0x10L): vm.settingPreSillhouette
        flag 5 (0x20L): vm.settingHighResolution
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
