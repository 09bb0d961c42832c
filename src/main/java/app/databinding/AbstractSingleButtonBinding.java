/*
 * Holds one Button for a data-binding class; the superclass gets 0, so no observable fields are
 * tracked for change.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSingleButtonBinding extends ViewDataBinding {
    public final Button mActionButton;

    public AbstractSingleButtonBinding(Object bindingComponent, View root, Button btn) {
        super(bindingComponent, root, 0);
        this.mActionButton = btn;
    }
}
