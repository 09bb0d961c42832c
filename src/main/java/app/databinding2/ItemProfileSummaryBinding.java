/*
 * Abstract binding base for the layout list_item_team_leave_summary_list, with twelve view fields:
 * eight TextViews, one plain View, a CircleImageView, a LinearLayout and a RelativeLayout. It has
 * CoverPerson's fields minus separator and iconView, and inflate() returns the binding
 * DataBindingUtil generates for that layout, typed as this class.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemProfileSummaryBinding extends ViewDataBinding {
    public final static int DEFAULT_VALUE = 0;
    public final TextView badgeView;
    public final TextView dateView;
    public final View divider;
    public final TextView emailView;
    public final TextView nameView;
    public final TextView statusView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final CircleImageView avatarView;
    public final LinearLayout detailsLayout;
    public final RelativeLayout root;
    public final TextView roleView;

    /**
     * Views are passed positionally in this order, not in field order. Two TextView arguments
     * swapped would compile and bind the wrong views.
     */
    public ItemProfileSummaryBinding(Object _bindingComponent, View _root
        , RelativeLayout root, TextView dateView, TextView badgeView, TextView emailView, TextView statusView, LinearLayout detailsLayout, TextView subtitleView, TextView nameView, View divider, TextView roleView, CircleImageView avatarView, TextView titleView) {
        // Passes 0 local fields, so no observable is registered by index.
        super(_bindingComponent, _root, 0);
        this.badgeView = badgeView;
        this.dateView = dateView;
        this.divider = divider;
        this.emailView = emailView;
        this.nameView = nameView;
        this.statusView = statusView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.detailsLayout = detailsLayout;
        this.root = root;
        this.roleView = roleView;
    }

    public static ItemProfileSummaryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout parameters and the root is not
        // added to it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_team_leave_summary_list, parent, attachToParent);
    }
}
