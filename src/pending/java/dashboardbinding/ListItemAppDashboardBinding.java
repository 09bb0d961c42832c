package dashboardbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of one "My apps" tile (list_item_app_dashboard): the app's icon and name.
 */
public class ListItemAppDashboardBinding extends ViewDataBinding {

    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        return mapBindings(null, root, count, null, ids);
    }

    public static final SparseIntArray viewIds = new SparseIntArray();

    public final ImageView icon;
    public final TextView label;
    public long dirtyFlags;

    public ListItemAppDashboardBinding(Object component, View root, ImageView icon, TextView label) {
        super(component, root, 0);
        this.icon = icon;
        this.label = label;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
