/*
 * Abstract binding base for the layout list_item_team_leave_summary, with fourteen view fields:
 * eight TextViews, two plain Views, an ImageView, a CircleImageView, a LinearLayout and a
 * RelativeLayout. inflate() goes through DataBindingUtil, which returns the binding class
 * generated for that layout, typed as this class.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CoverPerson extends ViewDataBinding {
    public final static int DEFAULT_VALUE = 0;
    public final TextView badgeView;
    public final TextView dateView;
    public final View divider;
    public final TextView emailView;
    public final ImageView iconView;
    public final TextView nameView;
    public final View separator;
    public final TextView statusView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final CircleImageView avatarView;
    public final LinearLayout detailsLayout;
    public final RelativeLayout root;
    public final TextView roleView;

    /**
     * Subclasses pass views positionally in this order, which differs from the field order. Two
     * TextView arguments swapped would still compile but would bind the wrong views.
     */
    public CoverPerson(Object _bindingComponent, View _root
        , RelativeLayout root, TextView dateView, TextView badgeView, TextView emailView, TextView statusView, LinearLayout detailsLayout, TextView subtitleView, TextView nameView, View divider, View separator, TextView roleView, CircleImageView avatarView, TextView titleView, ImageView iconView) {
        // Passes 0 local fields, so no observable is registered by index.
        super(_bindingComponent, _root, 0);
        this.badgeView = badgeView;
        this.dateView = dateView;
        this.divider = divider;
        this.emailView = emailView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.separator = separator;
        this.statusView = statusView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.detailsLayout = detailsLayout;
        this.root = root;
        this.roleView = roleView;
    }

    public static CoverPerson inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the inflated root is added to parent; when false, parent
        // only supplies layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_team_leave_summary, parent, attachToParent);
    }
}
