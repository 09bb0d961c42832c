/*
 * Click handler for a SearchResultAdapter row. It redraws every row of the adapter it was built
 * with, then passes the row's ReportingPersonCandidate, with no position, to that adapter's
 * listener.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.requisition.ReportingPersonCandidate;

public final class SearchEmptyClickListener implements View.OnClickListener {
    public final SearchResultAdapter adapter;
    public final SearchResultAdapter.SearchViewHolder holder;

    public SearchEmptyClickListener(SearchResultAdapter searchResultAdapter, SearchResultAdapter.SearchViewHolder searchViewHolder) {
        this.adapter = searchResultAdapter;
        this.holder = searchViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchResultAdapter searchResultAdapter = this.adapter;
        // Both captured objects are checked for null before anything is redrawn.
        Intrinsics.checkNotNullParameter(searchResultAdapter, "this$0");
        SearchResultAdapter.SearchViewHolder searchViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(searchViewHolder, "$searchEmpViewHolder");
        // No selection index is changed before this full redraw.
        searchResultAdapter.notifyDataSetChanged();
        // The listener is this adapter's.
        SearchResultAdapter.SearchListener searchListener = searchResultAdapter.listener;
        if (searchListener != null) {
            ReportingPersonCandidate requestSummary = searchViewHolder.item;
            // A row with no bound item skips the callback, but the redraw has already happened.
            if (requestSummary != null) {
                searchListener.onItemClick(requestSummary);
            }
        }
    }
}
