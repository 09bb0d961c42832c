package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBinding extends F0.j {
    /**
     * Set in a static block, so it is not inlined into callers as a constant.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public final TextView label;

    public SingleTextBinding(Object _bindingComponent, View _root,
                                TextView label) {
        super(0, _root, _bindingComponent);
        this.label = label;
    }
}
