/*
 * Binds a meal request screen. Three edit texts mirror the form's requester, date and title in
 * both directions, three spinners and an action layout report to listeners built here, and the
 * date row opens a picker seeded from the view model's calendar. setFormModel(), setViewModel()
 * and change reports from the observed form OR bits into dirtyFlags and request a rebind.
 * executeBindings() takes and clears those bits under the lock and refreshes only the views whose
 * mask matches. User edits go back into the form through the three InverseBindingListeners, and
 * the form's notifications return through onFieldChange().
 */
package app.ui.form;

import android.app.DatePickerDialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.meal.workflow.DateSetListener;
import app.meal.workflow.MealRequestForm;
import app.meal.workflow.MealRequestFormViewModel;
import app.ui.callbacks2.IndexedFunction;
import app.ui.callbacks2.SpinnerSelectionListener;
import app.ui.helpers.SafeClickKt;

import java.util.Calendar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.R;

/**
 * Binds three text fields of a MealRequestForm both ways and wires the date picker from the view
 * model. dirtyFlags decides which parts each executeBindings() pass refreshes.
 */
public final class FormBinding extends LeaveRequestItemAdapter implements SpinnerSelectionListener.SelectionHost, IndexedFunction.ValueProvider {
    /**
     * Maps layout ids to slots 9 to 30. Slots 0 to 8, which the constructor also reads, are not
     * filled from this table.
     */
    public static final SparseIntArray viewIndices;
    /**
     * Created on the first pass that has a view model and then reused; later passes only replace
     * its viewModel.
     */
    public DateClickListener clickListener;
    public final SpinnerSelectionListener firstListener;
    public final SpinnerSelectionListener secondListener;
    public final IndexedFunction fourthListener;
    public final SpinnerSelectionListener thirdListener;
    // Bits: 0x1 form, 0x2 view model, 0x4 date, 0x8 title, 0x10 requester, 0x20 initial bind
    public long dirtyFlags = -1;
    /**
     * Copies requesterText into the form's requester. While no form is set, the edit is dropped.
     * 78 must stay the id that onFieldChange() maps to bit 0x10.
     */
    public final InverseBindingListener nameCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            LeaveRequestItemAdapter binding = FormBinding.this;
            MealRequestForm formModel;
            // Reads the text the user just edited before the form is touched, so the form receives
            // exactly what the view shows.
            String textString = TextViewBindingAdapter.getTextString(binding.requesterText);
            formModel = binding.formModel;

