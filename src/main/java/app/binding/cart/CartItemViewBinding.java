/*
 * Concrete binding for the seven-view row with no bound data: its only state is one dirty flag
 * that ViewDataBinding checks before rebinding. invalidateAll() raises the flag and schedules a
 * rebind, and the scheduled executeBindings() lowers it again. After a full invalidation and its
 * rebind, hasPendingBindings() is therefore back to false.
 */
package app.binding.cart;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * executeBindings() only clears the flags. Since mDirtyFlags starts at 0 and onFieldChange() returns false, hasPendingBindings() stays false
 * unless the flag is set directly.
 */
public final class CartItemViewBinding extends CartItemBinding {

  // The module's mapper builds this binding from the views found here.
  public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
    // Passes a null component and null include layouts, so the returned array holds only views
    // matched against the ids map.
    return mapBindings(null, root, count, null, ids);
  }

  /**
   * Filled once in the static block; mapBindings reads each key as a view id and stores the
   * matching view at the mapped slot.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  public long mDirtyFlags;

  static {
    // The values run from 1 to 9, so an array built from this map needs a count of at least 10.
    viewIds.put(2131362384, 1);
    viewIds.put(2131362461, 2);
    viewIds.put(2131362360, 3);
    viewIds.put(2131363886, 4);
    viewIds.put(2131362152, 5);
    viewIds.put(2131362149, 6);
    viewIds.put(2131362669, 7);
    viewIds.put(2131362668, 8);
    viewIds.put(2131363705, 9);
  }

  public CartItemViewBinding(Object bindings, View root, TextView titleText, ImageView iconView, TextView subtitleText, ImageView actionIcon, TextView priceText, TextView quantityText, TextView totalText) {
  super(bindings, root, titleText, iconView, subtitleText, actionIcon, priceText, quantityText, totalText);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Clearing under the lock pairs with hasPendingBindings(), which reads the flag under the
      // same lock.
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
      // 1 is the only bit this class uses; any nonzero value keeps hasPendingBindings() true until
      // executeBindings() runs.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id without storing it, so every call reports success and nothing
    // reaches a view.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  return false;
  }
  }
