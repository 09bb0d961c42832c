/*
 * Abstract binding base that keeps a RelativeLayout and a header TextView as final fields and
 * tells ViewDataBinding to observe no fields; subclasses pass both views in.
 */
package app.approval;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogTitleBaseBinding extends ViewDataBinding {
    public static final int initialFlags = 0;
    public final RelativeLayout rootLayout;
    public final TextView headerText;

    public DialogTitleBaseBinding(Object bindingComponent, View view, RelativeLayout rootLayout, TextView headerText) {
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.headerText = headerText;
    }

}
