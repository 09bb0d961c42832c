/*
 * Click handler for one entry of a single-choice string list. The captured position becomes the
 * adapter's selectedPosition, all rows are rebound so the selection redraws, and the row's string
 * goes to the listener.
 */
package adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class YearPickerClickListener implements View.OnClickListener {
    public final int position;
    public final SimpleSelectableListAdapter owner;
    public final SimpleSelectableListAdapter.SimpleStringViewHolder holder;

    public YearPickerClickListener(
            SimpleSelectableListAdapter owner, int position,
            SimpleSelectableListAdapter.SimpleStringViewHolder holder
    ) {
        this.position = position;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        SimpleSelectableListAdapter _this = owner;
        Intrinsics.checkNotNullParameter(_this, "this$0");
        SimpleSelectableListAdapter.SimpleStringViewHolder viewHolder = holder;
        Intrinsics.checkNotNullParameter(viewHolder, "$yearViewHolder");
        _this.selectedPosition = this.position;
        _this.notifyDataSetChanged();
        // clickListener is a static field of SimpleSelectableListAdapter, so the last listener
        // stored there serves every adapter instance. A null listener or a null row value skips
        // the report.
        SimpleSelectableListAdapter.OnSimpleItemClickListener listener = SimpleSelectableListAdapter.clickListener;
        if (listener != null) {
            String it = viewHolder.value;
            if (it != null) {
                listener.onItemClick(it);
            }
        }
    }
}
