/*
 * Builds the concrete binding for activity_scan_claim by finding the layout's views in a single
 * pass over the tree, passing them to the parent, and connecting three clickable views to the view
 * model. State is kept in mDirtyFlags. setViewmodel sets bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings reads and clears the flags before rebuilding the listeners. The three listener
 * objects are created lazily and reused. Each holds the current model and forwards onClick to
 * onCancelBtnClick, onSkipClick or onScanBtnClick. A null model sets no listener on any of the
 * three views, so clicks do nothing.
 */
package com.obladex.hcmv3.claim.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obladex.hcmv3.claim.BR;
import com.obladex.hcmv3.claim.R;
import com.obladex.hcmv3.claim.ui.model.ScanClaimViewModel;

public class ActivityScanClaimBindingImpl extends ActivityScanClaimBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slots 0 to 3 are absent because the root,
    // btnSkip, btnCancelBack and camBack are found another way; those four are the views whose
    // tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.textToolbar, 6);
    sViewsWithIds.put(R.id.botShadow, 7);
    sViewsWithIds.put(R.id.topShadow, 8);
    sViewsWithIds.put(R.id.textViewHold, 9);
    sViewsWithIds.put(R.id.roundFrameLayout, 10);
    sViewsWithIds.put(R.id.texture, 11);
    sViewsWithIds.put(R.id.guideline, 12);
    sViewsWithIds.put(R.id.btnCancel, 13);
    sViewsWithIds.put(R.id.imageCam, 14);
    sViewsWithIds.put(R.id.scanTxt, 15);
    sViewsWithIds.put(R.id.billTxt, 16);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  private OnClickListenerImpl cancelBtnOnClickListener;
  /**
   * These listener objects are created on the first binding pass with a non-null model, then
   * reused on later passes.
   */
  private OnClickListenerImpl1 skipOnClickListener;
  private OnClickListenerImpl2 scanBtnOnClickListener;

  public ActivityScanClaimBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree from root and fills an array of 17 slots, 0 through 16,
    // which matches the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActivityScanClaimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the parent expects, so a layout view of a different type
    // throws ClassCastException here. The local field count is 0 because no observable fields are
    // tracked, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (android.widget.TextView) bindings[16]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (android.widget.ImageView) bindings[14]
        , (androidx.cardview.widget.CardView) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.view.TextureView) bindings[11]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        , (android.widget.RelativeLayout) bindings[8]
        );
    // These views were found by their tags, and the tags are reset once lookup is done.
    this.btnCancelBack.setTag(null);
    this.btnSkip.setTag(null);
    this.camBack.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the binding to root so that a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. A pending 0x1 is still honoured because executeBindings tests
        // the combined mask 0x3.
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
    // Only BR.viewmodel is accepted; any other id returns false and changes nothing, and a value
    // of the wrong type throws ClassCastException.
    if (BR.viewmodel == variableId) {
      setViewmodel((ScanClaimViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewmodel(@Nullable ScanClaimViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewmodel);
    // Schedules executeBindings instead of running it now, so several setter calls in a row lead
    // to a single pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a setViewmodel that arrives during this
    // pass sets fresh bits and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener viewmodelOnCancelBtnClickAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener viewmodelOnSkipClickAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener viewmodelOnScanBtnClickAndroidViewViewOnClickListener = null;
    ScanClaimViewModel viewmodel = mViewmodel;
    // Both bits lead to the same work. For example, after construction the flags are 0x2, 0x2 &
    // 0x3 = 2, and the listeners are rebuilt.
    if ((dirtyFlags & 0x3L) != 0) {

      // With a null model the three locals stay null, so the setOnClickListener calls below clear
      // any previous handlers.
      if (viewmodel != null) {
        if (cancelBtnOnClickListener == null) {
          cancelBtnOnClickListener = new OnClickListenerImpl();
        }
        viewmodelOnCancelBtnClickAndroidViewViewOnClickListener = cancelBtnOnClickListener.setValue(viewmodel);
        if (skipOnClickListener == null) {
          skipOnClickListener = new OnClickListenerImpl1();
        }
        viewmodelOnSkipClickAndroidViewViewOnClickListener = skipOnClickListener.setValue(viewmodel);
        if (scanBtnOnClickListener == null) {
          scanBtnOnClickListener = new OnClickListenerImpl2();
        }
        viewmodelOnScanBtnClickAndroidViewViewOnClickListener = scanBtnOnClickListener.setValue(viewmodel);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.btnCancelBack.setOnClickListener(viewmodelOnCancelBtnClickAndroidViewViewOnClickListener);
      this.btnSkip.setOnClickListener(viewmodelOnSkipClickAndroidViewViewOnClickListener);
      this.camBack.setOnClickListener(viewmodelOnScanBtnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private ScanClaimViewModel value;
    public OnClickListenerImpl setValue(ScanClaimViewModel value) {
      this.value = value;
      // Returning null for a null model lets the result go straight to setOnClickListener, which
      // then clears the handler.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // value is non-null whenever this listener is attached, because a null model never yields an
      // attached listener.
      this.value.onCancelBtnClick(arg0);
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private ScanClaimViewModel value;
    public OnClickListenerImpl1 setValue(ScanClaimViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onSkipClick(arg0);
    }
  }
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    private ScanClaimViewModel value;
    public OnClickListenerImpl2 setValue(ScanClaimViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onScanBtnClick(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
