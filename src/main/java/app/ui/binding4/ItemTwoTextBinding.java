/*
 * Fills a TwoLabelBindingBase from an inflated row. mapBindings locates two views by id and places
 * them in a 3-slot array, both reach the base constructor, and a lock-guarded mDirtyFlags records
 * whether executeBindings() still needs to run. The class binds no variables.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;

public final class ItemTwoTextBinding extends TwoLabelBindingBase {

  // Maps layout view ids to their index in the bindings array
  public static final SparseIntArray sViewIndexes;

  static {
    sViewIndexes = new SparseIntArray();
    sViewIndexes.put(2131362423, 1);
    sViewIndexes.put(2131362420, 2);
  }

  // Non-zero while bindings are pending
  public long mDirtyFlags = -1L;

  public ItemTwoTextBinding(DataBindingComponent component, View root) {
    // 3 slots: the two mapped views plus the root RelativeLayout at slot 0.
    this(component, root, mapBindings(component, root, 3, null, sViewIndexes));
  }

  private ItemTwoTextBinding(DataBindingComponent component, View root, Object[] bindings) {
      // Slot 2 is passed before slot 1, the reverse of the map's order. Swapping them would give
      // the base's first TextView the other view.
      super(component, root
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    ((RelativeLayout) bindings[0]).setTag(null);
    // Records this binding as the root's tag after the layout tag is cleared.
    setRootTag(root);
    // The flags become non-zero under the lock before requestRebind(), so hasPendingBindings() returns true until executeBindings() runs.
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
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
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  /**
   * Only resets the flag; no view is written.
   */
  @Override
  public final void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0;
    }
  }

}
