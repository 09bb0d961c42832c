package app.timelog;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.timeline.MealCardAdapter;

/** A tap on a meal card of MealCardAdapter; extra is the card's view holder. */
public final class MealCardClickListener implements View.OnClickListener {
    public final Object target;
    public final Object extra;

    public MealCardClickListener(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
                // target is a MealCardAdapter, extra one of its view holders.
                RecyclerView.Adapter adapter = (MealCardAdapter) this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                MealCardAdapter.MealCardViewHolder viewHolder = (MealCardAdapter.MealCardViewHolder) this.extra;
                Intrinsics.checkNotNullParameter(viewHolder, "$mealViewHolder");
                adapter.notifyDataSetChanged();
                // This adapter's selectionListener; nothing is called unless it and the item are set.
                MealCardAdapter.ItemActionListener selectionListener = ((MealCardAdapter) adapter).selectionListener;
                if (selectionListener != null && viewHolder.item != null) {
                    selectionListener.onEditClick();
                }
                return;
    }
}
