package app.overtime;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.ViewModel;

/** The shift exchange dialog's finish button (mode 0): resets the form and closes the dialog. */
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ViewModel owner;
    public final Dialog dialog;

    public DialogClickListener(ViewModel owner, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
                ShiftExchangeViewModel shiftExchangeViewModel = (ShiftExchangeViewModel) this.owner;
                ShiftExchangeFormState shiftExchangeFormState = shiftExchangeViewModel.getRequestState();
                // Resets the form to empty. Each bound field change is followed by
                // notifyPropertyChanged with that field's id so bound views refresh; empId,
                // currShiftCode and imagePath are reset without a notification.
                shiftExchangeFormState.title = "";
                shiftExchangeFormState.notifyPropertyChanged(93);
                shiftExchangeViewModel.setEmpId("0");
                shiftExchangeViewModel.setCurrShiftCode(0);
                shiftExchangeFormState.newShiftName = "";
                shiftExchangeFormState.notifyPropertyChanged(132);
                shiftExchangeFormState.employeeName = "";
                shiftExchangeFormState.notifyPropertyChanged(134);
                shiftExchangeViewModel.setImagePath("");
                shiftExchangeFormState.employeeImage = "";
                shiftExchangeFormState.notifyPropertyChanged(294);
                shiftExchangeFormState.infoVisible = Boolean.FALSE;
                shiftExchangeFormState.notifyPropertyChanged(315);
                this.dialog.dismiss();
                return;
    }
}
