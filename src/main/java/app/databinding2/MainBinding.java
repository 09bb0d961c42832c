/*
 * Abstract binding for a screen made up of a toolbar, a tab layout, a NonSwipeableViewPager, two
 * RecyclerViews and several panels and text views, plus one LeaveFilterState model field. The
 * constructor reserves one observable slot, which MainBindingImpl uses to watch that model after
 * setDetail() stores it.
 */
package app.databinding2;

import android.view.View;

import app.leave.viewmodel.LeaveFilterState;
import androidx.databinding.ViewDataBinding;

public abstract class MainBinding extends ViewDataBinding {

    /**
     * Public and mutable. MainBindingImpl assigns it in setDetail() and reads it in
     * executeBindings(), so writing it directly skips the observer registration and the rebind
     * request.
     */
    public LeaveFilterState mDetail;

    public final android.view.View divider;
    public final android.widget.LinearLayout leftPanel;
    public final android.widget.LinearLayout rightPanel;
    public final android.widget.TextView titleText;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.RelativeLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager viewPager;
    public final androidx.recyclerview.widget.RecyclerView secondList;
    public final android.widget.TextView emptyText;

    /**
     * The first view argument is named view but is stored in divider; all arguments are bound by
     * position.
     */
    public MainBinding(Object _bindingComponent, View _root, android.view.View view
        , android.widget.LinearLayout leftPanel
        , android.widget.LinearLayout rightPanel
        , android.widget.TextView titleText
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.RelativeLayout contentLayout
        , androidx.recyclerview.widget.RecyclerView listView
        , com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager viewPager
        , androidx.recyclerview.widget.RecyclerView secondList
        , android.widget.TextView emptyText) {
        // A local field count of 1 matches the single slot 0 that MainBindingImpl passes to
        // updateRegistration.
        super(_bindingComponent, _root, 1);
        this.divider = view;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.viewPager = viewPager;
        this.secondList = secondList;
        this.emptyText = emptyText;
    }

    /**
     * Concrete bindings must register, store and rebind for the new model here; MainBindingImpl
     * does all three.
     */
    public abstract void setDetail(LeaveFilterState model);
}
