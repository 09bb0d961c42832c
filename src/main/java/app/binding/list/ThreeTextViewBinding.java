package app.binding.list;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * onFieldChange() returns false for every field and executeBindings() only resets the flags, so no value is ever pushed into
 * these views here.
 */
public final class ThreeTextViewBinding extends ThreeTextBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long mDirtyFlags;

   // The module's mapper builds this binding from the views found here.
   public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
      return mapBindings(null, root, count, null, ids);
   }

   static {
      // A repeated key would overwrite the earlier slot, since SparseIntArray keeps one value per
      // key.
      viewIds.put(2131361959, 1);
      viewIds.put(2131363440, 2);
      viewIds.put(2131363447, 3);
      viewIds.put(2131363016, 4);
      viewIds.put(2131362446, 5);
   }

   public ThreeTextViewBinding(Object bindings, View root, ImageView iconView, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
      super(bindings, root, iconView, primaryText, secondaryText, tertiaryText);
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
