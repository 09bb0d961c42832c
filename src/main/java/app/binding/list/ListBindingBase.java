/*
 * Base binding for a layout with a RecyclerView and a TextView held as emptyText; it stores both
 * as final fields and, passing 0 local fields, observes no objects.
 */
package app.binding.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class ListBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    public ListBindingBase(Object bindingComponent, View rootView, RecyclerView recyclerView, TextView emptyText) {
        super(bindingComponent, rootView, 0);

        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
