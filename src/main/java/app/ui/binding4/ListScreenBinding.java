/*
 * Exposes the views of a list screen, namely a title, a constraint container, two recycler views,
 * a scroll view, an empty-state text, a toolbar and a divider, together with the ToggleState item
 * whose enabled value controls the container. Views are stored once, by position, in the
 * constructor.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.requisition.ToggleState;
import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding extends ViewDataBinding {
    /**
     * Set through setItem. ListScreenBindingImpl.executeBindings reads it to choose the container's visibility.
     */
    public ToggleState item;

    public final ConstraintLayout container;

    public final TextView emptyText;

    public final View dividerView;

    public final RecyclerView list;

    public final RecyclerView recycler;

    public final ScrollView scroll;

    public final Toolbar toolbar;

    public final TextView titleText;

    /**
     * Arguments are taken by position: recyclerView1 becomes recycler and list becomes list, so
     * the two RecyclerViews are easy to swap when changing the call.
     */
    public ListScreenBinding(Object obj, View view, TextView textView, ConstraintLayout container, RecyclerView recyclerView1,
                                ScrollView sc, RecyclerView list, TextView emptyText2, Toolbar toolbar, View view2) {
        super(obj, view, 1);
        this.titleText = textView;
        this.container = container;
        this.recycler = recyclerView1;
        this.scroll = sc;
        this.list = list;
        this.emptyText = emptyText2;
        this.toolbar = toolbar;
        this.dividerView = view2;
    }

    public abstract void setItem(ToggleState toggleState);
}
