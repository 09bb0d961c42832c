/*
 * Abstract binding base for a screen with a RecyclerView list, a Toolbar and a RelativeLayout
 * (emptyLayout), kept as final fields; ViewDataBinding is told to observe no fields.
 */
package app.approval;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class MainContentBaseBinding extends ViewDataBinding {
    public final RecyclerView listView;
    public final Toolbar toolbar;
    public final RelativeLayout emptyLayout;

    public MainContentBaseBinding(Object bindingComponent, View view, RecyclerView listView, Toolbar toolbar, RelativeLayout emptyLayout) {
        super(bindingComponent, view, 0);
        this.listView = listView;
        this.toolbar = toolbar;
        this.emptyLayout = emptyLayout;
    }

}
