/*
 * Drives a shift change request form: an observable list model feeds text, spinner position,
 * avatar image and button enablement into the views. Edits flow back through inverse listeners
 * that write the model and notify a property id. onFieldChange turns each id into a dirty bit, and
 * executeBindings snapshots the bits and updates only the matching views; 0x1000 forces a full
 * pass that also attaches the watchers. Spinner picks go to select(), which sets the form model's
 * shift code and new shift name. The three click listeners use the form model to pass "finish" to
 * its handler, open a date picker, or build, encode and hand off the request JSON.
 */
package app.approval;

import kotlin.jvm.internal.Intrinsics;
import android.app.DatePickerDialog;
import android.util.Base64;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.obladex.hcmv3.attendance.utils.views.ImageBindingAdapter;
import app.callbacks.ValueCallback;
import app.overtime.DatePickerListener;
import app.overtime.OvertimeListViewModel;
import app.overtime.SelectionResult;
import app.overtime.ShiftChangeViewModel;
import app.overtime.ShiftEligibilityCallback;
import app.overtime.ShiftFormValidator;
import app.util.DateFormatter;
import app.util.FormatSelector;
import listeners.ItemSelectedListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the shift change request form to two models. viewModelList (OvertimeListViewModel)
 * supplies the field values and is kept in sync in both directions. viewModelForm
 * (ShiftChangeViewModel) is only handed to the three click listeners. Changes are recorded as bits
 * in dirtyFlags and applied to the views in executeBindings().
 */
