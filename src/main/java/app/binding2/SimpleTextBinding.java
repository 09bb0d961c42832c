/*
 * Wraps a single text view from a layout; the constructor's titleText argument is stored as
 * nameText, and the 0 passed to ViewDataBinding means no observable fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final TextView nameText;

    public SimpleTextBinding(Object dataBindingComponent, View root, TextView titleText) {
        super(dataBindingComponent, root, 0);
        this.nameText = titleText;
    }

}
