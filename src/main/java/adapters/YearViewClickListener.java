/*
 * Click handler for one entry of a selectable string list. It stores the captured position as the
 * adapter's selectedIndex, rebinds all rows so the highlight follows, and then passes the row's
 * string to the adapter's OnStringSelectedListener.
 */
package adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class YearViewClickListener implements View.OnClickListener {
    public final int position;
    public final StringListAdapter owner;
    public final StringListAdapter.StringViewHolder holder;

    public YearViewClickListener(
            StringListAdapter owner, int position, StringListAdapter.StringViewHolder holder
    ) {
        this.position = position;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        StringListAdapter _this = owner;
        Intrinsics.checkNotNullParameter(_this, "this$0");
        StringListAdapter.StringViewHolder viewHolder = holder;
        Intrinsics.checkNotNullParameter(viewHolder, "$yearViewHolder");
        // The index written is fixed at construction. For example, a listener created for entry 2
        // sets selectedIndex to 2 on every tap.
        _this.selectedIndex = this.position;
        _this.notifyDataSetChanged();
        // The adapter's listener receives the holder's value string, not the index. A null value or
        // listener means nothing is reported.
        StringListAdapter.OnStringSelectedListener listener = owner.onStringSelectedListener;
        if (listener != null) {
            String it = viewHolder.value;
            if (it != null) {
                listener.onItemSelected(it);
            }
        }
    }
}
