/*
 * Connects a sign-in layout to a LoginViewModel so that tapping the skip button calls
 * onClickSkipButton on whichever model is set at that moment. No model fields are observed, and
 * the only binding work is installing the click listener, driven by the 0x2 bit that invalidateAll
 * sets from the constructor. setVm stores the model and marks bit 0x1, but executeBindings updates
 * no view for that bit.
 */
package com.talvalio.sovs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvalio.sovs.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.talvalio.sovs.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id: each entry places that view in the given slot of the
        // bindings array, so slots 2 to 6 hold the background, card, inner ConstraintLayout, logo
        // and guideline.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView_login_background, 2);
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.imageView_login_logo, 5);
        sViewsWithIds.put(R.id.guideline_login, 6);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    private long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root ConstraintLayout, 1 is the skip button, and 2 to 6 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Views are passed in the order of the base constructor's
        // parameters, not in slot order; for example slot 2, the background image, goes sixth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // Only the two views located by binding tag have their tags cleared; the id-mapped views
        // carry none.
        this.activitySignIn.setTag(null);
        this.buttonLoginSkip.setTag(null);
        setRootTag(root);
        mCallback16 = new com.talvalio.sovs.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; replacing the mask with it makes the next pass
                // reinstall the listener.
                mDirtyFlags = 0x2L;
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
        // Id 5 is the vm variable; other ids return false.
        if (5 == variableId) {
            setVm((com.talvalio.sovs.view.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.talvalio.sovs.view.login.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvalio.sovs.view.login.LoginViewModel vm = mVm;
        // Only the full-refresh bit installs the listener; a vm-only change (0x1) runs this method
        // without touching any view.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonLoginSkip.setOnClickListener(mCallback16);
        }
    }
    /**
     * mVm is read once into a local so the null check and the call see the same object; a click
     * with no model set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.talvalio.sovs.view.login.LoginViewModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onClickSkipButton();
        }
    }

    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
