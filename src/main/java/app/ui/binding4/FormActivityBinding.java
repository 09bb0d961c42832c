/*
 * Keeps a form's views in step with a PriorOTRequestDetailRow and a PriorOTRequestDetailViewModel.
 * The setters and onFieldChange() only set bits in dirtyFlags and call requestRebind(). Later,
 * executeBindings() takes and clears those bits under the lock and writes only the views whose
 * mask matched. Text the user types goes back through the InverseBindingListener fields: each
 * stores the text in the row and notifies it, and that notification returns through
 * onFieldChange() because the row is registered. Spinner choices reach selectItem() through
 * itemSelectedCallback, and the four click listeners forward to the view model, so they are
 * attached only while a non-null view model is bound.
 */
package app.ui.binding4;

import android.app.TimePickerDialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.callbacks.ItemSelectedHandler;
import app.requisition.EndTimeListener;
import app.requisition.PriorOTRequestDetailRow;
import app.requisition.PriorOTRequestDetailViewModel;
import app.requisition.StartTimeListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Bind two ways between a PriorOTRequestDetailRow and the form's texts, and wire the spinner plus
 * four click targets to a PriorOTRequestDetailViewModel. Dirty bits: 1 is row replaced or fieldId
 * 0, 2 is view model replaced, 4 through 0x4000 are single row properties (see onFieldChange()), and 0x8000 is
 * the first bind.
 */
public final class FormActivityBinding extends EditFormBinding implements ItemSelectedHandler.ItemSelectionSink {
    /**
     * Maps view ids to slots 18 through 47 of the 48-slot bindings array. Slots below 18 do not
     * come from this map, yet the constructor casts them into typed views.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Created lazily in executeBindings() and then reused; later rebinds only swap their viewModel reference.
     */
    public EndTimeClickListener endTimeClickListener;
    /**
     * Like endTimeClickListener, these are created once and then only have their viewModel
     * reassigned.
     */
    public ActionClickListener actionClickListener;
    public StartTimeClickListener startTimeClickListener;
    public ConfirmClickListener confirmClickListener;

