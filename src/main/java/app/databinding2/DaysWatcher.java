package app.databinding2;

import app.leave.viewmodel.CancelLeaveDetailFields;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DaysWatcher implements InverseBindingListener {
    public final LeaveRequestBinding binding;

    public DaysWatcher(LeaveRequestBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        String text = TextViewBindingAdapter.getTextString(this.binding.daysText);
        CancelLeaveDetailFields dialogParams = this.binding.params;
        // Copies the days text into params and fires 509, which onFieldChange maps to bit 0x10; does nothing
        // while params is null.
        if (dialogParams != null) {
            dialogParams.days = text;
            dialogParams.notifyPropertyChanged(509);
        }
    }
}
