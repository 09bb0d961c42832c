/*
 * Handles a click on a covering-person row. The ColoredTextDetailAdapter list is refreshed first,
 * then the holder's SelectableItem goes to the adapter's clickListener; a missing listener or item
 * ends the click after the refresh.
 */
package app.adapter;

import android.view.View;

import app.recruitment.requisition.SelectableItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Covering person list item click listener
 * Refreshes the list and invokes the listener
 */
public final class CoveringPersonClickListener implements View.OnClickListener {

    public final ColoredTextDetailAdapter adapter;

    /**
     * Holder of the clicked row; its item field is read on each click rather than captured here.
     */
    public final ColoredTextDetailAdapter.ColoredTextDetailViewHolder coveringPersonViewHolder;

    public CoveringPersonClickListener(ColoredTextDetailAdapter adapter, ColoredTextDetailAdapter.ColoredTextDetailViewHolder coveringPersonViewHolder) {
        this.adapter = adapter;
        this.coveringPersonViewHolder = coveringPersonViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ColoredTextDetailAdapter coloredTextDetailAdapter = adapter;
        Intrinsics.checkNotNullParameter(coloredTextDetailAdapter, "this$0");
        ColoredTextDetailAdapter.ColoredTextDetailViewHolder thisContact = coveringPersonViewHolder;
        Intrinsics.checkNotNullParameter(thisContact, "$coveringPersonViewHolder");
        // Runs before the listener and item checks, so every click that passes the null checks
        // above refreshes the list.
        coloredTextDetailAdapter.notifyDataSetChanged();
        // This adapter's listener. A null listener leaves only the refresh.
        ColoredTextDetailAdapter.ColoredTextDetailClickListener listener = coloredTextDetailAdapter.clickListener;
        if (listener == null)
            return;
        SelectableItem someItem = thisContact.item;
        if (someItem == null)
            return;
        listener.onItemClick(someItem);
    }
}
