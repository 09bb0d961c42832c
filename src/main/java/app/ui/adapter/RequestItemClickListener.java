/*
 * Click handler that, for variant 0, passes a VacancyAdapter row's bound ShiftExchangeDetail and
 * the stored position to the adapter's listener. The holder is kept as a plain
 * RecyclerView.ViewHolder and is cast according to the variant when the click arrives.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.requisition.ShiftExchangeDetail;

public final class RequestItemClickListener implements View.OnClickListener {
    public final int variant;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public RequestItemClickListener(RecyclerView.ViewHolder viewHolder, int position, int variant) {
        this.variant = variant;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        int position = this.position;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // Only variant 0 has a case; any other value leaves the click unhandled.
        switch (variant) {
            case 0:
                // If variant is 0 but the holder is not a VacancyViewHolder, this cast throws
                // ClassCastException.
                VacancyAdapter.VacancyViewHolder vacancyViewHolder = (VacancyAdapter.VacancyViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(vacancyViewHolder, "$rRFRequestItemViewHolder");
                // The listener is its VacancyAdapter's. It is skipped when
                // it or the item is null.
                VacancyAdapter adapter = (VacancyAdapter) vacancyViewHolder.getBindingAdapter();
                VacancyAdapter.VacancyListener vacancyListener = adapter != null ? adapter.listener : null;
                if (vacancyListener != null) {
                    ShiftExchangeDetail shiftExchangeDetail = vacancyViewHolder.item;
                    if (shiftExchangeDetail != null) {
                        // The position passed is the one stored at construction.
                        vacancyListener.onItemClick(shiftExchangeDetail, position);
                    }
                }
                break;
        }
    }
}
