package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

/**
 * Holds two sub-item text views; the subclass supplies both already cast.
 */
public abstract class TwoLabelBindingBase extends F0.j {

    public static final int INITIAL_STATE = 0;

    public final TextView tvSubItem1;

    public final TextView tvSubItem2;

    public TwoLabelBindingBase(Object obj, View view, TextView textView, TextView textView2) {
        super(0, view, obj);
        this.tvSubItem1 = textView;
        this.tvSubItem2 = textView2;
    }
}
