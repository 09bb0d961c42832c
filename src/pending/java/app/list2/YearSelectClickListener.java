/*
 * Handles a tap on a selectable list row: the tapped position becomes the adapter's selection,
 * every row is rebound so the highlight moves, and the holder's string value goes to the
 * class-wide click listener when both are set.
 */
package app.list2;

import android.view.View;

import adapters.SelectableListAdapter;

// A tap on a SelectableListAdapter row; target is its StringViewHolder.
public final class YearSelectClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final Object target;

    /**
     * itemPosition is fixed when the listener is made, so a click selects the position the row had
     * at bind time, not one looked up at click time.
     */
    public YearSelectClickListener(Object adapter, int itemPosition, Object clickTarget) {
        super();
        this.owner = adapter;
        this.position = itemPosition;
        this.target = clickTarget;
    }

    @Override
    public final void onClick(View view) {
                SelectableListAdapter listAdapter = (SelectableListAdapter) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listAdapter, "this$0");
                SelectableListAdapter.StringViewHolder yearViewHolder = (SelectableListAdapter.StringViewHolder) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(yearViewHolder, "$yearViewHolder");
                listAdapter.selectedPosition = position;
                listAdapter.notifyDataSetChanged();
                // The listener is read from the class, not from the adapter instance.
                SelectableListAdapter.OnValueClickListener clickListener = SelectableListAdapter.clickListener;
                if (clickListener != null) {
                    String value = yearViewHolder.value;
                    if (value != null) {
                        clickListener.onItemClick(value);
                        return;
                    }
                    return;
                }
                return;
    }
}
