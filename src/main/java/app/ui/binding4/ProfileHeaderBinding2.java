/*
 * Declares the base for a layout with a thumbnail, a circular avatar and several text views, and
 * exposes each of them as a public final field. The constructor passes 0 to ViewDataBinding, so no
 * local fields are observed. inflate() builds the binding through DataBindingUtil from the
 * list_item_common_time_change_request layout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {
    /**
     * The argument order differs from the field order, with root first and component last.
     * Subclasses must follow this signature, not the order of the fields.
     */
    public ProfileHeaderBinding2(View root, ImageView thumbImage, TextView nameText, TextView titleText, TextView subtitleText, TextView dateText, TextView countText, TextView statusText, CircleImageView avatarImage, Object component) {
        super(component, root, 0);
        this.nameText = nameText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.avatarImage = avatarImage;
        this.countText = countText;
        this.statusText = statusText;
        this.thumbImage = thumbImage;
    }
    public final TextView nameText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final CircleImageView avatarImage;
    public final TextView countText;
    public final TextView statusText;
    public final ImageView thumbImage;
    public static final int DEFAULT_FLAG = 0;

    public static ProfileHeaderBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root. The cast target is
        // whatever binding DataBindingUtil registered for that layout.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_common_time_change_request, root, attachToRoot);
    }
}
