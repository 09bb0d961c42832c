package app.ui.counter;

import android.view.View;

import app.binding.cart.DetailBinding;
import app.comments.dialog.TimeSheetViewModel;
import app.comments.dialog.WorkSheetSubmitCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The worksheet's submit button (DetailBinding.actionButton): submits the selected day's entries
 * through the presenter, after a token refresh.
 */
public final class WorkSheetSubmitClickListener implements Function1<View, Unit> {
    public final Owner owner;

    public WorkSheetSubmitClickListener(Owner owner) {
        this.owner = owner;
    }

    @Override
    public Unit invoke(View view) {
        if (owner instanceof DetailBinding) {
            TimeSheetViewModel presenter = ((DetailBinding) owner).presenter;
            if (presenter != null) {
                presenter.getAuthSettings().refreshAccessToken(new WorkSheetSubmitCallback(presenter));
            }
        }
        return Unit.INSTANCE;
    }

    /** The binding whose button this listener serves. */
    public interface Owner {
    }
}
