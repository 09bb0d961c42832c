/*
 * Wraps a one-label row whose only view field is the label, and inflates that row through the data
 * binding library.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public final TextView label;

    public SingleTextBinding(Object _bindingComponent, View _root,
                                TextView label) {
        super(_bindingComponent, _root, 0);
        this.label = label;
    }

    /**
     * DataBindingUtil.inflate returns the binding it has registered for list_item_emp_rrf;
     * attachToParent is passed straight through.
     */
    public static SingleTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_emp_rrf, parent, attachToParent);
    }
}
