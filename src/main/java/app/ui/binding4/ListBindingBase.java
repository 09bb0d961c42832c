/*
 * Holds a list screen's views as final fields, plus a RemarksObservable model that a subclass sets
 * through setListModel().
 */
package app.ui.binding4;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.requisition.RemarksObservable;
import androidx.databinding.ViewDataBinding;

public abstract class ListBindingBase extends ViewDataBinding {
    public final TextView titleText;
    public final RelativeLayout headerLayout;
    public final TextView subtitleText;
    public final RecyclerView itemList;
    public final TextView emptyText;
    public final Toolbar toolbar;
    public final RelativeLayout footerLayout;
    /**
     * The only field that can change after construction.
     */
    public RemarksObservable listModel;

    public ListBindingBase(Object bindingComponent, View root, TextView titleText, RelativeLayout headerLayout, TextView subtitleText, RecyclerView itemList, TextView emptyText, Toolbar toolbar, RelativeLayout footerLayout) {
        // Reserves one observed-object slot in ViewDataBinding for the subclass to use.
        super(bindingComponent, root, 1);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
        this.footerLayout = footerLayout;
    }

    public abstract void setListModel(RemarksObservable listModel);
}
