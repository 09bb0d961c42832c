/*
 * Concrete AbstractRecyclerTextBinding for a LinearLayout root. mapBindings finds two views by id
 * and places them in a 3-slot array, the list and its title go to the base, and mDirtyFlags under
 * the instance lock tracks a pending rebind. No variable is stored or bound.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;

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

  public ItemRecyclerTextBinding(DataBindingComponent component, View root) {
    // 3 is the two mapped slots plus slot 0 for the root LinearLayout.
    this(component, root, mapBindings(component, root, 3, null, sViewIndexes));
  }

  private ItemRecyclerTextBinding(DataBindingComponent component, View root, Object[] bindings) {
      // Slot 2 is the RecyclerView and slot 1 the title, so the call order reverses the map's
      // order. A root of any other class throws at the LinearLayout cast below.
      super(component, root
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    ((LinearLayout) bindings[0]).setTag(null);
    // Hangs this binding on the root as its tag so DataBindingUtil.getBinding(root) can return it.
    setRootTag(root);
    synchronized (this) {
        // The flags are non-zero before requestRebind() runs, so hasPendingBindings() reports pending work until executeBindings() clears it.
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

  /**
   * Every variableId yields true, and the argument is discarded.
   */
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
