/*
 * Forwards a tap on an inquire type row: the adapter is rebound, then the holder's StatusItem goes
 * to InquireTypeAdapter's class-wide item click listener when both are set.
 */
package app.timelog;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.documents.InquireTypeAdapter;
import app.rating.StatusItem;

/** A tap on an InquireTypeAdapter row; extra is one of its view holders. */
public final class InquireTypeItemClickListener implements View.OnClickListener {
    public final Object target;
    public final Object extra;

    public InquireTypeItemClickListener(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
                // target must be an InquireTypeAdapter and extra an InquireTypeViewHolder; other
                // types fail at these casts, and nulls fail the checks with NullPointerException.
                RecyclerView.Adapter adapter = (InquireTypeAdapter) this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                InquireTypeAdapter.InquireTypeViewHolder viewHolder = (InquireTypeAdapter.InquireTypeViewHolder) this.extra;
                Intrinsics.checkNotNullParameter(viewHolder, "$coveringPersonViewHolder");
                adapter.notifyDataSetChanged();
                InquireTypeAdapter.OnItemClickListener listener = InquireTypeAdapter.itemClickListener;
                // With no listener or no item, the tap only redraws the list.
                if (listener != null) {
                    StatusItem item = viewHolder.item;
                    if (item != null) {
                        listener.onItemClick(item);
                    }
                }
                return;
    }
}
