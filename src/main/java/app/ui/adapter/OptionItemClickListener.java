package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.requisition.ErrorDetail;

/** A tap on an OptionAdapter row: target is its OptionViewHolder. */
public final class OptionItemClickListener implements View.OnClickListener {
    public final Object target;

    public OptionItemClickListener(Object target) {
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object target = this.target;
                OptionAdapter.OptionViewHolder optionViewHolder = (OptionAdapter.OptionViewHolder) target;
                Intrinsics.checkNotNullParameter(optionViewHolder, "$claimAttachmentViewHolder");
                // The listener is its OptionAdapter's. It is skipped when it or the item is
                // null.
                OptionAdapter adapter = (OptionAdapter) optionViewHolder.getBindingAdapter();
                OptionAdapter.OptionListener optionListener = adapter != null ? adapter.listener : null;
                if (optionListener != null) {
                    ErrorDetail errorDetail = optionViewHolder.item;
                    if (errorDetail != null) {
                        optionListener.onOptionClick(errorDetail);
                    }
                }
    }
}
