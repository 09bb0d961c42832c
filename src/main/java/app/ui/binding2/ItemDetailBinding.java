/*
 * Keeps a GoalProgress model in step with a progress bar, a scroll container and several text
 * views. setGoalDetail registers the model in observer slot 0 and raises bit 0x1, and each
 * property id reported to onFieldChange raises one bit. executeBindings then reads only the fields
 * whose masks meet the pending bits and pushes them into the views. On the 0x800 pass it also
 * attaches seven InverseBindingListeners. Six of them write edited text back into the model and
 * notify the id that marks that field's bit again.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.feedback.GoalProgress;

import com.obladex.hcmv3.performance.utils.CircularSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one GoalProgress (goalDetail) to the detail views in both directions: executeBindings copies model
 * fields into the views, and the listeners copy edited text back into the model. Each dirty bit
 * stands for one model field, and bit 0x800 marks the first full pass.
 */
public final class ItemDetailBinding extends GoalProgressBindingBase {
    /**
     * Maps each key to a slot, 9 to 14, in the 15-slot array that mapBindings fills.
     */
    public static final SparseIntArray viewIdMap;

    public final TextView artistView;
    public final InverseBindingListener artistListener;
    public final TextView durationView;
    public final InverseBindingListener durationListener;
    public final InverseBindingListener lyricsClickListener;
    public final InverseBindingListener coverListener;
    public final TextView titleView;
    public final InverseBindingListener albumListener;
    /**
     * Bits 0x4 to 0x400 are the per-field bits set in onFieldChange, 0x1 stands for the whole
     * model, and 0x800 marks the full first pass.
     */
    public long dirtyFlags;

