/*
 * Abstract holder for a screen with buttons, a spinner and two lists, bound to two view models
 * that subclasses set through the abstract setters. The constructor stores the views by position
 * and registers one observed slot.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import dashboard.ObservableState;
import dashboard.ReportViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonListBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView emptyText;
    /**
     * Mutable field written by the subclass's setHeaderViewModel; null until then.
     */
    public ObservableState headerViewModel;
    public final Toolbar headerView;
    public final RelativeLayout itemList;
    public final RelativeLayout leftPanel;
    public final RecyclerView listView;
    public ReportViewModel listViewModel;
    public final RecyclerView recyclerView;
    public final RelativeLayout rightPanel;
    public final Spinner spinner;
    public final Button submitButton;
    public final TextView titleView;
    public final Spinner appTheme;
    public final Button submit;

    /**
     * Parameters land by position, not by name: emptyText becomes titleView and precision becomes
     * emptyText. The Spinner textView fills both spinner and appTheme, and the Button location
     * fills both submitButton and submit, so each pair refers to one view.
     */
    public ButtonListBinding(Object bindingComponent, View view, Button geoFormat, TextView emptyText, RecyclerView recyclerView, RelativeLayout value, RelativeLayout statusSpinner, Spinner textView, TextView precision, Button location, RecyclerView value2, Toolbar headerView, RelativeLayout submitButton) {
        super(bindingComponent, view, 1);
        this.actionButton = geoFormat;
        this.titleView = emptyText;
        this.recyclerView = recyclerView;
        this.leftPanel = value;
        this.rightPanel = statusSpinner;
        this.spinner = textView;
        this.emptyText = precision;
        this.submitButton = location;
        this.listView = value2;
        this.headerView = headerView;
        this.itemList = submitButton;
        this.appTheme = textView;
        this.submit = location;
    }

    public abstract void setHeaderViewModel(ObservableState headerViewModel);

    public abstract void setListViewModel(ReportViewModel listViewModel);
}
