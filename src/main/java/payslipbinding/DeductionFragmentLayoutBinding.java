/*
 * Holds the list of payslip lines and its title, as fields the caller hands in, and tracks one
 * pending-rebind flag. invalidateAll sets dirtyFlags to 1 and asks for a rebind. executeBindings
 * sets it back to 0 and binds nothing, so hasPendingBindings reports true only in between.
 */
package payslipbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of deduction_fragment_layout (a payslip's income or deduction lines): its title and list (TransactionListFragment's page).
 */
public class DeductionFragmentLayoutBinding extends ViewDataBinding {

    /**
     * Calls the library's mapBindings with no binding component and no included layouts. The count
     * must be larger than every index in ids.
     */
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        return mapBindings(null, root, count, null, ids);
    }

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final RecyclerView recyclerView;
    public final TextView titleView;
    public long dirtyFlags;

    /**
     * The views are stored as given; this constructor neither looks them up nor tags the root.
     */
    public DeductionFragmentLayoutBinding(Object component, View root, RecyclerView list, TextView title) {
        super(component, root, 0);
        this.recyclerView = list;
        this.titleView = title;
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
