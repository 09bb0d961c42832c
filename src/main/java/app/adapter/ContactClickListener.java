package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recruitment.requisition.EmployeeEntry;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback wrapper for list item clicked
 * Kind 0 refreshes the search list and invokes its listener.
 */
public final class ContactClickListener implements View.OnClickListener {

    public final int kind;

    /** owner and data must be a SearchEmpAdapter and its view holder (kind 0). */
    public ContactClickListener(RecyclerView.Adapter owner, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    public final RecyclerView.Adapter owner;
    public final Object data;

    @Override
    public final void onClick(View view) {
                {
                    SearchEmpAdapter searchEmpAdapter = (SearchEmpAdapter) owner;
                    Intrinsics.checkNotNullParameter(searchEmpAdapter, "this$0");
                    SearchEmpAdapter.SearchEmpViewHolder searchEmpViewHolder = (SearchEmpAdapter.SearchEmpViewHolder) data;
                    Intrinsics.checkNotNullParameter(searchEmpViewHolder, "$searchEmpViewHolder");
                    searchEmpAdapter.notifyDataSetChanged();
                    // This adapter's listener. A null listener leaves only the refresh.
                    SearchEmpAdapter.SearchEmpListener listener = searchEmpAdapter.listener;
                    if (listener == null) {
                        return;
                    }
                    // A holder without a bound employee skips the callback.
                    EmployeeEntry itemRecord = searchEmpViewHolder.item;
                    if (itemRecord == null) {
                        return;
                    }
                    listener.onItemSelected(itemRecord);
                }
    }
}
