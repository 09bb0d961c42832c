/*
 * Base binding for a row made of a relative-layout container, an icon image, and title and value
 * text views, all looked up by a subclass and handed to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRelativeBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final RelativeLayout container;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView valueText;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractRelativeBinding(Object _bindingComponent, View _root,

                                   RelativeLayout container,

                                   ImageView iconImage,

                                   TextView titleText,

                                   TextView valueText) {
        // Zero local fields, so change tracking is left to each subclass's own dirty flags.
        super(_bindingComponent, _root, 0);

        this.container = container;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
