/*
 * Holds the views of one row of the overtime list as final fields, assigned from constructor
 * arguments in the order they are declared. A subclass that finds the views must pass them in that
 * exact sequence. Inflation goes through DataBindingUtil with the list_item_post_ot layout, which
 * returns the binding class registered for that layout, typed here as this abstract base.
 */
package app.approval;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obladex.hcmv3.R;

/**
 * Views of list_item_post_ot (one worked-overtime day of the post overtime list); RowItemBinding
 * fills them.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    public final RelativeLayout dateBox;
    public final CheckBox selectCheckBox;
    public final TextView dayOfMonthText;
    public final TextView dayText;
    public final TextView shiftNameText;
    public final RelativeLayout leftPanel;
    public final ImageView editButton;
    public final TextView inTimeText;
    public final TextView outTimeText;
    public final TextView inTime2Label;
    public final TextView inTime2Text;
    public final TextView outTime2Label;
    public final TextView outTime2Text;
    public final TextView timeLabel;
    public final RelativeLayout rightPanel;
    public final RecyclerView rateList;
    public final TextView remarksText;
    public final TextView remarksDivider;
    public final LinearLayout secondShiftDivider;
    public final View divider;

    /**
     * The twenty view arguments map one-to-one onto the fields. Swapping two of the same type,
     * such as inTimeText and outTimeText (both TextView), still compiles but shows data in the
     * wrong place.
     */
    protected ItemBindingBase(Object bindingComponent, View root, RelativeLayout dateBox, CheckBox selectCheckBox,
            TextView dayOfMonthText, TextView dayText, TextView shiftNameText, RelativeLayout leftPanel,
            ImageView editButton, TextView inTimeText, TextView outTimeText, TextView inTime2Label,
            TextView inTime2Text, TextView outTime2Label, TextView outTime2Text, TextView timeLabel,
            RelativeLayout rightPanel, RecyclerView rateList, TextView remarksText, TextView remarksDivider,
            LinearLayout secondShiftDivider, View divider) {
        // Zero observable fields are registered, so no model change reaches this base class on its
        // own.
        super(bindingComponent, root, 0);
        this.dateBox = dateBox;
        this.selectCheckBox = selectCheckBox;
        this.dayOfMonthText = dayOfMonthText;
        this.dayText = dayText;
        this.shiftNameText = shiftNameText;
        this.leftPanel = leftPanel;
        this.editButton = editButton;
        this.inTimeText = inTimeText;
        this.outTimeText = outTimeText;
        this.inTime2Label = inTime2Label;
        this.inTime2Text = inTime2Text;
        this.outTime2Label = outTime2Label;
        this.outTime2Text = outTime2Text;
        this.timeLabel = timeLabel;
        this.rightPanel = rightPanel;
        this.rateList = rateList;
        this.remarksText = remarksText;
        this.remarksDivider = remarksDivider;
        this.secondShiftDivider = secondShiftDivider;
        this.divider = divider;
    }

    /**
     * With attachToParent false, the row takes its layout parameters from parent but is not added
     * to it, which is what a RecyclerView adapter needs in onCreateViewHolder.
     */
    public static ItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_post_ot, parent, attachToParent);
    }
}
