/*
 * Concrete binding for the nine-view card with no bound data. Its only state is mDirtyFlags, set
 * by invalidateAll() and cleared by executeBindings(), so an invalidation followed by the
 * scheduled rebind leaves nothing pending.
 */
package app.binding.list;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Takes all nine views ready-made. mDirtyFlags starts at 0 and onFieldChange() accepts no field change, so hasPendingBindings()
 * stays false unless the flag is set directly.
 */
public final class ProfileCardViewBinding extends ProfileCardBinding {
   /**
    * Read by mapBindings, which places each view whose id is a key at the slot given by the value.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long mDirtyFlags;

   // The module's mapper builds this binding from the views found here.
   public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
      // The component and include layouts are both null, so only id-mapped views fill the array.
      return mapBindings(null, root, count, null, ids);
   }

   static {
      // Twelve id keys map to slots 1 to 12, more than the nine views the constructor takes; an
      // array built from them needs 13 entries.
      viewIds.put(2131364067, 1);
      viewIds.put(2131361985, 2);
      viewIds.put(2131361986, 3);
      viewIds.put(2131363050, 4);
      viewIds.put(2131363044, 5);
      viewIds.put(2131363272, 6);
      viewIds.put(2131364106, 7);
      viewIds.put(2131364313, 8);
      viewIds.put(2131362228, 9);
      viewIds.put(2131362229, 10);
      viewIds.put(2131364074, 11);
      viewIds.put(2131364066, 12);
   }

   public ProfileCardViewBinding(Object bindings, View root, RelativeLayout headerLayout, ImageView imageView, TextView titleText, TextView subtitleText, TextView detailText, TextView priceText, TextView badgeText, RelativeLayout footerLayout, View dividerView) {
      // Forwards the nine views in the base constructor's order, with no mapping or tag handling
      // of its own.
      super(bindings, root, headerLayout, imageView, titleText, subtitleText, detailText, priceText, badgeText, footerLayout, dividerView);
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
         // requestRebind() schedules the pass whose executeBindings() clears this bit.
         this.mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Accepts any id and drops the value, so no variable reaches a view.
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With no observed fields, every call is declined and no rebind is requested.
      return false;
   }
}
