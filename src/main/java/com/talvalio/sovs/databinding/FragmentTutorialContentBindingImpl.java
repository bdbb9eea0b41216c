/*
 * Concrete binding for the tutorial content layout that records which of its two Integer values
 * changed as bits in mDirtyFlags and pushes them to the views when bindings run. Each setter
 * stores its value, sets its bit, notifies property listeners and requests a rebind, while
 * invalidateAll sets a separate bit meaning everything. executeBindings takes and clears the bits
 * under the lock, unboxes the values, and then calls setGifResource for the image and setText for
 * the description. Each call runs only when that value's bit or the everything bit is set.
 */
package com.talvalio.sovs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvalio.sovs.view.tutorial.TutorialContentFragmentKt;

public class FragmentTutorialContentBindingImpl extends FragmentTutorialContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentTutorialContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 3 slots: the root LinearLayout at 0, the image at 1 and the text at 2; no
    // id map is needed because sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentTutorialContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tutorialImage.setTag(null);
    this.tutorialText.setTag(null);
    setRootTag(root);
    // Sets the everything bit so the first binding pass writes both views even if no setter has
    // been called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the everything bit; both masks used in executeBindings (0x5 and 0x6) include it,
        // so both views refresh.
        mDirtyFlags = 0x4L;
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
    // Variable id 4 selects the image and 6 the description; any other id returns false to tell
    // the caller nothing was set. A non-Integer value throws ClassCastException at the cast.
    if (4 == variableId) {
      setImageRes((java.lang.Integer) variable);
    }
    else if (6 == variableId) {
      setDescription((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setImageRes(@Nullable Integer ImageRes) {
    this.mImageRes = ImageRes;
    synchronized(this) {
        // Bit 0x1 marks the image as changed so only the image branch runs, unless other bits are
        // also set.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setDescription(@Nullable Integer Description) {
    this.mDescription = Description;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count passed up is 0), so no change is
    // ever handled here.
    switch (localFieldId) {
        case 0 :
            return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Copying and clearing the bits inside the lock means a setter running during this pass
        // sets a fresh bit and requests another pass instead of being lost.
        mDirtyFlags = 0;
    }
    java.lang.Integer imageRes = mImageRes;
    java.lang.Integer description = mDescription;
    int imageResGetValue = 0;
    int descriptionGetValue = 0;

    // Example: after only setDescription, dirtyFlags is 0x2; 0x2 & 0x5 is 0, so the image is
    // skipped, while 0x2 & 0x6 is 0x2, so the text updates.
    if ((dirtyFlags & 0x5L) != 0) {



                // safeUnbox turns a null resource into 0, so setGifResource receives 0 rather than
                // throwing.
                imageResGetValue = ViewDataBinding.safeUnbox(imageRes);
    }
    if ((dirtyFlags & 0x6L) != 0) {



                // A null description likewise becomes 0 before it reaches setText.
                descriptionGetValue = ViewDataBinding.safeUnbox(description);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        TutorialContentFragmentKt.setGifResource(this.tutorialImage, imageResGetValue);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        TutorialContentFragmentKt.setText(this.tutorialText, descriptionGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): imageRes
      flag 1 (0x2L): description
      flag 2 (0x4L): null
    flag mapping end*/
}
