/*
 * Concrete binding for the list-with-title layout with no bound data. mDirtyFlags is its only
 * state, raised by invalidateAll() and cleared by the rebind that call schedules.
 */
package app.binding.list;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Takes its views ready-made. mDirtyFlags starts at 0, so hasPendingBindings() is false until a bit is set.
 */
public final class RecyclerTextViewBinding extends RecyclerTextBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long mDirtyFlags;

   // The module's mapper builds this binding from the views found here.
   public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
      // Passes a null component and no include layouts.
      return mapBindings(null, root, count, null, ids);
   }

   static {
      // The same two id keys and slots 1 and 2 appear in ItemRecyclerBinding's map, so an array
      // here also needs 3 entries.
      viewIds.put(2131362807, 1);
      viewIds.put(2131364218, 2);
   }

   public RecyclerTextViewBinding(Object bindings, View root, RecyclerView recyclerView, TextView titleText) {
      super(bindings, root, recyclerView, titleText);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Any nonzero value keeps hasPendingBindings() true until the scheduled pass clears it.
         this.mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns true whatever the id, storing nothing.
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observed fields, so every change is declined.
      return false;
   }
}
