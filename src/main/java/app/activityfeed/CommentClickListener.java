package app.activityfeed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler tied to the comment item holder it was created for: a tap likes the comment at position.
 */
public final class CommentClickListener implements View.OnClickListener {
  public final DocumentListAdapter.DocumentViewHolder holder;
  public final int position;

  public CommentClickListener(DocumentListAdapter.DocumentViewHolder documentViewHolder, int position) {
    this.holder = documentViewHolder;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(this.holder, "$activityFeedCommentItemViewHolder");
    ActivityFeedAdapter feedAdapter = ((DocumentListAdapter) this.holder.getBindingAdapter()).feedAdapter;
    if (feedAdapter != null && feedAdapter.sListener != null) {
      feedAdapter.sListener.onCommentLike(((DocumentListAdapter) this.holder.getBindingAdapter()).getItems().get(this.position));
    }
  }
}
