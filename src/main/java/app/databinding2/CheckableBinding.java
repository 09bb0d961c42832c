/*
 * Base class for a checkable row binding. It keeps the row's check box, two text views and
 * relative layout in public final fields. Its static inflate goes through DataBindingUtil for the
 * day-off leave list item layout, which yields the concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableBinding extends ViewDataBinding {
    public static final int ROOT_ID;
    public final CheckBox checkBox;
    public final TextView titleText;
    public final TextView summaryText;
    public final RelativeLayout rowLayout;

    static {
        ROOT_ID = 0;
    }

    public CheckableBinding(View root, CheckBox checkBox, RelativeLayout rowLayout, TextView titleText, TextView summaryText, Object bindingComponent) {
        // Passing 0 reserves no observable field slots, so this binding never registers change
        // listeners on bound objects.
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.rowLayout = rowLayout;
    }

    public static CheckableBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_day_off_leave, parent, attachToParent);
    }
}
