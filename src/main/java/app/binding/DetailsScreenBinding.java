/*
 * Binds a static details screen. The public constructor has mapBindings collect the root and 23
 * id-mapped child views into a 24-slot array. The private constructor casts selected slots into
 * the superclass's view fields, tags the root with this binding and schedules one rebind. After
 * that, dirtyFlags only moves between 1 (set by the constructor or invalidateAll) and 0 (cleared
 * by executeBindings), and no method here writes to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/**
 * Static screen with no bound variables. executeBindings() only clears flags, and onFieldChange() reports every change as
 * unhandled.
 */
public final class DetailsScreenBinding extends MapRequestTravelFlagged  {

    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is reserved for the root,
     * so entries start at 1.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(2131364143, 1);
        VIEW_ID_MAP.put(2131363289, 2);
        VIEW_ID_MAP.put(2131364030, 3);
        VIEW_ID_MAP.put(2131363288, 4);
        VIEW_ID_MAP.put(2131364043, 5);
        VIEW_ID_MAP.put(2131364032, 6);
        VIEW_ID_MAP.put(2131364041, 7);
        VIEW_ID_MAP.put(2131364034, 8);
        VIEW_ID_MAP.put(2131364050, 9);
        VIEW_ID_MAP.put(2131364031, 10);
        VIEW_ID_MAP.put(2131364045, 11);
        VIEW_ID_MAP.put(2131364029, 12);
        VIEW_ID_MAP.put(2131364059, 13);
        VIEW_ID_MAP.put(2131364039, 14);
        VIEW_ID_MAP.put(2131363577, 15);
        VIEW_ID_MAP.put(2131364037, 16);
        VIEW_ID_MAP.put(2131363578, 17);
        VIEW_ID_MAP.put(2131364054, 18);
        VIEW_ID_MAP.put(2131364036, 19);
        VIEW_ID_MAP.put(2131364056, 20);
        VIEW_ID_MAP.put(2131364035, 21);
        VIEW_ID_MAP.put(2131364055, 22);
        VIEW_ID_MAP.put(2131364038, 23);
    }

    /**
     * Starts with every bit set and is narrowed to 1 by the constructor.
     */
    public long dirtyFlags = -1L;

    public DetailsScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 24 = 23 mapped ids plus the root at slot 0; the count must exceed the highest index in
        // VIEW_ID_MAP.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, VIEW_ID_MAP));
    }

    private DetailsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[4],
               (TextView) bindings[2], (TextView) bindings[15], (ImageView) bindings[17],
               (TextView) bindings[12], (TextView) bindings[3], (TextView) bindings[10],
               (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[21],
               (TextView) bindings[19], (TextView) bindings[16], (TextView) bindings[23],
               (TextView) bindings[14]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules the first executeBindings(), which only clears the flag.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }
}
