package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The constructor only forwards its arguments and sets no flags. After construction, hasPendingBindings() returns
 * false.
 */
public final class FormPostRequest extends TransferRequestAdapter {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362804, 1);
        sViewsWithIds.put(2131363712, 2);
    }

    public FormPostRequest(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * With no initializer, this starts at 0. onFieldChange() never sets a bit, so hasPendingBindings() stays false unless the
     * field is written.
     */
    public long mDirtyFlags;
}
