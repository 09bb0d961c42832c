/*
 * Abstract holder for a detail layout's views: eight text views, five relative layouts, one image
 * view and one plain view, each kept in a public final field. A concrete subclass such as
 * FullDetailBinding looks the views up and passes them in; this class only stores them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {
    public final TextView titleText;
    public final RelativeLayout headerLayout;
    public final TextView subtitleText;
    public final TextView durationText;
    public final RelativeLayout actionLayout;
    public final TextView ratingText;
    public final View dividerView;
    public final RelativeLayout contentLayout;
    public final TextView authorText;
    public final TextView dateText;
    public final TextView viewCountText;
    public final TextView likeCountText;
    public final ImageView thumbnailImage;
    public final RelativeLayout footerLayout;
    public final RelativeLayout overlayLayout;

    /**
     * Arguments are positional and eight of them share the TextView type, so swapping two compiles
     * and simply puts the wrong view in a field.
     */
    public DetailBinding(Object bindingComponent, View root, TextView titleText,
            RelativeLayout headerLayout, TextView subtitleText, TextView durationText,
            RelativeLayout actionLayout, TextView ratingText, View dividerView,
            RelativeLayout contentLayout, TextView authorText, TextView dateText,
            TextView viewCountText, TextView likeCountText, ImageView thumbnailImage,
            RelativeLayout footerLayout, RelativeLayout overlayLayout) {
        // The 0 reserves no local observable field slots, so no bound object is watched for
        // changes.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.actionLayout = actionLayout;
        this.ratingText = ratingText;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.authorText = authorText;
        this.dateText = dateText;
        this.viewCountText = viewCountText;
        this.likeCountText = likeCountText;
        this.thumbnailImage = thumbnailImage;
        this.footerLayout = footerLayout;
        this.overlayLayout = overlayLayout;
    }
}
