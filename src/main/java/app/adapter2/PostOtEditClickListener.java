/*
 * Reports a tap on a post-overtime row's edit button to the adapter's OnImageClickListener,
 * passing the position fixed at construction together with the button view.
 */
package app.adapter2;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class PostOtEditClickListener implements android.view.View.OnClickListener {
    public final PostOtListAdapter.ItemViewHolder f$0;
    /**
     * Position given to the constructor; it is not re-read from the holder at click time.
     */
    public final int f$1;

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        PostOtListAdapter.ItemViewHolder itemViewHolder = this.f$0;
        Intrinsics.checkNotNullParameter(itemViewHolder, "$postOTItemViewHolder");
        // getBindingAdapter is null when the holder is not bound to an adapter, and then the click
        // does nothing.
        PostOtListAdapter adapter = (PostOtListAdapter) itemViewHolder.getBindingAdapter();
        PostOtListAdapter.OnImageClickListener onImageClickListener = adapter != null ? adapter.listener : null;
        // Both a listener and a bound item are needed; if either is missing the tap is dropped
        // silently.
        if (onImageClickListener != null && itemViewHolder.item != null) {
            ImageView imageView = itemViewHolder.getBinding().editButton;
            Intrinsics.checkNotNullExpressionValue(imageView, "editButton");
            onImageClickListener.onImageClick(this.f$1, imageView);
        }
    }

    public PostOtEditClickListener(PostOtListAdapter.ItemViewHolder itemViewHolder, int i) {
        this.f$0 = itemViewHolder;
        this.f$1 = i;
    }
}
