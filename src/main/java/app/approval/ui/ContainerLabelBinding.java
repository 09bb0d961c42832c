/*
 * Base binding that holds a container RelativeLayout and a label TextView, both found by a
 * subclass and kept in final fields.
 */
package app.approval.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerLabelBinding extends ViewDataBinding {
    public static final int NONE;

    public final RelativeLayout container;

    public final TextView label;

    static {
        NONE = 0;
    }

    public ContainerLabelBinding(Object _bindingComponent, View _root, RelativeLayout container, TextView label) {
        // The 0 tells ViewDataBinding that there are no observable fields to track.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.label = label;
    }
}
