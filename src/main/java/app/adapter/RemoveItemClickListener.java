/*
 * Removes an AttachmentAdapter entry by the index stored at construction and refreshes the list;
 * no callback follows.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * List item remove listener
 * Removes the item and refresh the list
 *
 */
public final class RemoveItemClickListener implements View.OnClickListener {

    public final AttachmentAdapter adapter;

    public final int position;

    public RemoveItemClickListener(AttachmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AttachmentAdapter attachmentAdapter = adapter;
        Intrinsics.checkNotNullParameter(attachmentAdapter, "this$0");
        // For example, position 1 on [a, b, c] removes b, and the refresh redraws [a, c].
        attachmentAdapter.items.remove(position);
        attachmentAdapter.notifyDataSetChanged();
    }
}
