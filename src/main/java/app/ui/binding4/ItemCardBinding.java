package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * This binding binds nothing. executeBindings() only clears dirtyFlags, and onFieldChange() accepts no field change.
 */
public final class ItemCardBinding extends ListBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        // Maps layout view ids to slots in the array built by mapBindings. The slot numbers, not the ids,
        // decide which constructor argument each view becomes. Slot 0 is not in the map.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(0x7F0A0160, 1);
        viewIdToIndex.put(0x7F0A061C, 2);
        viewIdToIndex.put(0x7F0A0619, 3);
        viewIdToIndex.put(0x7F0A04CA, 4);
        viewIdToIndex.put(0x7F0A04DC, 5);
        viewIdToIndex.put(0x7F0A04DD, 6);
        viewIdToIndex.put(0x7F0A04DA, 7);
        viewIdToIndex.put(0x7F0A04D0, 8);
        viewIdToIndex.put(0x7F0A04DB, 9);
        viewIdToIndex.put(0x7F0A04DF, 10);
        viewIdToIndex.put(0x7F0A0245, 11);
        viewIdToIndex.put(0x7F0A0246, 12);
        viewIdToIndex.put(0x7F0A0247, 13);
        viewIdToIndex.put(0x7F0A00A4, 14);
        viewIdToIndex.put(0x7F0A00A5, 15);
        viewIdToIndex.put(0x7F0A00A6, 16);
        viewIdToIndex.put(0x7F0A0182, 17);
        viewIdToIndex.put(0x7F0A0187, 18);
        viewIdToIndex.put(0x7F0A0598, 19);
        viewIdToIndex.put(0x7F0A059B, 20);
        viewIdToIndex.put(0x7F0A059A, 21);
        viewIdToIndex.put(0x7F0A059D, 22);
        viewIdToIndex.put(0x7F0A07BE, 23);
        viewIdToIndex.put(0x7F0A07BF, 24);
        viewIdToIndex.put(0x7F0A0601, 25);
        viewIdToIndex.put(0x7F0A05FD, 26);
        viewIdToIndex.put(0x7F0A01A0, 27);
        viewIdToIndex.put(0x7F0A01A2, 28);
        viewIdToIndex.put(0x7F0A00B8, 29);
        viewIdToIndex.put(0x7F0A00BF, 30);
        viewIdToIndex.put(0x7F0A00BE, 31);
    }

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        // 32 must stay larger than the highest slot in viewIdToIndex, which is 31.
        this(bindingComponent, root, mapBindings(null, root, 32, null, viewIdToIndex));
    }

    // Receives the views found in the layout, indexed as in viewIdToIndex
    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by position in the ListBinding constructor's parameter order. Each cast
        // throws ClassCastException if that view's type in the layout changes.
        super(bindingComponent, root, (ImageView)bindings[14], (TextView)bindings[16], (TextView)bindings[31], (RecyclerView)bindings[30], (TextView)bindings[18], (TextView)bindings[28], (ImageView)bindings[11], (TextView)bindings[13], (RelativeLayout)bindings[4], (RelativeLayout)bindings[8], (TextView)bindings[7], (ImageView)bindings[9], (TextView)bindings[5], (LinearLayout)bindings[6], (TextView)bindings[10], (RelativeLayout)bindings[20], (TextView)bindings[22], (TextView)bindings[26], (TextView)bindings[3], (TextView)bindings[24]);
        // -1 marks everything dirty while the constructor runs. It is replaced by 1 before requestRebind(), so
        // the first executeBindings() sees only that bit.
        this.dirtyFlags = -1;
        ((RelativeLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override  // ViewDataBinding
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override  // ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override  // ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
