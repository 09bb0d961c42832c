package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row binding whose root is a LinearLayout. Slots 1 to 3 carry the label and the two images.
 */
public final class ImageRowItemBinding extends ImageRowBinding {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362336, 1);
        sViewsWithIds.put(2131362736, 2);
        sViewsWithIds.put(2131362737, 3);
    }

    public long mDirtyFlags = -1L;

    public ImageRowItemBinding(F0.d_2 bindingComponent, View root) {
        // 4 slots: the root plus the three mapped indices. The constructor reads up to
        // bindings[3].
        this(bindingComponent, root, F0.j.j(root, 4, sViewsWithIds));
    }

    private ImageRowItemBinding(F0.d_2 bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes iconImage and slot 3 becomes arrowImage. Both are ImageView, so swapping
        // them would compile silently.
        super(bindingComponent, root, (TextView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        q(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void f() {
        synchronized (this) {
          mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean k(int k1, int k2, Object object) {
        return false;
    }
}
