package app.ui.form;

import android.view.View;
import android.widget.TextView;

public abstract class BaseLabelBinding extends F0.j {
    public static final int includeLayoutId = 0;

    /**
     * The one label view, supplied once by the subclass constructor.
     */
    public final TextView label;

    public BaseLabelBinding(Object paramObject, View paramView, TextView paramTextView) {
        super(0, paramView, paramObject);
        this.label = paramTextView;
    }
}
