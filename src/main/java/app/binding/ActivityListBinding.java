/*
 * Abstract base for a list-screen binding. The subclass constructor passes in the layout's views
 * by position, and this constructor keeps them in final fields. pillLayout is the exception: it is
 * looked up by id in the root view. The view model lives in a mutable field that subclasses fill
 * through setViewModel, and AppBarContentBinding also starts observing the model there.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import dashboard.LoadingObservable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityListBinding extends ViewDataBinding {
    public final View root;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final RelativeLayout contentLayout;
    public final TextView titleView;
    public final RecyclerView listView;
    public final TextView footerView;
    /**
     * Written only by a subclass's setViewModel; null until one is set.
     */
    public LoadingObservable viewModel;
    /** The pill InfoActivity outlines (by id). */
    public final LinearLayout pillLayout;

    /**
     * The 1 gives one observed slot, which AppBarContentBinding.onFieldChange handles as slot 0. Views are
     * stored by position: emptyText becomes recyclerView and tabLayout becomes listView.
     */
    public ActivityListBinding(Object bindingComponent, View view, View root, LinearLayout linearLayout, LinearLayout seekBar, RecyclerView emptyText, Toolbar toolbar, RelativeLayout sz, TextView toolbarTitle, RecyclerView tabLayout, TextView filterOptions) {
        super(bindingComponent, view, 1);
        this.root = root;
        this.leftPanel = linearLayout;
        this.rightPanel = seekBar;
        this.recyclerView = emptyText;
        this.toolbar = toolbar;
        this.contentLayout = sz;
        this.titleView = toolbarTitle;
        this.listView = tabLayout;
        this.footerView = filterOptions;
        // findViewById searches the whole root view, so pillLayout needs no slot in the subclass's
        // mapped array, and it is null if the root holds no view with that id.
        this.pillLayout = view.findViewById(com.obladex.hcmv3.R.id.pillLayout);
    }

    public abstract void setViewModel(LoadingObservable viewModel);
}
