/*
 * Concrete HeaderBinding that finds its views through a two-slot bindings array and tracks a
 * single dirty flag. The public constructor maps the views, and the private one wires them and
 * requests a first rebind. executeBindings only clears the flag, since no views are updated from
 * data.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public final class HeaderBindingImpl extends HeaderBinding {
  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * The constructor body overwrites this with 1, because field initializers run after super
   * returns and before the rest of the constructor.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(2131364229, 1);
  }

  public HeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  /**
   * Slot 0 holds the root layout and slot 1 the TextView listed in sViewsWithIds. A different view
   * type at either slot makes the cast throw ClassCastException.
   */
  private HeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Set to 1 under the same lock that executeBindings() and hasPendingBindings() use, so hasPendingBindings() reports true before requestRebind() runs.
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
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
}
