package app.databinding2;

import app.leave.viewmodel.DialogParams;

public final class HourStringWatcher implements F0.f_2 {
    public final LeaveRequestBinding binding;

    public HourStringWatcher(LeaveRequestBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void a() {
        String text = G0.d_2.a(this.binding.hourStringText);
        DialogParams dialogParams = this.binding.params;
        // Copies the hour text into params and fires 164, which k maps to bit 0x8; does nothing
        // while params is null.
        if (dialogParams != null) {
            dialogParams.hourString = text;
            dialogParams.e(164);
        }
    }
}
