package app.approval.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Same shape as ContainerLabelBinding but a separate type, so neither can stand in for the other.
 */
public abstract class ContainerLabelRowBinding extends F0.j {
    public static final int NONE;

    public final RelativeLayout container;

    public final TextView label;

    static {
        NONE = 0;
    }

    public ContainerLabelRowBinding(Object _bindingComponent, View _root, RelativeLayout container, TextView label) {
        super(0, _root, _bindingComponent);
        this.container = container;
        this.label = label;
    }
}
