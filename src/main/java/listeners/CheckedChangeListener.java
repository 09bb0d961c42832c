package listeners;

import android.widget.CompoundButton;

import app.approval.EditorFormBinding;

import app.overtime.TimeChangeViewModel;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final CheckedOwner owner;

    public CheckedChangeListener(CheckedOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton _buttonView, boolean _isChecked) {
        // The owner is the time change form binding. The checked state becomes the view model's editable
        // flag, and is skipped while no model is set.
        TimeChangeViewModel model = ((EditorFormBinding) owner).detailModel;
        if (model != null) {
            model.setEditable(_isChecked);
        }
    }

    public interface CheckedOwner {
    }
}
