package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ImageRowBinding extends F0.j {

    public static final int DEFAULT_ID = 0;

    public final ImageView iconImage;
    public final RelativeLayout itemFrame;

    public final TextView titleText;

    /**
     * The textView argument is stored in titleText. Root is not kept as a field; it goes only to
     * the superclass.
     */
    public ImageRowBinding(View root,
                           ImageView iconImage,
                           RelativeLayout itemFrame,
                           TextView textView,
                           Object dataBindingComponent) {
        super(0, root, dataBindingComponent);
        this.iconImage = iconImage;
        this.itemFrame = itemFrame;
        this.titleText = textView;
    }

}
