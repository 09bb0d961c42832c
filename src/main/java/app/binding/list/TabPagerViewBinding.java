/*
 * Concrete binding for the tab-and-pager layout that maps its own views from the root and hands
 * them to TabPagerBinding. It then requests a single rebind whose only effect is clearing the
 * dirty flag. No data is bound: invalidateAll() and executeBindings() just raise and clear that
 * flag.
 */
package app.binding.list;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;
import androidx.databinding.DataBindingComponent;

public final class TabPagerViewBinding extends TabPagerBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * The initializer runs after the super constructor, and the constructor body then replaces -1
    * with 2.
    */
   public long mDirtyFlags = -1L;

   static {
      viewIds.put(2131364350, 1);
      viewIds.put(2131363802, 2);
      viewIds.put(2131364218, 3);
   }

   public TabPagerViewBinding(DataBindingComponent bindings, View root) {
      // 4 slots: index 0 is the root RelativeLayout and 1 to 3 are the id-mapped views.
      this(bindings, root, mapBindings(bindings, root, 4, null, viewIds));
   }

   // Maps the layout's views once and hands them to the base binding.
   private TabPagerViewBinding(DataBindingComponent bindings, View root, Object[] views) {
      // Casts follow the slot values in viewIds: slot 2 is the tabs, slot 3 the title and slot 1
      // the pager, which is not the base constructor's argument order.
      super(bindings, root, (TabLayout) views[2], (TextView) views[3], (NonSwipeableViewPager) views[1]);
      RelativeLayout root1 = (RelativeLayout) views[0];
      // Clears the tag on slot 0's layout; setRootTag() then tags root with this binding.
      root1.setTag(null);
      this.setRootTag(root);
      synchronized (this) {
         // Any nonzero value, here 2, keeps hasPendingBindings() true until executeBindings() runs.
         this.mDirtyFlags = 2L;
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
         // Resets to 2, the value the constructor uses, so a full invalidation matches the initial
         // state.
         this.mDirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observed fields, so every change is declined and nothing is rebound.
      return false;
   }
}
