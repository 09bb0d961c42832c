package app.databinding2;

import app.leave.viewmodel.CancelLeaveDetailFields;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FromTimeWatcher implements InverseBindingListener {
    public final LeaveRequestBinding binding;

    public FromTimeWatcher(LeaveRequestBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        String text = TextViewBindingAdapter.getTextString(this.binding.fromTimeText);
        CancelLeaveDetailFields dialogParams = this.binding.params;
        // Copies the from-time text into params and fires 529, which onFieldChange maps to bit 0x200; does
        // nothing while params is null.
        if (dialogParams != null) {
            dialogParams.fromTime = text;
            dialogParams.notifyPropertyChanged(529);
        }
    }
}
