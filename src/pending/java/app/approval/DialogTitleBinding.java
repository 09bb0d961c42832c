package app.approval;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Takes its two views from the caller and forwards them unchanged.
 */
public final class DialogTitleBinding extends DialogTitleBaseBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at 0, so g() is false until a bit is set.
     */
    public long dirtyFlags;

    static {
        viewIndexes.put(2131362963, 1);
        viewIndexes.put(2131364013, 2);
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int id) {
        return false;
    }

    public DialogTitleBinding(Object bindingComponent, View root, RelativeLayout rootLayout, TextView headerText) {
        super(bindingComponent, root, rootLayout, headerText);
    }
}
