/*
 * Base binding holding the title, subtitle, caption, avatar and icon views that a subclass binds.
 * The constructor stores the given view references and passes the root to ViewDataBinding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailViewsBase extends ViewDataBinding {

    public static final int unusedId = 0;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    public final CircleImageView avatarView;
    public final ImageView iconView;

    public DetailViewsBase(View root,
                           ImageView iconView,
                           TextView titleText,
                           TextView subtitleText,
                           TextView captionText,
                           CircleImageView avatarView,
                           Object bindingComponent
    ) {
        // Zero local fields are declared, so this base class registers no observable models of its
        // own.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.avatarView = avatarView;
        this.iconView = iconView;
    }
}
