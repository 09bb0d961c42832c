/*
 * Resolves the RequestAdapter2 bound to the stored holder on each click and reads its listener and
 * the holder's current record. It stops quietly if any of the three is null. The record is sent
 * with the position fixed at construction.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.requisition.ReimbursementRecord;

/**
 * A plain click is reported through onItemLongClick of its RequestAdapter2's listener,
 * passing the bound record and the captured position.
 */
public final class PriorOTRequestClickListener implements View.OnClickListener {
    public final RequestAdapter2.RequestViewHolder holder;
    public final int position;

    public PriorOTRequestClickListener(RequestAdapter2.RequestViewHolder requestViewHolder, int position) {
        this.holder = requestViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RequestAdapter2.RequestViewHolder requestViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(requestViewHolder, "$priorOTRequestItemViewHolder");
        // The cast throws ClassCastException if the holder is bound to an adapter of another type.
        RequestAdapter2 adapter = (RequestAdapter2) requestViewHolder.getBindingAdapter();
        RequestAdapter2.RequestItemListener requestItemListener = adapter != null ? adapter.listener : null;
        if (requestItemListener != null) {
            ReimbursementRecord reimbursementRecord = requestViewHolder.item;
            if (reimbursementRecord != null) {
                // onItemLongClick is the only callback made here; this class makes no separate
                // short-click call to the listener.
                requestItemListener.onItemLongClick(reimbursementRecord, this.position);
            }
        }
    }
}
