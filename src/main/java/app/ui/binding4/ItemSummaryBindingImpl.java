/*
 * Binds a list row that has no variables. It locates nine views by id, hands five of them to
 * UserRowBinding, and schedules one pass, which only clears the dirty flag. Setting any variable
 * is accepted and ignored, and field changes never mark the binding dirty.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;

public final class ItemSummaryBindingImpl extends UserRowBinding {
   public static final SparseIntArray sViewIdIndexes = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      // Ids fill slots 1 to 9 of the 10-slot array. Slot 0 is the tagged root RelativeLayout.
      sViewIdIndexes.put(2131362904, 1);
      sViewIdIndexes.put(2131363276, 2);
      sViewIdIndexes.put(2131362484, 3);
      sViewIdIndexes.put(2131364266, 4);
      sViewIdIndexes.put(2131364086, 5);
      sViewIdIndexes.put(2131362390, 6);
      sViewIdIndexes.put(2131364294, 7);
      sViewIdIndexes.put(2131364293, 8);
      sViewIdIndexes.put(2131364337, 9);
   }

   public ItemSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewIdIndexes));
   }

   private ItemSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Passes slots 9, 6, 3, 8 and 2 to UserRowBinding, with root first and bindingComponent
      // last. The other found views are not stored.
      super(root, (ImageView) bindings[9], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[8],
            (CircleImageView) bindings[2], bindingComponent);
      ((RelativeLayout) bindings[0]).setTag(null);
      setRootTag(root);
      synchronized (this) {
         // Sets one bit so that hasPendingBindings reports true until the first pass clears it.
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final void executeBindings() {
      // Has nothing to write, so the pass only clears the flag.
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
      // Returns true for every id even though the value is dropped.
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returning false means a field change never triggers a rebind.
      return false;
   }
}
