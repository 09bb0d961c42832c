/*
 * Abstract binding base for a card layout: it keeps an icon, a container and a title view as final
 * fields, which subclasses such as CardIconBinding fill from their mapped view arrays.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {
    public final ImageView icon;
    public final RelativeLayout container;
    public final TextView title;
    public static final int INDEX_NONE = 0;

    public CardBaseBinding(View root, ImageView icon, RelativeLayout card, TextView title, Object component) {
        // The zero tells ViewDataBinding that this binding observes no fields.
        super(component, root, 0);
        this.icon = icon;
        this.container = card;
        this.title = title;
    }

    /** Inflates list_item_promotion_request_attachment through the app's binding mapper. */
    public static CardBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_promotion_request_attachment, root, attachToRoot);
    }
}
