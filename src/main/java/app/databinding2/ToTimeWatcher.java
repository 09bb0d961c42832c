package app.databinding2;

import app.leave.viewmodel.CancelLeaveDetailFields;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ToTimeWatcher implements InverseBindingListener {
    public final LeaveRequestBinding binding;

    public ToTimeWatcher(LeaveRequestBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        String text = TextViewBindingAdapter.getTextString(this.binding.toTimeText);
        CancelLeaveDetailFields dialogParams = this.binding.params;
        // Copies the to-time text into params and fires 531, which onFieldChange maps to bit 0x100; does
        // nothing while params is null.
        if (dialogParams != null) {
            dialogParams.toTime = text;
            dialogParams.notifyPropertyChanged(531);
        }
    }
}
