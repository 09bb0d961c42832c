/*
 * Click handler for a SearchDescriptionAdapter row. It casts the stored adapter and holder back to
 * their concrete types and asks the adapter to redraw every row. It then passes the holder's
 * SavedState to the adapter's clickListener, but only when both the listener and the item are
 * non-null.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchDescriptionAdapter;

import app.recruitment.requisition.SavedState;

import kotlin.jvm.internal.Intrinsics;

/** A tap on a SearchDescriptionAdapter row: the holder's item goes to the adapter's click listener. */
public final class SearchDescriptionClickListener implements View.OnClickListener {
    /**
     * Kept from construction so the click can reach the bound row.
     */
    public final RecyclerView.ViewHolder holder;
    public final RecyclerView.Adapter owner;

    public SearchDescriptionClickListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View _view) {

                // A wrong adapter or holder type throws ClassCastException here, and a null one
                // fails the Kotlin null check that follows.
                SearchDescriptionAdapter _this = (SearchDescriptionAdapter) owner;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                SearchDescriptionAdapter.SearchViewHolder searchHolder = (SearchDescriptionAdapter.SearchViewHolder) holder;
                Intrinsics.checkNotNullParameter(searchHolder, "$searchRRFViewHolder");
                // The redraw happens before the listener check, so all rows rebind even when
                // nothing is reported.
                _this.notifyDataSetChanged();
                SearchDescriptionAdapter.SearchItemClickListener listener = _this.clickListener;
                // A missing listener or an unbound holder item makes the tap end silently.
                if (listener != null) {
                    SavedState it = searchHolder.item;
                    if (it != null) {
                        listener.onItemClick(it);
                    }
                }
    }
}
