/*
 * On every click, whatever kind holds, casts the target to a ShiftAdapter holder, finds its bound
 * adapter's listener, and calls onItemLongClick with the holder's record and the stored position.
 * Nothing is sent when the adapter, listener or record is null.
 */
package app.ui.adapter;

import app.requisition.ApprovalRecord2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/** A time change request row's icon (kind 0): target is a ShiftAdapter.ShiftViewHolder. */
public final class TimeChangeOrRemoveClickListener implements View.OnClickListener {
  public final int position;
  public final Object target;
  /**
   * Stored here but never read by onClick.
   */
  public final int kind;

  public TimeChangeOrRemoveClickListener(int position, int kind, Object target) {
    this.kind = kind;
    this.target = target;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
        ShiftAdapter.ShiftViewHolder shiftViewHolder = (ShiftAdapter.ShiftViewHolder) this.target;
        Intrinsics.checkNotNullParameter(shiftViewHolder, "$timeChangeRequestItemViewHolder");
        ShiftAdapter adapter = (ShiftAdapter) shiftViewHolder.getBindingAdapter();
        ShiftAdapter.ShiftItemListener shiftItemListener = adapter != null ? adapter.listener : null;
        if (shiftItemListener != null) {
          ApprovalRecord2 approvalRecord2 = shiftViewHolder.item;
          if (approvalRecord2 != null) {
            // A plain click is delivered through the long-click callback.
            shiftItemListener.onItemLongClick(approvalRecord2, this.position);
            return;
          }
          return;
        }
        return;
  }
}