    // Two-way bindings: each listener copies the edited text back into the form row.
    public final InverseBindingListener titleTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(titleEditText);
            PriorOTRequestDetailRow row = formViewModel;
            if (row != null) {
                row.title = text;
                // 78 is the id onFieldChange() maps to 0x4000, the bit in the title mask 0xc001. Each listener
                // below pairs its id with its own field's bit the same way.
                row.notifyPropertyChanged(78);
            }
        }
    };
    public final InverseBindingListener subtitleTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(subtitleText);
            PriorOTRequestDetailRow row = formViewModel;
            if (row != null) {
                row.subtitle = text;
                // 165 maps to 0x100 in onFieldChange(), and that bit is in the subtitle mask
                // 0x8101. When the rebind runs, setText() rewrites the view with the text it
                // already holds. TextViewBindingAdapter.setText() leaves a view alone when its
                // content has not changed, which keeps this round trip from starting another
                // cycle.
                row.notifyPropertyChanged(165);
            }
        }
    };
    public final InverseBindingListener startTimeTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(startTimeText);
            PriorOTRequestDetailRow row = formViewModel;
            if (row != null) {
                row.startTime = text;
                // 120 maps to 0x200, which falls in the start-time mask 0x8201.
                row.notifyPropertyChanged(120);
            }
        }
    };
    public final InverseBindingListener labelTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(labelText);
            PriorOTRequestDetailRow row = formViewModel;
            if (row != null) {
                row.label = text;
                // 510 maps to 0x400, which falls in the label mask 0x8401.
                row.notifyPropertyChanged(510);
            }
        }
    };
    public final InverseBindingListener endTimeTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(endTimeText);
            PriorOTRequestDetailRow row = formViewModel;
            if (row != null) {
                row.endTime = text;
                row.notifyPropertyChanged(121);
            }
        }
    };
    public final InverseBindingListener dateTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(dateText);
            PriorOTRequestDetailRow row = formViewModel;
            if (row != null) {
                row.date = text;
                // 127 maps to 4, which falls in the date mask 0x8005.
                row.notifyPropertyChanged(127);
            }
        }
    };
    public final InverseBindingListener descriptionTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(descriptionText);
            PriorOTRequestDetailRow row = formViewModel;
            if (row != null) {
                row.description = text;
                row.notifyPropertyChanged(164);
            }
        }
    };
    public final InverseBindingListener noteTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(noteText);
            PriorOTRequestDetailRow row = formViewModel;
            if (row != null) {
                row.note = text;
                row.notifyPropertyChanged(168);
            }
        }
    };
    public final InverseBindingListener summaryTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(summaryText);
            PriorOTRequestDetailRow row = formViewModel;
            if (row != null) {
                row.summary = text;
                // 179 maps to 0x1000, which falls in the summary mask 0x9001.
                row.notifyPropertyChanged(179);
            }
        }
    };
    public final InverseBindingListener detailTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(detailText);
            PriorOTRequestDetailRow row = formViewModel;
            if (row != null) {
                row.detail = text;
                row.notifyPropertyChanged(275);
            }
        }
    };
    public final InverseBindingListener startValueTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(startValueText);
            PriorOTRequestDetailRow row = formViewModel;
            if (row != null) {
                row.startValue = text;
                row.notifyPropertyChanged(509);
            }
        }
    };
    public final InverseBindingListener endValueTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(endValueText);
            PriorOTRequestDetailRow row = formViewModel;
            if (row != null) {
                row.endValue = text;
                // 514 maps to 0x40, which falls in the end-value mask 0x8041.
                row.notifyPropertyChanged(514);
            }
        }
    };
    /**
     * Starts at -1 but is replaced by 0x8000 in the constructor before any bind can read it.
     */
    public long dirtyFlags = -1L;
    /**
     * Created with source id 1. The adapter installed in executeBindings() forwards spinner
     * selections through it to selectItem().
     */
    public final ItemSelectedHandler itemSelectedCallback;

    static {
        viewIdMap.put(2131361935, 18);
        viewIdMap.put(2131364130, 19);
        viewIdMap.put(2131363982, 20);
        viewIdMap.put(2131364143, 21);
        viewIdMap.put(2131363276, 22);
        viewIdMap.put(2131363999, 23);
        viewIdMap.put(2131363987, 24);
        viewIdMap.put(2131364002, 25);
        viewIdMap.put(2131364148, 26);
        viewIdMap.put(2131363477, 27);
        viewIdMap.put(2131361811, 28);
        viewIdMap.put(2131363031, 29);
        viewIdMap.put(2131363025, 30);
        viewIdMap.put(2131362585, 31);
        viewIdMap.put(2131364121, 32);
        viewIdMap.put(2131363329, 33);
        viewIdMap.put(2131362648, 34);
        viewIdMap.put(2131362649, 35);
        viewIdMap.put(2131362334, 36);
        viewIdMap.put(2131361932, 37);
        viewIdMap.put(2131363896, 38);
        viewIdMap.put(2131362721, 39);
        viewIdMap.put(2131364323, 40);
        viewIdMap.put(2131363981, 41);
        viewIdMap.put(2131362723, 42);
        viewIdMap.put(2131363899, 43);
        viewIdMap.put(2131362027, 44);
        viewIdMap.put(2131362724, 45);
        viewIdMap.put(2131363145, 46);
        viewIdMap.put(2131362650, 47);
    }

    public FormActivityBinding(DataBindingComponent component, View view) {
        // 48 is the number of slots mapBindings() fills. It must cover the highest index in
        // viewIdMap, 47, plus one.
        this(component, view, mapBindings(component, view, 48, null, viewIdMap));
    }

    // The mapped views have to be known before the super constructor runs.
    private FormActivityBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Every index and cast here has to match the view that actually sits in that slot. A
        // mismatch fails with ClassCastException when the binding is built.
        super(component, view, (RelativeLayout) bindings[13], (Spinner) bindings[14], (Button) bindings[16],
                (EditText) bindings[15], (View) bindings[36], (TextView) bindings[7], (TextView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[11], (ImageView) bindings[39], (ImageView) bindings[42],
                (ImageView) bindings[30], (View) bindings[29], (TextView) bindings[12],
                (CircleImageView) bindings[22], (TextView) bindings[6], (Button) bindings[17],
                (TextView) bindings[24], (TextView) bindings[4], (TextView) bindings[5], (Toolbar) bindings[19],
                (ConstraintLayout) bindings[21], (RelativeLayout) bindings[26], (View) bindings[40]);
        // Clears the tags that mapBindings() read to find these views, so they no longer carry
        // binding markers once the binding exists.
        containerLayout.setTag(null);
        spinner.setTag(null);
        actionButton.setTag(null);
        titleEditText.setTag(null);
        subtitleText.setTag(null);
        startTimeText.setTag(null);
        labelText.setTag(null);
        endTimeText.setTag(null);
        dateText.setTag(null);
        descriptionText.setTag(null);
        noteText.setTag(null);
        summaryText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        helperText.setTag(null);
        detailText.setTag(null);
        confirmButton.setTag(null);
        startValueText.setTag(null);
        endValueText.setTag(null);
        // Tags the root with this binding so that a later lookup of the root view returns this
        // instance.
        setRootTag(view);
        itemSelectedCallback = new ItemSelectedHandler(this, 1);
        synchronized (this) {
            // Only the first-bind bit is set. It is part of every mask in executeBindings(), so the first pass
            // writes every view and installs the text and spinner listeners.
            dirtyFlags = 32768L;
        }
        // Schedules the first executeBindings(). With only 0x8000 set, that pass writes null or
        // row text everywhere and attaches every watcher.
        requestRebind();
    }

    @Override
    public final void selectItem(int sourceId, int position) {
        // Reads the field once. If no view model is bound, the selection is dropped. position is
        // used directly as an index into getApprovalChain().
        PriorOTRequestDetailViewModel viewModel = this.timeViewModel;
        if (viewModel != null) {
            viewModel.setAuthIpAddress(viewModel.getApprovalChain().get(position).getIndex());
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking the bits and zeroing them under the lock means a change that arrives during this
        // pass sets new bits and causes another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PriorOTRequestDetailViewModel viewModel = timeViewModel;
        PriorOTRequestDetailRow row = formViewModel;
        EndTimeClickListener endTimeListener;
        ActionClickListener actionListener;
        StartTimeClickListener startTimeListener;
        ConfirmClickListener confirmListener;
        // Click listeners are (re)bound when the time view model changes or on the first bind.
        if ((dirtyFlags & 0x8002L) != 0L && viewModel != null) {
            endTimeListener = endTimeClickListener;
            if (endTimeListener == null) {
                endTimeListener = new EndTimeClickListener();
                endTimeClickListener = endTimeListener;
            }
            // Changing the reference on the existing object is enough, because the views keep the
            // same listener instance between rebinds.
            endTimeListener.viewModel = viewModel;
            actionListener = actionClickListener;
            if (actionListener == null) {
                actionListener = new ActionClickListener();
                actionClickListener = actionListener;
            }
            actionListener.viewModel = viewModel;
            startTimeListener = startTimeClickListener;
            if (startTimeListener == null) {
                startTimeListener = new StartTimeClickListener();
                startTimeClickListener = startTimeListener;
            }
            startTimeListener.viewModel = viewModel;
            confirmListener = confirmClickListener;
            if (confirmListener == null) {
                confirmListener = new ConfirmClickListener();
                confirmClickListener = confirmListener;
            }
            confirmListener.viewModel = viewModel;
        } else {
            endTimeListener = null;
            actionListener = null;
            startTimeListener = null;
            confirmListener = null;
        }
        // It becomes View.GONE only when the approver flag is false.
        int approverVisibility = View.VISIBLE;
        String endValue;
        String title;
        String detail;
        String subtitle;
        String endTime;
        String label;
        String date;
        String startTime;
        String summary;
        String startValue;
        String note;
        String description;
        // Every bit except 2. When only the view model changed, no row property is read and every
        // text view keeps what it shows.
        if ((0xfffdL & dirtyFlags) != 0L) {
            // Each text has its own mask: that field's bit, plus bit 1 for a new row or fieldId 0,
            // plus 0x8000. For example, notifyPropertyChanged(179) sets 0x1000, so only the
            // summary is read here and only summaryText is rewritten at 709. The other locals stay
            // null but are never written.
            summary = (dirtyFlags & 0x9001L) != 0L && row != null ? row.summary : null;
            date = (dirtyFlags & 0x8005L) != 0L && row != null ? row.date : null;
            startValue = (dirtyFlags & 0x8021L) != 0L && row != null ? row.startValue : null;
            if ((dirtyFlags & 0x8081L) != 0L && row != null) {
                detail = row.detail;
            } else {
                detail = null;
            }
            note = (dirtyFlags & 0x8011L) != 0L && row != null ? row.note : null;
            label = (dirtyFlags & 0x8401L) != 0L && row != null ? row.label : null;
            endTime = (dirtyFlags & 0x8801L) != 0L && row != null ? row.endTime : null;
            // The approver mask 0xa001 is bit 1, plus 0x2000 from fieldId 331, plus 0x8000.
            long approverFlags = dirtyFlags & 0xa001L;
            if (approverFlags != 0L) {
                // safeUnbox() turns null into false. A null row, or a null showApprover, therefore
                // hides both views at 661 and 662.
                boolean showApprover = safeUnbox(row != null ? row.showApprover : null);
                if (approverFlags != 0L) {
                    dirtyFlags |= showApprover ? 131072L : 65536L;
                }
                if (!showApprover) {
                    approverVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0xc001L) != 0L && row != null) {
                title = row.title;
            } else {
                title = null;
            }
            description = (dirtyFlags & 0x8009L) != 0L && row != null ? row.description : null;
            if ((dirtyFlags & 0x8201L) != 0L && row != null) {
                startTime = row.startTime;
            } else {
                startTime = null;
            }
            if ((dirtyFlags & 0x8041L) != 0L && row != null) {
                endValue = row.endValue;
            } else {
                endValue = null;
            }
            if ((dirtyFlags & 0x8101L) != 0L && row != null) {
                subtitle = row.subtitle;
            } else {
                subtitle = null;
            }
        } else {
            // This branch runs only when bit 2 alone was set. The values here are never written,
            // because every text mask and the approver mask miss bit 2.
            approverVisibility = 0;
            title = null;
            startTime = null;
            label = null;
            endTime = null;
            description = null;
            subtitle = null;
            date = null;
            note = null;
            endValue = null;
            startValue = null;
            detail = null;
            summary = null;
        }
        if ((dirtyFlags & 0xa001L) != 0L) {
            containerLayout.setVisibility(approverVisibility);
            helperText.setVisibility(approverVisibility);
        }
        // Only the first bind and invalidateAll() set 0x8000. The spinner adapter and the text
        // watchers are installed then and stay in place across later rebinds.
        if ((dirtyFlags & 0x8000L) != 0L) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(spinner, itemSelectedCallback, null, null);
            TextViewBindingAdapter.setTextWatcher(titleEditText, null, null, null, titleTextListener);
            TextViewBindingAdapter.setTextWatcher(subtitleText, null, null, null, subtitleTextListener);
            TextViewBindingAdapter.setTextWatcher(startTimeText, null, null, null, startTimeTextListener);
            TextViewBindingAdapter.setTextWatcher(labelText, null, null, null, labelTextListener);
            TextViewBindingAdapter.setTextWatcher(endTimeText, null, null, null, endTimeTextListener);
            TextViewBindingAdapter.setTextWatcher(dateText, null, null, null, dateTextListener);
            TextViewBindingAdapter.setTextWatcher(descriptionText, null, null, null, descriptionTextListener);
            TextViewBindingAdapter.setTextWatcher(noteText, null, null, null, noteTextListener);
            TextViewBindingAdapter.setTextWatcher(summaryText, null, null, null, summaryTextListener);
            TextViewBindingAdapter.setTextWatcher(detailText, null, null, null, detailTextListener);
            TextViewBindingAdapter.setTextWatcher(startValueText, null, null, null, startValueTextListener);
            TextViewBindingAdapter.setTextWatcher(endValueText, null, null, null, endValueTextListener);
        }
        // Passing null listeners here clears the handlers when the view model has been set to
        // null.
        if ((dirtyFlags & 0x8002L) != 0L) {
            actionButton.setOnClickListener(actionListener);
            startTimeText.setOnClickListener(startTimeListener);
            endTimeText.setOnClickListener(endTimeListener);
            confirmButton.setOnClickListener(confirmListener);
        }
        // Bit 0x4000 is the one that titleTextListener's id 78 sets.
        if ((dirtyFlags & 0xc001L) != 0L) {
            TextViewBindingAdapter.setText(titleEditText, title);
        }
        if ((0x8101L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x8201L) != 0L) {
            TextViewBindingAdapter.setText(startTimeText, startTime);
        }
        if ((dirtyFlags & 0x8401L) != 0L) {
            TextViewBindingAdapter.setText(labelText, label);
        }
        if ((dirtyFlags & 0x8801L) != 0L) {
            TextViewBindingAdapter.setText(endTimeText, endTime);
        }
        if ((dirtyFlags & 0x8005L) != 0L) {
            TextViewBindingAdapter.setText(dateText, date);
        }
        if ((dirtyFlags & 0x8009L) != 0L) {
            TextViewBindingAdapter.setText(descriptionText, description);
        }
        if ((dirtyFlags & 0x8011L) != 0L) {
            TextViewBindingAdapter.setText(noteText, note);
        }
        if ((dirtyFlags & 0x9001L) != 0L) {
            TextViewBindingAdapter.setText(summaryText, summary);
        }
        if ((dirtyFlags & 0x8081L) != 0L) {
            TextViewBindingAdapter.setText(detailText, detail);
        }
        if ((dirtyFlags & 0x8021L) != 0L) {
            TextViewBindingAdapter.setText(startValueText, startValue);
        }
        if ((dirtyFlags & 0x8041L) != 0L) {
            TextViewBindingAdapter.setText(endValueText, endValue);
        }
    }

    /**
     * Returns true from construction until the first executeBindings(), and again after any
     * setter, onFieldChange() hit, or invalidateAll().
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8000 is set, but that bit is in every mask in executeBindings(), so the next
            // pass rewrites all views and reinstalls all listeners.
            this.dirtyFlags = 32768L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 228 and 561 are the same ids the setters send to notifyPropertyChanged(). Any other id
        // returns false and nothing is stored. A value of the wrong type throws ClassCastException
        // at the cast.
        if (variableId == 228) {
            setFormViewModel((PriorOTRequestDetailRow) variable);
        } else if (variableId == 561) {
            setTimeViewModel((PriorOTRequestDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    // Maps a changed property of the form row to its dirty bit.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the form row, is observed. Any other local field, or an unlisted
        // fieldId, returns false and sets no bit. Each bit must match a mask in executeBindings(); for example
        // 127 maps to 4, which falls in the date mask 0x8005.
        if (localFieldId != 0) {
            return false;
        }
        PriorOTRequestDetailRow row = (PriorOTRequestDetailRow) object;
        // fieldId 0 sets bit 1. Bit 1 is in every row mask, so the whole row is reread, the same
        // as when a new row is set.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        } else if (fieldId == 127) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
        } else if (fieldId == 164) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
        } else if (fieldId == 168) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
        } else if (fieldId == 509) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
        } else if (fieldId == 514) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
        } else if (fieldId == 275) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
        } else if (fieldId == 165) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
        } else if (fieldId == 120) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
        } else if (fieldId == 510) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
        } else if (fieldId == 121) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
        } else if (fieldId == 179) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
        } else if (fieldId == 331) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
        } else {
            // Any fieldId not listed above ends here and returns false, so no bit is set and no
            // rebind is requested.
            if (fieldId != 78) {
                return false;
            }
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
        }
        return true;
    }

    /**
     * updateRegistration(0, ) runs before the field is updated. Bit 1 is in every row mask, so a new row, or null,
     * rewrites all texts and the approver visibility.
     */
    @Override
    public final void setFormViewModel(PriorOTRequestDetailRow row) {
        // This has to run first, so the old row's registration is dropped before the new row, or
        // null, replaces it in slot 0.
        updateRegistration(0, row);
        formViewModel = row;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Tells observers of this binding that the row variable changed. The views themselves are
        // updated by the rebind that follows.
        notifyPropertyChanged(228);
        requestRebind();
    }

    @Override
    public final void setTimeViewModel(PriorOTRequestDetailViewModel viewModel) {
        // The view model is not registered with updateRegistration(). Changes inside it never set
        // a bit; only replacing it sets bit 2.
        timeViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(561);
        requestRebind();
    }

    /**
     * Attached only by executeBindings(), and only after viewModel has been set to a non-null model.
     */
    public static final class EndTimeClickListener implements View.OnClickListener {
        /**
         * Filled in executeBindings() with the bound view model before the listener is attached.
         * onClick() then dereferences it without a check.
         */
        public PriorOTRequestDetailViewModel viewModel;

        @Override
        public void onClick(View view) {
            PriorOTRequestDetailViewModel viewModel = this.viewModel;
            Calendar endCalendar = viewModel.getEndTime();
            int hour = endCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = endCalendar.get(Calendar.MINUTE);
            // The dialog opens at the hour and minute of getEndTime() in 24-hour mode.
            // EndTimeListener receives the picked time together with the same view model.
            new TimePickerDialog(view.getContext(), new EndTimeListener(viewModel), hour, minute, true).show();
        }
    }

    public static final class ActionClickListener implements View.OnClickListener {
        public PriorOTRequestDetailViewModel viewModel;

        @Override
        public void onClick(View view) {
            PriorOTRequestDetailViewModel viewModel = this.viewModel;
            // Sends request code 4. ConfirmClickListener sends 8 through the same method.
            viewModel.sendApprovalRequest(4);
        }
    }

    public static final class StartTimeClickListener implements View.OnClickListener {
        public PriorOTRequestDetailViewModel viewModel;

        @Override
        public void onClick(View view) {
            PriorOTRequestDetailViewModel viewModel = this.viewModel;
            Calendar startCalendar = viewModel.getEndDate();
            int hour = startCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = startCalendar.get(Calendar.MINUTE);
            // Opens the dialog in 24-hour mode at the hour and minute of the calendar read above,
            // and passes the pick to StartTimeListener.
            new TimePickerDialog(view.getContext(), new StartTimeListener(viewModel), hour, minute, true).show();
        }
    }

    public static final class ConfirmClickListener implements View.OnClickListener {
        public PriorOTRequestDetailViewModel viewModel;

        @Override
        public void onClick(View view) {
            PriorOTRequestDetailViewModel viewModel = this.viewModel;
            viewModel.sendApprovalRequest(8);
        }
    }
}
