package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Slot 0 of the bindings array is the root LinearLayout. The single id in sViewsWithIds fills slot
 * 1, the titleText view.
 */
public final class HeaderBindingImpl extends HeaderBinding {
  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1 only until the constructor sets it to 1.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(2131364229, 1);
  }

  public HeaderBindingImpl(F0.d_2 bindingComponent, View root) {
    // The 2 must cover index 0 (root) and index 1, both read by the private constructor.
    this(bindingComponent, root, F0.j.j(root, 2, sViewsWithIds));
  }

  private HeaderBindingImpl(F0.d_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    q(root);
    // Set to 1 under the same lock that f() and g() use, so g() reports true before m() runs.
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    m();
  }

  @Override
  public final void f() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean g() {
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean k(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
