/*
 * A list row binding with no variables or expressions. The constructor maps the inflated views
 * into a six-slot array and hands five of them to ItemCheckBinding, then schedules one rebind.
 * Every later rebind only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/**
 * Item binding with no data expressions: onFieldChange() observes nothing and executeBindings() only clears the dirty flags.
 */
public final class LeaveDayItemBinding extends ItemCheckBinding {
    /**
     * Maps view ids to slots 1–5 of the array that mapBindings() fills. Slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(2131362246, 1);
        viewsWithIds.put(2131362167, 2);
        viewsWithIds.put(2131362931, 3);
        viewsWithIds.put(2131362347, 4);
        viewsWithIds.put(2131362932, 5);
    }

    public LeaveDayItemBinding(DataBindingComponent bindingComponent, View view) {
        // The count is 6 because the root plus the five ids above fill slots 0–5.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewsWithIds));
    }

    private LeaveDayItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is cast to CheckBox, 4 to RelativeLayout, and 3 and 5 to TextView. A layout whose
        // views differ in type fails here with a ClassCastException.
        super(view, (CheckBox) bindings[2], (RelativeLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[5], bindingComponent);
        this.dirtyFlags = -1;
        LinearLayout layout = (LinearLayout) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Set to 1 under the lock before requestRebind(), so hasPendingBindings() reports one pending pass.
            this.dirtyFlags = 1;
        }
        // Schedules the first executeBindings(), which only resets dirtyFlags to 0.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is 1 because a single bit is enough; there are no separate fields to
            // track.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything, so setVariable() calls never report
        // an unknown variable.
        return true;
    }

    @Override
    public final boolean onFieldChange(int sourceId, Object o, int fieldId) {
        // Nothing is registered for observation, so any change is reported as not handled.
        return false;
    }
}
