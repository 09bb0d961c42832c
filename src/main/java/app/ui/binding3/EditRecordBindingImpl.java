/*
 * Concrete binding for the date form that shows a DateFormState and sends clicks to a
 * RequestStatusViewModel presenter. setViewModel, setPresenter, onFieldChange and invalidateAll
 * only OR bits into dirtyFlags and call requestRebind. executeBindings later takes those bits and,
 * mask by mask, reads fromDate, toDate, the remarks and the approved flag, then updates the
 * matching views and click listeners. Two inverse listeners write edits in titleView and
 * endDateView back into fromDate and toDate, and their property notices return through
 * onFieldChange as dirty bits. The click listeners open date pickers or step the presenter's
 * selection.
 */
package app.ui.binding3;

import android.app.DatePickerDialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

import app.requeststatus.DateFormState;
import app.requeststatus.FromDateListener;
import app.requeststatus.RequestStatusViewModel;
import app.requeststatus.ToDateListener;

public final class EditRecordBindingImpl extends EditRecordBinding {
    /**
     * Maps view ids to slots 9 to 18 of the array mapBindings fills; slots 0 to 8 are the root and
     * the bound views, whose tags the constructor clears.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Each of these four listeners is created on the first pass that sees a non-null presenter and
     * reused after that; later passes only repoint its presenter field.
     */
    public EndDateClickListener endDateListener;
    public StartDateClickListener startDateListener;
    public DecrementClickListener decrementListener;
    public IncrementClickListener incrementListener;
    public final InverseBindingListener titleViewAttrChanged;
    public final InverseBindingListener endDateViewAttrChanged;
    /**
     * Bit 1 is a new view model or a whole-object change, 2 a new presenter, 4 fromDate, 8 toDate,
     * 16 remarks, 32 the approved flag and 64 a full bind. The constructor replaces the -1 start
     * with 64.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361935, 9);
        sparseIntArray.put(2131364130, 10);
        sparseIntArray.put(2131363982, 11);
        sparseIntArray.put(2131362557, 12);
        sparseIntArray.put(2131363042, 13);
        sparseIntArray.put(2131362651, 14);
        sparseIntArray.put(2131364266, 15);
        sparseIntArray.put(2131364313, 16);
        sparseIntArray.put(2131364148, 17);
        sparseIntArray.put(2131362807, 18);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        RequestStatusViewModel requestStatusViewModel;
        long j;
        // Snapshot and clear under the lock, so bits set while this pass runs are kept for the
        // next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DateFormState dateFormState = this.viewModel;
        StartDateClickListener startDateClickListener = null;
        String str2 = null;
        // Applied to hintView only under mask 97, the same mask that guards the block that may
        // switch it to GONE.
        int i2 = View.VISIBLE;
        EndDateClickListener endDateClickListener = null;
        String str3 = null;
        String str4 = null;
        IncrementClickListener incrementClickListener = null;
        DecrementClickListener decrementClickListener = null;
        // 125 joins every bit that reads the view model (1, 4, 8, 16, 32, 64). A presenter-only
        // change, j = 2, gives 2 & 125 = 0, so the view model is not read.
        if ((j & 125) != 0) {
            if ((j & 97) != 0) {
                // safeUnbox yields false both for a missing DateFormState and for a null result
                // from getApproved, so either case ends in GONE.
                boolean unbox = safeUnbox(dateFormState != null ? dateFormState.getApproved() : null);
                if ((j & 97) != 0) {
                    j |= unbox ? 256 : 128;
                }
                // When safeUnbox yields false, the hint is hidden; otherwise it stays visible.
                if (!unbox) {
                    i2 = View.GONE;
                }
            }
            // 81 is bits 1, 16 and 64: the remarks are read when the view model changes, when it
            // announces property 536, or on a full bind.
            if ((j & 81) != 0 && dateFormState != null) {
                str4 = dateFormState.getRemarks();
            }
            // 73 is bits 1, 8 and 64; property 509, sent by endDateViewAttrChanged, sets bit 8.
            if ((j & 73) != 0 && dateFormState != null) {
                str3 = dateFormState.toDate;
            }
            // 69 is bits 1, 4 and 64; property 164, sent by titleViewAttrChanged, sets bit 4.
            if ((j & 69) != 0 && dateFormState != null) {
                str2 = dateFormState.fromDate;
            }
        }
        // 66 is bits 2 and 64. With a null presenter the four listener locals stay null, so the
        // later setOnClickListener calls remove the click handlers.
        if ((j & 66) != 0 && (requestStatusViewModel = this.presenter) != null) {
            DecrementClickListener decrementClickListener2 = this.decrementListener;
            if (decrementClickListener2 != null) {
                decrementClickListener = decrementClickListener2;
            } else {
                decrementClickListener = new DecrementClickListener();
                this.decrementListener = decrementClickListener;
            }
            // Because the presenter reference is rewritten on every pass under mask 66, a replaced
            // presenter takes effect without creating new listener objects.
            decrementClickListener.presenter = requestStatusViewModel;
            StartDateClickListener startDateClickListener2 = this.startDateListener;
            if (startDateClickListener2 != null) {
                startDateClickListener = startDateClickListener2;
            } else {
                startDateClickListener = new StartDateClickListener();
                this.startDateListener = startDateClickListener;
            }
            startDateClickListener.presenter = requestStatusViewModel;
            EndDateClickListener endDateClickListener2 = this.endDateListener;
            if (endDateClickListener2 != null) {
                endDateClickListener = endDateClickListener2;
            } else {
                endDateClickListener = new EndDateClickListener();
                this.endDateListener = endDateClickListener;
            }
            endDateClickListener.presenter = requestStatusViewModel;
            IncrementClickListener incrementClickListener2 = this.incrementListener;
            if (incrementClickListener2 != null) {
                incrementClickListener = incrementClickListener2;
            } else {
                incrementClickListener = new IncrementClickListener();
                this.incrementListener = incrementClickListener;
            }
            incrementClickListener.presenter = requestStatusViewModel;
        }
        if ((j & 69) != 0) {
            // A null view model leaves str2 null, which clears titleView; the end date and remarks
            // below behave the same way.
            TextViewBindingAdapter.setText(this.titleView, str2);
        }
        // The watchers are attached only on a full bind (bit 64), which happens on the first pass
        // or after invalidateAll.
        if ((j & 64) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.titleView, null, null, null, this.titleViewAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.endDateView, null, null, null, this.endDateViewAttrChanged);
        }
        if ((j & 66) != 0) {
            // rightRow2 opens the picker seeded from toDateCalendar, and rightRow opens the one
            // seeded from fromDateCalendar.
            this.rightRow2.setOnClickListener(endDateClickListener);
            this.rightRow.setOnClickListener(startDateClickListener);
            this.decrementButton.setOnClickListener(decrementClickListener);
            this.incrementButton.setOnClickListener(incrementClickListener);
        }
        if ((j & 81) != 0) {
            TextViewBindingAdapter.setText(this.secondaryLabel, str4);
        }
        if ((j & 73) != 0) {
            TextViewBindingAdapter.setText(this.endDateView, str3);
        }
        // 97 is bits 1, 32 and 64, the same mask that computed i2 above.
        if ((j & 97) != 0) {
            this.hintView.setVisibility(i2);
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
            // Bit 64 alone is enough, because every mask in executeBindings includes it, so all
            // views, watchers and listeners are refreshed.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 561 is the presenter variable id and 228 the view model id; any other id returns false
        // and is not stored.
        if (variableId == 561) {
            setPresenter((RequestStatusViewModel) variable);
        } else if (variableId == 228) {
            setViewModel((DateFormState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only field 0, the DateFormState registered in setViewModel, is observed.
        if (i != 0) {
            return false;
        }
        DateFormState dateFormState = (DateFormState) obj;
        // Each property id maps to one bit. For example, endDateViewAttrChanged sends 509, which
        // sets bit 8; on the next pass 8 & 73 is nonzero, so endDateView is rewritten from toDate.
        // Property 0 means the whole object changed and sets bit 1, which every view-model mask
        // contains.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i2 == 164) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (i2 == 509) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (i2 == 536) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (i2 != 315) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override // app.ui.binding3.EditRecordBinding
    public final void setPresenter(RequestStatusViewModel requestStatusViewModel) {
        // Unlike setViewModel, this makes no registration, so the presenter itself is never
        // observed.
        this.presenter = requestStatusViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(561);
        requestRebind();
    }

    @Override // app.ui.binding3.EditRecordBinding
    public final void setViewModel(DateFormState dateFormState) {
        // Moves observation to the new DateFormState, so its notices arrive at onFieldChange as
        // field 0.
        updateRegistration(0, dateFormState);
        this.viewModel = dateFormState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(228);
        requestRebind();
    }

    public EditRecordBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 19 slots, indices 0 to 18; slots 9 to 18 come from viewsWithIds.
        this(dataBindingComponent, view, mapBindings(null, view, 19, null, viewsWithIds));
    }

    private EditRecordBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (ConstraintLayout) mapBindings[12], (TextView) mapBindings[2], (RelativeLayout) mapBindings[1], (RecyclerView) mapBindings[18], (RecyclerView) mapBindings[13], (TextView) mapBindings[6], (TextView) mapBindings[4], (RelativeLayout) mapBindings[3], (Toolbar) mapBindings[10], (RelativeLayout) mapBindings[17], (TextView) mapBindings[8], (ImageView) mapBindings[5], (ImageView) mapBindings[7], (TextView) mapBindings[15], (View) mapBindings[16]);
        // Edits to titleView write fromDate and announce 164, which onFieldChange turns into bit 4 and a
        // rebind of titleView.
        this.titleViewAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(EditRecordBindingImpl.this.titleView);
                DateFormState dateFormState = EditRecordBindingImpl.this.viewModel;
                if (dateFormState != null) {
                    dateFormState.fromDate = text;
                    dateFormState.notifyPropertyChanged(164);
                }
            }
        };
        // Edits to endDateView write toDate and announce 509, which onFieldChange turns into bit 8.
        this.endDateViewAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(EditRecordBindingImpl.this.endDateView);
                DateFormState dateFormState = EditRecordBindingImpl.this.viewModel;
                if (dateFormState != null) {
                    dateFormState.toDate = text;
                    dateFormState.notifyPropertyChanged(509);
                }
            }
        };
        AppBarLayout appBarLayout = (AppBarLayout) mapBindings[9];
        Guideline guideline = (Guideline) mapBindings[14];
        TextView textView2 = (TextView) mapBindings[11];
        this.titleView.setTag(null);
        this.rightRow2.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.secondaryLabel.setTag(null);
        this.endDateView.setTag(null);
        this.rightRow.setTag(null);
        this.hintView.setTag(null);
        this.decrementButton.setTag(null);
        this.incrementButton.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Starting with bit 64 makes the first pass bind every view and attach both watchers.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * Opens a date picker seeded from fromDateCalendar and reports the pick to ToDateListener.
     * Throws NullPointerException if presenter was never set.
     */
    public static final class StartDateClickListener implements View.OnClickListener {
        /**
         * Assigned by executeBindings from the binding's presenter before the listener is attached
         * to a view.
         */
        public RequestStatusViewModel presenter;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            RequestStatusViewModel requestStatusViewModel = this.presenter;
            requestStatusViewModel.getClass();
            Intrinsics.checkNotNullParameter(view, "viewItem");
            Calendar calendar = requestStatusViewModel.fromDateCalendar;
            // MONTH is zero-based, as
            // DatePickerDialog expects, so March arrives as 2 and is passed unchanged.
            int i = calendar.get(Calendar.YEAR);
            int i2 = calendar.get(Calendar.MONTH);
            int i3 = calendar.get(Calendar.DAY_OF_MONTH);
            new DatePickerDialog(view.getContext(), new ToDateListener(requestStatusViewModel), i, i2, i3).show();
        }
    }

    /**
     * Same as StartDateClickListener, but seeded from toDateCalendar and reported to
     * FromDateListener.
     */
    public static final class EndDateClickListener implements View.OnClickListener {
        public RequestStatusViewModel presenter;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            RequestStatusViewModel requestStatusViewModel = this.presenter;
            requestStatusViewModel.getClass();
            Intrinsics.checkNotNullParameter(view, "viewItem");
            Calendar calendar = requestStatusViewModel.toDateCalendar;
            int i = calendar.get(Calendar.YEAR);
            int i2 = calendar.get(Calendar.MONTH);
            int i3 = calendar.get(Calendar.DAY_OF_MONTH);
            new DatePickerDialog(view.getContext(), new FromDateListener(requestStatusViewModel), i, i2, i3).show();
        }
    }

    /**
     * Forwards each click to stepSelection("+") on the presenter; a null presenter throws
     * NullPointerException at getClass.
     */
    public static final class IncrementClickListener implements View.OnClickListener {
        public RequestStatusViewModel presenter;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            RequestStatusViewModel requestStatusViewModel = this.presenter;
            requestStatusViewModel.getClass();
            Intrinsics.checkNotNullParameter(view, "view");
            requestStatusViewModel.stepSelection("+");
        }
    }

    /**
     * Same as IncrementClickListener, but passes "-".
     */
    public static final class DecrementClickListener implements View.OnClickListener {
        public RequestStatusViewModel presenter;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            RequestStatusViewModel requestStatusViewModel = this.presenter;
            requestStatusViewModel.getClass();
            Intrinsics.checkNotNullParameter(view, "view");
            requestStatusViewModel.stepSelection("-");
        }
    }
}
