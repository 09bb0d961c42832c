package app.adapter;

import android.view.View;

import app.recruitment.requisition.ReviewItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Categories list item remove listener
 * Removes the item and invoke listener
 *
 */
public final class RRFCategoryRemoveListener implements View.OnClickListener {

    public final RrfCategoryAdapter adapter;
    public final int position;
    public final RrfCategoryAdapter.RrfCategoryViewHolder viewHolder;

    /**
     * position is captured at construction and used unchanged as the removal index.
     */
    public RRFCategoryRemoveListener(RrfCategoryAdapter adapter, int position, RrfCategoryAdapter.RrfCategoryViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        RrfCategoryAdapter categoryAdapter = adapter;
        Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
        RrfCategoryAdapter.RrfCategoryViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder, "$rRFCategoryViewHolder");
        // Removes by index. An out-of-range position throws before any refresh or callback.
        categoryAdapter.items.remove(position);
        categoryAdapter.notifyDataSetChanged();
        // This adapter's listener. When null, the click only removes.
        RrfCategoryAdapter.RrfCategoryListener listener = categoryAdapter.listener;
        if (listener == null)
            return;
        // The listener receives the item that was just removed, still held by the holder.
        ReviewItem reviewItem = viewHolder.item;
        if (reviewItem == null)
            return;
        listener.onItemSelected(reviewItem);
    }
}
