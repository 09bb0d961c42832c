/*
 * Turns a tap into a delete request. At click time it finds the holder's LeaveDetailsAdapter,
 * takes that adapter's listener and the holder's current attachment, and calls onAttachmentDelete
 * with both plus the stored position. A missing adapter, listener or attachment makes the tap a
 * no-op.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.requisition.LeaveItem;

/**
 * A tap asks its LeaveDetailsAdapter's listener to delete the holder's attachment at the
 * position captured at construction.
 */
public final class LeaveRequestItemClickListener implements View.OnClickListener {
    public final LeaveDetailsAdapter.DetailsViewHolder holder;
    /**
     * This is not re-read from the holder on click, so it stays the index the row had when this
     * listener was made.
     */
    public final int position;

    public LeaveRequestItemClickListener(LeaveDetailsAdapter.DetailsViewHolder detailsViewHolder, int position) {
        this.holder = detailsViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        LeaveDetailsAdapter.DetailsViewHolder detailsViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(detailsViewHolder, "$laveRequestItemViewHolder");
        LeaveDetailsAdapter adapter = (LeaveDetailsAdapter) detailsViewHolder.getBindingAdapter();
        LeaveDetailsAdapter.AttachmentListener attachmentListener = adapter != null ? adapter.listener : null;
        if (attachmentListener != null) {
            LeaveItem leaveItem = detailsViewHolder.attachment;
            if (leaveItem != null) {
                attachmentListener.onAttachmentDelete(leaveItem, this.position);
            }
        }
    }
}
