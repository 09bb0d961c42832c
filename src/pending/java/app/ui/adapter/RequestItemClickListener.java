package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.activityfeed.ActivityFeedAdapter;
import activityfeed.model.ActivityFeedItem;
import app.requisition.ShiftExchangeDetail;

/**
 * Variant 0 targets a VacancyViewHolder and any other value an ActivityFeedViewHolder. Both report
 * the position captured at bind time.
 */
public final class RequestItemClickListener implements View.OnClickListener {
    public final int variant;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    /**
     * Arguments arrive as holder, position, variant. The variant is stored first but passed last.
     */
    public RequestItemClickListener(RecyclerView.ViewHolder viewHolder, int i, int i2) {
        this.variant = i2;
        this.holder = viewHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        int i2 = this.position;
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (i) {
            case 0:
                VacancyAdapter.VacancyViewHolder vacancyViewHolder = (VacancyAdapter.VacancyViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(vacancyViewHolder, "$rRFRequestItemViewHolder");
                // A static listener is shared by all VacancyAdapter instances. It is skipped when
                // it or the item is null.
                VacancyAdapter.VacancyListener vacancyListener = VacancyAdapter.listener;
                if (vacancyListener != null) {
                    ShiftExchangeDetail shiftExchangeDetail = vacancyViewHolder.item;
                    if (shiftExchangeDetail != null) {
                        vacancyListener.onItemClick(shiftExchangeDetail, i2);
                    }
                }
                break;
            default:
                ActivityFeedAdapter.ActivityFeedViewHolder activityFeedViewHolder = (ActivityFeedAdapter.ActivityFeedViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(activityFeedViewHolder, "$activityFeedItemViewHolder");
                ActivityFeedAdapter.ActivityFeedListener activityFeedListener = ActivityFeedAdapter.sListener;
                if (activityFeedListener != null) {
                    ActivityFeedItem activityFeedItem = activityFeedViewHolder.feedItem;
                    if (activityFeedItem != null) {
                        // This row's delete button is passed along with the item and position.
                        ImageView imageView = activityFeedViewHolder.getBinding().deleteBtn;
                        Intrinsics.checkNotNullExpressionValue(imageView, "deleteBtn");
                        activityFeedListener.onFeedImageClick(activityFeedItem, i2, imageView);
                    }
                }
                break;
        }
    }
}
