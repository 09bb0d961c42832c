package app.activityfeed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler tied to the comment item holder it was created for.
 */
public final class CommentClickListener implements View.OnClickListener {
  public final DocumentListAdapter.DocumentViewHolder holder;

  public CommentClickListener(DocumentListAdapter.DocumentViewHolder documentViewHolder, int i) {
    this.holder = documentViewHolder;
  }

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(this.holder, "$activityFeedCommentItemViewHolder");
  }
}
