/*
 * Holds a primary and a secondary text view, which the constructor sets once, and exposes them as
 * title and value.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBindingBase extends ViewDataBinding {

    public static final int INITIAL_STATE = 0;

    public final TextView primaryText;

    public final TextView secondaryText;

    public TwoTextBindingBase(Object component, View view, TextView primaryText, TextView secondaryText) {
        // An observed field count of 0 means subclasses have no slot to register a field in.
        super(component, view, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public TextView getTitleText() { return primaryText; }
    public TextView getValueText() { return secondaryText; }
}
