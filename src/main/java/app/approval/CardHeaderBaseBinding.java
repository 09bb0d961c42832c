/*
 * Abstract data-binding base for a header with two TextViews; the constructor stores both views
 * and tells ViewDataBinding to observe no fields.
 */
package app.approval;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class CardHeaderBaseBinding extends ViewDataBinding {
    public static final int initialFlags = 0;
    public final TextView primaryText;
    public final TextView secondaryText;

    public CardHeaderBaseBinding(Object bindingComponent, View view, TextView primaryText, TextView secondaryText) {
        // The 0 is the observable-field count, so ViewDataBinding allocates no field listeners for
        // this binding.
        super(bindingComponent, view, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
