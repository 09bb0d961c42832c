/*
 * Finds its views once by id, hands them by position to ProfileHeaderBinding2, and then only
 * tracks whether a rebind is pending. The constructor and invalidateAll set a single dirty flag
 * and request a rebind, executeBindings clears it, and hasPendingBindings reads it, all under the
 * same lock.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;

public final class ItemViewBinding extends ProfileHeaderBinding2 {
   /**
    * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root view
    * read back in the constructor, so the mapped slots run from 1 to 13 and the array size is 14.
    */
   public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      VIEW_INDEXES.put(2131362904, 1);
      VIEW_INDEXES.put(2131363276, 2);
      VIEW_INDEXES.put(2131362204, 3);
      VIEW_INDEXES.put(2131362484, 4);
      VIEW_INDEXES.put(2131363565, 5);
      VIEW_INDEXES.put(2131363552, 6);
      VIEW_INDEXES.put(2131364085, 7);
      VIEW_INDEXES.put(2131362324, 8);
      VIEW_INDEXES.put(2131362778, 9);
      VIEW_INDEXES.put(2131362777, 10);
      VIEW_INDEXES.put(2131363191, 11);
      VIEW_INDEXES.put(2131363190, 12);
      VIEW_INDEXES.put(2131364337, 13);
   }

   public ItemViewBinding(DataBindingComponent bindingComponent, View view) {
      // The views are mapped once and shared by the private constructor.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 14, null, VIEW_INDEXES));
   }

   private ItemViewBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
      // Each cast must match the view's real type in the layout; a mismatch throws
      // ClassCastException here, during construction.
      super(view, (ImageView) views[13], (TextView) views[8], (TextView) views[4], (TextView) views[10], (TextView) views[12], (TextView) views[6], (TextView) views[5], (CircleImageView) views[2], bindingComponent);
      ((RelativeLayout) views[0]).setTag(null);
      setRootTag(view);
      synchronized (this) {
         // Any nonzero value makes hasPendingBindings() report pending work until executeBindings() zeroes it.
         this.dirtyFlags = 1L;
      }

      // requestRebind schedules executeBindings, which clears the flag set just above.
      requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // Zeroing the flag is all this does, so hasPendingBindings reports false until
         // invalidateAll sets it to 1 again.
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      boolean pending;
      synchronized (this) {
         pending = this.dirtyFlags != 0L;
      }

      return pending;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
      return false;
   }
}
