/*
 * Click handler for a SearchJdAdapter row. It refreshes the list, then sends the holder's
 * ItemRecord to the adapter's listener through onItemSelected when both are non-null.
 */
package app.adapter;

import android.view.View;

import app.recruitment.requisition.ItemRecord;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback wrapper for list item clicked
 * Refreshes the list and invokes the listener
 */
public final class SearchJDClickListener implements View.OnClickListener {

    public final SearchJdAdapter adapter;

    /**
     * Holder of the clicked row; its item is read on each click, not stored here.
     */
    public final SearchJdAdapter.SearchJdViewHolder viewHolder;

    public SearchJDClickListener(SearchJdAdapter adapter, SearchJdAdapter.SearchJdViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        SearchJdAdapter searchJdAdapter = adapter;
        Intrinsics.checkNotNullParameter(searchJdAdapter, "this$0");
        SearchJdAdapter.SearchJdViewHolder searchJDViewHolder = viewHolder;
        Intrinsics.checkNotNullParameter(searchJDViewHolder, "$searchJDViewHolder");
        // The refresh precedes the checks, so it happens on every click that gets past the null
        // checks above.
        searchJdAdapter.notifyDataSetChanged();
        // This adapter's listener. When null, the click only refreshes the list.
        SearchJdAdapter.SearchJdListener listener = searchJdAdapter.listener;
        if (listener == null)
            return;
        ItemRecord itemRecord = searchJDViewHolder.item;
        // A null item ends the click after the refresh.
        if (itemRecord == null)
            return;
        listener.onItemSelected(itemRecord);
    }
}
