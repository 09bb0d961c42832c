/*
 * Binds a tabbed screen layout with no variables. It maps eight view slots and passes five of them
 * to TabLayoutBindingBase. Its dirtyFlags value only tells hasPendingBindings whether a pass is
 * scheduled: the constructor and invalidateAll set it to 2 and call requestRebind, and
 * executeBindings writes no views and only resets it to 0.
 */
package app.binding.list;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.R;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;
import androidx.databinding.DataBindingComponent;

public final class TabLayoutBinding extends TabLayoutBindingBase {

    /**
     * Filled by the static block at the end of the class, which still runs at class
     * initialization, before the first constructor call can pass the map to mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    public TabLayoutBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 8, null, viewIdMap));
    }

    private TabLayoutBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {

        // Unlike the other bases, this one takes the binding component last; slot 0, the root, is
        // not passed on.
        super(root,
                (RelativeLayout) bindings[4],

                (TextView) bindings[5],

                (Toolbar) bindings[2],

                (TabLayout) bindings[6],

                (NonSwipeableViewPager) bindings[7],

                dataBindingComponent
        );

        // Clear the root view's tag
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);

        // Mark all bindings as dirty
        synchronized (this) {
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Reset dirty flags to indicate no pending updates
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int propertyId) {
        // No observed fields in this layout
        return false;
    }

    static {
        // Slots 1 to 7 come from these ids and slot 0 from the root's binding tag, hence the count
        // of 8 passed to mapBindings.
        viewIdMap.put(R.id.toolbar_layout, 1);
        viewIdMap.put(R.id.header_text, 2);
        viewIdMap.put(R.id.title_text, 3);
        viewIdMap.put(R.id.header_layout, 4);
        viewIdMap.put(R.id.title_footer_text, 5);
        viewIdMap.put(R.id.tab_layout, 6);
        viewIdMap.put(R.id.view_pager, 7);
    }
}
