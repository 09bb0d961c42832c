/*
 * Wires four dashboard views to click callbacks and forwards their clicks to the bound
 * DashBoardActivity. The constructor maps 15 views, creates one Function1 with its own number per
 * clickable view, and sets bit 4. executeBindings installs the safe-click listeners whenever bit 4
 * is dirty, and _internalCallbackOnClick turns a callback number back into its view. setActivity
 * and setViewModel only store their values and set bits 1 and 2, which executeBindings never
 * tests, so the activity matters only at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.obladex.hcmv3.ui.activity.DashBoardActivity;
import com.obladex.hcmv3.utils.views.GridRecyclerView;

import dashboard.DashboardViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import callbacks.Function1;

import app.ui.helpers.SafeClickKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Handles clicks from the four Function1 callbacks created in the constructor.
 */
public final class DashboardContentBinding extends DashboardLayoutBinding implements Function1.Listener {
    /**
     * Bit 1 means the activity was set, bit 2 the view model was set, and bit 4 asks for listener
     * installation from the constructor or invalidateAll.
     */
    public long dirtyFlags;
    /**
     * Callback numbers are 4 for imageView, 2 for titleView, 1 for subtitleView and 3 for
     * statusView, matching the mapping in _internalCallbackOnClick.
     */
    public final Function1 mCallback1;
    public final Function1 menuCallback1;
    public final Function1 refreshCallback1;
    public final Function1 searchCallback1;
    /**
     * Maps view ids to slots 5 to 14; slots 1 to 4, the four clickable views, have no entry here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(2131362956, 5);
        viewIds.put(2131362047, 6);
        viewIds.put(2131362648, 7);
        viewIds.put(2131363276, 8);
        viewIds.put(2131362036, 9);
        viewIds.put(2131362807, 10);
        viewIds.put(2131362746, 11);
        viewIds.put(2131362064, 12);
        viewIds.put(2131362058, 13);
        viewIds.put(2131363137, 14);
    }

    @Override
    public final boolean onFieldChange(int v0, Object arg1, int propertyId) {
        return false;
    }

    @Override
    public final void setActivity(DashBoardActivity activity) {
        // No listener is reinstalled for a new activity; the existing callbacks read this field
        // when a click happens.
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setViewModel(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(561);
        requestRebind();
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
            // Setting bit 4 makes the next executeBindings install all four listeners again.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1 and 561 match the ids the two setters announce through notifyPropertyChanged.
        if (variableId == 1) {
            setActivity((DashBoardActivity) variable);
        } else if (variableId == 561) {
            setViewModel((DashboardViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 4 is checked. Example: dirtyFlags 3 after both setters leaves the listeners as
        // they are.
        if ((j & 4) != 0) {
            SafeClickKt.setOnSafeClickListener(this.imageView, this.mCallback1);
            SafeClickKt.setOnSafeClickListener(this.titleView, this.refreshCallback1);
            SafeClickKt.setOnSafeClickListener(this.subtitleView, this.menuCallback1);
            SafeClickKt.setOnSafeClickListener(this.statusView, this.searchCallback1);
        }
    }

    public DashboardContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bind(root));
    }

    private DashboardContentBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        super(bindingComponent, root, (View) array[9], (RelativeLayout) array[6], (ImageView) array[4], (TextView) array[2], (TextView) array[1], (ImageView) array[12], (TextView) array[3], (GridRecyclerView) array[10], (ImageView) array[5], (TextView) array[14], (CircleImageView) array[8]);
        ImageView iconView1 = (ImageView) array[13];
        Guideline guideline = (Guideline) array[7];
        ImageView iconView2 = (ImageView) array[11];
        this.dirtyFlags = -1L;
        // Tags on the four clickable views are cleared before setRootTag(root) runs.
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.statusView.setTag(null);
        ((ConstraintLayout) array[0]).setTag(null);
        setRootTag(root);
        // All four callbacks are created before requestRebind(), so the first executeBindings() never installs a null
        // listener.
        this.mCallback1 = new Function1(this, 4);
        this.refreshCallback1 = new Function1(this, 2);
        this.searchCallback1 = new Function1(this, 3);
        this.menuCallback1 = new Function1(this, 1);
        synchronized (this) {
            // Bit 4 triggers the one-time listener setup in executeBindings().
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /** The four views' clicks go to the bound activity's click handler (the first commit has no other body). */
    @Override
    public final Object _internalCallbackOnClick(int sourceId) {
        // Any sourceId other than 4, 2 or 1 goes to statusView, so callback 3 and any unexpected
        // number both land there.
        View view = sourceId == 4 ? this.imageView : sourceId == 2 ? this.titleView : sourceId == 1 ? this.subtitleView : this.statusView;
        // With no activity bound the click is dropped; the method returns null in every case.
        if (this.activity != null) this.activity.onClick(view);
        return null;
    }

    private static Object[] bind(View root) {
        // 15 slots: the root, the four clickable views at 1 to 4, and ten mapped ids at 5 to 14.
        return mapBindings(null, root, 15, null, viewIds);
    }
}
