/*
 * Remove handler for an RrfPositionAdapter2 row. It removes the entry at the stored index and
 * refreshes the list; if a listener and an item are both present, it passes the PositionInfo to
 * onItemSelected.
 */
package app.adapter;

import android.view.View;

import app.recruitment.requisition.PositionInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Positions list item remove listener
 * Removes the item and invoke listener
 *
 */
public final class RRFPositionsRemoveListener implements View.OnClickListener {

    public final RrfPositionAdapter2 adapter;
    /**
     * Set once at construction; a click removes whatever entry occupies this index at click time.
     */
    public final int position;
    public final RrfPositionAdapter2.RrfPositionViewHolder viewHolder;

    public RRFPositionsRemoveListener(RrfPositionAdapter2 adapter, int position, RrfPositionAdapter2.RrfPositionViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        RrfPositionAdapter2 positionAdapter = adapter;
        Intrinsics.checkNotNullParameter(positionAdapter, "this$0");
        RrfPositionAdapter2.RrfPositionViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder, "$rRFPositionsViewHolder");
        // With items [X, Y, Z] and position 2, Z is removed and [X, Y] remains.
        positionAdapter.items.remove(position);
        positionAdapter.notifyDataSetChanged();
        // This adapter's listener. The removal happens even when it is null.
        RrfPositionAdapter2.RrfPositionListener listener = positionAdapter.listener;
        if (listener == null) {
            return;
        }
        // Taken from the holder rather than from items.
        PositionInfo positionInfo = viewHolder.item;
        if (positionInfo == null) {
            return;
        }
        listener.onItemSelected(positionInfo);
    }
}
