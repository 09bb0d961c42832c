package listeners;

import android.widget.CompoundButton;

import app.approval.RequestHandler;

import app.overtime.TimeChangeViewModel;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final CheckedOwner owner;

    public CheckedChangeListener(CheckedOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton _buttonView, boolean _isChecked) {
        // The owner must be a RequestHandler. The checked state becomes the view model's editable
        // flag, and is skipped while no model is set.
        TimeChangeViewModel model = ((RequestHandler) owner).viewModel;
        if (model != null) {
            model.setEditable(_isChecked);
        }
    }

    public interface CheckedOwner {
    }
}
