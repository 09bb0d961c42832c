/*
 * Abstract base with the same shape as ContainerLabelBinding: a subclass passes in a container
 * RelativeLayout and a label TextView, which are kept in final fields.
 */
package app.approval.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerLabelRowBinding extends ViewDataBinding {
    public static final int NONE;

    public final RelativeLayout container;

    public final TextView label;

    static {
        NONE = 0;
    }

    public ContainerLabelRowBinding(Object _bindingComponent, View _root, RelativeLayout container, TextView label) {
        // The 0 means the base tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.label = label;
    }
}
