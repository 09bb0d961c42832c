/*
 * Forwards a tap on an overtime item to the image listener of its OvertimeRequestAdapter, which is
 * resolved through the holder at click time, together with the stored position.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PostOTItemEditClickListener implements View.OnClickListener {
    public final OvertimeRequestAdapter.ItemViewHolder holder;
    public final int position;

    public PostOTItemEditClickListener(OvertimeRequestAdapter.ItemViewHolder itemViewHolder, int position) {
        this.holder = itemViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        OvertimeRequestAdapter.ItemViewHolder itemViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "$postOTItemViewHolder");
        OvertimeRequestAdapter adapter = (OvertimeRequestAdapter) itemViewHolder.getBindingAdapter();
        OvertimeRequestAdapter.OnImageClickListener onImageClickListener = adapter != null ? adapter.getListener() : null;
        // Both the adapter's listener and a bound item are required before the callback runs.
        if (onImageClickListener != null && itemViewHolder.getItem() != null) {
            // The item is only checked for null and never passed. The callback gets the captured
            // position and the tvEdit view from the holder's binding instead.
            onImageClickListener.onImageClick(this.position, itemViewHolder.getBinding().tvEdit);
        }
    }
}
