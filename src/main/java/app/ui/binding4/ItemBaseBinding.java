package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for simple item rows. Subclasses must pass imageView, item and itemText in that order.
 */
public abstract class ItemBaseBinding extends ViewDataBinding {
    public static final int oValue = 0;
    public final ImageView imageView;
    public final RelativeLayout item;
    public final TextView itemText;

    public ItemBaseBinding(View view, ImageView imageView, RelativeLayout item, TextView itemText, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
        this.item = item;
        this.itemText = itemText;
    }
}
