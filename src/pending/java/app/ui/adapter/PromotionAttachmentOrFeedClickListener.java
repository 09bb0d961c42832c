package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.requisition.Approver;

import kotlin.jvm.internal.Intrinsics;

/** A tap on a promotion attachment of AttachmentAdapter4: forwards its Approver (kind 0). */
public final class PromotionAttachmentOrFeedClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final int
  kind;

    public PromotionAttachmentOrFeedClickListener(AttachmentAdapter4.AttachmentViewHolder attachmentViewHolder) {
      this.kind = 0;
      this.holder = attachmentViewHolder;
    }

    @Override
    public final void onClick(View view) {
                AttachmentAdapter4.AttachmentViewHolder attachmentViewHolder = (AttachmentAdapter4.AttachmentViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(attachmentViewHolder, "$promotionAttachmentViewHolder");
                AttachmentAdapter4.AttachmentItemListener attachmentItemListener = AttachmentAdapter4.listener;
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
