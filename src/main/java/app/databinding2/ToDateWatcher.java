package app.databinding2;

import app.leave.viewmodel.CancelLeaveDetailFields;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ToDateWatcher implements InverseBindingListener {
    public final LeaveRequestBinding binding;

    public ToDateWatcher(LeaveRequestBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        String text = TextViewBindingAdapter.getTextString(this.binding.toDateText);
        CancelLeaveDetailFields dialogParams = this.binding.params;
        // Copies the to-date text into params and fires 275, which onFieldChange maps to bit 0x20; does
        // nothing while params is null.
        if (dialogParams != null) {
            dialogParams.toDate = text;
            dialogParams.notifyPropertyChanged(275);
        }
    }
}
