package app.databinding2;

import app.leave.viewmodel.DialogParams;

public final class RemarksWatcher implements F0.f_2 {
    public final LeaveRequestBinding binding;

    public RemarksWatcher(LeaveRequestBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void a() {
        String text = G0.d_2.a(this.binding.remarksText);
        DialogParams dialogParams = this.binding.params;
        // Copies the remarks text into params and fires 92, which k maps to bit 0x40; does nothing
        // while params is null.
        if (dialogParams != null) {
            dialogParams.remarks = text;
            dialogParams.e(92);
        }
    }
}
