package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemTextRowBinding extends AbstractTextRowBinding {

  // The module's mapper builds this binding from the views found here.
  public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
    return mapBindings(null, root, count, null, ids);
  }

  // Maps layout view ids to their index in the bindings array
  public static final SparseIntArray sViewIndexes;

  static {
    sViewIndexes = new SparseIntArray();
    sViewIndexes.put(2131362806, 1);
    sViewIndexes.put(2131362810, 2);
  }

  // Non-zero while bindings are pending
  public long mDirtyFlags;

  // The module's mapper names the row's container rootLayout.
  public final LinearLayout rootLayout = container;

  /**
   * The caller supplies the views, so sViewIndexes is not read here. mDirtyFlags keeps its default
   * 0, so hasPendingBindings() returns false until something sets it.
   */
  public ItemTextRowBinding(Object component, View root, TextView labelText, LinearLayout container) {
      super(component, root, labelText, container);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reads under the same lock that executeBindings() writes under, so a clear made on another thread is seen.
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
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
  public final void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0;
    }
  }

}
