/*
 * Abstract binding that keeps a single label text view in a public field; the constructor stores
 * it and reserves no observable field slots.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
    public static final int ROOT_ID;
    public final TextView labelText;

    static {
        ROOT_ID = 0;
    }

    public HeaderBinding(Object bindingComponent, View root, TextView labelText) {
        super(bindingComponent, root, 0);
        this.labelText = labelText;
    }
}
