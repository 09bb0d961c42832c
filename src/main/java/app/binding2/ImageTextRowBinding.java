/*
 * Holds an icon, a frame and a label view of a row layout as final fields, with no variables and
 * no observed fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextRowBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final ImageView iconImage;
    public final RelativeLayout itemFrame;

    public final TextView labelText;

    public ImageTextRowBinding(View root,
                               ImageView iconImage,
                               RelativeLayout itemFrame,
                               TextView valueText,
                               Object dataBindingComponent) {
        super(dataBindingComponent, root, 0);
        // labelText takes the constructor's valueText argument, which ImageTextRowBindingImpl
        // passes straight through.
        this.labelText = valueText;
        this.iconImage = iconImage;
        this.itemFrame = itemFrame;
    }

}
