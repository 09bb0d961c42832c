/*
 * Click handler for a SearchDescriptionAdapter2 row, built the same way as the first adapter's
 * handler. It casts the stored adapter and holder to their concrete types and redraws all rows. It
 * then gives the holder's SelectableItemAlt to the adapter's listener through onItemSelected,
 * skipping the call when the listener or the item is null.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchDescriptionAdapter2;

import app.recruitment.requisition.SelectableItemAlt;

import kotlin.jvm.internal.Intrinsics;

/** A tap on a SearchDescriptionAdapter2 row: the holder's item goes to the adapter's listener. */
public final class SearchDescriptionItemClickListener implements View.OnClickListener {
    /**
     * Stored at construction; the adapter must be a SearchDescriptionAdapter2 for the casts in
     * onClick to succeed.
     */
    public final RecyclerView.ViewHolder holder;
    public final RecyclerView.Adapter owner;

    public SearchDescriptionItemClickListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
                // A mismatched type throws ClassCastException, and a null value fails the Kotlin
                // parameter check.
                SearchDescriptionAdapter2 _this = (SearchDescriptionAdapter2) owner;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                SearchDescriptionAdapter2.SearchDescriptionViewHolder searchHolder = (SearchDescriptionAdapter2.SearchDescriptionViewHolder) holder;
                Intrinsics.checkNotNullParameter(searchHolder, "$searchDesViewHolder");
                // Every row is rebound first, whether or not a listener is set.
                _this.notifyDataSetChanged();
                SearchDescriptionAdapter2.SearchDescriptionListener listener = _this.listener;
                // Both null checks must pass before the listener sees the item.
                if (listener != null) {
                    SelectableItemAlt it = searchHolder.item;
                    if (it != null) {
                        listener.onItemSelected(it);
                    }
                }
    }
}
