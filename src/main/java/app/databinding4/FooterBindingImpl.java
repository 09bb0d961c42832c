package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class FooterBindingImpl extends FooterBinding {

  // The module's mapper builds this binding from the views found here.
  public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
    return mapBindings(null, root, count, null, ids);
  }

  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Defaults to 0 and the constructor never sets it, so hasPendingBindings() is false until a bit is set.
   */
  public long mDirtyFlags;

  static {
    // Same id and slot as HeaderBindingImpl's table.
    sViewsWithIds.put(2131364229, 1);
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
   * The view comes from the caller, so no id lookup or dirty bit is set.
   */
  public FooterBindingImpl(Object bindingComponent, View root, TextView messageText) {
    super(bindingComponent, root, messageText);
  }
}
