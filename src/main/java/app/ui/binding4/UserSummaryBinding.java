/*
 * Abstract base binding that keeps five user summary views as final fields assigned once: name,
 * title and subtitle texts, an avatar and an icon.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class UserSummaryBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    public final TextView nameText;

    public final TextView titleText;

    public final TextView subtitleText;

    public final CircleImageView avatarImage;

    public final ImageView iconImage;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * bindingComponent comes last, after the views. The three TextView parameters share a type, so
     * a swapped pair compiles and binds the wrong views.
     */
    public UserSummaryBinding(View root, ImageView iconImage, TextView nameText, TextView titleText,
                              TextView subtitleText, CircleImageView avatarImage, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.nameText = nameText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
    }
}
