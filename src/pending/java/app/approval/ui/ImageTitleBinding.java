package app.approval.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the image, container and title views; all three are final and set only by the constructor.
 */
public abstract class ImageTitleBinding extends F0.j {
    public static final int NONE;

    public final ImageView image;

    public final RelativeLayout container;

    public final TextView title;

    static {
        NONE = 0;
    }

    public ImageTitleBinding(View _root, ImageView image, RelativeLayout container, TextView title, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.image = image;
        this.container = container;
        this.title = title;
    }
}
