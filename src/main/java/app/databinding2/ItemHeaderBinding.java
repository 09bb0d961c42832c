/*
 * Binds a month row that holds a layout and a text but no expressions. The constructor maps the
 * two views by id, passes them to the base class and schedules one pass. The single dirty bit only
 * records that a pass is owed: executeBindings clears it without writing to any view, so
 * hasPendingBindings stays false until invalidateAll runs again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.obladex.hcmv3.R;

/** list_item_month_text_leave bound (the leave mapper builds it): no expressions, views by id. */
public final class ItemHeaderBinding extends AbstractEmptyStateBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the two ids take slots 1 and 2, which are the slots the private constructor casts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.textMonthTxt, 2);
    }

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] and bindings[2] are the slots given to mainLayout and textMonthTxt above;
        // changing a table entry without changing these casts puts the wrong view in a field or
        // makes the cast fail.
        super(bindingComponent, root, (RelativeLayout) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
