/*
 * Copies a checkbox's new state into the remarks holder of the bound detail view model and
 * recomputes whether the empty state is shown. The owner is cast to FormBinding3, and nothing
 * happens while its detailModel is null.
 */
package app.binding.callbacks;

import android.widget.CompoundButton;

import app.ui.binding4.FormBinding3;
import app.requisition.FormState;
import app.requisition.LeaveRequestDetailViewModel;

/** Routes a checkbox toggle to the bound view-model; `owner` is the hosting binding class. */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final OwnerMarker owner;

    public CheckedChangeHandler(OwnerMarker ownerRef) {
        owner = ownerRef;
    }

    @Override
    public final void onCheckedChanged(CompoundButton querySource, boolean showMyBooks) {
        FormBinding3 binding = (FormBinding3) owner;
        LeaveRequestDetailViewModel vm = binding.detailModel;
        if (vm != null) {
            Boolean value = showMyBooks;
            FormState prop = vm.getRemarksHolder();
            prop.checked = value;
            prop.notifyPropertyChanged(315);
            if (showMyBooks) {
                // showEmpty is true only when the box is checked and the pending list is empty.
                // For example, checked with 0 pending items gives true, and checked with 3 gives
                // false.
                prop.showEmpty = vm.getPendingItems().size() <= 0;
                prop.notifyPropertyChanged(295);
            } else {
                prop.showEmpty = false;
                prop.notifyPropertyChanged(295);
            }
        }
    }

    /** Marker contract for the binding hosting the handler. */
    public interface OwnerMarker {}
}
