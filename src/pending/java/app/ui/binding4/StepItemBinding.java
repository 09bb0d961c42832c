package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * This binding has no observable state. k refuses every change, and f only clears dirtyFlags.
 */
public final class StepItemBinding extends HeaderBinding {

    public static final SparseIntArray viewIdMap0 = new SparseIntArray();

    public long dirtyFlags = -1L;


    static {
        viewIdMap0.put(2131362806, 1);
        viewIdMap0.put(2131362810, 2);
        viewIdMap0.put(2131364335, 3);
        viewIdMap0.put(2131364333, 4);
    }

    public StepItemBinding(F0.d_2 bindingComponent, View view) {
        // The private constructor reads indices 0 to 4, so this count must stay above the highest
        // index used there.
        this(bindingComponent, view, F0.j.j(view, 5, viewIdMap0));
    }

    private StepItemBinding(F0.d_2 bindingComponent, View view, Object[] map) {
        // The root at index 0 must be a LinearLayout, or the cast on the next line throws
        // ClassCastException.
        super(view, (ImageView) map[4], (RelativeLayout) map[3], (TextView) map[2], bindingComponent);
        ((LinearLayout) map[0]).setTag(null);
        q(view);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final boolean k(int i, int i1, Object o) {
        return false;
    }

    @Override
    public final void f() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0l) {
                return true;
            }
            return false;
        }
    }
}
