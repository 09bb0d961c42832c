/*
 * Abstract binding that holds two EditText inputs, an icon and four TextView labels. A subclass
 * hands them all in and they are kept in final fields.
 */
package app.approval.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DualInputBinding extends ViewDataBinding {
    public static final int NONE;

    public final EditText firstInput;

    public final EditText secondInput;

    public final ImageView inputIcon;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    static {
        NONE = 0;
    }

    /**
     * Seven view parameters, four of them TextViews in a row. Swapping two of them still compiles
     * but shows text in the wrong label, so callers must keep this order.
     */
    public DualInputBinding(Object _bindingComponent, View _root, EditText firstInput, EditText secondInput, ImageView inputIcon, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
        super(_bindingComponent, _root, 0);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.inputIcon = inputIcon;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }
}
