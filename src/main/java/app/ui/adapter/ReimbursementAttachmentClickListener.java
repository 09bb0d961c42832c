/*
 * Click handler for an AttachmentAdapter2 row. When the row is tapped it resolves the adapter
 * through the holder and passes the row's ApprovalRecord, with the stored position, to the
 * adapter's listener.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.requisition.ApprovalRecord;

/**
 * Reports the bound record and the bind-time position to its AttachmentAdapter2's listener.
 */
public final class ReimbursementAttachmentClickListener implements View.OnClickListener {
    public final AttachmentAdapter2.AttachmentViewHolder holder;
    public final int position;

    public ReimbursementAttachmentClickListener(AttachmentAdapter2.AttachmentViewHolder attachmentViewHolder, int position) {
        this.holder = attachmentViewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AttachmentAdapter2.AttachmentViewHolder attachmentViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(attachmentViewHolder, "$reimbursementAttachmentViewHolder");
        // getBindingAdapter returns null for an unbound holder. The null adapter then gives a null
        // listener, so nothing is reported.
        AttachmentAdapter2 adapter = (AttachmentAdapter2) attachmentViewHolder.getBindingAdapter();
        AttachmentAdapter2.OnAttachmentClickListener onAttachmentClickListener = adapter != null ? adapter.listener : null;
        if (onAttachmentClickListener != null) {
            ApprovalRecord approvalRecord = attachmentViewHolder.item;
            if (approvalRecord != null) {
                // this.position is not refreshed after construction, so it can differ from the
                // holder's current adapter position if rows have moved.
                onAttachmentClickListener.onAttachmentClick(approvalRecord, this.position);
            }
        }
    }
}
