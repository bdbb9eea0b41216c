/*
 * Connects the edit layout to an EditViewModel and an AlbumViewModel. Seven buttons and the seek
 * bar's touch start and stop call view-model methods, the seek bar binds both ways to
 * currentFilterIntensity, isFilterTabOpen switches two panels and the list scroll mode, and
 * albumItems is handed to the edit RecyclerView. Setters and LiveData change notices set bits in
 * mDirtyFlags and request a rebind; executeBindings takes the bits under the lock, re-reads only
 * the values those bits cover, moves its LiveData observers and writes the views. Listeners are
 * created once in the constructor, each with a source id that the _internalCallback methods switch
 * on.
 */
package com.talvalio.sovs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvalio.sovs.R;

/**
 * The three Listener interfaces let the callback objects built in the constructor forward each
 * event back here together with their source id.
 */
public class FragmentEditBindingImpl extends FragmentEditBinding implements com.talvalio.sovs.generated.callback.OnStartTrackingTouch.Listener, com.talvalio.sovs.generated.callback.OnClickListener.Listener, com.talvalio.sovs.generated.callback.OnStopTrackingTouch.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions; mapping them to slots 12 to 20 makes
        // mapBindings place them in bindings[12] to bindings[20], so the constructor can pass them
        // to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline6, 12);
        sViewsWithIds.put(R.id.guideline7, 13);
        sViewsWithIds.put(R.id.textView_filter_progress, 14);
        sViewsWithIds.put(R.id.view3, 15);
        sViewsWithIds.put(R.id.view6, 16);
        sViewsWithIds.put(R.id.recyclerView_filter_edit, 17);
        sViewsWithIds.put(R.id.guideline5, 18);
        sViewsWithIds.put(R.id.guideline8, 19);
        sViewsWithIds.put(R.id.guideline, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    @Nullable
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener seekBarFilterIntensityandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        // If vm or its currentFilterIntensity LiveData is null, the new progress is stored
        // nowhere.
        @Override
        public void onChange() {
            // writes the seek bar progress back into vm.currentFilterIntensity
            int callbackArg_0 = seekBarFilterIntensity.getProgress();
            // vm
            com.talvalio.sovs.view.album.edit.EditViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.currentFilterIntensity != null
            boolean vmCurrentFilterIntensityJavaLangObjectNull = false;
            // vm.currentFilterIntensity()
            androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentFilterIntensity = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCurrentFilterIntensity = vm.getCurrentFilterIntensity();

                vmCurrentFilterIntensityJavaLangObjectNull = (vmCurrentFilterIntensity) != (null);
                if (vmCurrentFilterIntensityJavaLangObjectNull) {




                    // The value change reaches onChangeVmCurrentFilterIntensity, which sets bit
                    // 0x1, so the next pass writes the same progress back to the seek bar;
                    // LiveData.setValue has to be called on the main thread, where seek bar
                    // callbacks arrive.
                    vmCurrentFilterIntensity.setValue(((java.lang.Integer) callbackArg_0));
                }
            }
        }
    };

    /**
     * All bits start set, but invalidateAll in the constructor replaces them with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: 0 to 11 hold views with binding expressions and 12 to 20 hold the id-only
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local field slots match the ids 0, 1 and 2 used in updateLiveDataRegistration and
        // onFieldChange. The array entries are cast in parameter order, so bindings[8] becomes
        // buttonDelete and bindings[0], the root, becomes containerPicture.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            );
        this.buttonDelete.setTag(null);
        this.buttonEditBack.setTag(null);
        this.buttonEditCloseFilter.setTag(null);
        this.buttonEditDownload.setTag(null);
        this.buttonEditPop.setTag(null);
        this.buttonFilter.setTag(null);
        this.buttonShare.setTag(null);
        this.containerPicture.setTag(null);
        this.linearLayout2.setTag(null);
        // mboundView5 has no public field in the superclass and is kept only so its visibility can
        // follow the inverse of isFilterTabOpen.
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerViewEdit.setTag(null);
        this.seekBarFilterIntensity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.talvalio.sovs.generated.callback.OnStartTrackingTouch(this, 4);
        mCallback13 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 8);
        mCallback8 = new com.talvalio.sovs.generated.callback.OnStopTrackingTouch(this, 3);
        mCallback14 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 9);
        mCallback7 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 6);
        mCallback6 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 7);
        mCallback10 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and every mask tested in executeBindings (0x2b,
                // 0x29, 0x2a, 0x34 and 0x20) contains it, so this reads every value again and also
                // installs the listeners, which happens only when 0x20 is set.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 3 match the ids that setVm and setAlbumVm pass to notifyPropertyChanged; any
        // other id returns false.
        if (5 == variableId) {
            setVm((com.talvalio.sovs.view.album.edit.EditViewModel) variable);
        }
        else if (3 == variableId) {
            setAlbumVm((com.talvalio.sovs.view.album.AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.talvalio.sovs.view.album.edit.EditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in both the 0x29 and 0x2a masks, so a new vm makes the next pass re-read
            // intensity and tab state and move both observers to the new vm's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setAlbumVm(@Nullable com.talvalio.sovs.view.album.AlbumViewModel AlbumVm) {
        this.mAlbumVm = AlbumVm;
        synchronized(this) {
            // Bit 0x10 appears only in mask 0x34, so a new albumVm refreshes just the album list.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the filter intensity,
        // 1 is the filter-tab state and 2 is the album items. true tells the base class a rebind
        // is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCurrentFilterIntensity((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmIsFilterTabOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAlbumVmAlbumItems((androidx.lifecycle.MutableLiveData<java.util.List<com.talvalio.sovs.view.album.AlbumItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurrentFilterIntensity(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCurrentFilterIntensity, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the intensity dirty; any other fieldId is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsFilterTabOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsFilterTabOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlbumVmAlbumItems(androidx.lifecycle.MutableLiveData<java.util.List<com.talvalio.sovs.view.album.AlbumItem>> AlbumVmAlbumItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits inside the lock means a change arriving during this pass
            // sets new bits for a later pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmCurrentFilterIntensityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCurrentFilterIntensity = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsFilterTabOpen = null;
        com.talvalio.sovs.view.album.edit.EditViewModel vm = mVm;
        com.talvalio.sovs.view.album.AlbumViewModel albumVm = mAlbumVm;
        int androidxDatabindingViewDataBindingSafeUnboxVmCurrentFilterIntensityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.talvalio.sovs.view.album.AlbumItem>> albumVmAlbumItems = null;
        java.lang.Boolean vmIsFilterTabOpenGetValue = null;
        java.util.List<com.talvalio.sovs.view.album.AlbumItem> albumVmAlbumItemsGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsFilterTabOpenGetValue = false;
        boolean vmIsFilterTabOpenInverse = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsFilterTabOpenInverse = false;

        // 0x2b covers bits 0, 1, 3 and 5, everything that can change a vm-derived value; the inner
        // masks split this into intensity (0x29, bits 0, 3, 5) and tab state (0x2a, bits 1, 3, 5).
        // For example, a change to isFilterTabOpen alone gives 0x2: the outer test passes, 0x29
        // fails and 0x2a passes.
        if ((dirtyFlags & 0x2bL) != 0) {
                if ((dirtyFlags & 0x29L) != 0) {
                    if (vm != null) {
                        // read vm.currentFilterIntensity
                        vmCurrentFilterIntensity = vm.getCurrentFilterIntensity();
                    }
                    // Runs even when the LiveData is null, so slot 0 always follows the current
                    // vm's LiveData and stops observing the previous one.
                    updateLiveDataRegistration(0, vmCurrentFilterIntensity);

                    if (vmCurrentFilterIntensity != null) {
                        // read vm.currentFilterIntensity.value
                        vmCurrentFilterIntensityGetValue = vmCurrentFilterIntensity.getValue();
                    }
                    // A missing vm, LiveData or value unboxes to 0, which the seek bar then shows.
                    androidxDatabindingViewDataBindingSafeUnboxVmCurrentFilterIntensityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCurrentFilterIntensityGetValue);
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (vm != null) {
                        // read vm.isFilterTabOpen
                        vmIsFilterTabOpen = vm.isFilterTabOpen();
                    }
                    updateLiveDataRegistration(1, vmIsFilterTabOpen);

                    if (vmIsFilterTabOpen != null) {
                        // read vm.isFilterTabOpen.value
                        vmIsFilterTabOpenGetValue = vmIsFilterTabOpen.getValue();
                    }

                    // A null tab state unboxes to false, so the inverse is true. The second
                    // safeUnbox gets an already primitive boolean and leaves it as it is.
                    androidxDatabindingViewDataBindingSafeUnboxVmIsFilterTabOpenGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsFilterTabOpenGetValue);
                    vmIsFilterTabOpenInverse = !(androidxDatabindingViewDataBindingSafeUnboxVmIsFilterTabOpenGetValue);
                    androidxDatabindingViewDataBindingSafeUnboxVmIsFilterTabOpenInverse = androidx.databinding.ViewDataBinding.safeUnbox(vmIsFilterTabOpenInverse);
                }
        }
        // 0x34 is bits 2, 4 and 5: the list value changed, albumVm was replaced, or a full
        // refresh.
        if ((dirtyFlags & 0x34L) != 0) {
                    if (albumVm != null) {
                        // read albumVm.albumItems
                        albumVmAlbumItems = albumVm.getAlbumItems();
                    }
                    updateLiveDataRegistration(2, albumVmAlbumItems);

                    if (albumVmAlbumItems != null) {
                        // read albumVm.albumItems.getValue()
                        albumVmAlbumItemsGetValue = albumVmAlbumItems.getValue();
                    }
        }
        // Listeners go on only during a full refresh. They read mVm when they fire, so a later
        // setVm does not need them installed again.
        if ((dirtyFlags & 0x20L) != 0) {
            this.buttonDelete.setOnClickListener(mCallback12);
            this.buttonEditBack.setOnClickListener(mCallback6);
            this.buttonEditCloseFilter.setOnClickListener(mCallback13);
            this.buttonEditDownload.setOnClickListener(mCallback14);
            this.buttonEditPop.setOnClickListener(mCallback7);
            this.buttonFilter.setOnClickListener(mCallback11);
            this.buttonShare.setOnClickListener(mCallback10);
            // The seek bar gets the start and stop touch callbacks and the inverse listener that
            // writes progress back; no separate progress callback is passed.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarFilterIntensity, mCallback9
            , mCallback8
            , (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged) null
            , seekBarFilterIntensityandroidProgressAttrChanged);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The filter panel gets the nullable tab state as it is, while mboundView5 and the
            // scroll mode get its primitive inverse.
            com.talvalio.sovs.BindingAdapterKt.setVisibility(this.linearLayout2, vmIsFilterTabOpenGetValue);
            com.talvalio.sovs.BindingAdapterKt.setVisibility(this.mboundView5, vmIsFilterTabOpenInverse);
            com.talvalio.sovs.BindingAdapterKt.setScrollMode(this.recyclerViewEdit, androidxDatabindingViewDataBindingSafeUnboxVmIsFilterTabOpenInverse);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The MutableLiveData object itself is passed, not the list read from it above.
            com.talvalio.sovs.BindingAdapterKt.setAlbumItems(this.recyclerViewEdit, albumVmAlbumItems);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The 0x29 mask holds the intensity bit, so a user drag that sets the LiveData comes
            // back here and sets the same progress again.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarFilterIntensity, androidxDatabindingViewDataBindingSafeUnboxVmCurrentFilterIntensityGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnStartTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0) {
        // vm
        com.talvalio.sovs.view.album.edit.EditViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Only mCallback9 (id 4) uses this interface, so sourceId is not checked, and vm is read
        // at touch time so it follows the latest setVm.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            // callback: vm.onFilterChangeStart()
            vm.onFilterChangeStart();
        }
    }
    /**
     * Every case reads mVm when the click happens and does nothing if no vm is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.talvalio.sovs.view.album.edit.EditViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm != null
        boolean vmJavaLangObjectNull1 = false;
        // vm != null
        boolean vmJavaLangObjectNull2 = false;
        // vm != null
        boolean vmJavaLangObjectNull3 = false;
        // vm != null
        boolean vmJavaLangObjectNull4 = false;
        // vm != null
        boolean vmJavaLangObjectNull5 = false;
        // vm != null
        boolean vmJavaLangObjectNull6 = false;

        // Ids map to buttons as set in executeBindings: 1 buttonEditBack, 2 buttonEditPop, 5
        // buttonShare, 6 buttonFilter, 7 buttonDelete, 8 buttonEditCloseFilter and 9
        // buttonEditDownload. Ids 6 and 8 both call onClickFilterTabButton.
        switch(sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // callback: vm.onClickBackButton()
                    vm.onClickBackButton();
                }
                break;
            }
            case 8: {
                // vm != null
                vmJavaLangObjectNull1 = (vm) != (null);
                if (vmJavaLangObjectNull1) {


                    // callback: vm.onClickFilterTabButton()
                    vm.onClickFilterTabButton();
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull2 = (vm) != (null);
                if (vmJavaLangObjectNull2) {


                    // callback: vm.onClickCameraButton()
                    vm.onClickCameraButton();
                }
                break;
            }
            case 5: {
                // vm != null
                vmJavaLangObjectNull3 = (vm) != (null);
                if (vmJavaLangObjectNull3) {


                    // callback: vm.onClickShareButton()
                    vm.onClickShareButton();
                }
                break;
            }
            case 9: {
                // vm != null
                vmJavaLangObjectNull4 = (vm) != (null);
                if (vmJavaLangObjectNull4) {


                    // callback: vm.onClickSaveButton()
                    vm.onClickSaveButton();
                }
                break;
            }
            case 6: {
                // vm != null
                vmJavaLangObjectNull5 = (vm) != (null);
                if (vmJavaLangObjectNull5) {


                    // callback: vm.onClickFilterTabButton()
                    vm.onClickFilterTabButton();
                }
                break;
            }
            case 7: {
                // vm != null
                vmJavaLangObjectNull6 = (vm) != (null);
                if (vmJavaLangObjectNull6) {


                    // callback: vm.onClickDeleteButton()
                    vm.onClickDeleteButton();
                }
            }
        }
    }
    @Override
    public final void _internalCallbackOnStopTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0) {
        // vm
        com.talvalio.sovs.view.album.edit.EditViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Only mCallback8 (id 3) reaches this method, when the user lets go of the seek bar, so
        // onFilterProgressSave follows the progress values already written through the inverse
        // listener.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            // callback: vm.onFilterProgressSave()
            vm.onFilterProgressSave();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.currentFilterIntensity
        flag 1 (0x2L): vm.isFilterTabOpen
        flag 2 (0x4L): albumVm.albumItems
        flag 3 (0x8L): vm
        flag 4 (0x10L): albumVm
        flag 5 (0x20L): null
    flag mapping end*/
}
