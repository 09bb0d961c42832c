package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The request-status row (list_item_request_status) as the request-status mapper builds it: the
 * views come from the mapper and nothing is bound, so executeBindings only clears flags.
 */
public final class ListItemRequestStatusBinding extends SettingsBinding {

    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        return mapBindings(null, root, count, null, ids);
    }

    /** The row's views are all found by their binding tags. */
    public static final SparseIntArray viewsWithIds = null;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public ListItemRequestStatusBinding(Object dataBindingComponent, View view, TextView textView, RelativeLayout relativeLayout, TextView textView2, TextView textView3, TextView textView4, RelativeLayout relativeLayout2, ImageView imageView, TextView textView5, ImageView imageView2, TextView textView6, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4) {
        super(dataBindingComponent, view, textView, relativeLayout, textView2, textView3, textView4, relativeLayout2, imageView, textView5, imageView2, textView6, relativeLayout3, relativeLayout4);
    }
}
