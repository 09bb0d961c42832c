package app.timelog;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.timeline.GradientItemAdapter;

/** A tap on a meal card of GradientItemAdapter; extra is the card's view holder. */
public final class MealCardClickListener implements View.OnClickListener {
    public final Object target;
    public final Object extra;

    public MealCardClickListener(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
                // target is a GradientItemAdapter, extra one of its view holders.
                RecyclerView.Adapter adapter = (GradientItemAdapter) this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                GradientItemAdapter.GradientViewHolder viewHolder = (GradientItemAdapter.GradientViewHolder) this.extra;
                Intrinsics.checkNotNullParameter(viewHolder, "$mealViewHolder");
                adapter.notifyDataSetChanged();
                // selectionListener is static, so every adapter shares it; nothing is called
                // unless it and the item are set.
                GradientItemAdapter.ItemActionListener selectionListener = GradientItemAdapter.selectionListener;
                if (selectionListener != null && viewHolder.item != null) {
                    selectionListener.onEditClick();
                }
                return;
    }
}
