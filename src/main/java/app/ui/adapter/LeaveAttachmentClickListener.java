package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.requisition.CachedItem;

/**
 * Passes the tapped attachment to the static HolidayAdapter listener; no position is sent.
 */
public final class LeaveAttachmentClickListener implements View.OnClickListener {
    public final HolidayAdapter.HolidayViewHolder holder;

    public LeaveAttachmentClickListener(HolidayAdapter.HolidayViewHolder holidayViewHolder) {
        this.holder = holidayViewHolder;
    }

    @Override
    public final void onClick(View view) {
        HolidayAdapter.HolidayViewHolder holidayViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(holidayViewHolder, "$leaveAttachmentViewHolder");
        // Nothing happens while the listener is unset or the holder has no item.
        HolidayAdapter.OnItemClickListener onItemClickListener = HolidayAdapter.listener;
        if (onItemClickListener != null) {
            CachedItem cachedItem = holidayViewHolder.item;
            if (cachedItem != null) {
                onItemClickListener.onItemClick(cachedItem);
            }
        }
    }
}
