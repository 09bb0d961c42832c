/*
 * Renders one GoalSummaryUiState into a row and writes edited text back into it. setItem registers
 * the model in observer slot 0 and raises bit 0x1. onFieldChange raises one bit per model property
 * id. The pass that requestRebind triggers then runs executeBindings, which reads only the fields
 * whose masks meet the pending bits and updates the matching views. The three
 * InverseBindingListeners are attached on the 0x100 pass and copy text from titleView,
 * subtitleView and timeView back into the model.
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
 * Binds one GoalSummaryUiState to a row. Each field has its own dirty bit, as listed in onFieldChange, and 0x100 marks
 * the first pass.
 */
public final class CircleProgressItemBinding extends CircleProgressItemBindingBase {
    /**
     * Maps each key to a slot, 7 to 11, in the 12-slot array that mapBindings fills; the
     * constructor reads slots 9, 10 and 11 from it.
     */
    public static final SparseIntArray viewIdMap;

    public final TextView badgeView;
    public final InverseBindingListener secondTextListener;
    public final TextView countView;
    public final InverseBindingListener timeListener;
    /**
     * The -1 initializer runs after ViewDataBinding's constructor returns, and the private
     * constructor then replaces it with 0x100 before requesting the first rebind.
     */
    public long dirtyFlags = -1;

    public final InverseBindingListener firstTextListener;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362226, 7);
        viewIdMap.put(2131364162, 8);
        viewIdMap.put(2131362176, 9);
        viewIdMap.put(2131362636, 10);
        viewIdMap.put(2131362807, 11);
    }

    public CircleProgressItemBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array is built here so that the private constructor can hand its views to
        // super, which must be its first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    // The views are looked up once; their binding tags are cleared afterwards.
    private CircleProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view found at that slot, or construction fails with a
        // ClassCastException; slots 5 and 6 go into this class's own fields further down.
        super(bindingComponent, root, (CircularProgressBar) bindings[3],
                (CircleImageView) bindings[9],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (RelativeLayout) bindings[10],
                (RecyclerView) bindings[11],
                (TextView) bindings[2]);

        // The listeners call notifyPropertyChanged with ids that onFieldChange maps back to bits: 81→0x20 title, 83→0x4 subtitle,
        // 527→0x8 time. Edits are dropped while item is null.
        this.firstTextListener = new InverseBindingListener() {

            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(titleView);
                // The item is read when the edit happens, so text lands in whichever model setItem
                // installed last.
                GoalSummaryUiState item = CircleProgressItemBinding.this.item;
                if (item != null) {
                    item.setCompletedCount(textString);
                    item.notifyPropertyChanged(81);
                }
            }
        };
        this.secondTextListener = new InverseBindingListener() {

            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(subtitleView);
                GoalSummaryUiState item = CircleProgressItemBinding.this.item;
                if (item != null) {
                    item.setTotalCount(textString);
                    item.notifyPropertyChanged(83);
                }
            }
        };
        this.timeListener = new InverseBindingListener() {

            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(timeView);
                GoalSummaryUiState item = CircleProgressItemBinding.this.item;
                if (item != null) {
                    item.setAveragePercent(textString);
                    item.notifyPropertyChanged(527);
                }
            }
        };
        // Tags are cleared only after the listener fields exist, and setRootTag then ties the root
        // view to this binding.
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.countView = (TextView) bindings[5];
        this.countView.setTag(null);
        this.badgeView = (TextView) bindings[6];
        this.badgeView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Only bit 0x100 is set, but every view mask in executeBindings contains it, so the
            // first pass fills all views and attaches the watchers.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        // Taking and zeroing the flags under the lock keeps any bit raised during executeBindings for the next
        // pass.
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // item is read into a local once, so a single pass renders from one model reference even
        // if setItem replaces it meanwhile.
        GoalSummaryUiState item = this.item;
        // With a null item the texts stay null and progress stays 0, so the views are cleared
        // rather than left showing old data.
        int countVisibility = 0;
        int badgeVisibility = 0;
        int progress = 0;
        String timeText = null;
        String title = null;
        String subtitle = null;
        // 0x1FD is the union of every view mask, so this block reads the model only when at least
        // one view needs new data.
        if ((l & 0x000001FDL) != 0) {
            if ((l & 0x00000141L) != 0) {
                // safeUnbox turns a null item or null result into false, so the count view is GONE
                // unless isEmpty yields true. Example: after id 332, l is 0x40 and only this
                // branch and the countView update run.
                boolean hasCount = safeUnbox(item != null ? item.isEmpty() : null);
                if ((l & 0x00000141L) != 0) {
                    l |= hasCount ? 0x00000400L : 0x00000200L;
                }
                countVisibility = hasCount ? View.VISIBLE : View.GONE;
            }
            if ((l & 0x00000121L) != 0 && item != null) {
                title = item.getCompletedCount();
            }
            if ((l & 0x00000181L) != 0) {
                // The badge view follows isLoading the same way: VISIBLE for true, GONE for false,
                // for null or for a missing item.
                boolean hasBadge = safeUnbox(item != null ? item.isLoading() : null);
                if ((l & 0x00000181L) != 0) {
                    l |= hasBadge ? 0x00001000L : 0x00000800L;
                }
                badgeVisibility = hasBadge ? View.VISIBLE : View.GONE;
            }
            if ((l & 0x00000105L) != 0 && item != null) {
                subtitle = item.getTotalCount();
            }
            if ((l & 0x00000111L) != 0 && item != null) {
                // getAverageScore's int goes to setProgress unscaled.
                progress = item.getAverageScore();
            }
            if ((l & 0x00000109L) != 0 && item != null) {
                timeText = item.getAveragePercent();
            }
        }
        if ((l & 0x00000111L) != 0) {
            this.progressBar.setProgress(progress);
        }
        if ((l & 0x00000121L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // Watchers are attached only on the 0x100 pass, which the constructor and invalidateAll
        // set; setItem's 0x1 alone does not attach them again.
        if ((l & 0x00000100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.titleView, null, null, null, this.firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.subtitleView, null, null, null, this.secondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.timeView, null, null, null, this.timeListener);
        }
        if ((l & 0x00000105L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((l & 0x00000141L) != 0) {
            this.countView.setVisibility(countVisibility);
        }
        if ((l & 0x00000181L) != 0) {
            this.badgeView.setVisibility(badgeVisibility);
        }
        if ((l & 0x00000109L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, timeText);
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
            // Assigns 0x100 outright instead of OR-ing; because every mask includes that bit, the
            // pass still refreshes every view.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 228 is accepted; any other id returns false and leaves item unchanged.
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
        GoalSummaryUiState item = (GoalSummaryUiState) object;
        // Ids map to bits as follows: 0→0x1, 83→0x4 subtitle, 527→0x8 time, 60→0x10 progress,
        // 81→0x20 title, 332→0x40 count, 325→0x80 badge. Any other id marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (fieldId == 83) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        if (fieldId == 527) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        if (fieldId == 60) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        if (fieldId == 81) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        if (fieldId == 332) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        if (fieldId == 325) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }

        return false;
    }

    @Override
    public final void setItem(GoalSummaryUiState item) {
        // updateRegistration moves the property observer from the previous item to this one, so
        // changes on the old model stop marking bits here.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            // Bit 0x1 is part of every mask in executeBindings, so all views refresh.
            this.dirtyFlags |= 1;
        }
        // Announces id 228, the same id that setVariable accepts.
        notifyPropertyChanged(228);
        requestRebind();
    }
}
