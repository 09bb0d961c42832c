/*
 * Abstract data-binding base for a list row that holds twenty final view references, a
 * RecyclerView among them, passed in by a subclass constructor. A static inflate lets
 * DataBindingUtil pick the concrete binding for the row layout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {

    /**
     * Fixed at 0 once, by the static initializer, when the class loads.
     */
    public static final int DEFAULT_FLAG;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView listView;
    public final TextView footerText;
    public final TextView headerText;
    public final ImageView badgeImage;
    public final TextView statusText;
    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;
    public final TextView dateText;
    public final ImageView thumbnailImage;
    public final TextView countText;
    public final LinearLayout actionLayout;
    public final TextView detailText;
    public final RelativeLayout contentLayout;
    public final TextView priceText;
    public final TextView authorText;
    public final TextView ratingText;
    public final TextView tagText;

    static {
        DEFAULT_FLAG = 0;
    }

    public ListBinding(Object bindingComponent,
                          View root,
    ImageView iconImage,
    TextView titleText,
    TextView subtitleText,
    RecyclerView listView,
    TextView footerText,
    TextView headerText,
    ImageView badgeImage,
    TextView statusText,
    RelativeLayout topLayout,
    RelativeLayout bottomLayout,
    TextView dateText,
    ImageView thumbnailImage,
    TextView countText,
    LinearLayout actionLayout,
    TextView detailText,
    RelativeLayout contentLayout,
    TextView priceText,
    TextView authorText,
    TextView ratingText,
    TextView tagText) {
        // The 0 declares no observable model slots, so this base registers no model for change
        // tracking.
        super(bindingComponent, root, 0);
        // Arguments are stored as given with no null check, so a layout without one of these views
        // leaves that field null.
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.listView = listView;
        this.footerText = footerText;
        this.headerText = headerText;
        this.badgeImage = badgeImage;
        this.statusText = statusText;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.dateText = dateText;
        this.thumbnailImage = thumbnailImage;
        this.countText = countText;
        this.actionLayout = actionLayout;
        this.detailText = detailText;
        this.contentLayout = contentLayout;
        this.priceText = priceText;
        this.authorText = authorText;
        this.ratingText = ratingText;
        this.tagText = tagText;
    }

    /** Inflates list_item_linked_travel (a linked travel ticket row) through the app's binding mapper. */
    public static ListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate resolves the binding class for the layout and returns it as
        // ListBinding; with attachToRoot false the row is not added to root, which then only
        // supplies layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_linked_travel, root, attachToRoot);
    }

}
