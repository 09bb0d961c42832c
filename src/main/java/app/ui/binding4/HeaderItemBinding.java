package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding four header views. It passes 0 to its superclass, the same value as defaultFlag.
 */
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
        super(obj, view, 0);
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.dateText = dateText;
        this.amountText = amountText;
    }
}
