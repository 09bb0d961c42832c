/*
 * Holds typed, final references to the views of one leave list row, including a circular avatar
 * image. inflate() builds the row from list_item_leave_calendar_list, and
 * ShortLeaveHistoryItemBindingImpl supplies the views. No bindable variables are declared, so
 * content reaches the views through these fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ShortLeaveHistoryItemBinding extends ViewDataBinding {

    public static final int UNSET = 0;

    public final RelativeLayout container;

    public final TextView nameText;

    public final TextView title;

    public final TextView subtitle;

    public final TextView dateText;

    public final TextView statusText;

    public final LinearLayout actionLayout;

    public final TextView timeText;

    public final TextView durationText;

    public final CircleImageView avatarImage;

    public final View divider;

    public final TextView reasonText;

    /**
     * View arguments arrive in a different order from the field declarations and end with
     * avatarImage and nameText.
     */
    public ShortLeaveHistoryItemBinding(Object obj, View view, RelativeLayout container, TextView title, TextView subtitle, TextView dateText, TextView statusText, LinearLayout actionLayout, TextView timeText, TextView durationText, View divider, TextView reasonText, CircleImageView avatarImage, TextView nameText) {
        // The 0 means no observable fields: nothing in this binding is watched for changes.
        super(obj, view, 0);
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.dateText = dateText;
        this.statusText = statusText;
        this.actionLayout = actionLayout;
        this.timeText = timeText;
        this.durationText = durationText;
        this.divider = divider;
        this.reasonText = reasonText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }


    /**
     * Follows LayoutInflater's attach rules: true adds the row to parent, and false only borrows
     * parent's layout parameters.
     */
    public static ShortLeaveHistoryItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_leave_calendar_list, parent, attachToParent);
    }
}
