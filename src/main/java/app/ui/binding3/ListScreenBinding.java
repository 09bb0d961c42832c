/*
 * Abstract base for a list screen layout that keeps its RecyclerView, Toolbar and RelativeLayout,
 * which ListScreenBindingImpl picks out of its mapped view array.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding with no variables. The 0 passed to super matches ListScreenBindingImpl.onFieldChange, which accepts
 * no observed field.
 */
public abstract class ListScreenBinding extends ViewDataBinding {
    /**
     * These fields are fixed at construction, and none of them is bound to data.
     */
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeContainer;
    public final Toolbar toolbar;

    public ListScreenBinding(Object dataBindingComponent, View view, RecyclerView recyclerView2, Toolbar toolbar2, RelativeLayout relativeLayout) {
        super(dataBindingComponent, view, 0);
        this.recyclerView = recyclerView2;
        this.toolbar = toolbar2;
        this.relativeContainer = relativeLayout;
    }
}
