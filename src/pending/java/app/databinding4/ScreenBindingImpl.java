package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/**
 * sViewsWithIds maps 17 ids to slots 1 to 17. Slot 0 is the root RelativeLayout.
 */
public final class ScreenBindingImpl extends ReimbursementItemBinding {
  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Initial -1 is overwritten with 1 by the constructor.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(2131364245, 1);
    sViewsWithIds.put(2131362813, 2);
    sViewsWithIds.put(2131364201, 3);
    sViewsWithIds.put(2131362804, 4);
    sViewsWithIds.put(2131364242, 5);
    sViewsWithIds.put(2131362812, 6);
    sViewsWithIds.put(2131362469, 7);
    sViewsWithIds.put(2131362425, 8);
    sViewsWithIds.put(2131362034, 9);
    sViewsWithIds.put(2131364254, 10);
    sViewsWithIds.put(2131362811, 11);
    sViewsWithIds.put(2131364191, 12);
    sViewsWithIds.put(2131362802, 13);
    sViewsWithIds.put(2131364211, 14);
    sViewsWithIds.put(2131362805, 15);
    sViewsWithIds.put(2131364199, 16);
    sViewsWithIds.put(2131362803, 17);
  }

  public ScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 18 is the root plus the 17 slots in sViewsWithIds. It must exceed the highest slot read
    // below, which is 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private ScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are taken out of numeric order (9, 8, 7, 13, ...) because the order follows the parent
    // constructor's parameters. Each cast must match the view type at that slot, or construction
    // throws ClassCastException.
    super(bindingComponent, root
      , (LinearLayout) bindings[9]
      , (RelativeLayout) bindings[8]
      , (RelativeLayout) bindings[7]
      , (TextView) bindings[13]
      , (TextView) bindings[17]
      , (TextView) bindings[4]
      , (TextView) bindings[15]
      , (TextView) bindings[11]
      , (TextView) bindings[6]
      , (TextView) bindings[2]
      , (TextView) bindings[5]
      );
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the dirty bit under the lock shared with executeBindings() and hasPendingBindings() before requestRebind() runs.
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
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
