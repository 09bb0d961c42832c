package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;
import app.R;

/**
 * Binds nothing from a model: onFieldChange() never reports a change and executeBindings() only clears the flags, so the
 * views keep whatever the constructor handed to the base.
 */
public final class ContactItemBinding extends ItemHeaderBinding2 {
    /**
     * Starts all-ones, but the constructor body overwrites it with 1 once field initialisers have
     * run.
     */
    public long dirtyFlags = -1L;

    /**
     * Always false: this layout observes no properties, so no change can mark it dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports pending work while any bit is set; after construction that is bit 1 until executeBindings() clears
     * it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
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
        return true;
    }

    /**
     * There is no view to write here, so executing bindings only resets the flags.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.contact_item, 1);
        viewIdMap.put(R.id.contact_dp, 2);
        viewIdMap.put(R.id.contact_name, 3);
        viewIdMap.put(R.id.contact_status, 4);
        viewIdMap.put(R.id.contact_datetime, 5);
        viewIdMap.put(R.id.contact_unread, 6);
        viewIdMap.put(R.id.contact_checking, 7);
        viewIdMap.put(R.id.contact_location, 8);
        viewIdMap.put(R.id.contact_location_emp, 9);
        viewIdMap.put(R.id.contact_offset, 10);
        viewIdMap.put(R.id.contact_time, 11);
        viewIdMap.put(R.id.status_icon, 12);
    }

    public ContactItemBinding(DataBindingComponent component, View view) {
        // 13 slots, one more than the highest index (12) in viewIdMap; slot 0 holds the root.
        this(component, view, mapBindings(component, view, 13, null, viewIdMap));
    }

    // The mapped views have to be known before the super constructor runs.
    private ContactItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Indices follow viewIdMap: 7 contact_checking, 3 contact_name, 9 contact_location_emp, 2
        // contact_dp, 11 contact_time, 12 status_icon.
        super(component, view, (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[9],
                (CircleImageView) bindings[2], (TextView) bindings[11], (ImageView) bindings[12]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
