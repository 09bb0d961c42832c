/*
 * Declares the short-leave form's views and two bindable variables, an ApplyShortLeaveViewModel
 * and a LeaveTimeFormState. ShortLeaveFormBindingImpl passes the inflated views into this
 * constructor and implements the two setters, which store the value, mark the matching dirty bit
 * and request a rebind. Until a view model is set, the Impl attaches no click handlers to the
 * form's buttons and time fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.leave.viewmodel.ApplyShortLeaveViewModel;
import app.leave.viewmodel.LeaveTimeFormState;
import androidx.databinding.ViewDataBinding;

public abstract class ShortLeaveFormBinding extends ViewDataBinding {

    /**
     * Public and mutable. The Impl reads it in executeBindings() and load(), and setViewModel() is
     * the assignment that also schedules a rebind.
     */
    public ApplyShortLeaveViewModel viewModel;

    /**
     * Written by the Impl's setFormData(), which also registers it as observed field 0 so that its
     * property changes mark views dirty.
     */
    public LeaveTimeFormState formData;

    public final Button submitButton;

    public final ImageView minusMinuteButton;

    public final View dividerBottom;

    public final ImageView plusMinuteButton;

    public final TextView dateText;

    public final TextView fromTimeText;

    public final LinearLayout minuteLayout;

    public final ConstraintLayout rootLayout;

    public final TextView toTimeText;

    public final LinearLayout hourLayout;

    public final EditText remarksInput;

    public final ImageView minusHourButton;

    public final ImageView plusHourButton;

    public final View dividerTop;

    public final TextView hoursText;

    public final Toolbar toolbar;

    public final TextView minutesText;

    public final TextView durationText;

    public final TextView toTimeValue;

    public final LinearLayout buttonLayout;

    public ShortLeaveFormBinding(Object obj, View view, Button submitButton, ImageView minusMinuteButton, ImageView plusMinuteButton, TextView dateText, TextView fromTimeText, LinearLayout minuteLayout, ConstraintLayout rootLayout, TextView toTimeText, LinearLayout hourLayout, EditText remarksInput, ImageView minusHourButton, ImageView plusHourButton, TextView hoursText, TextView minutesText, TextView durationText, TextView toTimeValue, LinearLayout buttonLayout, Toolbar toolbar, View dividerTop, View dividerBottom) {
        // The 1 reserves one observable field slot, and the Impl uses it for formData.
        super(obj, view, 1);
        this.submitButton = submitButton;
        this.minusMinuteButton = minusMinuteButton;
        this.plusMinuteButton = plusMinuteButton;
        this.dateText = dateText;
        this.fromTimeText = fromTimeText;
        this.minuteLayout = minuteLayout;
        this.rootLayout = rootLayout;
        this.toTimeText = toTimeText;
        this.hourLayout = hourLayout;
        this.remarksInput = remarksInput;
        this.minusHourButton = minusHourButton;
        this.plusHourButton = plusHourButton;
        this.hoursText = hoursText;
        this.minutesText = minutesText;
        this.durationText = durationText;
        this.toTimeValue = toTimeValue;
        this.buttonLayout = buttonLayout;
        this.toolbar = toolbar;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    /**
     * Assigning the formData field directly skips the registration and rebind that the Impl's
     * version of this setter performs.
     */
    public abstract void setFormData(LeaveTimeFormState formData);

    public abstract void setViewModel(ApplyShortLeaveViewModel viewModel);

}
