/*
 * Reports a selection to the host RequestAdapter's own listener, which is read straight from the
 * host rather than through the holder's binding adapter. The call carries the holder's
 * selectedItem, the level of the host's item at the stored position, and that position.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.requisition.ApprovalNode;

import java.util.ArrayList;

public final class ThingsToDoClickListener implements View.OnClickListener {
    public final RequestAdapter host;
    public final RequestAdapter.ViewHolder holder;
    public final int position;

    public ThingsToDoClickListener(RequestAdapter.ViewHolder viewHolder, RequestAdapter requestAdapter, int position) {
        this.holder = viewHolder;
        this.host = requestAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RequestAdapter.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(viewHolder, "$thingsToDoItemViewHolder");
        RequestAdapter requestAdapter = this.host;
        Intrinsics.checkNotNullParameter(requestAdapter, "this$0");
        RequestAdapter.Listener listener = requestAdapter.listener;
        if (listener != null) {
            ApprovalNode approvalNode = viewHolder.selectedItem;
            if (approvalNode != null) {
                ArrayList<ApprovalNode> arrayList = requestAdapter.items;
                int i = this.position;
                // This throws IndexOutOfBoundsException if items no longer has this position, and
                // checkNotNull then throws if the entry is null.
                ApprovalNode approvalNode2 = arrayList.get(i);
                Intrinsics.checkNotNull(approvalNode2);
                // The level comes from the list entry, which need not be the same object as the
                // holder's selectedItem.
                listener.onItemSelect(approvalNode, approvalNode2.getLevel(), i);
            }
        }
    }
}
