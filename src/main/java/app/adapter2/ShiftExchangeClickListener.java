/*
 * Click handler for one row of TextItemAdapter that rebinds every row and then reports the row's
 * StringPairHolder. The listener is read from the adapter and the item from the holder at click
 * time, so a listener set after the row was bound still receives it.
 */
package app.adapter2;

import app.overtime.StringPairHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Redraws the list and hands the bound string pair to the adapter's listener.
 */
public final class ShiftExchangeClickListener implements android.view.View.OnClickListener {
    public final TextItemAdapter f$0;
    public final TextItemAdapter.ViewHolder f$1;

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        TextItemAdapter textItemAdapter = this.f$0;
        Intrinsics.checkNotNullParameter(textItemAdapter, "this$0");
        TextItemAdapter.ViewHolder viewHolder = this.f$1;
        Intrinsics.checkNotNullParameter(viewHolder, "$shiftExchangePersonViewHolderViewHolder");
        textItemAdapter.notifyDataSetChanged();
        TextItemAdapter.OnItemSelectedListener onItemSelectedListener = textItemAdapter.listener;
        // With no listener or no item nothing is reported, but the redraw above has already
        // happened.
        if (onItemSelectedListener != null) {
            StringPairHolder stringPairHolder = viewHolder.item;
            if (stringPairHolder != null) {
                onItemSelectedListener.onItemSelected(stringPairHolder);
            }
        }
    }

    public ShiftExchangeClickListener(TextItemAdapter textItemAdapter, TextItemAdapter.ViewHolder viewHolder) {
        this.f$0 = textItemAdapter;
        this.f$1 = viewHolder;
    }
}
