/*
 * Binds one feedback comment row that has no binding variables. The three views are supplied once
 * at construction, and the overridden methods only track whether a rebind has been requested.
 * invalidateAll raises a dirty flag and schedules a rebind, executeBindings lowers it, and
 * hasPendingBindings reads it in between, all under the binding's own lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obladex.hcmv3.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of list_item_feed_back_comment: one comment of a feedback (its author's name, picture and text).
 */
public class ListItemFeedBackCommentBinding extends ViewDataBinding {
    /**
     * Null because no view is looked up by plain id; mapBindings takes its id map from the caller
     * instead.
     */
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Only two values are written: 1 by invalidateAll and 0 by executeBindings.
     */
    public long mDirtyFlags;
    public final TextView titleView;
    public final CircleImageView avatarView;
    public final TextView subtitleView;

    public ListItemFeedBackCommentBinding(Object bindingComponent, View root, TextView titleView, CircleImageView avatarView, TextView subtitleView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.subtitleView = subtitleView;
    }

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        // Null component and null include data, since the row has no included layouts. The result
        // has count slots filled with the views found by their tags.
        return mapBindings(null, root, count, null, ids);
    }

    public static ListItemFeedBackCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_feed_back_comment, parent, attachToParent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write into the views, so executing bindings only marks the
            // binding clean.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is raised before requestRebind, so a rebind that runs right after already
            // sees the binding as dirty.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, which tells callers the binding has no variable with that
        // id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never marks the binding dirty, because no observable field is registered.
        return false;
    }
}
