/*
 * On each click, finds the AttachmentListAdapter2 that currently binds the stored holder and hands
 * its listener the holder's LabeledIndex. The adapter, listener and item are all read at click
 * time, so the callback reflects the last bind. If any of them is null, the click is dropped.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.requisition.LabeledIndex;

/**
 * Forwards the tapped LabeledIndex to its AttachmentListAdapter2's listener; no position is
 * passed.
 */
public final class TransferAttachmentClickListener implements View.OnClickListener {
    public final AttachmentListAdapter2.AttachmentListViewHolder holder;

    public TransferAttachmentClickListener(AttachmentListAdapter2.AttachmentListViewHolder attachmentListViewHolder) {
        this.holder = attachmentListViewHolder;
    }

    @Override
    public final void onClick(View view) {
        AttachmentListAdapter2.AttachmentListViewHolder attachmentListViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(attachmentListViewHolder, "$transferAttachmentViewHolder");
        // This is null once the holder is detached from its adapter, and the cast assumes the
        // binding adapter is an AttachmentListAdapter2.
        AttachmentListAdapter2 adapter = (AttachmentListAdapter2) attachmentListViewHolder.getBindingAdapter();
        AttachmentListAdapter2.AttachmentListItemListener attachmentListItemListener = adapter != null ? adapter.listener : null;
        if (attachmentListItemListener != null) {
            LabeledIndex labeledIndex = attachmentListViewHolder.item;
            if (labeledIndex != null) {
                attachmentListItemListener.onItemClick(labeledIndex);
            }
        }
    }
}
