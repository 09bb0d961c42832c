/*
 * Base for card bindings, which keeps the container, icon, title and footer views in final fields
 * set once by the constructor. It passes the binding component and root view on to ViewDataBinding
 * with zero observed fields.
 */
package app.ui.form;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCardBinding extends ViewDataBinding {
    public static final int includeLayoutId = 0;

    public final RelativeLayout container;
    public final RelativeLayout footer;
    public final ImageView icon;
    public final TextView title;

    public BaseCardBinding(Object paramObject, View paramView, RelativeLayout paramRelativeLayout1, ImageView paramImageView, TextView paramTextView, RelativeLayout paramRelativeLayout2) {
        super(paramObject, paramView, 0);
        // The two RelativeLayout arguments differ only by position: the first becomes container
        // and the last becomes footer.
        this.container = paramRelativeLayout1;
        this.icon = paramImageView;
        this.title = paramTextView;
        this.footer = paramRelativeLayout2;
    }
}
