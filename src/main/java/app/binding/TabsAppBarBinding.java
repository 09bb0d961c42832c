/*
 * Binds a tabbed app bar screen with no variables. The constructor maps 10 views through viewIds,
 * passes seven of them to TabsLayoutBinding and requests one pass, which only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TabsAppBarBinding extends TabsLayoutBinding {
    public long dirtyFlags;
    /**
     * Maps view ids to slots 1 to 9; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(2131361935, 1);
        viewIds.put(2131364130, 2);
        viewIds.put(2131363982, 3);
        viewIds.put(2131363482, 4);
        viewIds.put(2131363276, 5);
        viewIds.put(2131363087, 6);
        viewIds.put(2131362504, 7);
        viewIds.put(2131363282, 8);
        viewIds.put(2131363280, 9);
    }

    @Override
    public final boolean onFieldChange(int v0, Object arg1, int propertyId) {
        // No observable is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this class uses; any nonzero value keeps a pass pending.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts and ignores every id, since this binding holds no variables.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public TabsAppBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bind(root));
    }

    private TabsAppBarBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        // Slot order differs from parameter order: slot 7 is titleView, 6 subtitleView, 5
        // avatarImage, 9 tabLayout, 8 viewPager, 4 contentLayout and 2 toolbar. Slots 1 and 3 are
        // only type-checked by the casts below.
        super(bindingComponent, root, (TextView) array[7], (TextView) array[6], (CircleImageView) array[5], (TabLayout) array[9], (NonSwipeableViewPager) array[8], (LinearLayout) array[4], (Toolbar) array[2]);
        AppBarLayout appBarLayout = (AppBarLayout) array[1];
        TextView textView = (TextView) array[3];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) array[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 2 keeps hasPendingBindings() true until the first executeBindings() runs.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    private static Object[] bind(View root) {
        // 10 slots: the root plus the nine mapped ids.
        return mapBindings(null, root, 10, null, viewIds);
    }
}
