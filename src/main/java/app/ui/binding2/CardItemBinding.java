/*
 * Holds seven views handed in ready-made and tracks one dirtyFlags word with no bound model.
 * Unlike the other bindings here, the constructor neither clears view tags nor requests a rebind,
 * so dirtyFlags starts at 0. Only invalidateAll raises it, and executeBindings zeroes it again
 * without touching any view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Has no model. executeBindings only clears dirtyFlags, onFieldChange accepts no change, and nothing in this class sets
 * dirtyFlags to a non-zero value.
 */
public final class CardItemBinding extends CardItemBindingBase {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        // Forwards to ViewDataBinding.mapBindings with no binding component and no included-layout
        // data; the returned array has count slots.
        return mapBindings(null, root, count, null, ids);
    }

    
    
    public long dirtyFlags;

    static {
        // Maps each key to a slot, 1 to 7, in the array that mapBindings fills.
        viewIdMap = new SparseIntArray();
        CardItemBinding.viewIdMap.put(2131363276, 1);
        CardItemBinding.viewIdMap.put(2131362484, 2);
        CardItemBinding.viewIdMap.put(2131362391, 3);
        CardItemBinding.viewIdMap.put(2131364213, 4);
        CardItemBinding.viewIdMap.put(2131362213, 5);
        CardItemBinding.viewIdMap.put(2131362212, 6);
        CardItemBinding.viewIdMap.put(2131364195, 7);
    }
    
    public static final SparseIntArray viewIdMap;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasPendingBindings report true until the requested pass runs
            // executeBindings and clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id but stores nothing, so setting a variable leaves every view as
        // it was.
        return true;
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    public CardItemBinding(final Object bindingComponent, final View view, final ImageView iconView, final LinearLayout containerLayout, final TextView titleView, final TextView subtitleView, final CircleImageView avatarView, final TextView timeView, final TextView durationView) {
        super(bindingComponent, view, iconView, containerLayout, titleView, subtitleView, avatarView, timeView, durationView);
    }
}
