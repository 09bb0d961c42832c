/*
 * Binds the main list screen layout without variables. The public constructor collects views by id
 * into a six-slot array, and the private one casts slots into the base fields, marks the binding
 * dirty and requests a rebind. executeBindings() only clears the flag, so a rebind writes nothing
 * to the views.
 */
package app.approval;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class MainContentBinding extends MainContentBaseBinding {
    /**
     * Maps five view ids to slots 1 to 5; slot 0 is read by the constructor as the root
     * ConstraintLayout.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Overwritten by the constructor before requestRebind() runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(2131361935, 1);
        viewIndexes.put(2131364130, 2);
        viewIndexes.put(2131363982, 3);
        viewIndexes.put(2131364148, 4);
        viewIndexes.put(2131362807, 5);
    }

    public MainContentBinding(DataBindingComponent bindingComponent, View view) {
        // 6 is one more than the highest index in viewIndexes, so slot 5 for the list view fits in
        // the array.
        this(bindingComponent, view, mapBindings(null, view, 6, null, viewIndexes));
    }

    private MainContentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Base arguments come from slots 5, 2 and 4 in that order: list, toolbar, then the
        // RelativeLayout.
        super(bindingComponent, view, (RecyclerView) bindings[5], (Toolbar) bindings[2], (RelativeLayout) bindings[4]);
        // A view of another type at slot 1 or 3 throws ClassCastException here.
        AppBarLayout appbar = (AppBarLayout) bindings[1];
        RecyclerView listView = (RecyclerView) bindings[5];
        TextView captionText = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // After the root's plain tag is cleared, setRootTag(view) records this binding on that
        // view.
        setRootTag(view);
        synchronized (this) {
            // Sets 2 rather than the 1 the row bindings use. hasPendingBindings() reports true until executeBindings() clears it.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the same 2 as the constructor; any nonzero value makes hasPendingBindings()
            // true.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int id) {
        return false;
    }
}
