/*
 * Concrete goal-summary row: it passes its eight views straight up to GoalSummaryBinding and adds
 * only dirty-flag bookkeeping. invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings simply clears the mark again.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/** list_item_goal_summary as the performance mapper builds it (views by their binding_N tags); no expressions. */
public class ListItemGoalSummaryBinding extends GoalSummaryBinding {
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Written only as 1 by invalidateAll and as 0 by executeBindings, both times under this
     * binding's lock.
     */
    public long mDirtyFlags;

    public ListItemGoalSummaryBinding(Object bindingComponent, View root, ProgressBar progressPrimary, TextView progressPrimaryLabel,
            ProgressBar progressSecondary, TextView progressSecondaryLabel, TextView titleView, TextView typeLabel,
            TextView valueView, TextView dateView) {
        super(bindingComponent, root, progressPrimary, progressPrimaryLabel, progressSecondary, progressSecondaryLabel, titleView,
                typeLabel, valueView, dateView);
    }

    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        // Passes the caller's id map through with no component and no includes; the returned array
        // has count slots filled by tagged views.
        return mapBindings(null, root, count, null, ids);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The row has no variables, so any id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change triggers a rebind.
        return false;
    }
}
