/*
 * Wraps one team member's avatar row, which has no binding variables. The avatar view comes from
 * the mapper's lookup. The only state is a dirty flag that invalidateAll raises before scheduling
 * a rebind and executeBindings lowers again.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obladex.hcmv3.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of list_item_profile: one team member's picture in the team goals' member strip.
 */
public class ListItemProfileBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;
    /**
     * The sole view; since nothing is bound, the picture must be set on it from outside the
     * binding.
     */
    public final CircleImageView avatarView;

    public ListItemProfileBinding(Object bindingComponent, View root, CircleImageView avatarView) {
        super(bindingComponent, root, 0);
        this.avatarView = avatarView;
    }

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        // Null component and includes; the ids map is passed through because sViewsWithIds here is
        // null.
        return mapBindings(null, root, count, null, ids);
    }

    public static ListItemProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_profile, parent, attachToParent);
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
            // Reports true only after invalidateAll and before the next executeBindings clears the
            // flag.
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
        // Refuses every variable id, so calling setVariable on this row never changes it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
