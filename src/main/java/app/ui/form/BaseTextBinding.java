/*
 * Base for a binding with one label TextView, set once and passed with the root view and component
 * to ViewDataBinding.
 */
package app.ui.form;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {
    public static final int includeLayoutId = 0;

    public final TextView label;

    public BaseTextBinding(Object paramObject, View paramView, TextView paramTextView) {
        super(paramObject, paramView, 0);
        this.label = paramTextView;
    }
}
