/*
 * Abstract base binding that holds five user row views as final fields. It also offers a static
 * inflate() that builds the binding from one fixed layout resource.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class UserHeaderBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public final TextView nameText;

    public final TextView titleText;

    public final CircleImageView avatarImage;

    public final TextView subtitleText;

    public final ImageView iconImage;

    static {
        DEFAULT_ID = 0;
    }

    public UserHeaderBinding(View root, ImageView iconImage, TextView nameText, TextView titleText,
                             TextView subtitleText, CircleImageView avatarImage, Object bindingComponent) {
        // The 0 means ViewDataBinding tracks no observable local fields here.
        super(bindingComponent, root, 0);
        this.nameText = nameText;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }

    /**
     * DataBindingUtil.inflate returns a generic binding that is cast unchecked to
     * UserHeaderBinding. If the layout's generated binding is another class, ClassCastException
     * follows. When attachToRoot is true the view is added to root; when it is false, root only
     * supplies layout parameters.
     */
    public static UserHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_common_prior_ot_request, root, attachToRoot);
    }
}
