/*
 * Holds the views of one post-overtime row as final fields and inflates the row through
 * DataBindingUtil, which returns the subclass built for the layout. The row binds no variables:
 * setVariable refuses every id, and invalidateAll only asks for a rebind, leaving executeBindings
 * to the subclass. The nested rvRate list is exposed as a plain RecyclerView, so its adapter and
 * layout manager have to come from whoever binds the row.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One post-overtime row of the approver's request (list_item_post_ot_request; ListRowBinding binds it): the
 * day, shift title, clock and break times, the edit icon and the nested list of rate cells.
 */
public abstract class ItemOvertimeRequestBinding extends ViewDataBinding {
    public final RelativeLayout cvHeader;
    public final TextView tvDay;
    public final RelativeLayout topbar;
    /**
     * Despite its name, this field is an ImageView, so it takes a drawable or a click listener,
     * not text.
     */
    public final ImageView tvEdit;
    public final TextView tvDate;
    public final TextView tvTitle;
    public final TextView tvLblClockIn;
    public final TextView tvClockInTime;
    public final TextView tvClockOutTime;
    public final TextView tvBreakInTime;
    public final TextView tvLblClockOut;
    public final RelativeLayout llStartLocation;
    /**
     * Nested list inside the row; the binding sets no adapter on it, so the code that fills the
     * row must do so.
     */
    public final RecyclerView rvRate;
    public final TextView tvBreakOutTime;
    public final TextView tvLblBreakInTime;
    public final LinearLayout llEndLocation;
    /**
     * Separator kept as a plain View, so it can be shown or hidden without knowing its widget
     * type.
     */
    public final View border;

    public ItemOvertimeRequestBinding(Object bindingComponent, View root,
            RelativeLayout cvHeader,
            TextView tvDay,
            RelativeLayout topbar,
            ImageView tvEdit,
            TextView tvDate,
            TextView tvTitle,
            TextView tvLblClockIn,
            TextView tvClockInTime,
            TextView tvClockOutTime,
            TextView tvBreakInTime,
            TextView tvLblClockOut,
            RelativeLayout llStartLocation,
            RecyclerView rvRate,
            TextView tvBreakOutTime,
            TextView tvLblBreakInTime,
            LinearLayout llEndLocation,
            View border) {
        // Zero local observable fields, which fits setVariable accepting nothing.
        super(bindingComponent, root, 0);
        this.cvHeader = cvHeader;
        this.tvDay = tvDay;
        this.topbar = topbar;
        this.tvEdit = tvEdit;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
        this.tvLblClockIn = tvLblClockIn;
        this.tvClockInTime = tvClockInTime;
        this.tvClockOutTime = tvClockOutTime;
        this.tvBreakInTime = tvBreakInTime;
        this.tvLblClockOut = tvLblClockOut;
        this.llStartLocation = llStartLocation;
        this.rvRate = rvRate;
        this.tvBreakOutTime = tvBreakOutTime;
        this.tvLblBreakInTime = tvLblBreakInTime;
        this.llEndLocation = llEndLocation;
        this.border = border;
    }

    /** The row binds no variables, so invalidating only schedules a rebind. */
    @Override
    public void invalidateAll() {
        // No dirty flag is raised here, so whether a rebind is pending depends entirely on the
        // subclass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for any id, telling the caller that nothing was set.
        return false;
    }

    public static ItemOvertimeRequestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The layout resource is referenced by its fully qualified R class because this file does
        // not import R.
        return DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_post_ot_request, root, attachToRoot);
    }
}
