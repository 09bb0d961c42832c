/*
 * Deletes a category row from a SimpleTextAdapter, then reports the row's ReviewItem to the
 * adapter's clickListener. The deletion and refresh happen whether or not a listener or item is
 * present.
 */
package app.adapter;

import android.view.View;

import app.recruitment.requisition.ReviewItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Categories list item click listener
 * Removes the item and invoke listener
 *
 */
public final class RRFCategoryClickListener implements View.OnClickListener {

    public final SimpleTextAdapter adapter;
    /**
     * Index fixed when the listener is built; each click removes whatever entry sits at this index
     * at that moment.
     */
    public final int position;
    public final SimpleTextAdapter.SimpleTextViewHolder viewHolder;

    public RRFCategoryClickListener(SimpleTextAdapter adapter, int position, SimpleTextAdapter.SimpleTextViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        SimpleTextAdapter simpleTextAdapter = adapter;
        Intrinsics.checkNotNullParameter(simpleTextAdapter, "this$0");
        SimpleTextAdapter.SimpleTextViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder, "$rRFCategoryViewHolder");
        // For example, with items [A, B, C] and position 1, B is removed, leaving [A, C].
        simpleTextAdapter.items.remove(position);
        simpleTextAdapter.notifyDataSetChanged();
        // This adapter's listener. When null, the item is still removed.
        SimpleTextAdapter.SimpleTextClickListener clickListener = simpleTextAdapter.clickListener;
        if (clickListener == null) {
            return;
        }
        ReviewItem reviewItem = viewHolder.item;
        if (reviewItem == null) {
            return;
        }
        clickListener.onItemClick(reviewItem);
    }
}
