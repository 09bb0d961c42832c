/*
 * Chooses its work by kind, and only kind 0 is handled. That branch casts the stored holder to an
 * AttachmentAdapter3 holder and sends that adapter's callback the bound LevelItem with the
 * captured position. Kind, holder and position all come from the constructor, and a nonzero kind
 * makes onClick do nothing.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;



import kotlin.jvm.internal.Intrinsics;

import app.requisition.LevelItem;

public final class RecordClickListener implements View.OnClickListener {
    public final int position;
    /**
     * Typed as a general ViewHolder, which lets the constructor take any holder; the kind 0 branch
     * casts it back.
     */
    public final RecyclerView.ViewHolder viewHolder;
    // 0: reimbursement request row, otherwise: birthday feed row
    public final int kind;

    public RecordClickListener(RecyclerView.ViewHolder viewHolder, int position, int kind) {
      this.kind = kind;
      this.viewHolder = viewHolder;
      this.position = position;
    }

    @Override
    public final void onClick(View view) {
      switch (this.kind) {
        case 0:
          AttachmentAdapter3.AttachmentViewHolder attachmentViewHolder = (AttachmentAdapter3.AttachmentViewHolder) this.viewHolder;
          Intrinsics.checkNotNullParameter(attachmentViewHolder, "$nSReimbursementRequestItemViewHolder");
          // The listener is its adapter's; a null listener or an unbound attachment makes the click a
          // no-op.
          AttachmentAdapter3 adapter = (AttachmentAdapter3) attachmentViewHolder.getBindingAdapter();
          AttachmentAdapter3.AttachmentCallback attachmentCallback = adapter != null ? adapter.listener : null;
          if (attachmentCallback != null) {
            LevelItem levelItem = attachmentViewHolder.attachment;
            if (levelItem != null) {
              // onAttachmentClick receives the position fixed at construction, not the holder's
              // current adapter position.
              attachmentCallback.onAttachmentClick(levelItem, this.position);
              return;
            }
            return;
          }
          return;
      }
    }
}
