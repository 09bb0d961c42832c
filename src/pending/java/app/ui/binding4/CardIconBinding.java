package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CardIconBinding extends CardBaseBinding {
    /**
     * This initializer runs after the superclass constructor and before the body, which then
     * lowers the value to 1.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    // Maps layout view ids to their index in the bindings array
    static {
        VIEW_IDS.put(2131362806, 1);
        VIEW_IDS.put(2131362810, 2);
        VIEW_IDS.put(2131362193, 3);
        VIEW_IDS.put(2131362192, 4);
    }

    public CardIconBinding(F0.d_2 component, View root) {
        // Indexes 1 to 4 plus the root at 0 need these 5 slots.
        this(component, root, F0.j.j(root, 5, VIEW_IDS));
    }

    private CardIconBinding(F0.d_2 component, View root, Object[] bindings) {
        super(root, (ImageView) bindings[4], (RelativeLayout) bindings[3], (TextView) bindings[2], component);

        ((LinearLayout) bindings[0]).setTag(null);

        this.q(root);
        synchronized (this) {
            // Non-zero flags keep g() true until f() clears them.
            dirtyFlags = 1L;
        }
        m();
    }

    @Override
    public void f() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean g() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean k(int field, int index, Object value) {
        // No observed fields, so no change marks this binding dirty.
        return false;
    }
}
