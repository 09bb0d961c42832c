/*
 * Click handler that passes a preview row's bound ErrorDetail to the click listener of its
 * AttachmentPreviewAdapter. The adapter is looked up from the holder when the click happens.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.requisition.ErrorDetail;

/** A tap on a claim attachment (variant 0): target is its AttachmentPreviewAdapter holder. */
public final class ContactClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    /**
     * target must be an AttachmentPreviewAdapter.AttachmentPreviewViewHolder, or the cast in
     * onClick throws ClassCastException.
     */
    public ContactClickListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
                AttachmentPreviewAdapter.AttachmentPreviewViewHolder claimAttachmentViewHolder = (AttachmentPreviewAdapter.AttachmentPreviewViewHolder) this.target;
                // The Kotlin check throws if the target is null, before the adapter is looked up.
                Intrinsics.checkNotNullParameter(claimAttachmentViewHolder, "$claimAttachmentViewHolder");
                // The listener is its AttachmentPreviewAdapter's. It is
                // skipped when it or the attachment is null.
                AttachmentPreviewAdapter adapter = (AttachmentPreviewAdapter) claimAttachmentViewHolder.getBindingAdapter();
                AttachmentPreviewAdapter.AttachmentPreviewClickListener claimAttachmentListener = adapter != null ? adapter.clickListener : null;
                if (claimAttachmentListener != null) {
                    ErrorDetail errorDetail = claimAttachmentViewHolder.attachment;
                    if (errorDetail != null) {
                        // The callback gets only the ErrorDetail; no position is passed.
                        claimAttachmentListener.onAttachmentClick(errorDetail);
                    }
                }
                return;
    }
}
