package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.requisition.ApprovalItem;

public final class TravelRequestClickListener implements View.OnClickListener {
    public final AttachmentAdapter.AttachmentViewHolder holder;
    public final int position;

    public TravelRequestClickListener(AttachmentAdapter.AttachmentViewHolder attachmentViewHolder, int position) {
        this.holder = attachmentViewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AttachmentAdapter.AttachmentViewHolder attachmentViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(attachmentViewHolder, "$travelRequestItemViewHolder");
        AttachmentAdapter adapter = (AttachmentAdapter) attachmentViewHolder.getBindingAdapter();
        AttachmentAdapter.AttachmentListener attachmentListener = adapter != null ? adapter.listener : null;
        // The listener is its AttachmentAdapter's. It is skipped when it or the item is null,
        // and the position is the one captured at bind time.
        if (attachmentListener != null) {
            ApprovalItem approvalItem = attachmentViewHolder.item;
            if (approvalItem != null) {
                attachmentListener.onItemClick(approvalItem, this.position);
            }
        }
    }
}
