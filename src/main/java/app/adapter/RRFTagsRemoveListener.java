/*
 * Remove handler for an RrfTagAdapter2 row. It drops the entry at the stored index, refreshes the
 * list, then calls the adapter's listener with the holder's TagInfo if neither is null.
 */
package app.adapter;

import android.view.View;

import app.recruitment.requisition.TagInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tags list item remove listener
 * Removes the item and invoke listener
 *
 */
public final class RRFTagsRemoveListener implements View.OnClickListener {

    public final RrfTagAdapter2 adapter;
    /**
     * Fixed at construction, so it names an index, not a specific tag.
     */
    public final int position;
    public final RrfTagAdapter2.RrfTagViewHolder viewHolder;

    public RRFTagsRemoveListener(RrfTagAdapter2 adapter, int position, RrfTagAdapter2.RrfTagViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        RrfTagAdapter2 tagAdapter = adapter;
        Intrinsics.checkNotNullParameter(tagAdapter, "this$0");
        RrfTagAdapter2.RrfTagViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder, "$rRFTagsViewHolder");
        tagAdapter.items.remove(position);
        tagAdapter.notifyDataSetChanged();
        // This adapter's listener.
        RrfTagAdapter2.RrfTagListener listener = tagAdapter.listener;
        // A null listener or item returns after the removal and refresh, so the tag is gone either
        // way.
        if (listener == null)
            return;
        TagInfo tagInfo = viewHolder.item;
        if (tagInfo == null) return;
        listener.onItemSelected(tagInfo);
    }
}
