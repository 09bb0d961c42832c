/*
 * Concrete binding for the details layout that keeps typeView and the customerId of the bound
 * ReimbursementFilter in step in both directions. setViewModel, onFieldChange and invalidateAll
 * record changes as bits in dirtyFlags and schedule a rebind. executeBindings later takes and
 * clears those bits under the lock and refreshes only what they cover. Text typed into typeView
 * goes back through typeViewAttrChanged, and its property notice returns through onFieldChange as
 * bit 4.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.requeststatus.ReimbursementFilter;

public final class DetailsBindingImpl extends DetailsBindingBase {
    /**
     * Maps view ids to slots 2 to 9 of the array that mapBindings fills; slots 0 and 1 are the
     * root layout and typeView, whose tags the constructor clears.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Two-way path: user edits to typeView are written to customerId and announced as property
     * 275, which onFieldChange turns into dirty bit 4.
     */
    public final InverseBindingListener typeViewAttrChanged = new InverseBindingListener() {
        @Override // androidx.databinding.InverseBindingListener
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(DetailsBindingImpl.this.typeView);
            ReimbursementFilter reimbursementFilter = DetailsBindingImpl.this.viewModel;
            if (reimbursementFilter != null) {
                reimbursementFilter.customerId = text;
                reimbursementFilter.notifyPropertyChanged(275);
            }
        }
    };
    /**
     * Bit 1 means a new filter or a whole-object change, bit 4 means customerId changed, and bit 8
     * means a full bind, which also attaches the text watcher. The constructor replaces the -1
     * start with 8.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361935, 2);
        sparseIntArray.put(2131364130, 3);
        sparseIntArray.put(2131363982, 4);
        sparseIntArray.put(2131362000, 5);
        sparseIntArray.put(2131363476, 6);
        sparseIntArray.put(2131363344, 7);
        sparseIntArray.put(2131363335, 8);
        sparseIntArray.put(2131363329, 9);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        // Snapshot and clear under the same lock the setters use, so a bit set while this pass
        // runs is kept for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReimbursementFilter reimbursementFilter = this.viewModel;
        String str2 = null;
        // 13 is bits 1, 4 and 8 combined. For example, after setViewModel j is 1: 1 & 13 is
        // nonzero, so the text is refreshed, while 1 & 8 is zero, so no watcher is attached again.
        if ((13 & j) != 0 && reimbursementFilter != null) {
            str2 = reimbursementFilter.customerId;
        }
        if ((j & 13) != 0) {
            TextViewBindingAdapter.setText(this.typeView, str2);
        }
        if ((j & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.typeView, null, null, null, this.typeViewAttrChanged);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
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
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 228) {
            setViewModel((ReimbursementFilter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only field 0, the filter registered in setViewModel, is observed. Property 0 stands for
        // the whole object and sets bit 1, property 275 sets bit 4, and any other property is
        // ignored.
        if (i != 0) {
            return false;
        }
        ReimbursementFilter reimbursementFilter = (ReimbursementFilter) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i2 != 275) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override // app.ui.binding3.DetailsBindingBase
    public final void setViewModel(ReimbursementFilter reimbursementFilter) {
        // Moves observation to the new filter, so its notifyPropertyChanged calls arrive at
        // onFieldChange as field 0.
        updateRegistration(0, reimbursementFilter);
        this.viewModel = reimbursementFilter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(228);
        requestRebind();
    }

    public DetailsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(null, view, 10, null, viewsWithIds));
    }

    private DetailsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (View) mapBindings[5], (TextView) mapBindings[1], (View) mapBindings[8], (RecyclerView) mapBindings[7], (Toolbar) mapBindings[3]);
        AppBarLayout appBarLayout = (AppBarLayout) mapBindings[2];
        TextView textView2 = (TextView) mapBindings[9];
        ScrollView scrollView = (ScrollView) mapBindings[6];
        TextView textView3 = (TextView) mapBindings[4];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.typeView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Starting with bit 8 makes the first pass set the text and attach the watcher.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
}
