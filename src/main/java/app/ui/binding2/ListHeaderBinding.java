/*
 * Binds a GoalSummaryUiState to a header holding a progress bar, two lists, text views and two
 * visibility-toggled views, and writes edited text back into the model. setItem registers the
 * model in observer slot 0 and raises bit 0x1. onFieldChange raises one bit per property id.
 * executeBindings then reads only the fields whose masks meet the pending bits. On the 0x200 pass
 * it attaches four InverseBindingListeners. These feed titleView, subtitleView, timeView and
 * durationView back into the model and notify the id that marks that view's bit.
 */
package app.ui.binding2;

import app.feedback.GoalSummaryUiState;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obladex.hcmv3.performance.utils.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a GoalSummaryUiState to the header views. Each field has its own dirty bit, as listed in
 * onFieldChange, and 0x200 marks the first pass.
 */
public final class ListHeaderBinding extends ListHeaderBindingBase {
    /**
     * Maps each key to a slot, 8 to 13, in the 14-slot array that mapBindings fills; the
     * constructor casts slots 8, 11, 12 and 13.
     */
    public static final SparseIntArray viewIdMap;

    public final TextView badgeView;
    public final InverseBindingListener subtitleListener;
    public final TextView countView;
    public final InverseBindingListener timeListener;
    public final InverseBindingListener durationListener;
    /**
     * The -1 initializer runs after ViewDataBinding's constructor returns, and the private
     * constructor then replaces it with 0x200 before its first rebind request.
     */
    public long dirtyFlags = -1;

