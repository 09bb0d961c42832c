/*
 * OK button of a picker dialog for LeaveCalenderViewModel: the picker's value becomes the view
 * model's month and picks a name from monthNames for the form. Leave records are then reloaded
 * through the view model's auth settings, and the dialog closes.
 */
package app.leave.viewmodel;

import android.app.Dialog;
import android.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

public final class ValuePickerOkListener implements android.view.View.OnClickListener {
    public final NumberPicker f$0;
    public final LeaveCalenderViewModel f$1;
    public final Dialog f$2;

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        LeaveCalenderViewModel leaveCalenderViewModel = this.f$1;
        Intrinsics.checkNotNullParameter(leaveCalenderViewModel, "this$0");
        Dialog dialog = this.f$2;
        Intrinsics.checkNotNullParameter(dialog, "$d");
        // The picker, unlike the other captured values, is not null-checked; a null one fails here
        // with NullPointerException.
        int value = this.f$0.getValue();
        // The picker value is used directly as an index; with twelve names, values 0 to 11 work
        // and 12 throws ArrayIndexOutOfBoundsException before any state changes.
        String str = leaveCalenderViewModel.monthNames[value];
        leaveCalenderViewModel.month = value;
        LeaveFormState leaveFormState = leaveCalenderViewModel.formState;
        leaveFormState.employeeCode = str;
        // Property id 28 is notified after employeeCode is set, so bound views pick up the month
        // name.
        leaveFormState.notifyPropertyChanged(28);
        LeaveRecordsCallback leaveRecordsCallback = new LeaveRecordsCallback(leaveCalenderViewModel);
        leaveCalenderViewModel.authSettings.execute(leaveRecordsCallback);
        dialog.dismiss();
    }

    public ValuePickerOkListener(Dialog dialog, NumberPicker numberPicker, LeaveCalenderViewModel leaveCalenderViewModel) {
        this.f$0 = numberPicker;
        this.f$1 = leaveCalenderViewModel;
        this.f$2 = dialog;
    }
}
