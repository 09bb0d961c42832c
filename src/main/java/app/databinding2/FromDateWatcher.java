package app.databinding2;

import app.leave.viewmodel.CancelLeaveDetailFields;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FromDateWatcher implements InverseBindingListener {
    public final LeaveRequestBinding binding;

    public FromDateWatcher(LeaveRequestBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        String text = TextViewBindingAdapter.getTextString(this.binding.fromDateText);
        CancelLeaveDetailFields dialogParams = this.binding.params;
        // Copies the from-date text into params and fires 215, which onFieldChange maps to bit 0x4; does
        // nothing while params is null.
        if (dialogParams != null) {
            dialogParams.fromDate = text;
            dialogParams.notifyPropertyChanged(215);
        }
    }
}