    public final InverseBindingListener titleListener;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362807, 8);
        viewIdMap.put(2131363750, 9);
        viewIdMap.put(2131363788, 10);
        viewIdMap.put(2131362177, 11);
        viewIdMap.put(2131362637, 12);
        viewIdMap.put(2131362809, 13);
    }

    public ListHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array is built here so that the private constructor can hand its views to
        // super, which must be its first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }

    // The views are looked up once; their binding tags are cleared afterwards.
    private ListHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 becomes firstList and slot 13 becomes secondList; slots 0, 6 and 7 are handled
        // after the listeners, and each cast must match its view.
        super(bindingComponent, root, (CircularProgressBar) bindings[4],
                (CircleImageView) bindings[11],
                (TextView) bindings[1],
                (RelativeLayout) bindings[12],
                (RecyclerView) bindings[8],
                (RecyclerView) bindings[13],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        // Write-back ids match onFieldChange: 233→0x4 editable (titleView), 82→0x40 averageRate, 84→0x8
        // remain, 533→0x10 summaryAccuracy. Edits are dropped while item is null.
        this.titleListener = new InverseBindingListener() {

            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(titleView);
                // item is read when the edit happens, so text goes to whichever model setItem
                // installed last.
                GoalSummaryUiState item = ListHeaderBinding.this.item;
                if (item != null) {
                    // executeBindings reads this value back through getCompletedCount under mask
                    // 0x205.
                    item.setCompletedCount(textString);
                    item.notifyPropertyChanged(233);
                }
            }
        };
        this.subtitleListener = new InverseBindingListener() {

            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(subtitleView);
                GoalSummaryUiState item = ListHeaderBinding.this.item;
                if (item != null) {
                    item.setTotalCount(textString);
                    item.notifyPropertyChanged(82);
                }
            }
        };
        this.timeListener = new InverseBindingListener() {

            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(timeView);
                GoalSummaryUiState item = ListHeaderBinding.this.item;
                if (item != null) {
                    item.setAveragePercent(textString);
                    item.notifyPropertyChanged(84);
                }
            }
        };
        this.durationListener = new InverseBindingListener() {

            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(durationView);
                GoalSummaryUiState item = ListHeaderBinding.this.item;
                if (item != null) {
                    // getSummaryText feeds this value back to durationView under mask 0x211.
                    item.setSummaryText(textString);
                    item.notifyPropertyChanged(533);
                }
            }
        };
        // Tags are cleared only after the listener fields exist; setRootTag then ties the root
        // view to this binding.
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.countView = (TextView) bindings[6];
        this.countView.setTag(null);
        this.badgeView = (TextView) bindings[7];
        this.badgeView.setTag(null);
        this.subtitleView.setTag(null);
        this.timeView.setTag(null);
        this.durationView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Every view mask contains 0x200, so this bit alone makes the first pass fill all
            // views and attach the four watchers.
            this.dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        // Snapshot and reset happen under one lock, so bits set during executeBindings survive until the next
        // pass.
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // item is read into a local once, so a single pass renders from one model reference.
        GoalSummaryUiState item = this.item;
        // With a null item, the texts stay null and averageScore stays 0, so the views are cleared
        // rather than left showing old data.
        int averageScore = 0;
        int countVisibility = 0;
        int badgeVisibility = 0;
        String editable = null;
        String averageRate = null;
        String remain = null;
        String summaryAccuracy = null;
        // 0x3FD is the union of all view masks. Example: after id 82, l is 0x40, so only
        // getTotalCount is read and only subtitleView is updated.
        if ((l & 0x000003FDL) != 0) {
            if ((l & 0x00000211L) != 0 && item != null) {
                summaryAccuracy = item.getSummaryText();
            }
            if ((l & 0x00000205L) != 0 && item != null) {
                editable = item.getCompletedCount();
            }
            if ((l & 0x00000221L) != 0 && item != null) {
                averageScore = item.getAverageScore();
            }
            if ((l & 0x00000241L) != 0 && item != null) {
                averageRate = item.getTotalCount();
            }
            if ((l & 0x00000301L) != 0) {
                // safeUnbox turns a null item or null result into false, so the badge view is
                // VISIBLE only when isLoading yields true.
                boolean loading = safeUnbox(item != null ? item.isLoading() : null);
                if ((l & 0x00000301L) != 0) {
                    l |= loading ? 0x00002000L : 0x00001000L;
                }
                badgeVisibility = loading ? View.VISIBLE : View.GONE;
            }
            if ((l & 0x00000281L) != 0) {
                // The count view follows isEmpty the same way: VISIBLE for true, GONE for false,
                // null or a missing item.
                boolean hasCount = safeUnbox(item != null ? item.isEmpty() : null);
                if ((l & 0x00000281L) != 0) {
                    l |= hasCount ? 0x00000800L : 0x00000400L;
                }
                countVisibility = hasCount ? View.VISIBLE : View.GONE;
            }
            if ((l & 0x00000209L) != 0 && item != null) {
                remain = item.getAveragePercent();
            }
        }
        if ((l & 0x00000221L) != 0) {
            // averageScore goes to setProgress unscaled.
            this.progressBar.setProgress(averageScore);
        }
        if ((l & 0x00000205L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, editable);
        }
        // Only the 0x200 pass, from the constructor or invalidateAll, attaches the watchers;
        // setItem's 0x1 does not.
        if ((l & 0x00000200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.titleView, null, null, null, this.titleListener);
            TextViewBindingAdapter.setTextWatcher(this.subtitleView, null, null, null, this.subtitleListener);
            TextViewBindingAdapter.setTextWatcher(this.timeView, null, null, null, this.timeListener);
            TextViewBindingAdapter.setTextWatcher(this.durationView, null, null, null, this.durationListener);
        }
        if ((l & 0x00000281L) != 0) {
            this.countView.setVisibility(countVisibility);
        }
        if ((l & 0x00000301L) != 0) {
            this.badgeView.setVisibility(badgeVisibility);
        }
        if ((l & 0x00000241L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, averageRate);
        }
        if ((l & 0x00000209L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, remain);
        }
        if ((l & 0x00000211L) != 0) {
            TextViewBindingAdapter.setText(this.durationView, summaryAccuracy);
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
            // Assigns 0x200 outright instead of OR-ing; since every mask includes it, the pass
            // still refreshes every view.
            this.dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 228, the same id that setItem announces.
        if (variableId == 228) {
            setItem((GoalSummaryUiState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observer slot 0, where setItem registers the item, is handled.
        if (localFieldId != 0) {
            return false;
        }
        // Besides the four write-back ids, 60 maps to 0x20 for averageScore, 333 to 0x80 for count
        // visibility and 326 to 0x100 for badge visibility, while 0 sets 0x1 for the whole model.
        GoalSummaryUiState date = (GoalSummaryUiState) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (fieldId == 233) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        if (fieldId == 84) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        if (fieldId == 533) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        if (fieldId == 60) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        if (fieldId == 82) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        if (fieldId == 333) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        if (fieldId == 326) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }

        // Unknown ids mark no bit and return false, so ViewDataBinding schedules no rebind for
        // them.
        return false;
    }

    @Override
    public final void setItem(GoalSummaryUiState item) {
        // updateRegistration moves the property observer from the previous item to this one, so
        // changes on the old model stop marking bits here.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            // Bit 0x1 is part of every mask in executeBindings, so the whole header re-renders.
            this.dirtyFlags |= 1;
        }
        // Announces id 228, the same id that setVariable accepts.
        notifyPropertyChanged(228);
        requestRebind();
    }
}
