/*
 * Holds a row's label and action button, and inflates list_item_leave_attachment through the data
 * binding library.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextButtonBinding extends ViewDataBinding {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public final Button actionButton;

    public final TextView label;

    /**
     * The label comes before the button in the arguments; the 0 reserves no observed local fields.
     */
    public TextButtonBinding(Object obj, View view, TextView label, Button button) {
        super(obj, view, 0);

        this.label = label;
        this.actionButton = button;
    }

    /**
     * The binding returned is whatever DataBindingUtil has registered for that layout;
     * attachToParent is passed through unchanged.
     */
    public static TextButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_leave_attachment, parent, attachToParent);
    }
}
