/*
 * Each click resolves the holder's bound RequestSummaryAdapter and its listener again, then sends
 * the holder's current summary. The adapter, listener and summary are null-checked in turn, and
 * the first null ends the click silently.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.requisition.TransferRequest;

/**
 * Triggers onSecondaryAction on its RequestSummaryAdapter's listener for the bound summary,
 * using the position fixed at construction.
 */
public final class TransferRequestClickListener implements View.OnClickListener {
    public final RequestSummaryAdapter.SummaryViewHolder holder;
    /**
     * Captured once by the constructor; later moves of the row do not update it.
     */
    public final int position;

    public TransferRequestClickListener(RequestSummaryAdapter.SummaryViewHolder summaryViewHolder, int position) {
        this.holder = summaryViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RequestSummaryAdapter.SummaryViewHolder summaryViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(summaryViewHolder, "$transferRequestItemViewHolder");
        RequestSummaryAdapter adapter = (RequestSummaryAdapter) summaryViewHolder.getBindingAdapter();
        RequestSummaryAdapter.OnSummaryActionListener onSummaryActionListener = adapter != null ? adapter.listener : null;
        if (onSummaryActionListener != null) {
            // Read from the holder at click time, so a rebind before the tap changes which request
            // is sent.
            TransferRequest requestSummary2 = summaryViewHolder.summary;
            if (requestSummary2 != null) {
                onSummaryActionListener.onSecondaryAction(requestSummary2, this.position);
            }
        }
    }
}
