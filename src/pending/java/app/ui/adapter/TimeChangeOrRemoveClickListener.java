package app.ui.adapter;

import app.requisition.ApprovalRecord2;

import app.adapter3.ColorListAdapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * target's type depends on kind: a ShiftAdapter.ShiftViewHolder for 0, a ColorListAdapter for any
 * other value. A mismatch fails the cast.
 */
public final class TimeChangeOrRemoveClickListener implements View.OnClickListener {
  public final int position;
  public final Object target;
  // 0: time change request row, otherwise: removes the row from a ColorListAdapter
  public final int kind;

  public TimeChangeOrRemoveClickListener(int position, int kind, Object target) {
    this.kind = kind;
    this.target = target;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        ShiftAdapter.ShiftViewHolder shiftViewHolder = (ShiftAdapter.ShiftViewHolder) this.target;
        Intrinsics.checkNotNullParameter(shiftViewHolder, "$timeChangeRequestItemViewHolder");
        // A plain click goes to onItemLongClick; without a listener or item nothing happens.
        ShiftAdapter.ShiftItemListener shiftItemListener = ShiftAdapter.listener;
        if (shiftItemListener != null) {
          ApprovalRecord2 approvalRecord2 = shiftViewHolder.item;
          if (approvalRecord2 != null) {
            shiftItemListener.onItemLongClick(approvalRecord2, this.position);
            return;
          }
          return;
        }
        return;
      default:
        ColorListAdapter colorListAdapter = (ColorListAdapter)
        this.target;
        Intrinsics.checkNotNullParameter(colorListAdapter, "this$0");
        // The list is changed first, then refresh() runs; the position is the one captured at
        // creation.
        colorListAdapter.items.remove(this.position);
        colorListAdapter.refresh();
        return;
    }
  }
}
