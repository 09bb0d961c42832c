/*
 * Base binding with no child view fields; its constructor reorders arguments into
 * ViewDataBinding's (component, root, local field count) order.
 */
package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractBinding(int _localFieldCount, View _root,
                     Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
