package app.databinding2;

import app.leave.viewmodel.CancelLeaveDetailFields;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RemarksWatcher implements InverseBindingListener {
    public final LeaveRequestBinding binding;

    public RemarksWatcher(LeaveRequestBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        String text = TextViewBindingAdapter.getTextString(this.binding.remarksText);
        CancelLeaveDetailFields dialogParams = this.binding.params;
        // Copies the remarks text into params and fires 92, which onFieldChange maps to bit 0x40; does nothing
        // while params is null.
        if (dialogParams != null) {
            dialogParams.remarks = text;
            dialogParams.notifyPropertyChanged(92);
        }
    }
}
