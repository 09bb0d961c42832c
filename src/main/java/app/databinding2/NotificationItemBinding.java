/*
 * A row binding with no variables or expressions. The constructor maps the inflated views into a
 * nine-slot array and passes eight of them to AbstractNotificationBinding. It then schedules one
 * rebind, which, like every later one, only resets dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/**
 * No data expressions: onFieldChange() observes nothing and executeBindings() only clears the dirty flags. Views are reached
 * through the fields set by the base class.
 */
public final class NotificationItemBinding extends AbstractNotificationBinding {
    /**
     * Maps eight view ids to slots 1–8. Slot 0 holds the root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(2131362905, 1);
        viewsWithIds.put(2131364071, 2);
        viewsWithIds.put(2131362593, 3);
        viewsWithIds.put(2131362594, 4);
        viewsWithIds.put(2131364313, 5);
        viewsWithIds.put(2131362620, 6);
        viewsWithIds.put(2131362621, 7);
        viewsWithIds.put(2131364314, 8);
    }

    public NotificationItemBinding(DataBindingComponent bindingComponent, View view) {
        // The count is 9: the root in slot 0 plus the eight mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, viewsWithIds));
    }

    private NotificationItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base receives slot 3 as firstIcon, 4 firstText, 6 secondIcon, 7 secondText, 1
        // titleText, and 5 and 8 as the two dividers. A view of another type in any slot throws
        // ClassCastException.
        super(bindingComponent, view, (ImageView) bindings[3], (TextView) bindings[4], (ImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[1], (View) bindings[5], (View) bindings[8]);
        this.dirtyFlags = -1;
        LinearLayout layout = (LinearLayout) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // The flag is set under the lock before requestRebind(), so hasPendingBindings()
            // reports true until the scheduled pass runs.
            this.dirtyFlags = 1;
        }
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and discards the value. There is no variable to store.
        return true;
    }

    @Override
    public final boolean onFieldChange(int sourceId, Object o, int fieldId) {
        // No observable is ever registered, so every change notification is reported as not
        // handled.
        return false;
    }
}
