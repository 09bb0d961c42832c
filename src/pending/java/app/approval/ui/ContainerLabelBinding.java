package app.approval.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds a container and its label, both final and set once by the constructor.
 */
public abstract class ContainerLabelBinding extends F0.j {
    public static final int NONE;

    public final RelativeLayout container;

    public final TextView label;

    static {
        NONE = 0;
    }

    public ContainerLabelBinding(Object _bindingComponent, View _root, RelativeLayout container, TextView label) {
        super(0, _root, _bindingComponent);
        this.container = container;
        this.label = label;
    }
}
