/*
 * Binding for the list screen that maps its views once and binds no data. Its only state is
 * dirtyFlags: the constructor and invalidateAll set bit 2 and schedule a rebind, and
 * executeBindings clears it. setVariable accepts every id, and onFieldChange declines every
 * change.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class ListScreenBindingImpl extends ListScreenBinding {
    /**
     * Maps view ids to slots 1 to 5 of the six-slot array; slot 0 is the root ConstraintLayout,
     * whose tag the constructor clears.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * The constructor replaces the -1 start with 2 before any pass runs.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361935, 1);
        sparseIntArray.put(2131364130, 2);
        sparseIntArray.put(2131363982, 3);
        sparseIntArray.put(2131364148, 4);
        sparseIntArray.put(2131363344, 5);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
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

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public ListScreenBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Six slots, indices 0 to 5, matching the table above.
        this(dataBindingComponent, view, mapBindings(null, view, 6, null, viewsWithIds));
    }

    private ListScreenBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Slot 5 is the RecyclerView, slot 2 the Toolbar and slot 4 the RelativeLayout; slots 1
        // and 3 are cast but kept in no field.
        super(dataBindingComponent, view, (RecyclerView) mapBindings[5], (Toolbar) mapBindings[2], (RelativeLayout) mapBindings[4]);
        AppBarLayout appBarLayout = (AppBarLayout) mapBindings[1];
        TextView textView = (TextView) mapBindings[3];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