            if (formModel != null) {
                formModel.setRequester(textString);
                // The notification reaches this binding through registration 0 and sets bit 0x10,
                // so the next pass writes the same text back. TextViewBindingAdapter.setText
                // returns early when the text is unchanged, which stops this round trip from
                // looping.
                formModel.notifyPropertyChanged(78);
            }
        }
    };
    /**
     * Writes dateText into the form's date field. 103 must match the id that onFieldChange() maps to bit 0x4.
     */
    public final InverseBindingListener emailCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            MealRequestForm formModel;
            LeaveRequestItemAdapter binding = FormBinding.this;
            String textString = TextViewBindingAdapter.getTextString(binding.dateText);
            formModel = binding.formModel;

            if (formModel != null) {
                formModel.setDate(textString);
                // Through onFieldChange() this marks only 0x4, so the next pass rewrites dateText
                // and leaves the other two fields alone.
                formModel.notifyPropertyChanged(103);
            }
        }
    };
    /**
     * Writes titleText into the form's title field. 515 must match the id that onFieldChange() maps to bit
     * 0x8.
     */
    public final InverseBindingListener phoneCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            LeaveRequestItemAdapter binding = FormBinding.this;
            MealRequestForm formModel;
            String textString = TextViewBindingAdapter.getTextString(binding.titleText);
            formModel = binding.formModel;

            if (formModel != null) {
                formModel.setTitle(textString);
                // Marks only 0x8, so the next pass refreshes titleText and leaves requesterText
                // and dateText untouched.
                formModel.notifyPropertyChanged(515);
            }
        }
    };

    /**
     * Opens a date picker seeded from the view model's calendar. executeBindings() attaches it only while a view
     * model is set, so viewModel is non-null on click.
     */
    public static final class DateClickListener implements View.OnClickListener {
        public MealRequestFormViewModel viewModel;

        @Override
        public void onClick(View paramView) {
            MealRequestFormViewModel model = this.viewModel;
            // Calendar.MONTH is zero-based, the same base DatePickerDialog expects, so the value
            // passes through unchanged; for example, a calendar in its third month yields 2.
            Calendar calendar = model.calendar;
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // The chosen date goes to DateSetListener with the same view model; this listener does
            // not change the calendar itself.
            new DatePickerDialog(paramView.getContext(), new DateSetListener(model), year, month, day).show();
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        sparseIntArray.put(R.id.assist, 9);
        viewIndices.put(R.id.editRequesterId, 10);
        viewIndices.put(R.id.editRequesterName, 11);
        viewIndices.put(R.id.editRequesterNumber, 12);
        viewIndices.put(R.id.editBtn, 13);
        viewIndices.put(R.id.ivRequesterLock, 14);
        viewIndices.put(2131362718, 15);
        viewIndices.put(2131363008, 16);
        viewIndices.put(R.id.spinnerLayout, 17);
        viewIndices.put(R.id.spinnerLayoutSmall, 18);
        viewIndices.put(2131363411, 19);
        viewIndices.put(R.id.button, 20);
        viewIndices.put(R.id.textView, 21);
        viewIndices.put(2131363004, 22);
        viewIndices.put(R.id.button3, 23);
        viewIndices.put(R.id.textView2, 24);
        viewIndices.put(2131364129, 25);
        viewIndices.put(R.id.spinnerLayout2, 26);
        viewIndices.put(R.id.spinnerLayoutSmall2, 27);
        viewIndices.put(R.id.button4, 28);
        viewIndices.put(R.id.ImageView, 29);
        viewIndices.put(R.id.ImageView4, 30);
    }

    public FormBinding(DataBindingComponent bindingComponent, View view) {
        // 31 slots cover the table's largest index, 30.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 31, null, viewIndices));
    }

    // The looked-up views are handed on to the superclass once
    private FormBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (LinearLayout) views[8], (EditText) views[7], (TextView) views[2],
                (Spinner) views[6], (RecyclerView) views[17], (Spinner) views[4], (Spinner) views[3],
                (EditText) views[5], (Toolbar) views[10], (RelativeLayout) views[12], (RelativeLayout) views[1],
                (RelativeLayout) views[9]);
        // Clears the tags on the views this binding looked up, and setRootTag() then marks the
        // root view as belonging to this binding.
        this.actionLayout.setTag(null);
        this.requesterText.setTag(null);
        this.dateText.setTag(null);
        this.thirdSpinner.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.firstSpinner.setTag(null);
        this.secondSpinner.setTag(null);
        this.titleText.setTag(null);
        this.dateLayout.setTag(null);
        setRootTag(view);
        // Each listener gets this binding as its host plus an id from 1 to 4. valueAt() ignores
        // its id argument, so the action behaves the same whatever number it carries.
        this.firstListener = new SpinnerSelectionListener(this, 2);
        this.secondListener = new SpinnerSelectionListener(this, 1);
        this.fourthListener = new IndexedFunction(this, 4);
        this.thirdListener = new SpinnerSelectionListener(this, 3);
        synchronized (this) {
            // Only the initial-bind bit is set. Every text and date mask includes 0x20, so the
            // first executeBindings() pass wires the listeners and pushes all values once.
            this.dirtyFlags = 0x20L;
        }
        // Schedules the first pass, which carries the 0x20 bit set just above.
        requestRebind();
    }

    @Override
    public final java.lang.Object valueAt(int paramInt) {
        // The action hands the form on (MealRequestFormViewModel.requestMeal); true once a view model is set.
        if (this.viewModel != null) this.viewModel.requestMeal();
        // With no view model the request is skipped and the result is false rather than null.
        return (this.viewModel != null);
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            // Reading and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits and gets its own pass instead of being lost.
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MealRequestForm mealRequestForm = this.formModel;
        MealRequestFormViewModel mealRequestFormViewModel = this.viewModel;
        String requester;
        String date;
        String title;
        // 0x3D is every bit that feeds a text (0x1, 0x4, 0x8, 0x10, 0x20). When none of these is
        // set, the strings stay null and none of the text setters below runs either.
        if ((0x3DL & l) != 0L) {
            // Each string is read only when its own mask matches and a form exists. With a null
            // form, all matched values are null and those views are cleared; for example,
            // setFormModel(null) sets 0x1 and empties all three edit texts.
            requester = (l & 0x31L) != 0L && mealRequestForm != null ? mealRequestForm.getRequester() : null;
            date = (l & 0x25L) != 0L && mealRequestForm != null ? mealRequestForm.getDate() : null;
            title = (l & 0x29L) != 0L && mealRequestForm != null ? mealRequestForm.getTitle() : null;
        } else {
            title = null;
            requester = null;
            date = null;
        }
        // 0x22 combines a view-model change with the initial pass.
        long viewModelChanged = l & 0x22L;
        DateClickListener dateClickListener;
        // A null view model leaves the listener null, so the setter at the end removes the date
        // row's click handler.
        if (viewModelChanged != 0L && mealRequestFormViewModel != null) {
            dateClickListener = this.clickListener;
            if (dateClickListener == null) {
                dateClickListener = new DateClickListener();
                this.clickListener = dateClickListener;
            }
            dateClickListener.viewModel = mealRequestFormViewModel;
        } else {
            dateClickListener = null;
        }
        // Listeners are attached only on a 0x20 pass, from the constructor or invalidateAll();
        // later form or view-model changes leave them in place.
        if ((l & 0x20L) != 0L) {
            SafeClickKt.setOnSafeClickListener(this.actionLayout, this.fourthListener);
            TextViewBindingAdapter.setTextWatcher(this.requesterText, null, null, null, this.nameCallback);
            TextViewBindingAdapter.setTextWatcher(this.dateText, null, null, null, this.emailCallback);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.thirdSpinner, this.thirdListener, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.firstSpinner, this.firstListener, null, null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.secondSpinner, this.secondListener, null, null);
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, this.phoneCallback);
        }
        // Example: after onFieldChange(0, form, 103) the bits are 0x4, so only the 0x25 test
        // passes and dateText alone is rewritten, while requesterText and titleText keep what the
        // user typed.
        if ((l & 0x31L) != 0L)
            TextViewBindingAdapter.setText(this.requesterText, requester);
        if ((l & 0x25L) != 0L)
            TextViewBindingAdapter.setText(this.dateText, date);
        if ((l & 0x29L) != 0L)
            TextViewBindingAdapter.setText(this.titleText, title);
        if (viewModelChanged != 0L)
            this.dateLayout.setOnClickListener(dateClickListener);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit still waits for an executeBindings() pass.
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, but 0x20 is part of every mask, so the next pass
            // redoes the listeners, all three texts and the date click handler anyway.
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 228 and 561 are the ids that the setters below also announce. A value of the wrong type
        // throws ClassCastException, and any other id returns false.
        if (variableId == 228) {
            setFormModel((MealRequestForm) variable);
        } else if (variableId == 561) {
            setViewModel((MealRequestFormViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // Only source 0, the form model, is handled. Ids other than 0, 103, 515 and 78 return
        // false.
        if (paramInt1 != 0) {
            return false;
        }
        // Id 0, which notifyChange() sends for the whole form, marks 0x1 so that all three texts
        // are read again.
        if (paramInt2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        } else if (paramInt2 == 103) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
        } else if (paramInt2 == 515) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
        } else {
            if (paramInt2 != 78) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        }
        // Returning true lets the library schedule a rebind for the bit just set; false leaves the
        // binding untouched.
        return true;
    }

    @Override
    public final void setFormModel(MealRequestForm mealRequestForm) {
        // Registration 0 moves observation from the previous form to this one, so the old form's
        // changes stop reaching onFieldChange(). A null form only drops the old registration.
        updateRegistration(0, mealRequestForm);
        this.formModel = mealRequestForm;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Announces the variable change under id 228 to observers of this binding.
        notifyPropertyChanged(228);
        requestRebind();
    }

    @Override
    public final void setViewModel(MealRequestFormViewModel mealRequestFormViewModel) {
        // No registration is made here, so changes inside the view model never mark 0x2; only a
        // new call to this setter rebinds the date click handler.
        this.viewModel = mealRequestFormViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(561);
        requestRebind();
    }
}
