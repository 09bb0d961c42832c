/*
 * Abstract binding that holds an image, a container and a title view for one layout, all passed in
 * by a subclass.
 */
package app.approval.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {
    public static final int NONE;

    public final ImageView image;

    public final RelativeLayout container;

    public final TextView title;

    static {
        NONE = 0;
    }

    /**
     * The root comes first and the binding component last, unlike the other bindings here, so
     * arguments must follow this order.
     */
    public ImageTitleBinding(View _root, ImageView image, RelativeLayout container, TextView title, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.container = container;
        this.title = title;
    }
}
