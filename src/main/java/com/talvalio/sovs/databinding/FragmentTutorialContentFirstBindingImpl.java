/*
 * Concrete binding for the first tutorial page; only the image resource is bound, and its changes
 * are tracked with two bits in mDirtyFlags. setImageRes sets 0x1, notifies listeners and requests
 * a rebind; invalidateAll sets 0x2. executeBindings clears the bits under the lock and calls
 * setGifResource when either is set. The text views and guideline receive no bound values and are
 * only located through the id map.
 */
package com.talvalio.sovs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvalio.sovs.R;
import com.talvalio.sovs.view.tutorial.TutorialContentFragmentKt;

public class FragmentTutorialContentFirstBindingImpl extends FragmentTutorialContentFirstBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that carry no binding expression are found by id: tutorial_text at slot 2,
    // tutorial_text_2 at 3 and the guideline at 4. The root (slot 0) and the image (slot 1) are
    // not in this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tutorial_text, 2);
    sViewsWithIds.put(R.id.tutorial_text_2, 3);
    sViewsWithIds.put(R.id.guideline_tutorial, 4);
  }

  public FragmentTutorialContentFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots cover the root, the image, the two text views and the guideline.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentTutorialContentFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Guideline) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // Tags are cleared only on the root and the image; the views found by id are left as they are.
    this.tutorialContentRoot.setTag(null);
    this.tutorialImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only variable id 4, the image resource, is accepted; every other id returns false.
    if (4 == variableId) {
      setImageRes((java.lang.Integer) variable);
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
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Clearing the bits inside the lock keeps a concurrent setImageRes from being dropped; it
        // will set its bit again and request another pass.
        mDirtyFlags = 0;
    }
    java.lang.Integer imageRes = mImageRes;
    int imageResGetValue = 0;

    // Mask 0x3 covers both bits. For example, dirtyFlags 0x1 after setImageRes gives 0x1 & 0x3 =
    // 0x1, so the image updates, and 0x2 after invalidateAll does as well.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null resource unboxes to 0 before it is passed on.
                imageResGetValue = ViewDataBinding.safeUnbox(imageRes);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TutorialContentFragmentKt.setGifResource(this.tutorialImage, imageResGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): imageRes
      flag 1 (0x2L): null
    flag mapping end*/
}
