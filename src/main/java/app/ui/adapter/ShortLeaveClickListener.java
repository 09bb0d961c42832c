/*
 * Click handler for a LeaveRequestAdapter row. The adapter is read from the holder when the click
 * arrives, and its listener gets the row's ShortLeaveDetail together with the position stored at
 * construction.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.requisition.ShortLeaveDetail;

/**
 * Reports the bound detail and the bind-time position to its LeaveRequestAdapter's listener.
 */
public final class ShortLeaveClickListener implements View.OnClickListener {
    public final LeaveRequestAdapter.RequestViewHolder holder;
    public final int position;

    public ShortLeaveClickListener(LeaveRequestAdapter.RequestViewHolder requestViewHolder, int position) {
        this.holder = requestViewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LeaveRequestAdapter.RequestViewHolder requestViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(requestViewHolder, "$shortLeaveRequestItemViewHolder");
        // A holder bound to no adapter gives null here, so no listener is called. A holder bound
        // to another adapter class makes the cast throw.
        LeaveRequestAdapter adapter = (LeaveRequestAdapter) requestViewHolder.getBindingAdapter();
        LeaveRequestAdapter.ItemClickListener itemClickListener = adapter != null ? adapter.listener : null;
        if (itemClickListener != null) {
            ShortLeaveDetail shortLeaveDetail = requestViewHolder.item;
            if (shortLeaveDetail != null) {
                itemClickListener.onItemClick(shortLeaveDetail, this.position);
            }
        }
    }
}
