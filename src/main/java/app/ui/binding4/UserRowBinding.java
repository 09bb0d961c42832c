/*
 * Abstract base binding that holds five user row views as final fields. It also offers a static
 * inflate() tied to one fixed layout resource.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class UserRowBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public final TextView nameText;

    public final TextView titleText;

    public final CircleImageView avatarImage;

    public final TextView subtitleText;

    public final ImageView iconImage;

    static {
        DEFAULT_ID = 0;
    }

    public UserRowBinding(View root, ImageView iconImage, TextView nameText, TextView titleText,
                          TextView subtitleText, CircleImageView avatarImage, Object bindingComponent) {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super(bindingComponent, root, 0);
        this.nameText = nameText;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }

    /**
     * The result of DataBindingUtil.inflate is cast unchecked to UserRowBinding, so a layout whose
     * generated binding is another class causes a ClassCastException. When attachToParent is true
     * the view is added to parent; when it is false, parent only provides layout parameters.
     */
    public static UserRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_common_rrf_request, parent, attachToParent);
    }
}
