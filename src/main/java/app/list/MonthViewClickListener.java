/*
 * Click handler for an ItemListAdapter row. It makes the position it was built with the adapter's
 * selection, redraws every row, and then reports the selection and the row's text to the adapter's
 * item listener.
 */
package app.list;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class MonthViewClickListener implements View.OnClickListener {
    public final ItemListAdapter adapter;
    public final int position;
    public final ItemListAdapter.ItemViewHolder holder;

    public MonthViewClickListener(ItemListAdapter itemListAdapter, int position, ItemListAdapter.ItemViewHolder itemViewHolder) {
        this.adapter = itemListAdapter;
        this.position = position;
        this.holder = itemViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemListAdapter itemListAdapter = this.adapter;
        // These Kotlin checks throw before any state changes if either captured object is null.
        Intrinsics.checkNotNullParameter(itemListAdapter, "this$0");
        ItemListAdapter.ItemViewHolder itemViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "$monthViewHolder");
        itemListAdapter.selectedPosition = this.position;
        // Every row is rebound so that both the old and the new selected rows redraw. The callback
        // then sees selectedPosition equal to this.position.
        itemListAdapter.notifyDataSetChanged();
        // This adapter's itemClickListener. A null listener or null text skips the callback, but
        // the selection still changes.
        ItemListAdapter.OnItemClickListener onItemClickListener = itemListAdapter.itemClickListener;
        if (onItemClickListener != null) {
            String text = itemViewHolder.text;
            if (text != null) {
                onItemClickListener.onItemClick(itemListAdapter.selectedPosition, text);
            }
        }
    }
}
