/*
 * Holds an icon, a frame and a title view of a row layout as final fields; ImageRowBindingImpl
 * forwards its constructor arguments here unchanged and has no variables, so callers fill the
 * views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final ImageView iconImage;
    public final RelativeLayout itemFrame;

    public final TextView titleText;

    public ImageRowBinding(View root,
                           ImageView iconImage,
                           RelativeLayout itemFrame,
                           TextView textView,
                           Object dataBindingComponent) {
        super(dataBindingComponent, root, 0);
        this.iconImage = iconImage;
        this.itemFrame = itemFrame;
        this.titleText = textView;
    }

}
