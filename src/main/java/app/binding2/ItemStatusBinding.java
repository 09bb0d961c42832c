package app.binding2;

import app.rating.ListUiState;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import androidx.databinding.DataBindingComponent;

public final class ItemStatusBinding extends RecyclerToolbarBinding {

    // View ids mapped to their index in the bound view array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * The constructor replaces this with 8 before its first requestRebind() call.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131361935, 2);
        VIEW_IDS.put(2131364130, 3);
        VIEW_IDS.put(2131363982, 4);
        VIEW_IDS.put(2131364148, 5);
        VIEW_IDS.put(2131363324, 6);
    }

    public ItemStatusBinding(DataBindingComponent dataBindingComponent, View root) {
        // The array length of 7 must exceed the highest index in VIEW_IDS, which is 6. Indexes 0
        // and 1 are the root layout and titleText, which VIEW_IDS does not map.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 7, null, VIEW_IDS));
    }

    private ItemStatusBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(root, (RelativeLayout) bindings[5], (TextView) bindings[1], (Toolbar) bindings[3], (RecyclerView) bindings[6], dataBindingComponent);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
        TextView extraText = (TextView) bindings[4];

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Only this line sets bit 8. executeBindings() tests the mask 13 (1|4|8), so the first executeBindings() applies
            // the title visibility even before setDetail is called.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 228) {
            setDetail((ListUiState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onFieldChange = false;

        switch (localFieldId) {
            // Only local field 0 is observed, and its object is cast to ListUiState. Field id 0
            // sets bit 1 and field id 315 sets bit 4. Any other id returns false, so no rebind is
            // requested.
            case 0:
                ListUiState detail = (ListUiState) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                } else if (fieldId == 315) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }

                return onFieldChange;
        }

        return false;
    }

    @Override
    public final void setDetail(ListUiState detail) {
        updateRegistration(0, detail);
        this.detail = detail;

        synchronized (this) {
            // Bit 1 is in mask 13, so the next executeBindings() recomputes the title visibility.
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(228);

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int visibility;

        synchronized (this) {
            // The flags are copied and cleared under the same lock that hasPendingBindings() and onFieldChange() use. A change
            // flagged after this point stays set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ListUiState detail = this.detail;

        if ((dirtyFlags & 13L) != 0) {
            boolean isEmpty = safeUnbox((detail != null) ? detail.empty : null);
            if ((dirtyFlags & 13L) != 0) {
                dirtyFlags |= isEmpty ? 32L : 16L;
            }

            // The title is only shown while the detail's empty flag is set.
            visibility = isEmpty ? View.VISIBLE : View.GONE;

        } else {
            visibility = 0;
        }

        // This uses the same mask as above, so the title is written only after a relevant change.
        // For example, flags 4 gives 4 & 13 = 4, which is non-zero.
        if ((dirtyFlags & 13L) != 0) {
            this.titleText.setVisibility(visibility);
        }
    }

}
