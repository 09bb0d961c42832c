package app.databinding2;

import app.leave.viewmodel.CancelLeaveDetailFields;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ReasonWatcher implements InverseBindingListener {
    public final LeaveRequestBinding binding;

    public ReasonWatcher(LeaveRequestBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        String text = TextViewBindingAdapter.getTextString(this.binding.reasonEditText);
        CancelLeaveDetailFields dialogParams = this.binding.params;
        // Copies the reason text into params and fires 78, which onFieldChange maps to bit 0x400; does nothing
        // while params is null.
        if (dialogParams != null) {
            dialogParams.reason = text;
            dialogParams.notifyPropertyChanged(78);
        }
    }
}
