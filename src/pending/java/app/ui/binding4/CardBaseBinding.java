package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class CardBaseBinding extends F0.j {
    public final ImageView icon;
    public final RelativeLayout container;
    public final TextView title;
    public static final int INDEX_NONE = 0;

    /**
     * Fields are final and set only here, so the views stay fixed for the binding's life.
     */
    public CardBaseBinding(View root, ImageView icon, RelativeLayout card, TextView title, Object component) {
        super(0, root, component);
        this.icon = icon;
        this.container = card;
        this.title = title;
    }
}