public final class ShiftRequestFormBinding extends OvertimeFormBinding
  implements ItemSelectedListener.ItemSelectionHandler
{
    // Layout positions of the views that have no binding expressions
    public static final SparseIntArray viewIndexes;
    /**
     * Two-way binding: copies the view's text into vm.date and notifies id 107, which onFieldChange maps to
     * bit 0x40. With no list model attached, the edit is dropped. The listeners below follow the
     * same pattern, each with its own property and id.
     */
    public final InverseBindingListener titleTextAttrChanged = new InverseBindingListener()
        {
          @Override
          public final void onChange()
          {
            String s = TextViewBindingAdapter.getTextString(titleText);
            OvertimeListViewModel vm = viewModelList;
            if (vm != null)
            {
              vm.date = s;
              // Notifying lets onFieldChange set bit 0x40. executeBindings then writes vm.date
              // back into titleText, and TextViewBindingAdapter.setText returns early when the
              // text is unchanged, which ends the round trip.
              vm.notifyPropertyChanged(107);
            }
          }
        };
    public final InverseBindingListener subtitleTextAttrChanged = new InverseBindingListener()
        {
          @Override
          public final void onChange()
          {
            String s = TextViewBindingAdapter.getTextString(subtitleText);
            OvertimeListViewModel vm = viewModelList;
            if (vm != null)
            {
              vm.subtitle = s;
              vm.notifyPropertyChanged(233);
            }
          }
        };
    public final InverseBindingListener valueTextAttrChanged = new InverseBindingListener()
        {
          @Override
          public final void onChange()
          {
            String s = TextViewBindingAdapter.getTextString(valueText);
            OvertimeListViewModel vm = viewModelList;
            if (vm != null)
            {
              vm.value = s;
              vm.notifyPropertyChanged(126);
            }
          }
        };
    public final InverseBindingListener typeSpinnerAttrChanged = new InverseBindingListener()
        {
          @Override
          public final void onChange()
          {
            // getSelectedItemPosition returns AdapterView.INVALID_POSITION (-1) when nothing is
            // selected, and that -1 is stored as is.
            int i = typeSpinner.getSelectedItemPosition();
            OvertimeListViewModel vm = viewModelList;
            if (vm != null)
            {
              vm.shiftPosition = i;
              vm.notifyPropertyChanged(312);
            }
          }
        };
    public final InverseBindingListener inputEditAttrChanged = new InverseBindingListener()
        {
          @Override
          public final void onChange()
          {
            String s = TextViewBindingAdapter.getTextString(inputEdit);
            OvertimeListViewModel vm = viewModelList;
            if (vm != null)
            {
              // SubmitClickListener reads remarks, date, currentShiftName and newShiftName from
              // the form model's state object. These edits therefore reach the request only when
              // that state is this list model.
              vm.remarks = s;
              vm.notifyPropertyChanged(275);
            }
          }
        };
    public final InverseBindingListener labelTextAttrChanged = new InverseBindingListener()
        {
          @Override
          public final void onChange()
          {
            String s = TextViewBindingAdapter.getTextString(labelText);
            OvertimeListViewModel vm = viewModelList;
            if (vm != null)
            {
              vm.label = s;
              vm.notifyPropertyChanged(99);
            }
          }
        };
    public final InverseBindingListener hintTextAttrChanged = new InverseBindingListener()
        {
          @Override
          public final void onChange()
          {
            String s = TextViewBindingAdapter.getTextString(hintText);
            OvertimeListViewModel vm = viewModelList;
            if (vm != null)
            {
              vm.currentShiftName = s;
              vm.notifyPropertyChanged(125);
            }
          }
        };
    public final InverseBindingListener captionTextAttrChanged = new InverseBindingListener()
        {
          @Override
          public final void onChange()
          {
            String s = TextViewBindingAdapter.getTextString(captionText);
            OvertimeListViewModel vm = viewModelList;
            if (vm != null)
            {
              // select() writes the same newShiftName property with id 135. When its state is this
              // list model, a spinner pick and this text view stay in step through bit 0x200.
              vm.newShiftName = s;
              vm.notifyPropertyChanged(135);
            }
          }
        };
    /**
     * The three handlers are created once, on the first pass that has a form model, and then
     * reused; later passes only swap their viewModel.
     */
    public DateClickListener dateHandler;
    /**
     * Starts at -1, but the constructor overwrites it with 0x1000 before the first rebind, and
     * executeBindings resets it to 0 on each pass. Bits: 0x1 list model replaced or all of its
     * properties changed, 0x2 form model, 0x4 image URL, 0x8 subtitle, 0x10 value, 0x20 label,
     * 0x40 date, 0x80 spinner position, 0x100 current shift name, 0x200 new shift name, 0x400
     * remarks, 0x800 submit enabled, 0x1000 full rebind.
     */
    public long dirtyFlags = -1L;
    public FinishClickListener finishHandler;
    public final ItemSelectedListener itemSelectedListener;
    public SubmitClickListener submitHandler;

    /**
     * Registers 19 view IDs at slots 13 through 31 of the 32-slot array that mapBindings fills,
     * each ID once.
     */
    static
    {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIndexes = sparseintarray;
        sparseintarray.put(2131361935, 13);
        viewIndexes.put(2131364130, 14);
        viewIndexes.put(2131363982, 15);
        viewIndexes.put(2131364148, 16);
        viewIndexes.put(2131363476, 17);
        viewIndexes.put(2131364143, 18);
        viewIndexes.put(2131362706, 19);
        viewIndexes.put(2131364101, 20);
        viewIndexes.put(2131362337, 21);
        viewIndexes.put(2131363109, 22);
        viewIndexes.put(2131363107, 23);
        viewIndexes.put(2131362649, 24);
        viewIndexes.put(2131362650, 25);
        viewIndexes.put(2131364102, 26);
        viewIndexes.put(2131361961, 27);
        viewIndexes.put(2131364104, 28);
        viewIndexes.put(2131362027, 29);
        viewIndexes.put(2131363329, 30);
        viewIndexes.put(2131362648, 31);
    }

    public ShiftRequestFormBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated tree into a 32-slot array. Slots 0 to 12 are the tagged
        // views this class binds, and slots 13 to 31 come from viewIndexes.
        this(dataBindingComponent, view, mapBindings(null, view, 32, null, viewIndexes));
    }

    private ShiftRequestFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] objs) {
        // The superclass receives 16 of the slots. Each cast must match the layout's view type, or
        // construction throws ClassCastException.
        super(
          dataBindingComponent,
          view,
          (ImageView) objs[27],
          (Button) objs[12],
          (RelativeLayout) objs[5],
          (TextView) objs[6],
          (TextView) objs[2],
          (TextView) objs[3],
          (Spinner) objs[7],
          (CircleImageView) objs[1],
          (EditText) objs[10],
          (TextView) objs[4],
          (TextView) objs[8],
          (TextView) objs[9],
          (Button) objs[11],
          (Toolbar) objs[14],
          (LinearLayout) objs[18],
          (RelativeLayout) objs[16]);
        AppBarLayout appBarLayout = (AppBarLayout) objs[13];
        ImageView headerImage = (ImageView) objs[27];
        ConstraintLayout headerLayout = (ConstraintLayout) objs[29];
        Button saveButton = (Button) objs[12];
        RelativeLayout formLayout = (RelativeLayout) objs[5];
        TextView dateLabel = (TextView) objs[21];
        TextView titleText = (TextView) objs[6];
        TextView subtitleText = (TextView) objs[2];
        Guideline guideline = (Guideline) objs[31];
        Guideline startGuideline = (Guideline) objs[24];
        Guideline endGuideline = (Guideline) objs[25];
        TextView nameLabel = (TextView) objs[19];
        TextView valueText = (TextView) objs[3];
        RelativeLayout shiftLayout = (RelativeLayout) objs[23];
        Spinner typeSpinner = (Spinner) objs[7];
        TextView shiftLabel = (TextView) objs[22];
        CircleImageView avatarImage = (CircleImageView) objs[1];
        EditText inputEdit = (EditText) objs[10];
        TextView headerText = (TextView) objs[30];
        TextView labelText = (TextView) objs[4];
        ScrollView scrollView = (ScrollView) objs[17];
        TextView hintText = (TextView) objs[8];
        TextView captionText = (TextView) objs[9];
        Button cancelButton = (Button) objs[11];
        TextView toolbarTitle = (TextView) objs[15];
        TextView codeLabel = (TextView) objs[20];
        TextView newShiftLabel = (TextView) objs[26];
        TextView remarksLabel = (TextView) objs[28];
        // Clearing the tags on slots 0 to 12 removes the markers mapBindings read. setRootTag then
        // ties the root view to this binding.
        this.saveButton.setTag(null);
        this.formLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        ((ConstraintLayout) objs[0]).setTag(null);
        this.typeSpinner.setTag(null);
        this.avatarImage.setTag(null);
        this.inputEdit.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        this.captionText.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(view);

        // This binding is the selection handler, so spinner picks reach select(); 1 is the list
        // number passed along.
        this.itemSelectedListener = new ItemSelectedListener(this, 1);
        // Mark all bindings dirty so the first pass sets every view
        synchronized (this)
        {
          this.dirtyFlags = 0x1000L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public final void select(int listNumber, int position)
    {
        // With no form model the pick is ignored here. typeSpinnerAttrChanged, attached with the
        // same spinner listener, still records the position in the list model.
        ShiftChangeViewModel vm = this.viewModelForm;
        if (vm != null)
        {
            ArrayList<SelectionResult> shiftList = vm.shifts;
            // position indexes vm.shifts directly, so the spinner items must be in the same order
            // as shifts; an out-of-range position throws IndexOutOfBoundsException. For position
            // 2, shifts.get(2).getIndex() becomes shiftCode and getValue() becomes the new shift
            // name.
            Object selected = shiftList.get(position);
            Intrinsics.checkNotNull(selected);
            vm.shiftCode = ((SelectionResult) selected).getIndex();
            Object selectedAgain = shiftList.get(position);
            Intrinsics.checkNotNull(selectedAgain);
            String shiftName = ((SelectionResult) selectedAgain).getValue();
            OvertimeListViewModel state = vm.state;
            state.newShiftName = shiftName;
            // When vm.state is the bound list model, id 135 sets bit 0x200, and captionText shows
            // the name on the next pass.
            state.notifyPropertyChanged(135);
            // A pick starts refreshAccessToken only while loaded is false, passing a
            // ShiftEligibilityCallback built on this model.
            if (!vm.loaded)
            {
                ShiftEligibilityCallback shiftEligibilityCallback = new ShiftEligibilityCallback(true, vm);
                vm.authSettings.refreshAccessToken(shiftEligibilityCallback);
            }
        }
    }

    @Override
    public final void executeBindings()
    {
        final long flags;

        // Reading and zeroing the flags under the lock means a change that arrives while views are
        // being set adds fresh bits for the next pass and is not lost.
        synchronized (this)
        {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String subtitle = null;
        String value = null;
        String captionNote = null;
        boolean cancelVisible = false;
        DateClickListener dateHandler = null;
        FinishClickListener finishHandler = null;
        String pageTitle = null;
        int typePosition = 0;
        String inputValue = null;
        String labelValue = null;
        String typeHint = null;
        String titleValue = null;
        SubmitClickListener submitHandler = null;

        OvertimeListViewModel vm = this.viewModelList;

        ShiftChangeViewModel fvm = this.viewModelForm;

        // 0x1ffd is every bit except 0x2, so a change to the form model alone skips reading the
        // list model. Each mask below joins one property bit with 0x1 and 0x1000. For a date edit,
        // flags 0x40 match only 0x1041, so only pageTitle is read and only titleText is set.
        if ((flags & 0x1ffdL) != 0)
        {
            if ((flags & 0x1801L) != 0)
            {
                // safeUnbox turns a null Boolean into false, and a missing list model gives null,
                // so cancelButton stays disabled until submitEnabled is true.
                cancelVisible = safeUnbox(vm != null ? vm.getSubmitEnabled() : null);
            }

            if ((flags & 0x1201L) != 0 && vm != null)
            {
                captionNote = vm.newShiftName;
            }
            if ((flags & 0x1041L) != 0 && vm != null)
            {
                pageTitle = vm.date;
            }
            if ((flags & 0x1011L) != 0 && vm != null)
            {
                value = vm.value;
            }
            if ((flags & 0x1101L) != 0 && vm != null)
            {
                typeHint = vm.currentShiftName;
            }
            if ((flags & 0x1401L) != 0 && vm != null)
            {
                inputValue = vm.remarks;
            }
            if ((flags & 0x1005L) != 0 && vm != null)
            {
                titleValue = vm.imageUrl;
            }
            if ((flags & 0x1021L) != 0 && vm != null)
            {
                labelValue = vm.label;
            }
            if ((flags & 0x1081L) != 0 && vm != null)
            {
                typePosition = vm.shiftPosition;
            }
            if ((flags & 0x1009L) != 0 && vm != null)
            {
                subtitle = vm.subtitle;
            }
        }
        // Listeners are rebuilt only on bit 0x2 or a full pass. With no form model the locals stay
        // null, and the setters below remove the click listeners.
        if (((flags & 0x1002L) != 0) && fvm != null)
        {
            FinishClickListener fh = this.finishHandler;
            if (fh == null)
            {
                fh = new FinishClickListener();
                this.finishHandler = fh;
            }
            fh.viewModel = fvm;
            finishHandler = fh;

            DateClickListener df = this.dateHandler;
            if (df == null)
            {
                df = new DateClickListener();
                this.dateHandler = df;
            }
            df.viewModel = fvm;
            dateHandler = df;

            SubmitClickListener sh = this.submitHandler;
            if (sh == null)
            {
                sh = new SubmitClickListener();
                this.submitHandler = sh;
            }
            sh.viewModel = fvm;
            submitHandler = sh;
        }
        if ((flags & 0x1002L) != 0)
        {
            // saveButton gets the finish listener, formLayout the date picker and cancelButton the
            // submit listener.
            this.saveButton.setOnClickListener(finishHandler);
            this.formLayout.setOnClickListener(dateHandler);
            this.cancelButton.setOnClickListener(submitHandler);
        }
        if ((flags & 0x1041L) != 0)
        {
            TextViewBindingAdapter.setText(titleText, pageTitle);
        }
        // The watchers and the spinner listener are attached only on a full pass, which the shown
        // code triggers on the first pass and after invalidateAll.
        if ((flags & 0x1000L) != 0)
        {
            TextViewBindingAdapter.setTextWatcher(titleText, null, null, null, titleTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(subtitleText, null, null, null, subtitleTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(valueText, null, null, null, valueTextAttrChanged);
            AdapterViewBindingAdapter.setOnItemSelectedListener(typeSpinner, itemSelectedListener, null, typeSpinnerAttrChanged);
            TextViewBindingAdapter.setTextWatcher(inputEdit, null, null, null, inputEditAttrChanged);
            TextViewBindingAdapter.setTextWatcher(labelText, null, null, null, labelTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(hintText, null, null, null, hintTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(captionText, null, null, null, captionTextAttrChanged);
        }
        if ((flags & 0x1009L) != 0)
        {
            TextViewBindingAdapter.setText(subtitleText, subtitle);
        }
        if ((flags & 0x1011L) != 0)
        {
            TextViewBindingAdapter.setText(valueText, value);
        }
        if ((flags & 0x1081L) != 0)
        {
            // The adapter skips the call when the spinner already shows that position, so writing
            // back a position the spinner just reported changes nothing.
            AdapterViewBindingAdapter.setSelectedItemPosition(typeSpinner, typePosition);
        }
        if ((flags & 0x1005L) != 0)
        {
            // Loads vm.imageUrl into avatarImage; the URL is null when there is no list model.
            ImageBindingAdapter.loadImage(avatarImage, titleValue);
        }
        if ((flags & 0x1401L) != 0)
        {
            TextViewBindingAdapter.setText(inputEdit, inputValue);
        }
        if ((flags & 0x1021L) != 0)
        {
            TextViewBindingAdapter.setText(labelText, labelValue);
        }
        if ((flags & 0x1101L) != 0)
        {
            TextViewBindingAdapter.setText(hintText, typeHint);
        }
        if ((flags & 0x1201L) != 0)
        {
            TextViewBindingAdapter.setText(captionText, captionNote);
        }
        if ((flags & 0x1801L) != 0)
        {
            // cancelButton, which carries the submit listener, follows submitEnabled.
            this.cancelButton.setEnabled(cancelVisible);
        }
    }


    /**
     * True while any change is waiting for executeBindings().
     */
    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because every mask tested in executeBindings
            // includes 0x1000.
            this.dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 228 and 561 are the only variable ids this binding accepts. Any other id returns false,
        // so the caller knows the variable was not used.
        if (variableId == 228) {
            setListViewModel((OvertimeListViewModel) variable);
        } else if (variableId == 561) {
            setFormViewModel((ShiftChangeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int id)
    {
        boolean res = false;
        // Only slot 0, where setListViewModel registers the list model, is observed.
        if (index != 0)
            return false;

        OvertimeListViewModel vm = (OvertimeListViewModel)obj;

        // Id 0 means the whole object changed; it sets bit 0x1, which refreshes every list-backed
        // view. Returning true asks ViewDataBinding to rebind, while an unknown id returns false
        // and nothing is redrawn.
        if (id == 0)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 1L;
            }
            res = true;
        }
        else if (id == 184)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 4L;
            }
            res = true;
        }
        else if (id == 233)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 8L;
            }
            res = true;
        }
        else if (id == 126)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x10L;
            }
            res = true;
        }
        else if (id == 99)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x20L;
            }
            res = true;
        }
        else if (id == 107)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x40L;
            }
            res = true;
        }
        else if (id == 312)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x80L;
            }
            res = true;
        }
        else if (id == 125)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x100L;
            }
            res = true;
        }
        else if (id == 135)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x200L;
            }
            res = true;
        }
        else if (id == 275)
        {
            synchronized (this)
            {
                this.dirtyFlags |= 0x400L;
            }
            res = true;
        }
        else if (id == 137)
        {
            // Id 137 maps to 0x800, which executeBindings uses only for cancelButton's enabled
            // state.
            synchronized (this)
            {
                this.dirtyFlags |= 0x800L;
            }
            res = true;
        }
        return res;
    }

    /**
     * updateRegistration(0, vm) runs before the field is replaced. Bit 0x1 then refreshes every list-backed view.
     */
    @Override
    public final void setListViewModel(OvertimeListViewModel vm)
    {
        this.updateRegistration(0, vm);

        this.viewModelList = vm;
        synchronized (this)
        {
            this.dirtyFlags |= 1L;
        }

        // Tells anything observing this binding that the variable changed, using the same id
        // setVariable accepts for it.
        this.notifyPropertyChanged(228);
        this.requestRebind();
    }

    @Override
    public final void setFormViewModel(ShiftChangeViewModel viewModel)
    {
        // The form model is not registered for changes, so its properties are read only when it is
        // replaced or on a full pass. Bit 0x2 refreshes only the three click listeners.
        this.viewModelForm = viewModel;

        synchronized (this)
        {
            this.dirtyFlags |= 0x2L;
        }

        this.notifyPropertyChanged(561);
        this.requestRebind();
    }

    /**
     * Sends "finish" to the form model's handler; with no handler set, the click does nothing.
     */
    public static final class FinishClickListener implements View.OnClickListener
    {

        public ShiftChangeViewModel viewModel;


        @Override
        public void onClick(View view)
        {

            ShiftChangeViewModel model = this.viewModel;
            // Throws if the listener has no model yet; executeBindings() assigns one only when a form model is
            // set.
            model.getClass();
            Intrinsics.checkNotNullParameter(view, "view");
            ValueCallback valueCallback = model.handler;
            if (valueCallback != null)
            {
                valueCallback.onResult("finish");
            }
        }
    }

    /**
     * Opens a DatePickerDialog at model.calendar's date; the picked date goes to a
     * DatePickerListener built on the same model.
     */
    public static final class DateClickListener implements View.OnClickListener
    {

        public ShiftChangeViewModel viewModel;

        @Override
        public void onClick(View view)
        {
            ShiftChangeViewModel model = this.viewModel;
            model.getClass();
            Intrinsics.checkNotNullParameter(view, "viewItem");
            Calendar calendar = model.calendar;
            // MONTH is zero-based (January =
            // 0), the same base DatePickerDialog takes, so no adjustment is needed.
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dialog = new DatePickerDialog(
                view.getContext(),
                new DatePickerListener(model),
                year,
                month,
                day
            );
            dialog.show();
        }
    }
    /**
     * Builds the shift change request JSON from the form model and its state, stores it,
     * Base64-encodes its text and hands the result to a ShiftFormValidator through
     * refreshAccessToken.
     */
    public static final class SubmitClickListener implements View.OnClickListener
    {
        public ShiftChangeViewModel viewModel;

        @Override

        public void onClick(View view)
        {
            ShiftChangeViewModel model = this.viewModel;
            model.getClass();
            Intrinsics.checkNotNullParameter(view, "view");
            // Submit is disabled first and enabled again only when building the JSON throws.
            Boolean disabled = false;
            OvertimeListViewModel state = model.state;
            state.setSubmitEnabled(disabled);
            FormatSelector formatSelector = model.dateFormatAdapter;
            JSONObject object = new JSONObject();
            try
            {
                object.put("ShiftChangeId", 0);
                object.put("RequestId", 0);
                object.put("EmployeeCode", 0);
                DateFormatter formatter = formatSelector.getDateFormatter();
                Intrinsics.checkNotNull(formatter);
                object.put("Date", formatter.parseUkToIso(state.date));
                object.put("CurrentShiftCode", model.currentShiftCode);
                // NewShiftCode is the shiftCode that select() last set from the spinner.
                object.put("NewShiftCode", model.shiftCode);
                String remarks = state.remarks;
                // Trimmed remarks without double quotes
                String formatted = remarks != null
                    ? kotlin.text.StringsKt.trim(remarks).toString().replace("\"", "")
                    : "";
                // Trimming runs before the quotes are removed, so spaces inside quotes survive:
                // the text " a ", quotes included, becomes a with a space on each side. Null
                // remarks become an empty string.
                object.put("Remarks", formatted);
                object.put("requestStatus", "");
                object.put("requestType", "self");
                object.put("deleted", false);
                object.put("status", false);
                object.put("createdBy", 0);
                // createdDate, updatedDate and deletedDate all hold today's text, converted the
                // same way.
                object.put("createdDate", formatter.parseUkToIso(formatter.getTodayText()));
                object.put("updatedBy", 0);
                object.put("updatedDate", formatter.parseUkToIso(formatter.getTodayText()));
                object.put("deletedBy", 0);
                object.put("deletedDate", formatter.parseUkToIso(formatter.getTodayText()));
                object.put("ModuleId", 2);
                object.put("ObjectId", 24);
                object.put("DateString", formatter.convertUkToUs(state.date));
                object.put("CurrentShiftName", state.currentShiftName);
                object.put("NewShiftName", state.newShiftName);
                object.put("FromDate", formatter.parseUkToIso(state.date));
                object.put("ToDate", formatter.parseUkToIso(state.date));
                object.put("OsType", "Android");

            }
            catch (JSONException e)
            {
                // The error is logged, submit is enabled again and nothing is sent.
                e.printStackTrace();
                state.setSubmitEnabled(true);
                return;
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
                state.setSubmitEnabled(true);
                return;
            }
            // formData keeps the JSONObject itself; the encoded text goes into selectedShiftName
            // and into the map below.
            model.formData = object;
            // String.valueOf gives the compact JSON text, which is then encoded as UTF-8 bytes.
            byte[] bytes = String.valueOf(object).getBytes(kotlin.text.Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // The output has no line breaks; for example, the bytes
            // of "{}" encode to "e30=".
            String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
            Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(...)");
            model.selectedShiftName = encoded;
            // The map carries one entry, formData, holding the Base64 string.
            LinkedHashMap map = new LinkedHashMap<>();
            map.put("formData", model.selectedShiftName);
            ShiftFormValidator validator = new ShiftFormValidator(model, map);
            // Nothing is sent from this method itself; the validator, built with the model and the
            // map, is the callback given to refreshAccessToken.
            model.authSettings.refreshAccessToken(validator);
        }
    }
}
