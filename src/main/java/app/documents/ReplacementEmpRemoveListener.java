/*
 * Handles a click on a replacement employee row's remove control. It drops the list entry at the
 * position given at construction, redraws the list, then reports the holder's employee to the
 * adapter's listener.
 */
package app.documents;

import android.view.View;
import app.adapter.ReplacementEmpAdapter;
import app.recruitment.requisition.EmployeeEntry;

/**
 * Removes a picked replacement employee's row and tells the adapter's listener which employee it was.
 */
public final class ReplacementEmpRemoveListener implements View.OnClickListener {
    public final ReplacementEmpAdapter adapter;
    public final int position;
    public final ReplacementEmpAdapter.ReplacementEmpViewHolder viewHolder;

    public ReplacementEmpRemoveListener(ReplacementEmpAdapter adapter, int position, ReplacementEmpAdapter.ReplacementEmpViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // position is fixed when this listener is created, so it must still match the row when the
        // click happens. The adapter's listener only hears of the removal when both it and the
        // holder's item are non-null.
        adapter.getItems().remove(position);
        adapter.notifyDataSetChanged();
        ReplacementEmpAdapter.ReplacementEmpListener listener = adapter.getListener();
        EmployeeEntry item = viewHolder.getItem();
        if (listener != null && item != null) {
            listener.onItemSelected(item);
        }
    }
}
