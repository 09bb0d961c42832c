/*
 * Click handler for a ShiftChangeAdapter row. At click time it gets the adapter from the holder.
 * When both the adapter's listener and the row's ApprovalRequestItem are present, it calls
 * onItemAction with them and the stored position.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.requisition.ApprovalRequestItem;

/**
 * Reports the bound item and the bind-time position to its ShiftChangeAdapter's listener.
 */
public final class ShiftExchangeClickListener implements View.OnClickListener {
    public final ShiftChangeAdapter.ShiftChangeViewHolder holder;
    public final int position;

    public ShiftExchangeClickListener(ShiftChangeAdapter.ShiftChangeViewHolder shiftChangeViewHolder, int position) {
        this.holder = shiftChangeViewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ShiftChangeAdapter.ShiftChangeViewHolder shiftChangeViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(shiftChangeViewHolder, "$shiftExchangeRequestItemViewHolder");
        // getBindingAdapter is null once the holder is unbound, which makes the listener null and
        // ends the click with no effect.
        ShiftChangeAdapter adapter = (ShiftChangeAdapter) shiftChangeViewHolder.getBindingAdapter();
        ShiftChangeAdapter.ShiftChangeActionListener shiftChangeActionListener = adapter != null ? adapter.listener : null;
        if (shiftChangeActionListener != null) {
            ApprovalRequestItem approvalRequestItem = shiftChangeViewHolder.item;
            if (approvalRequestItem != null) {
                // this.position was fixed when the listener was built.
                shiftChangeActionListener.onItemAction(approvalRequestItem, this.position);
            }
        }
    }
}
