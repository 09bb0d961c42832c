package app.binding.cart;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Has no viewIds map and takes its view ready-made. onFieldChange() ignores every field change.
 */
public final class QuantityViewBinding extends QuantityBinding {

   // The module's mapper builds this binding from the views found here.
   public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
      return mapBindings(null, root, count, null, ids);
   }

   public long mDirtyFlags;

   public QuantityViewBinding(Object bindings, View root, TextView quantityText) {
      super(bindings, root, quantityText);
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
