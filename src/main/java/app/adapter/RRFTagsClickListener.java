/*
 * Tag row click handler for RrfTagAdapter. It deletes the entry at its stored index, refreshes the
 * list, then sends the holder's TagInfo to the adapter's clickListener when both are set.
 */
package app.adapter;

import android.view.View;

import app.recruitment.requisition.TagInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tags list item click listener
 * Removes the item and invoke listener
 *
 */
public final class RRFTagsClickListener implements View.OnClickListener {

    public final RrfTagAdapter adapter;
    /**
     * Index captured at construction; it is not recomputed on later clicks.
     */
    public final int position;
    public final RrfTagAdapter.RrfTagViewHolder viewHolder;

    public RRFTagsClickListener(RrfTagAdapter adapter, int position, RrfTagAdapter.RrfTagViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        RrfTagAdapter tagAdapter = adapter;
        Intrinsics.checkNotNullParameter(tagAdapter, "this$0");
        RrfTagAdapter.RrfTagViewHolder tagsViewHolder = viewHolder;
        Intrinsics.checkNotNullParameter(tagsViewHolder, "$rRFTagsViewHolder");
        // For position 0 and items [T1, T2, T3], T1 goes and [T2, T3] stays.
        tagAdapter.items.remove(position);
        tagAdapter.notifyDataSetChanged();
        // This adapter's listener. When null, the click only removes.
        RrfTagAdapter.RrfTagClickListener clickListener = tagAdapter.clickListener;
        if (clickListener == null) {
            return;
        }
        TagInfo tagInfo = tagsViewHolder.item;
        if (tagInfo == null) {
            // A holder without an item ends the click after the removal.
            return;
        }
        clickListener.onItemClick(tagInfo);
    }
}
