/*
 * Dispatches a click on kind. The only handled kind, 0, looks up the holder's AttachmentAdapter4
 * and sends its listener the holder's bound Approver. The single constructor fixes kind at 0 and
 * stores an attachment holder, so every instance takes that branch. Any other kind would fall out
 * of the switch without action.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.requisition.Approver;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionAttachmentOrFeedClickListener implements View.OnClickListener {
    /**
     * Stored as a plain ViewHolder and cast back to AttachmentAdapter4.AttachmentViewHolder in the
     * kind 0 branch.
     */
    public final RecyclerView.ViewHolder holder;
    // 0: promotion attachment, 1: activity feed item
    public final int
  kind;

    public PromotionAttachmentOrFeedClickListener(AttachmentAdapter4.AttachmentViewHolder attachmentViewHolder) {
      this.kind = 0;
      this.holder = attachmentViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Promotion attachment: forwards the bound Approver to its AttachmentAdapter4's
            // listener, and does nothing if either is null.
            case 0:
                AttachmentAdapter4.AttachmentViewHolder attachmentViewHolder = (AttachmentAdapter4.AttachmentViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(attachmentViewHolder, "$promotionAttachmentViewHolder");
                AttachmentAdapter4 adapter = (AttachmentAdapter4) attachmentViewHolder.getBindingAdapter();
                AttachmentAdapter4.AttachmentItemListener attachmentItemListener = adapter != null ? adapter.listener : null;
                if (attachmentItemListener != null) {
                    Approver approver = attachmentViewHolder.item;
                    if (approver != null) {
                        attachmentItemListener.onItemClick(approver);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
