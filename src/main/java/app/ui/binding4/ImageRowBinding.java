/*
 * Concrete binding for the attachment row. It unpacks the row's views from a five-slot array into
 * ImageRowBindingBase and does no binding work of its own. dirtyFlags only tracks whether a pass
 * is pending: construction and invalidateAll set bit 1 and request a rebind, and the pass simply
 * clears it.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/**
 * Static row with no observed fields. onFieldChange always returns false, and executeBindings only clears dirtyFlags.
 */
public final class ImageRowBinding extends ImageRowBindingBase {

    /**
     * Maps four view ids to slots 1 to 4. Slot 0 is the root LinearLayout, whose tag the
     * constructor clears.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362806, 1);
        sparseIntArray.put(2131362810, 2);
        sparseIntArray.put(2131364335, 3);
        sparseIntArray.put(2131364333, 4);
    }

    public ImageRowBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, null, viewIdMap));
    }

    private ImageRowBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 4 becomes iconViewPicture, slot 3 plDocumentsAttached and slot 2 tvAttachedName.
        // The component goes last because the base constructor takes it last.
        super(view, (ImageView) bindings[4],
                (RelativeLayout) bindings[3],
                (TextView) bindings[2], component);
        // -1 makes hasPendingBindings report work until the initial bit replaces it.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 again only marks the row pending, and the following pass touches no
            // view.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
