/*
 * Binds a list row made of a title, an avatar, a date and an amount. inflate() builds it from a
 * fixed layout through DataBindingUtil, which returns the concrete binding generated for that
 * layout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderItemBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;
    public final CircleImageView avatarImage;
    public final TextView dateText;
    public final TextView amountText;
    public final TextView titleText;

    public HeaderItemBinding(
            Object obj,
            View view,
            TextView titleText,
            CircleImageView avatarImage,
            TextView dateText,
            TextView amountText
    ) {
        // Zero observable-field slots, so this row registers no models for change tracking.
        super(obj, view, 0);
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.dateText = dateText;
        this.amountText = amountText;
    }

    /**
     * When attachToParent is true, the inflated root is also added to parent.
     */
    public static HeaderItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_leave_who_else, parent, attachToParent);
    }
}
