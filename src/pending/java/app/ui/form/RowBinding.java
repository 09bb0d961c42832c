package app.ui.form;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RowBinding extends BaseRowBinding {
    public static final SparseIntArray viewIndices;
    /**
     * Starts at zero and is never set here, so g() stays false until a bit is set.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        sparseIntArray.put(2131362963, 1);
        viewIndices.put(R.id.textView16, 2);
    }

    public RowBinding(Object paramObject, View paramView, RelativeLayout paramRelativeLayout, TextView paramTextView) {
        // The views are passed straight through to the superclass.
        super(paramObject, paramView, paramRelativeLayout, paramTextView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final boolean k(int paramInt1, int paramInt2, java.lang.Object paramObject) {
        // No observable fields, so change notifications return false.
        return false;
    }
}
