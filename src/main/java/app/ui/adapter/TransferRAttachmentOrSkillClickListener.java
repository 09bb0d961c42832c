package app.ui.adapter;

import android.view.View;

import app.requisition.LabeledIndex;

import kotlin.jvm.internal.Intrinsics;

/** A transfer attachment row (kind 0): target is a SimpleListAdapter.SimpleViewHolder. */
public final class TransferRAttachmentOrSkillClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public TransferRAttachmentOrSkillClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
        SimpleListAdapter.SimpleViewHolder simpleViewHolder = (SimpleListAdapter.SimpleViewHolder) this.target;
        Intrinsics.checkNotNullParameter(simpleViewHolder, "$transferRAttachmentViewHolder");
        SimpleListAdapter adapter = (SimpleListAdapter) simpleViewHolder.getBindingAdapter();
        SimpleListAdapter.OnSimpleItemClickListener onSimpleItemClickListener = adapter != null ? adapter.listener : null;
        // The attachment branch needs both its adapter's listener and a bound item, otherwise it
        // returns without a call.
        if (onSimpleItemClickListener != null) {
          LabeledIndex labeledIndex = simpleViewHolder.item;
          if (labeledIndex != null) {
            onSimpleItemClickListener.onSimpleItemClick(labeledIndex);
            return;
          }
          return;
        }
        return;
  }
}
