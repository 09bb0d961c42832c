/*
 * Reacts to a tap on one CoveringPersonAdapter row by pairing the owning adapter with that row's
 * holder, so a click can refresh the list and hand the row's person to the adapter's selection
 * listener.
 */
package adapters;

import android.view.View;

import app.leave.viewmodel.CoverPerson;

import kotlin.jvm.internal.Intrinsics;

public final class CoveringPersonClickListener implements View.OnClickListener {
    public final CoveringPersonAdapter owner;
    public final CoveringPersonAdapter.PersonViewHolder holder;

    public CoveringPersonClickListener(
            CoveringPersonAdapter owner, CoveringPersonAdapter.PersonViewHolder holder
    ) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        CoveringPersonAdapter _this = owner;
        // The constructor stores both references unchecked, so a null owner or holder only fails
        // here, when the row is tapped.
        Intrinsics.checkNotNullParameter(_this, "this$0");
        CoveringPersonAdapter.PersonViewHolder viewHolder = holder;
        Intrinsics.checkNotNullParameter(viewHolder, "$coveringPersonViewHolder");
        // All rows are rebound, then the holder's person goes to the adapter's listener. A null
        // person or listener skips the report.
        _this.notifyDataSetChanged();
        CoveringPersonAdapter.OnPersonSelectedListener listener = _this.getListener();
        if (listener != null) {
            // Read at tap time, so the listener gets whatever person the holder was last bound to.
            CoverPerson it = viewHolder.person;
            if (it != null) {
                listener.onSelect(it);
            }
        }
    }
}
