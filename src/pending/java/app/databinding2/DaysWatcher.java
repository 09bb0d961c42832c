package app.databinding2;

import app.leave.viewmodel.DialogParams;

public final class DaysWatcher implements F0.f_2 {
    public final LeaveRequestBinding binding;

    public DaysWatcher(LeaveRequestBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void a() {
        String text = G0.d_2.a(this.binding.daysText);
        DialogParams dialogParams = this.binding.params;
        // Copies the days text into params and fires 509, which k maps to bit 0x10; does nothing
        // while params is null.
        if (dialogParams != null) {
            dialogParams.days = text;
            dialogParams.e(509);
        }
    }
}
