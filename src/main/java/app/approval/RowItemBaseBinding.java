/*
 * Abstract binding base for a list row, keeping 28 views as final public fields that subclasses
 * pass through one constructor. Four numbered icon, title and subtitle groups sit beside four
 * images, header, content, trailing, action and footer layouts, a title text, a hint text and a
 * divider. ViewDataBinding is told to observe no fields.
 */
package app.approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * RowItemAltBinding fills these fields by constructor position, so reordering the parameters
 * changes which view lands in which field there.
 */
public abstract class RowItemBaseBinding extends ViewDataBinding {
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView iconView;
    /**
     * Unlike RowItemAltBaseBinding, the numbered groups here have no label TextView; only the
     * third has a container field, thirdGroup.
     */
    public final ImageView firstIcon;
    public final TextView firstTitle;
    public final TextView firstSubtitle;
    public final ImageView secondIcon;
    public final TextView secondTitle;
    public final TextView secondSubtitle;
    public final ImageView trailingIcon;
    public final RelativeLayout trailingLayout;
    public final RelativeLayout contentLayout;
    public final TextView titleText;
    public final TextView hintText;
    public final ImageView thirdIcon;
    public final TextView thirdTitle;
    public final TextView thirdSubtitle;
    public final LinearLayout thirdGroup;
    public final ImageView fourthIcon;
    public final TextView fourthTitle;
    public final TextView fourthSubtitle;
    /**
     * actionIcon and footerLayout have no counterpart in RowItemAltBaseBinding.
     */
    public final ImageView actionIcon;
    public final RelativeLayout actionLayout;
    public final RelativeLayout headerLayout;
    public final RelativeLayout footerLayout;
    /**
     * Typed as View, so whatever view class the layout uses for it is accepted.
     */
    public final View divider;

    /**
     * Parameters run in field order, ending with footerLayout and divider; each view is stored as
     * given, with no null check.
     */
    public RowItemBaseBinding(final Object o, final View view, final ImageView image1, final ImageView image2,
            final ImageView image3, final ImageView image4, final ImageView iconView, final ImageView firstIcon,
            final TextView firstTitle, final TextView firstSubtitle, final ImageView secondIcon,
            final TextView secondTitle, final TextView secondSubtitle, final ImageView trailingIcon,
            final RelativeLayout trailingLayout, final RelativeLayout contentLayout, final TextView titleText,
            final TextView hintText, final ImageView thirdIcon, final TextView thirdTitle,
            final TextView thirdSubtitle, final LinearLayout thirdGroup, final ImageView fourthIcon,
            final TextView fourthTitle, final TextView fourthSubtitle, final ImageView actionIcon,
            final RelativeLayout actionLayout, final RelativeLayout headerLayout, final RelativeLayout footerLayout,
            final View divider) {
        // 0 observable fields: ViewDataBinding allocates no field listeners for this binding.
        super(o, view, 0);
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.iconView = iconView;
        this.firstIcon = firstIcon;
        this.firstTitle = firstTitle;
        this.firstSubtitle = firstSubtitle;
        this.secondIcon = secondIcon;
        this.secondTitle = secondTitle;
        this.secondSubtitle = secondSubtitle;
        this.trailingIcon = trailingIcon;
        this.trailingLayout = trailingLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.hintText = hintText;
        this.thirdIcon = thirdIcon;
        this.thirdTitle = thirdTitle;
        this.thirdSubtitle = thirdSubtitle;
        this.thirdGroup = thirdGroup;
        this.fourthIcon = fourthIcon;
        this.fourthTitle = fourthTitle;
        this.fourthSubtitle = fourthSubtitle;
        this.actionIcon = actionIcon;
        this.actionLayout = actionLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.divider = divider;
    }
}
