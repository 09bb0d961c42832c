package app.databinding2;

import app.leave.viewmodel.DialogParams;

public final class FromDateWatcher implements F0.f_2 {
    public final LeaveRequestBinding binding;

    public FromDateWatcher(LeaveRequestBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void a() {
        String text = G0.d_2.a(this.binding.fromDateText);
        DialogParams dialogParams = this.binding.params;
        // Copies the from-date text into params and fires 215, which k maps to bit 0x4; does
        // nothing while params is null.
        if (dialogParams != null) {
            dialogParams.fromDate = text;
            dialogParams.e(215);
        }
    }
}
