package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base for simple item rows. Subclasses must pass imageView, item and itemText in that order.
 */
public abstract class ItemBaseBinding extends F0.j {
    public static final int oValue = 0;
    public final ImageView imageView;
    public final RelativeLayout item;
    public final TextView itemText;

    public ItemBaseBinding(View view, ImageView imageView, RelativeLayout item, TextView itemText, Object bindingComponent) {
        super(0, view, bindingComponent);
        this.imageView = imageView;
        this.item = item;
        this.itemText = itemText;
    }
}
