package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Its pass only clears flags, and onFieldChange never marks anything.
 */
public final class ItemFooterBindingImpl extends ItemFooterBinding {

   // The module's mapper builds this binding from the views found here.
   public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
      return mapBindings(null, root, count, null, ids);
   }

   public static final SparseIntArray sViewIdIndexes = new SparseIntArray();
   /**
    * Starts at 0, and nothing here sets a bit, so hasPendingBindings() returns false.
    */
   public long mDirtyFlags;

   static {
      // This constructor does not read these slots. The views come in as arguments.
      sViewIdIndexes.put(2131364094, 1);
      sViewIdIndexes.put(2131364301, 2);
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

   /**
    * Unlike the other implementations, this constructor calls neither setRootTag nor requestRebind.
    */
   public ItemFooterBindingImpl(Object bindingComponent, View root, TextView firstText, TextView secondText) {
      super(bindingComponent, root, firstText, secondText);
   }
}
