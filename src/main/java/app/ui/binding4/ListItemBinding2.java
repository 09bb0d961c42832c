/*
 * Provides a layout binding with no variables: it locates the row's views, hands eight of them to
 * the parent binding and writes nothing to them. The dirty flag only records whether
 * executeBindings() has run since construction or the last invalidateAll(), so
 * hasPendingBindings() stays true until the first pass.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;

public final class ListItemBinding2 extends ProfileHeaderBinding3 {
    public static final SparseIntArray idIndexMap;
    public long dirtyFlags;

    // Maps layout view ids to their index in the bound views array.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idIndexMap = sparseIntArray;
        sparseIntArray.put(2131362904, 1);
        sparseIntArray.put(2131363276, 2);
        sparseIntArray.put(2131362484, 3);
        sparseIntArray.put(2131364266, 4);
        sparseIntArray.put(2131364255, 5);
        sparseIntArray.put(2131361971, 6);
        sparseIntArray.put(2131361966, 7);
        sparseIntArray.put(2131364099, 8);
        sparseIntArray.put(2131363392, 9);
        sparseIntArray.put(2131362585, 10);
        sparseIntArray.put(2131362572, 11);
        sparseIntArray.put(2131364121, 12);
        sparseIntArray.put(2131364109, 13);
        sparseIntArray.put(2131364337, 14);
    }

    public ListItemBinding2(
            DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a 15-slot array. Slot 0 is the tagged root, and slots 1 to 14 are the
        // views found by id through idIndexMap; slots 1, 4, 6, 8, 10 and 12 are located but not
        // passed on.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 15, null, idIndexMap));
    }

    private ListItemBinding2(
            DataBindingComponent dataBindingComponent,
            View view,
            Object[] objArr
    ) {
        super(view, (ImageView) objArr[14], (TextView) objArr[7],
                (TextView) objArr[3], (TextView) objArr[11], (TextView) objArr[9], (TextView) objArr[13], (TextView) objArr[5], (CircleImageView) objArr[2], dataBindingComponent);
        // -1 reports everything pending while construction runs; the flag is narrowed to bit 1
        // before the rebind is requested.
        dirtyFlags = -1L;
        ((RelativeLayout) objArr[0])
                .setTag(null);
        // Clears the root's layout tag and then tags the root with this binding, so the library
        // can find the binding from its view.
        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written, so clearing the flag is the whole pass.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int setterLabel) {
        return false;
    }
}
