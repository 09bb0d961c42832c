/*
 * Click handler for an ItemListAdapter row. It refreshes the list, then passes the holder's
 * EmployeeEntry to the adapter's listener via onItemSelected; nothing is removed.
 */
package app.adapter;

import android.view.View;

import app.recruitment.requisition.EmployeeEntry;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback wrapper for list item clicked
 * Refreshes the list and invokes the listener
 */
public final class ReplacementEmpClickListener implements View.OnClickListener {

    public final ItemListAdapter adapter;
    /**
     * Holder whose item is read at click time to choose the EmployeeEntry passed on.
     */
    public final ItemListAdapter.ItemViewHolder viewHolder;

    public ReplacementEmpClickListener(ItemListAdapter adapter, ItemListAdapter.ItemViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        ItemListAdapter itemListAdapter = adapter;
        Intrinsics.checkNotNullParameter(itemListAdapter, "this$0");
        ItemListAdapter.ItemViewHolder replacementEmpViewHolder = viewHolder;
        Intrinsics.checkNotNullParameter(replacementEmpViewHolder, "$replacementEmpViewHolder");
        // Runs before both null checks, so a click refreshes the list even when no listener or
        // item is set.
        itemListAdapter.notifyDataSetChanged();
        // This adapter's listener. When null, the click only refreshes.
        ItemListAdapter.ItemListener listener = itemListAdapter.listener;
        if (listener == null) {
            return;
        }
        EmployeeEntry itemRecord = replacementEmpViewHolder.item;
        if (itemRecord == null) {
            return;
        }
        listener.onItemSelected(itemRecord);
    }
}
