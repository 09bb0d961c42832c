/*
 * The adapter is looked up from the holder on every click through getBindingAdapter and cast to
 * OvertimeAdapter. The callback therefore goes to whichever listener that adapter holds at that
 * moment, and the holder's current item is sent, not one captured earlier.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.requisition.TravelRequestItem;

/**
 * Reports a tap on a PostOT request row to its OvertimeAdapter's listener, with the position
 * fixed when the listener was created.
 */
public final class PostOTRequestClickListener implements View.OnClickListener {
    public final OvertimeAdapter.OvertimeViewHolder holder;
    /**
     * Captured once when the listener is built and not refreshed from the holder on later clicks.
     */
    public final int position;

    public PostOTRequestClickListener(OvertimeAdapter.OvertimeViewHolder overtimeViewHolder, int position) {
        this.holder = overtimeViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        OvertimeAdapter.OvertimeViewHolder overtimeViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(overtimeViewHolder, "$postOTRequestItemViewHolder");
        // This is null when the holder is not bound to an adapter, which silences the click.
        OvertimeAdapter adapter = (OvertimeAdapter) overtimeViewHolder.getBindingAdapter();
        OvertimeAdapter.OnItemClickListener onItemClickListener = adapter != null ? adapter.getListener() : null;
        if (onItemClickListener != null) {
            TravelRequestItem travelRequestItem = overtimeViewHolder.getItem();
            if (travelRequestItem != null) {
                onItemClickListener.onItemClick(travelRequestItem, this.position);
            }
        }
    }
}
