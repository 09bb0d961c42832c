package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListBindingImpl extends ListBinding {

  // The module's mapper builds this binding from the views found here.
  public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
    return mapBindings(null, root, count, null, ids);
  }

  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Stays 0 after construction, so hasPendingBindings() is false until a bit is set elsewhere.
   */
  public long mDirtyFlags;

  static {
    // Two ids map to slots 1 and 2.
    sViewsWithIds.put(2131364190, 1);
    sViewsWithIds.put(2131361973, 2);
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
   * Views come from the caller already resolved, and no dirty bit is set.
   */
  public ListBindingImpl(Object bindingComponent, View root, RecyclerView listView, TextView emptyText) {
    super(bindingComponent, root, listView, emptyText);
  }
}
