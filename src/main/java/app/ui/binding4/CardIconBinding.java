/*
 * Card binding with no variables and no observed fields. The constructor locates views through
 * VIEW_IDS, passes icon, container and title to CardBaseBinding, marks itself dirty and requests a
 * rebind. executeBindings only clears that flag, so hasPendingBindings turns false after the first
 * pass.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public final class CardIconBinding extends CardBaseBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    // Maps layout view ids to their index in the bindings array
    static {
        VIEW_IDS.put(2131362806, 1);
        VIEW_IDS.put(2131362810, 2);
        VIEW_IDS.put(2131362193, 3);
        VIEW_IDS.put(2131362192, 4);
    }

    public CardIconBinding(DataBindingComponent component, View root) {
        // Five slots: slot 0 holds the root LinearLayout and slots 1 to 4 hold the views listed in
        // VIEW_IDS.
        this(component, root, mapBindings(component, root, 5, null, VIEW_IDS));
    }

    private CardIconBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 4 becomes icon, slot 3 becomes container and slot 2 becomes title; slot 1 is
        // located but not kept.
        super(root, (ImageView) bindings[4], (RelativeLayout) bindings[3], (TextView) bindings[2], component);

        ((LinearLayout) bindings[0]).setTag(null);

        this.setRootTag(root);
        synchronized (this) {
            // Non-zero flags keep hasPendingBindings() true until executeBindings() clears them.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the same flag as the constructor, so the next executeBindings clears it again
            // without touching any view.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int field, Object value, int index) {
        return false;
    }
}
