package app.binding.list;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

/**
 * Has no bindable variables: onFieldChange() rejects every field change and executeBindings() only clears the flags.
 */
public final class ItemRecyclerBinding extends ListBindingBase {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      // Values are slots in the views array. Slot 0 holds the root, so the array size is 3.
      viewIds.put(2131362807, 1);
      viewIds.put(2131364218, 2);
   }

   public ItemRecyclerBinding(DataBindingComponent bindings, View root) {
      this(bindings, root, mapBindings(bindings, root, 3, null, viewIds));
   }

   // Maps the layout's views once and hands them to the base binding.
   private ItemRecyclerBinding(DataBindingComponent bindings, View root, Object[] views) {
      // Slot 1 must be the RecyclerView and slot 2 the TextView, matching the values put in
      // viewIds.
      super(bindings, root, (RecyclerView) views[1], (TextView) views[2]);
      RelativeLayout root1 = (RelativeLayout) views[0];
      root1.setTag(null);
      this.setRootTag(root);
      synchronized (this) {
         // One pending bit keeps hasPendingBindings() true until executeBindings() clears it.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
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
