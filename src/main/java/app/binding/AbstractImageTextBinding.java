/*
 * Base binding for an item with one image and three text views; a subclass casts these from its
 * mapped view array and passes them in, and they stay fixed as final fields for the binding's
 * lifetime.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageTextBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    public AbstractImageTextBinding(Object _bindingComponent, View _root,

                                    ImageView imageView,

                                    TextView titleText,

                                    TextView subtitleText,

                                    TextView valueText) {
        // Zero local fields means no observable is registered for this layout.
        super(_bindingComponent, _root, 0);

        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
