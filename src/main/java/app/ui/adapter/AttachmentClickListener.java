/*
 * Click handler for an AttachmentListAdapter row. It finds the adapter at click time through the
 * holder's binding adapter instead of keeping a reference to it.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.requisition.RequestRef;

/**
 * Reports the bound attachment to its AttachmentListAdapter's clickListener.
 */
public final class AttachmentClickListener implements View.OnClickListener {
    public final AttachmentListAdapter.AttachmentViewHolder holder;

    public AttachmentClickListener(AttachmentListAdapter.AttachmentViewHolder attachmentViewHolder) {
        this.holder = attachmentViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AttachmentListAdapter.AttachmentViewHolder attachmentViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(attachmentViewHolder, "$rrfAttachmentViewHolder");
        // getBindingAdapter is null when the holder is not bound, and that skips the callback. A
        // holder bound to a different adapter type would make this cast throw ClassCastException.
        AttachmentListAdapter adapter = (AttachmentListAdapter) attachmentViewHolder.getBindingAdapter();
        AttachmentListAdapter.OnAttachmentClickListener attachmentClickListener = adapter != null ? adapter.clickListener : null;
        if (attachmentClickListener != null) {
            // Only a non-null bound attachment is reported.
            RequestRef requestRef = attachmentViewHolder.attachment;
            if (requestRef != null) {
                attachmentClickListener.onAttachmentClick(requestRef);
            }
        }
    }
}
