/*
 * Base for a row binding that keeps the row's RelativeLayout and its label in final fields,
 * passing the component and root view to ViewDataBinding with zero observed fields.
 */
package app.ui.form;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRowBinding extends ViewDataBinding {
    public static final int includeLayoutId = 0;

    public final RelativeLayout container;
    public final TextView label;

    public BaseRowBinding(Object paramObject, View paramView, RelativeLayout paramRelativeLayout, TextView paramTextView) {
        super(paramObject, paramView, 0);
        this.container = paramRelativeLayout;
        this.label = paramTextView;
    }
}
