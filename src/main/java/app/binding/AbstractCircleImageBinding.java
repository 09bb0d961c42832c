/*
 * Base binding that holds a circular avatar image view and a name text view, both handed in by a
 * subclass constructor, with no observable fields of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCircleImageBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final CircleImageView avatarImage;

    public final TextView nameText;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractCircleImageBinding(Object _bindingComponent, View _root,

                                      CircleImageView avatarImage,

                                      TextView nameText) {
        // The 0 reserves no observed-field slots in ViewDataBinding, so nothing is registered for
        // change tracking.
        super(_bindingComponent, _root, 0);

        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }
}
