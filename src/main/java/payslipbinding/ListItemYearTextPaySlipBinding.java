/*
 * Holds the payslip year chip's container and label and a one-bit dirty flag, and offers inflate
 * to create the binding from list_item_year_text_pay_slip. No data is bound: invalidateAll marks
 * the flag and schedules a rebind, and executeBindings only clears it.
 */
package payslipbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of list_item_year_text_pay_slip (the payslip year chip): its container and label.
 */
public class ListItemYearTextPaySlipBinding extends ViewDataBinding {

    /**
     * The count must be larger than the largest index in ids, since mapBindings returns an array
     * of exactly count slots.
     */
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        return mapBindings(null, root, count, null, ids);
    }

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final RelativeLayout container;
    public final TextView label;
    public long dirtyFlags;

    public ListItemYearTextPaySlipBinding(Object component, View root, RelativeLayout container, TextView label) {
        super(component, root, 0);
        this.container = container;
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

    /**
     * The result is whatever binding the app's binding mapper creates for this layout. With
     * attachToParent false, parent gives only layout params; with true, the row is added to parent
     * at once.
     */
    public static ListItemYearTextPaySlipBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_year_text_pay_slip, parent, attachToParent);
    }
}
