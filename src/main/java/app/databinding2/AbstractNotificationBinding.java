/*
 * Abstract data binding for a row with two icon and text pairs, a title and two dividers. It
 * observes nothing itself. inflate() creates the concrete binding registered for its layout
 * through DataBindingUtil.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractNotificationBinding extends ViewDataBinding {
    /**
     * Zero, matching the 0 given to ViewDataBinding below.
     */
    public static final int LOCAL_FIELD_COUNT;
    public final ImageView firstIcon;
    public final TextView firstText;
    public final ImageView secondIcon;
    public final TextView secondText;
    public final TextView titleText;
    public final View firstDivider;
    public final View secondDivider;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public AbstractNotificationBinding(Object obj, View view, ImageView firstIcon, TextView firstText, ImageView secondIcon, TextView secondText, TextView titleText, View firstDivider, View secondDivider) {
        // The arguments run from firstIcon to secondDivider in the order NotificationItemBinding
        // passes them from its mapped array.
        super(obj, view, 0);
        this.firstIcon = firstIcon;
        this.firstText = firstText;
        this.secondIcon = secondIcon;
        this.secondText = secondText;
        this.titleText = titleText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    public static AbstractNotificationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The result is cast to this type. A layout bound to an unrelated class throws
        // ClassCastException here.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_modify_leave_time, parent, attachToParent);
    }
}
