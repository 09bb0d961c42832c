package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.requisition.LevelItem;

/** A tap on an AttachmentAdapter3 row: its attachment and position go to the adapter's listener. */
public final class AttachmentRecordClickListener implements View.OnClickListener {
    public final int position;
    public final RecyclerView.ViewHolder viewHolder;

    public AttachmentRecordClickListener(RecyclerView.ViewHolder viewHolder, int position) {
      this.viewHolder = viewHolder;
      this.position = position;
    }

    @Override
    public final void onClick(View view) {
      // position is the value captured at construction, not re-read at click time.
          AttachmentAdapter3.AttachmentViewHolder attachmentViewHolder = (AttachmentAdapter3.AttachmentViewHolder) this.viewHolder;
          Intrinsics.checkNotNullParameter(attachmentViewHolder, "$nSReimbursementRequestItemViewHolder");
          // The listener is static; a null listener or an unbound attachment makes the click a
          // no-op.
          AttachmentAdapter3.AttachmentCallback attachmentCallback = AttachmentAdapter3.listener;
          if (attachmentCallback != null) {
            LevelItem levelItem = attachmentViewHolder.attachment;
            if (levelItem != null) {
              attachmentCallback.onAttachmentClick(levelItem, this.position);
              return;
            }
            return;
          }
          return;
    }
}
