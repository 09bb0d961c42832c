/*
 * Binds a coordinator layout whose only live behavior is the title's visibility, which follows the
 * loading value of the LoadingObservable view model. setViewModel registers the model in observed
 * slot 0, and onFieldChange turns its change events into dirty bits. executeBindings takes and
 * clears those bits under this binding's lock, reads loading, and shows or hides titleView. The
 * constructor maps 13 views through viewIds, hands them to ActivityListBinding by slot and
 * requests the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import dashboard.LoadingObservable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AppBarContentBinding extends ActivityListBinding {
    /**
     * Bit 1 marks a new view model or field id 0, bit 4 marks field id 315, and bit 8 marks a full
     * pass from the constructor or invalidateAll.
     */
    public long dirtyFlags;
    /**
     * Maps each layout view id to its slot in the array mapBindings returns; only slots 2 to 12
     * are filled this way.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(2131361935, 2);
        viewIds.put(2131364130, 3);
        viewIds.put(2131363982, 4);
        viewIds.put(2131364148, 5);
        viewIds.put(2131362783, 6);
        viewIds.put(2131362557, 7);
        viewIds.put(2131362558, 8);
        viewIds.put(2131362004, 9);
        viewIds.put(2131362559, 10);
        viewIds.put(2131364395, 11);
        viewIds.put(2131364393, 12);
    }

    public AppBarContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bind(root));
    }

    private AppBarContentBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        // Slot 1 is titleView. It is the only view executeBindings() changes.
        super(bindingComponent, root, (View) array[9], (LinearLayout) array[7], (LinearLayout) array[8], (RecyclerView) array[6], (Toolbar) array[3], (RelativeLayout) array[5], (TextView) array[1], (RecyclerView) array[12], (TextView) array[11]);
        AppBarLayout appBarLayout = (AppBarLayout) array[2];
        TextView textView1 = (TextView) array[10];
        TextView textView2 = (TextView) array[4];
        this.dirtyFlags = -1L;
        ((CoordinatorLayout) array[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 8 marks the first pass, so executeBindings() sets the title's visibility even before a view
            // model arrives.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    private static Object[] bind(View root) {
        // 13 is the array length: slot 0 is the root, slot 1 the title view, and slots 2 to 12
        // come from viewIds.
        return mapBindings(null, root, 13, null, viewIds);
    }

    @Override
    public final void executeBindings() {
        long value;
        long j;
        // The snapshot and the clear happen in one locked step, so a field change that arrives
        // during the pass sets fresh bits for the next rebind instead of being wiped.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoadingObservable vm = this.viewModel;
        // 13 is bits 1, 4 and 8 together. Example: on the first pass dirtyFlags is 8 and there is
        // no view model, so value2 is null, safeUnbox gives false and the title becomes GONE.
        long dl = j & 13;
        int visibility = View.VISIBLE;
        if (dl != 0) {
            Boolean value2 = null;
            // With no view model, value2 stays null and safeUnbox decides the result.
            if (vm != null) {
                value2 = vm.getLoading();
            }
            boolean value3 = safeUnbox(value2);
            if (dl != 0) {
                if (value3) {
                    value = 32;
                } else {
                    value = 16;
                }
                j |= value;
            }
            if (!value3) {
                // The title shows only while loading is
                // true.
                visibility = View.GONE;
            }
        }
        if ((j & 13) != 0) {
            this.titleView.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, because bit 8 alone already makes executeBindings
            // recompute the visibility.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 228 is the same id that setViewModel announces through notifyPropertyChanged; any other
        // id returns false, so the caller learns nothing was applied.
        if (variableId == 228) {
            setViewModel((LoadingObservable) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int v0, Object obj, int fieldId) {
        // Only slot 0, the view model registered by setViewModel, is observed; every other slot
        // reports no change.
        if (v0 != 0) {
            return false;
        }
        LoadingObservable obs = (LoadingObservable) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        // Field 315 is the only property besides id 0 that this binding reacts to; returning true
        // lets the data binding base request a rebind.
        if (fieldId != 315) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void setViewModel(LoadingObservable viewModel) {
        // updateRegistration(0, ) gets the new view model before the field is replaced.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Setting any view model, including null, sets bit 1 so executeBindings() reads loading again.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(228);
        requestRebind();
    }
}