    public final InverseBindingListener firstTextListener;
    public final InverseBindingListener secondTextListener;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363752, 9);
        viewIdMap.put(2131363753, 10);
        viewIdMap.put(2131364365, 11);
        viewIdMap.put(2131364366, 12);
        viewIdMap.put(2131362765, 13);
        viewIdMap.put(2131364214, 14);
    }

    public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array is built here so that the private constructor can hand its views to
        // super, which must be its first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIdMap));
    }

    // The views are looked up once; their binding tags are cleared afterwards.
    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as the ScrollView, and slots 1 to 3 go into this class's own fields
        // below; each cast must match the view at that slot or construction fails.
        super(bindingComponent, root, (CircularSeekBar) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[8],
                (ScrollView) bindings[0],
                (TextView) bindings[4]);

        // Each listener stores the view's text in the current model and calls notifyPropertyChanged with the same id
        // that onFieldChange maps to a dirty bit. For example, 193 maps to 0x80, which re-renders titleText.
        // While goalDetail is null, the edit is dropped.
        this.firstTextListener = new InverseBindingListener() {

            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(titleText);
                // goalDetail is read when the edit happens, so text lands in whichever model
                // setGoalDetail installed last.
                GoalProgress date = goalDetail;
                if (date != null) {
                    // The follow-up pass for bit 0x80 writes heading back into titleText, and
                    // TextViewBindingAdapter.setText returns early when the text is unchanged.
                    date.heading = textString;
                    date.notifyPropertyChanged(193);
                }
            }
        };
        this.secondTextListener = new InverseBindingListener() {

            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(descriptionText);
                GoalProgress date = goalDetail;
                if (date != null) {
                    date.description = textString;
                    date.notifyPropertyChanged(192);
                }
            }
        };
        this.artistListener = new InverseBindingListener() {

            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(titleView);
                GoalProgress date = goalDetail;
                if (date != null) {
                    // titleView's text goes to the title field, and id 175 sets bit 0x4, the bit
                    // in mask 0x805 that reads title back.
                    date.title = textString;
                    date.notifyPropertyChanged(175);
                }
            }
        };
        this.albumListener = new InverseBindingListener() {

            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(artistView);
                GoalProgress date = goalDetail;
                if (date != null) {
                    // artistView feeds artist; id 174 maps to bit 0x8 and mask 0x809.
                    date.artist = textString;
                    date.notifyPropertyChanged(174);
                }
            }
        };
        this.durationListener = new InverseBindingListener() {

            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(durationView);
                GoalProgress date = goalDetail;
                if (date != null) {
                    // durationView feeds duration; id 499 maps to bit 0x10 and mask 0x811.
                    date.duration = textString;
                    date.notifyPropertyChanged(499);
                }
            }
        };
        // Unlike the other listeners, this one passes the text to onLyricsClick instead of storing
        // a field, and it makes no notifyPropertyChanged call.
        this.lyricsClickListener = new InverseBindingListener() {

            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(statusText);
                GoalProgress date = goalDetail;
                if (date != null) {
                    // statusText is only refreshed from detail.status when id 177 sets bit 0x400
                    // (mask 0xC01), not by this call.
                    date.onLyricsClick(textString);
                }
            }
        };
        this.coverListener = new InverseBindingListener() {

            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(footerText);
                GoalProgress date = goalDetail;
                if (date != null) {
                    date.footer = textString;
                    // footerText feeds footer; id 562 maps to bit 0x20 and mask 0x821.
                    date.notifyPropertyChanged(562);
                }
            }
        };
        // The -1 is replaced by 2048 (bit 0x800) once the tags are cleared, so the first executeBindings runs
        // every branch.
        this.dirtyFlags = -1L;
        // Tags are cleared only after every listener field is assigned; setRootTag then ties the
        // root view to this binding.
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.artistView = (TextView) bindings[2];
        this.artistView.setTag(null);
        this.durationView = (TextView) bindings[3];
        this.durationView.setTag(null);
        this.statusText.setTag(null);
        this.scrollView.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        // The flags are read and zeroed together under the lock. A bit set while executeBindings is running
        // therefore stays in dirtyFlags for the next pass instead of being lost.
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // goalDetail is read into a local once, so a single pass renders from one model reference.
        GoalProgress detail = this.goalDetail;
        // With a null model every text becomes null, progress stays 0 and loading stays false, so
        // the views are cleared and the bar is disabled.
        float progress = 0.0F;
        String duration = null;
        String title = null;
        String heading = null;
        String artist = null;
        String footer = null;
        String status = null;
        String description = null;
        boolean loading = false;
        // 0xFFD is the union of all view masks. Example: after id 269, l is 0x100, so only
        // progress is read and only setProgress runs.
        if ((l & 0x00000FFDL) != 0) {
            if ((l & 0x00000A01L) != 0) {
                // safeUnbox maps a null model or a null loading value to false.
                loading = safeUnbox(detail != null ? detail.loading : null);
            }
            if ((l & 0x00000811L) != 0 && detail != null) {
                duration = detail.duration;
            }
            if ((l & 0x00000901L) != 0 && detail != null) {
                progress = detail.progress;
            }
            if ((l & 0x00000805L) != 0 && detail != null) {
                title = detail.title;
            }
            if ((l & 0x00000881L) != 0 && detail != null) {
                heading = detail.heading;
            }
            if ((l & 0x00000809L) != 0 && detail != null) {
                artist = detail.artist;
            }
            if ((l & 0x00000821L) != 0 && detail != null) {
                footer = detail.footer;
            }
            if ((l & 0x00000C01L) != 0 && detail != null) {
                status = detail.status;
            }
            if ((l & 0x00000841L) != 0 && detail != null) {
                description = detail.description;
            }
        }
        if ((l & 0x00000901L) != 0) {
            // progress is the model's float, passed to setProgress unchanged.
            this.progressBar.setProgress(progress);
        }
        if ((l & 0x00000A01L) != 0) {
            // The bar is enabled exactly when loading is true.
            this.progressBar.setEnabled(loading);
        }
        if ((l & 0x00000881L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, heading);
        }
        // Only the 0x800 pass, from the constructor or invalidateAll, attaches the seven watchers;
        // setGoalDetail's 0x1 does not.
        if ((l & 0x00000800L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, this.firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.descriptionText, null, null, null, this.secondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.titleView, null, null, null, this.artistListener);
            TextViewBindingAdapter.setTextWatcher(this.artistView, null, null, null, this.albumListener);
            TextViewBindingAdapter.setTextWatcher(this.durationView, null, null, null, this.durationListener);
            TextViewBindingAdapter.setTextWatcher(this.statusText, null, null, null, this.lyricsClickListener);
            TextViewBindingAdapter.setTextWatcher(this.footerText, null, null, null, this.coverListener);
        }
        if ((l & 0x00000841L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if ((l & 0x00000805L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((l & 0x00000809L) != 0) {
            TextViewBindingAdapter.setText(this.artistView, artist);
        }
        if ((l & 0x00000811L) != 0) {
            TextViewBindingAdapter.setText(this.durationView, duration);
        }
        if ((l & 0x00000C01L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, status);
        }
        if ((l & 0x00000821L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, footer);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any bit is pending since the last executeBindings.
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
            // Assigns 0x800 outright instead of OR-ing, but since every mask includes it, all
            // fields are re-read anyway.
            this.dirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 228, the same id that setGoalDetail announces.
        if (variableId == 228) {
            setGoalDetail((GoalProgress) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observer slot 0, where setGoalDetail registers the model, is handled; other slots
        // return false.
        if (localFieldId != 0) {
            return false;
        }
        GoalProgress date = (GoalProgress) object;
        // Id 0 sets bit 0x1, which every mask in executeBindings includes, so all fields are re-read.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (fieldId == 175) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        if (fieldId == 174) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        if (fieldId == 499) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        if (fieldId == 562) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        if (fieldId == 192) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        if (fieldId == 193) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        if (fieldId == 269) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        if (fieldId == 137) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
        if (fieldId == 177) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }

        // Unknown ids mark no bit and return false, so ViewDataBinding schedules no rebind for
        // them.
        return false;
    }

    @Override
    public final void setGoalDetail(GoalProgress goalDetail) {
        // updateRegistration moves the property observer from the previous model to this one, so
        // changes on the old model stop marking bits here.
        updateRegistration(0, goalDetail);
        this.goalDetail = goalDetail;
        synchronized (this) {
            // Bit 0x1 makes the next executeBindings re-read every field, since each mask includes it.
            this.dirtyFlags |= 1;
        }
        // Announces id 228, the same id that setVariable accepts.
        notifyPropertyChanged(228);
        requestRebind();
    }
}
