/*
 * Click handler for a TextListAdapter row. It selects the position it was built with, redraws all
 * rows, and passes the row's text, without the position, to the adapter's text listener.
 */
package app.list;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class YearViewClickListener implements View.OnClickListener {
    public final TextListAdapter adapter;
    public final int position;
    public final TextListAdapter.TextViewHolder holder;

    public YearViewClickListener(TextListAdapter textListAdapter, int position, TextListAdapter.TextViewHolder textViewHolder) {
        this.adapter = textListAdapter;
        this.position = position;
        this.holder = textViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextListAdapter textListAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(textListAdapter, "this$0");
        TextListAdapter.TextViewHolder textViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(textViewHolder, "$yearViewHolder");
        // The position is the value passed at construction; it is not read from the holder at
        // click time.
        textListAdapter.selectedPosition = this.position;
        // notifyDataSetChanged rebinds every row, so the highlight moves away from the previous
        // selection.
        textListAdapter.notifyDataSetChanged();
        // This adapter's clickListener. A null listener or null text skips the callback, but the
        // selection still changes.
        TextListAdapter.OnTextClickListener onTextClickListener = textListAdapter.clickListener;
        if (onTextClickListener != null) {
            String text = textViewHolder.text;
            if (text != null) {
                onTextClickListener.onTextClick(text);
            }
        }
    }
}
