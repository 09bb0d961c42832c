/*
 * Concrete binding for the linear panel with no bound variables. Its invalidate, pending-check and
 * execute steps only set, read and clear one dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SimplePanelBinding extends PanelBinding {
   public static final SparseIntArray sViewsWithIds;
   /**
    * A nonzero value means invalidateAll has run since the last executeBindings.
    */
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(2131362700, 1);
      sViewsWithIds.put(2131361906, 2);
   }

   public SimplePanelBinding(Object component, View root, TextView titleView, LinearLayout contentLayout) {
      super(component, root, titleView, contentLayout);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }
      // The flag is set before the rebind is requested, so a rebind that runs at once already sees
      // the pending state.
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Accepts any variable id and ignores the value, because the layout declares nothing to
      // bind.
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
