package app.databinding2;

import app.leave.viewmodel.DialogParams;

public final class FromTimeWatcher implements F0.f_2 {
    public final LeaveRequestBinding binding;

    public FromTimeWatcher(LeaveRequestBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void a() {
        String text = G0.d_2.a(this.binding.fromTimeText);
        DialogParams dialogParams = this.binding.params;
        // Copies the from-time text into params and fires 529, which k maps to bit 0x200; does
        // nothing while params is null.
        if (dialogParams != null) {
            dialogParams.fromTime = text;
            dialogParams.e(529);
        }
    }
}
