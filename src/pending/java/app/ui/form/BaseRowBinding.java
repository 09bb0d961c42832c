package app.ui.form;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class BaseRowBinding extends F0.j {
    public static final int includeLayoutId = 0;

    public final RelativeLayout container;
    public final TextView label;

    /**
     * container and label are stored as given, with no lookup.
     */
    public BaseRowBinding(Object paramObject, View paramView, RelativeLayout paramRelativeLayout, TextView paramTextView) {
        super(0, paramView, paramObject);
        this.container = paramRelativeLayout;
        this.label = paramTextView;
    }
}
