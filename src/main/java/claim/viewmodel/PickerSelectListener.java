package claim.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

/**
 * Applies the row chosen in a number picker dialog. It writes the picked label into the form
 * state, sets the owner's currency to the matching entry, copies that entry's amount into the
 * advance note as text, recalculates the total and closes the dialog.
 */
public final class PickerSelectListener implements View.OnClickListener {
    public final NumberPicker picker;
    public final String[] values;
    public final ReimbursementRequestViewModel owner;
    public final Dialog dialog;

    public PickerSelectListener(NumberPicker picker, String[] values, ReimbursementRequestViewModel owner, Dialog dialog) {
        this.picker = picker;
        this.values = values;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String[] values = this.values;
        Intrinsics.checkNotNullParameter(values, "$arrayPicker");
        ReimbursementRequestViewModel owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$d");

        // The picker value indexes both the values array and owner.currencyChoices, so the two must
        // hold the same rows in the same order.
        int value = picker.getValue();
        String selectedValue = values[value];
        Intrinsics.checkNotNull(selectedValue);

        TravelRequestData data = owner.getFormState();

        data.approverNote = selectedValue;
        data.notifyPropertyChanged(97);

        // get(value) throws if currencyChoices has fewer rows than the picker offers, and a null
        // entry fails the next check.
        Object item = owner.getCurrencyChoices().get(value);
        Intrinsics.checkNotNull(item);
        ResultEntry res = (ResultEntry) item;
        owner.setCurrency(res);

        ResultEntry entry = owner.getCurrency();
        // The amount comes from the currency just stored, and String.valueOf renders it as text
        // for the note.
        data.setAdvanceNote(String.valueOf(entry.getAmount()));

        owner.updateTotalAmount();

        dialog.dismiss();
    }
}
