package app.databinding2;

import app.leave.viewmodel.DialogParams;

public final class ReasonWatcher implements F0.f_2 {
    public final LeaveRequestBinding binding;

    public ReasonWatcher(LeaveRequestBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void a() {
        String text = G0.d_2.a(this.binding.reasonEditText);
        DialogParams dialogParams = this.binding.params;
        // Copies the reason text into params and fires 78, which k maps to bit 0x400; does nothing
        // while params is null.
        if (dialogParams != null) {
            dialogParams.reason = text;
            dialogParams.e(78);
        }
    }
}
