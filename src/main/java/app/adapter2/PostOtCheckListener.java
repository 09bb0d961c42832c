/*
 * Keeps a post-overtime row's checkbox and its model in step: each check change is written into
 * the selected flag of the item bound to the captured view holder.
 */
package app.adapter2;

import app.overtime.PostOtRequestItemModel;

import kotlin.jvm.internal.Intrinsics;

public final class PostOtCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final PostOtListAdapter.ItemViewHolder f$0;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean isChecked) {
        PostOtListAdapter.ItemViewHolder itemViewHolder = this.f$0;
        Intrinsics.checkNotNullParameter(itemViewHolder, "$postOTItemViewHolder");
        PostOtRequestItemModel postOtRequestItemModel = itemViewHolder.item;
        // A holder with no bound item ignores the change, so the checkbox state is not stored
        // anywhere.
        if (postOtRequestItemModel != null) {
            postOtRequestItemModel.selected = isChecked;
        }
    }

    public PostOtCheckListener(PostOtListAdapter.ItemViewHolder itemViewHolder) {
        this.f$0 = itemViewHolder;
    }
}
