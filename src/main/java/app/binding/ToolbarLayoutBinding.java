/*
 * Abstract holder for a toolbar and a content layout, stored from constructor arguments, with no
 * observed slots; AppBarLayoutBinding supplies both views.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    public final RelativeLayout contentLayout;
    public final Toolbar toolbar;

    public ToolbarLayoutBinding(Object bindingComponent, View root, Toolbar toolbar, RelativeLayout contentLayout) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
    }
}
