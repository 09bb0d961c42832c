package app.databinding2;

import app.leave.viewmodel.DialogParams;

public final class ToTimeWatcher implements F0.f_2 {
    public final LeaveRequestBinding binding;

    public ToTimeWatcher(LeaveRequestBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void a() {
        String text = G0.d_2.a(this.binding.toTimeText);
        DialogParams dialogParams = this.binding.params;
        // Copies the to-time text into params and fires 531, which k maps to bit 0x100; does
        // nothing while params is null.
        if (dialogParams != null) {
            dialogParams.toTime = text;
            dialogParams.e(531);
        }
    }
}
