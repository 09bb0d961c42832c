/*
 * Click handler for one attachment row: it checks that its adapter and row holder are non-null and
 * then has the adapter rebind its rows.
 */
package adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentClickListener implements View.OnClickListener {
    public final AttachmentAdapter owner;
    public final AttachmentAdapter.AttachmentViewHolder holder;

    public AttachmentClickListener(
            AttachmentAdapter owner, AttachmentAdapter.AttachmentViewHolder holder
    ) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        AttachmentAdapter _this = owner;
        Intrinsics.checkNotNullParameter(_this, "this$0");
        AttachmentAdapter.AttachmentViewHolder viewHolder = holder;
        Intrinsics.checkNotNullParameter(viewHolder, "$leaveAttachmentViewHolder");
        // notifyDataSetChanged rebinds every row rather than just this one, so each visible
        // attachment row is redrawn from the adapter's current data.
        _this.notifyDataSetChanged();
    }
}
