/*
 * Concrete binding that maps an inflated layout's views into a 22-slot array through a static
 * table of view ids, then hands twelve of those slots to its parent constructor. It keeps a single
 * dirty bit. The constructor and invalidateAll() set that bit and request a rebind,
 * hasPendingBindings() reports it, and executeBindings() clears it without touching any view.
 * setVariable() accepts and drops every variable, and onFieldChange() never reports a change.
 * Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

public final class DetailContentBindingImpl extends ShortLeaveDetailItemBinding {

    // view ids of the layout and their indexes in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The initial -1 sets every bit, but the constructor overwrites it with 0x1 before the first
     * rebind, and each executeBindings() pass resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        // The table fills indexes 1 through 21; index 0 is not listed and is read later as the
        // root LinearLayout.
        sViewsWithIds.put(2131362922, 1);
        sViewsWithIds.put(2131362670, 2);
        sViewsWithIds.put(2131364084, 3);
        sViewsWithIds.put(2131362271, 4);
        sViewsWithIds.put(2131362268, 5);
        sViewsWithIds.put(2131363691, 6);
        sViewsWithIds.put(2131363690, 7);
        sViewsWithIds.put(2131362511, 8);
        sViewsWithIds.put(2131364089, 9);
        sViewsWithIds.put(2131362506, 10);
        sViewsWithIds.put(2131362352, 11);
        sViewsWithIds.put(2131364095, 12);
        sViewsWithIds.put(2131363111, 13);
        sViewsWithIds.put(2131362684, 14);
        sViewsWithIds.put(2131362681, 15);
        sViewsWithIds.put(2131362680, 16);
        sViewsWithIds.put(2131362693, 17);
        sViewsWithIds.put(2131362690, 18);
        sViewsWithIds.put(2131362683, 19);
        sViewsWithIds.put(2131362682, 20);
        sViewsWithIds.put(2131362960, 21);
    }

    public DetailContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 22 covers index 0 for the root plus the 21 indexes in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private DetailContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only twelve of the 22 slots are passed on, in the parent constructor's positional order;
        // the other slots are mapped but kept in no field.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, whose layout tag was cleared just above, so the
        // binding can later be found from the view.
        setRootTag(root);
        // Marks one pending rebind before requestRebind() is called, under the same lock that hasPendingBindings() and executeBindings() use.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value, so every variable looks
        // accepted to the caller.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here calls updateRegistration, so no observed field exists and this always
        // reports no change.
        return false;
    }

    // the layout has no bound expressions, so only the pending state is cleared
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
