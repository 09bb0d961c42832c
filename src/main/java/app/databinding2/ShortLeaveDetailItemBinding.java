/*
 * Holds typed, final references to the views of one leave-summary list row, so code that fills the
 * row can reach each TextView and layout directly. inflate() builds the row from the
 * list_item_leave_summary layout and returns its binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ShortLeaveDetailItemBinding extends ViewDataBinding {

    public static final int UNSET = 0;

    public final TextView titleText;

    public final RelativeLayout rootLayout;

    public final TextView dateText;

    public final TextView typeText;

    public final TextView statusText;

    public final TextView reasonText;

    public final TextView idText;

    public final LinearLayout actionLayout;

    public final TextView timeText;

    public final TextView durationText;

    public final View divider;

    public final TextView noteText;

    /**
     * The parameters come in a different order from the field declarations, and idText comes last
     * after noteText, so callers must pass the views in this order.
     */
    public ShortLeaveDetailItemBinding(Object obj, View view, TextView titleText, RelativeLayout rootLayout, TextView dateText, TextView typeText, TextView statusText, TextView reasonText, LinearLayout actionLayout, TextView timeText, TextView durationText, View divider, TextView noteText, TextView idText) {
        // The 0 tells ViewDataBinding that this binding registers no observable fields.
        super(obj, view, 0);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.dateText = dateText;
        this.typeText = typeText;
        this.statusText = statusText;
        this.reasonText = reasonText;
        this.actionLayout = actionLayout;
        this.timeText = timeText;
        this.durationText = durationText;
        this.divider = divider;
        this.noteText = noteText;
        this.idText = idText;
    }

    /**
     * With attachToParent true the inflated row is added to parent. With false, parent only
     * supplies layout parameters.
     */
    public static ShortLeaveDetailItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_leave_summary, parent, attachToParent);
    }
}
