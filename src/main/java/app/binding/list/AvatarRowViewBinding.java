/*
 * Concrete binding for the avatar row with nothing to bind: every member either sets, clears or
 * reports a single dirty flag. invalidateAll() raises the flag and requests a rebind, whose
 * executeBindings() lowers it again.
 */
package app.binding.list;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Takes its views ready-made. mDirtyFlags starts at 0 and onFieldChange() accepts no field change, so nothing
 * marks it dirty.
 */
public final class AvatarRowViewBinding extends AvatarRowBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long mDirtyFlags;

   // The module's mapper builds this binding from the views found here.
   public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
      // Gives mapBindings a null component and no include layouts.
      return mapBindings(null, root, count, null, ids);
   }

   static {
      // Three id keys map to slots 1 to 3, so an array built from them needs at least 4 entries.
      viewIds.put(2131363276, 1);
      viewIds.put(2131362259, 2);
      viewIds.put(2131362410, 3);
   }

   public AvatarRowViewBinding(Object bindings, View root, TextView nameText, ImageView iconView, CircleImageView avatarView) {
      super(bindings, root, nameText, iconView, avatarView);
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
         // One bit is enough because every flag state leads to the same empty rebind.
         this.mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns true for any id while storing nothing.
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
