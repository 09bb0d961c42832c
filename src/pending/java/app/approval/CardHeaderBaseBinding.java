package app.approval;

import android.view.View;
import android.widget.TextView;

/**
 * Holds a card header's primary and secondary text views, each set once here.
 */
public abstract class CardHeaderBaseBinding extends F0.j {
    public static final int initialFlags = 0;
    public final TextView primaryText;
    public final TextView secondaryText;

    public CardHeaderBaseBinding(Object bindingComponent, View view, TextView primaryText, TextView secondaryText) {
        super(0, view, bindingComponent);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
