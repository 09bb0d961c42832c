package app.databinding2;

import app.leave.viewmodel.CancelLeaveDetailFields;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HourStringWatcher implements InverseBindingListener {
    public final LeaveRequestBinding binding;

    public HourStringWatcher(LeaveRequestBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        String text = TextViewBindingAdapter.getTextString(this.binding.hourStringText);
        CancelLeaveDetailFields dialogParams = this.binding.params;
        // Copies the hour text into params and fires 164, which onFieldChange maps to bit 0x8; does nothing
        // while params is null.
        if (dialogParams != null) {
            dialogParams.hourString = text;
            dialogParams.notifyPropertyChanged(164);
        }
    }
}
