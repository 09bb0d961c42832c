/*
 * Click handler for an attachment's remove control. It deletes from the adapter's items the entry
 * at the index captured when the listener was built, then rebinds every row so the shorter list is
 * shown.
 */
package adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final int position;
    public final AttachmentAdapter owner;

    public RemoveItemClickListener(
            AttachmentAdapter owner, int position
    ) {
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AttachmentAdapter _this = owner;
        Intrinsics.checkNotNullParameter(_this, "this$0");
        _this.items.remove(this.position);
        _this.notifyDataSetChanged();
    }
}
