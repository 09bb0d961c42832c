/*
 * Binds the cancel-leave list page. The list is found by id and the empty text through its tag,
 * and the text's visibility follows the item's noData. setItem and changes on the item set dirty
 * bits. executeBindings reads noData once per pass and shows or hides the text. Variable id 228 is
 * the only one accepted.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.leave.viewmodel.RequisitionDocument;

/** The cancel-leave list page: the empty text shows while the state's noData (id 315) is true. */
public final class ListWithHeaderBinding extends ListBinding {

    /**
     * Only the list is found by id. Slot 1, the empty text, is tagged in the layout and slot 0 is
     * the root, hence three slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obladex.hcmv3.R.id.list, 2);
    }
    /**
     * All bits are set until the constructor narrows them to 0x4, the first-pass bit.
     */
    public long mDirtyFlags = -1L;

    public ListWithHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ListWithHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Does the same as invalidateAll: 0x4 makes the first pass decide the empty text's
        // visibility even before any item is set.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 228) {
            setItem((RequisitionDocument) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(RequisitionDocument item) {
        // Observes the item in local field 0, so its noData changes reach onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is a whole-object change and sets 0x1; field 315 sets 0x2. Any other field or
        // local field returns false.
        if (localFieldId == 0 && (fieldId == 0 || fieldId == 315)) {
            synchronized (this) {
                mDirtyFlags |= fieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RequisitionDocument item = this.item;
        // 0x7 covers a replaced item (0x1), a noData change (0x2) and the first pass (0x4).
        if ((dirtyFlags & 0x7L) != 0) {
            // A null item or a null noData unboxes to false, so the empty text is GONE until
            // noData is true.
            boolean empty = safeUnbox(item != null ? item.getNoData() : null);
            this.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }
}
