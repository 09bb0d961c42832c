/*
 * Abstract binding base for the alternative row layout, holding thirty views as final public
 * fields that subclasses supply through one constructor. The views form four numbered label, icon,
 * title and subtitle groups, four images, and several layouts, icons and a divider. No variables
 * or observable fields are declared here.
 */
package app.approval;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Subclasses must pass views in exactly the constructor's parameter order; views of the same type
 * can be swapped with no error.
 */
public abstract class RowItemAltBaseBinding extends ViewDataBinding {
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView iconView;
    /**
     * First of four groups that each pair a label TextView with an icon, a title and a subtitle;
     * only the third group also has a container field, thirdGroup.
     */
    public final TextView firstLabel;
    public final ImageView firstIcon;
    public final TextView firstTitle;
    public final TextView firstSubtitle;
    public final TextView secondLabel;
    public final ImageView secondIcon;
    public final TextView secondTitle;
    public final TextView secondSubtitle;
    public final ImageView trailingIcon;
    public final RelativeLayout trailingLayout;
    public final RelativeLayout contentLayout;
    public final TextView titleText;
    public final TextView hintText;
    public final TextView thirdLabel;
    public final ImageView thirdIcon;
    public final TextView thirdTitle;
    public final TextView thirdSubtitle;
    public final LinearLayout thirdGroup;
    public final TextView fourthLabel;
    public final ImageView fourthIcon;
    public final TextView fourthTitle;
    public final TextView fourthSubtitle;
    public final RelativeLayout actionLayout;
    /**
     * Declared as plain View, so any view class the layout uses for it is accepted.
     */
    public final View divider;
    public final RelativeLayout headerLayout;

    /**
     * Takes the root view, then the thirty child views in field order; obj is handed to
     * ViewDataBinding unchanged as the binding component.
     */
    public RowItemAltBaseBinding(Object obj, View view, ImageView image1, ImageView image2, ImageView image3,
            ImageView image4, ImageView iconView, TextView firstLabel, ImageView firstIcon, TextView firstTitle,
            TextView firstSubtitle, TextView secondLabel, ImageView secondIcon, TextView secondTitle,
            TextView secondSubtitle, ImageView trailingIcon, RelativeLayout trailingLayout,
            RelativeLayout contentLayout, TextView titleText, TextView hintText, TextView thirdLabel,
            ImageView thirdIcon, TextView thirdTitle, TextView thirdSubtitle, LinearLayout thirdGroup,
            TextView fourthLabel, ImageView fourthIcon, TextView fourthTitle, TextView fourthSubtitle,
            RelativeLayout actionLayout, View divider, RelativeLayout headerLayout) {
        // 0 observable fields means ViewDataBinding allocates no field listeners for this binding.
        super(obj, view, 0);
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.iconView = iconView;
        this.firstLabel = firstLabel;
        this.firstIcon = firstIcon;
        this.firstTitle = firstTitle;
        this.firstSubtitle = firstSubtitle;
        this.secondLabel = secondLabel;
        this.secondIcon = secondIcon;
        this.secondTitle = secondTitle;
        this.secondSubtitle = secondSubtitle;
        this.trailingIcon = trailingIcon;
        this.trailingLayout = trailingLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.hintText = hintText;
        this.thirdLabel = thirdLabel;
        this.thirdIcon = thirdIcon;
        this.thirdTitle = thirdTitle;
        this.thirdSubtitle = thirdSubtitle;
        this.thirdGroup = thirdGroup;
        this.fourthLabel = fourthLabel;
        this.fourthIcon = fourthIcon;
        this.fourthTitle = fourthTitle;
        this.fourthSubtitle = fourthSubtitle;
        this.actionLayout = actionLayout;
        this.divider = divider;
        this.headerLayout = headerLayout;
    }
}
