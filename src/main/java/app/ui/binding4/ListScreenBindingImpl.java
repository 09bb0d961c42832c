/*
 * Concrete binding for the list screen: it maps the inflated view tree into the views
 * ListScreenBinding expects and keeps the container's visibility in step with the item's enabled
 * value. Changes arrive through setItem, setVariable or an observed field change on the item, and
 * each one ORs a bit into mDirtyFlags. executeBindings takes and clears the flags under the lock,
 * then touches the container only when a bit in mask 13 was set.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.requisition.ToggleState;
import androidx.databinding.DataBindingComponent;

public final class ListScreenBindingImpl extends ListScreenBinding {
    /**
     * Pairs view ids with slots in the array mapBindings fills; slots 0 and 1, the root and the
     * container, are not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor replaces it with 8 before the first rebind.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131361935, 2);
        sViewsWithIds.put(2131364130, 3);
        sViewsWithIds.put(2131363982, 4);
        sViewsWithIds.put(2131362648, 5);
        sViewsWithIds.put(2131364132, 6);
        sViewsWithIds.put(2131363398, 7);
        sViewsWithIds.put(2131363401, 8);
        sViewsWithIds.put(2131361860, 9);
        sViewsWithIds.put(2131361823, 10);
        sViewsWithIds.put(2131361861, 11);
    }

    public ListScreenBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 12 is the size of the bindings array, one past the highest slot, 11, used in the table.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
    }

    // The views are looked up once and handed on to the binding.
    private ListScreenBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                ((TextView) bindings[10]),
                ((ConstraintLayout) bindings[1]),
                ((RecyclerView) bindings[11]),
                ((ScrollView) bindings[7]),
                ((RecyclerView) bindings[8]),
                ((TextView) bindings[4]),
                ((Toolbar) bindings[3]),
                ((View) bindings[6]));

        // Views without a field of their own are still type-checked.
        TextView textView = (TextView) bindings[9];
        AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
        Guideline guideline = (Guideline) bindings[5];

        // Clearing the tags on the container and the root drops the markers mapBindings read, and
        // setRootTag then records this binding on the root view.
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 8 lies inside mask 13, so the first executeBindings() applies the container visibility even
            // before any item is set.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        int visibility;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ToggleState toggleState = this.item;
        // Mask 13 covers bits 1, 4 and 8: a new item or a change to the whole item, a change to
        // the item's field 377, and invalidateAll or construction.
        long j3 = j & 13;
        if (j3 != 0) {
            // A null item or a null enabled value unboxes to false, so the container is hidden;
            // for example setItem(null) sets bit 1, 1 & 13 = 1, and the container ends GONE.
            boolean value = safeUnbox(toggleState != null ? toggleState.getEnabled() : null);
            if (j3 != 0) {
                j |= value ? 32L : 16L;
            }
            // The container shows only when the enabled
            // value yields true.
            visibility = value ? View.VISIBLE : View.GONE;
        } else {
            // Java needs visibility definitely assigned before the check below, which skips
            // setVisibility on this path anyway.
            visibility = 0;
        }
        if ((j & 13) != 0) {
            this.container.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock the setters use, so a bit set on another thread is seen here.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 8 alone, replacing any bits already pending; bit 8 is inside mask 13, so
            // the next pass recomputes visibility from the current item.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 228 is accepted; any other id returns false and leaves the binding
        // untouched.
        if (variableId == 228) {
            setItem((ToggleState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the item registered in setItem; changes from any other slot are
        // ignored.
        if (i != 0) {
            return false;
        }
        ToggleState toggleState = (ToggleState) obj;
        // Property id 0 stands for a change to the whole object and marks bit 1, the same bit a
        // new item uses.
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (i2 != 377) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
    }

    /**
     * The item is stored before bit 1 is set, so the following executeBindings() sees the new item.
     */
    @Override
    public final void setItem(ToggleState toggleState) {
        // Registering slot 0 first lets later property changes on this object reach onFieldChange;
        // a previous item in that slot is replaced.
        updateRegistration(0, toggleState);
        this.item = toggleState;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // The binding is itself observable, so listeners on it learn that variable 228 changed
        // before the rebind is scheduled.
        notifyPropertyChanged(228);
        requestRebind();
    }
}
