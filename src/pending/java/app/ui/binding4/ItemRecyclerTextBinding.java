package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class ItemRecyclerTextBinding extends AbstractRecyclerTextBinding {

  // Maps layout view ids to their index in the bindings array
  public static final SparseIntArray sViewIndexes;

  static {
    sViewIndexes = new SparseIntArray();
    sViewIndexes.put(2131364190, 1);
    sViewIndexes.put(2131361973, 2);
  }

  // Non-zero while bindings are pending
  public long mDirtyFlags = -1L;

  public ItemRecyclerTextBinding(F0.d_2 component, View root) {
    // 3 is one more than the largest index in sViewIndexes, 2. Keep the two in step.
    this(component, root, F0.j.j(root, 3, sViewIndexes));
  }

  private ItemRecyclerTextBinding(F0.d_2 component, View root, Object[] bindings) {
      super(component, root
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    ((LinearLayout) bindings[0]).setTag(null);
    q(root);
    synchronized (this) {
        // The flags are non-zero before m() runs, so g() reports pending work until f() clears it.
        mDirtyFlags = 0x1L;
    }
    m();
  }

  @Override
  public final boolean k(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final boolean g() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void f() {
    synchronized (this) {
        mDirtyFlags = 0;
    }
  }

}
