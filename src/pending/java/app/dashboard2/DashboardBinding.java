package app.dashboard2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the "My apps" screen (activity_app_dashboard): no variables, only its views.
 */
public class DashboardBinding extends ViewDataBinding {

    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        return mapBindings(null, root, count, null, ids);
    }

    public static final SparseIntArray viewIds = new SparseIntArray();

    public final RelativeLayout header;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public long dirtyFlags;

    public DashboardBinding(View root, RelativeLayout header, TextView titleText, Toolbar toolbar, RecyclerView recyclerView, Object component) {
        super(component, root, 0);
        this.header = header;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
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
            dirtyFlags = 2L;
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
