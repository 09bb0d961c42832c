/*
 * Removes a position row from an RrfPositionAdapter on click, then reports the holder's
 * PositionInfo through the adapter's clickListener, which is looked up only after the removal and
 * refresh.
 */
package app.adapter;

import android.view.View;

import app.recruitment.requisition.PositionInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Positions list item click listener
 * Removes the item and invoke listener
 *
 */
public final class RRFPositionsClickListener implements View.OnClickListener {

    public final RrfPositionAdapter adapter;
    /**
     * Index into the adapter's items, fixed when this listener is created.
     */
    public final int position;
    public final RrfPositionAdapter.RrfPositionViewHolder viewHolder;

    public RRFPositionsClickListener(RrfPositionAdapter adapter, int position, RrfPositionAdapter.RrfPositionViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        RrfPositionAdapter positionAdapter = adapter;
        Intrinsics.checkNotNullParameter(positionAdapter, "this$0");
        RrfPositionAdapter.RrfPositionViewHolder positionsViewHolder = viewHolder;
        Intrinsics.checkNotNullParameter(positionsViewHolder, "$rRFPositionsViewHolder");
        // Removal comes first, so it takes effect even when no clickListener or item is set; for
        // example, position 0 on [P1, P2] leaves [P2].
        positionAdapter.items.remove(position);
        positionAdapter.notifyDataSetChanged();
        // This adapter's listener.
        RrfPositionAdapter.RrfPositionClickListener clickListener = positionAdapter.clickListener;
        if (clickListener == null) {
            return;
        }
        PositionInfo positionInfo = positionsViewHolder.item;
        if (positionInfo == null) {
            return;
        }
        clickListener.onItemClick(positionInfo);
    }
}
