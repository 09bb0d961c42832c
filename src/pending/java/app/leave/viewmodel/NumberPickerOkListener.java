/*
 * OK button of a picker dialog for LeaveCalenderViewModel: the picker's value becomes the view
 * model's year and is shown in the form as text. Leave records are then reloaded through the view
 * model's auth settings, and the dialog closes.
 */
package app.leave.viewmodel;

import android.app.Dialog;
import android.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

public final class NumberPickerOkListener implements android.view.View.OnClickListener {
    public final LeaveCalenderViewModel f$0;
    public final NumberPicker f$1;
    public final Dialog f$2;

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        LeaveCalenderViewModel leaveCalenderViewModel = this.f$0;
        Intrinsics.checkNotNullParameter(leaveCalenderViewModel, "this$0");
        NumberPicker numberPicker = this.f$1;
        Intrinsics.checkNotNullParameter(numberPicker, "$nopicker");
        Dialog dialog = this.f$2;
        Intrinsics.checkNotNullParameter(dialog, "$d");
        // getValue is read twice, here and for year; nothing in between changes the picker, so
        // both reads match.
        String valueOf = String.valueOf(numberPicker.getValue());
        LeaveFormState leaveFormState = leaveCalenderViewModel.formState;
        // The year text goes into formState.employeeName with property id 29 notified, while
        // ValuePickerOkListener uses employeeCode and id 28 for the month.
        leaveFormState.employeeName = valueOf;
        leaveFormState.notifyPropertyChanged(29);
        leaveCalenderViewModel.year = numberPicker.getValue();
        // The callback gets only the view model, so it sees the year written just above.
        LeaveRecordsCallback leaveRecordsCallback = new LeaveRecordsCallback(leaveCalenderViewModel);
        leaveCalenderViewModel.authSettings.execute(leaveRecordsCallback);
        dialog.dismiss();
    }

    public NumberPickerOkListener(Dialog dialog, NumberPicker numberPicker, LeaveCalenderViewModel leaveCalenderViewModel) {
        this.f$0 = leaveCalenderViewModel;
        this.f$1 = numberPicker;
        this.f$2 = dialog;
    }
}
