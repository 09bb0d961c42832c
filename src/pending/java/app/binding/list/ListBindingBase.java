package app.binding.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBindingBase extends F0.j {

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    /**
     * Passes 0 upward, like the other bases that expose no settable model.
     */
    public ListBindingBase(Object bindingComponent, View rootView, RecyclerView recyclerView, TextView emptyText) {
        super(0, rootView, bindingComponent);

        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
