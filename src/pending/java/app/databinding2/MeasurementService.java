package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Concrete PickerModel. Apart from its second key, its map matches DateHolder's, and k() always
 * returns false.
 */
public final class MeasurementService extends PickerModel {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362963, 1);
        sViewsWithIds.put(2131364013, 2);
    }

    public MeasurementService(F0.d_2 bindingComponent, View root) {
        // The count 3 is the highest index read, 2, plus one.
        this(bindingComponent, root, F0.j.j(root, 3, sViewsWithIds));
    }

    private MeasurementService(F0.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        , (RelativeLayout) bindings[1], (TextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        q(root);
        synchronized (this) {
            // This runs after the all-ones field initializer. With 1L set, g() reports true until
            // f() sets 0.
            mDirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void f() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
