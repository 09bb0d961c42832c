/*
 * Abstract base binding that holds five user card views as final fields set once in the
 * constructor: name, title and subtitle texts, a round avatar and an icon.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class UserCardBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public final TextView nameText;

    public final CircleImageView avatarImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView iconImage;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The views come before bindingComponent. nameText, titleText and subtitleText share one type,
     * so arguments in the wrong order compile and bind the wrong views.
     */
    public UserCardBinding(View root, ImageView iconImage, TextView nameText, TextView titleText,
                           TextView subtitleText, CircleImageView avatarImage, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }
}
