package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RowBindingImpl extends RowBinding {

  // The module's mapper builds this binding from the views found here.
  public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
    return mapBindings(null, root, count, null, ids);
  }

  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Left at the default 0, unlike HeaderBindingImpl, which sets 1, so hasPendingBindings() returns false until
   * something sets a bit.
   */
  public long mDirtyFlags;

  static {
    // Four ids map to slots 1 to 4.
    sViewsWithIds.put(2131362806, 1);
    sViewsWithIds.put(2131362810, 2);
    sViewsWithIds.put(2131362193, 3);
    sViewsWithIds.put(2131362192, 4);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Receives finished views from the caller, so no lookup happens and no dirty bit is set here.
   */
  public RowBindingImpl(View root, ImageView iconImage, RelativeLayout rowLayout, TextView rowText,
      Object bindingComponent) {
    super(root, iconImage, rowLayout, rowText, bindingComponent);
  }
}
