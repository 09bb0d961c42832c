/*
 * Connects the short-leave form views to a LeaveTimeFormState and an ApplyShortLeaveViewModel.
 * Setting either object, or a property change on the observed form state, ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings() then takes and clears the bits and refreshes
 * only the views whose mask matches. Edits in six text views flow back into the form state through
 * the InverseBindingListener fields, while six reusable click listeners forward clicks to the view
 * model. The submit button gets toggleListener, and load() validates the duration, builds a JSON
 * request, Base64-encodes it and hands it to the view model's auth settings.
 */
package app.databinding2;

import android.app.TimePickerDialog;
import android.util.Base64;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

import app.leave.viewmodel.ApplyShortLeaveViewModel;
import app.leave.viewmodel.FromTimeSetListener;
import app.leave.viewmodel.LeaveTimeFormState;
import app.leave.viewmodel.ShortLeaveValidateCallback;
import app.leave.viewmodel.ToTimeSetListener;
import app.ui.helpers.SafeClickKt;
import app.util.DateFormatter;
import app.util.FormatSelector;
import app.util.TimeConversion;
import timesheet.ui.listeners.IntArgFunction;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements IntArgFunction.IntLoader so that this binding can be passed as the loader of
 * toggleListener. load() ignores its int argument.
 */
public final class ShortLeaveFormBindingImpl extends ShortLeaveFormBinding implements IntArgFunction.IntLoader {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * A single instance for the binding's life, created with this binding and the argument 1, and
     * attached to the submit button on the first pass only.
     */
    public final IntArgFunction toggleListener;

    /**
     * The click listeners are created lazily in executeBindings() and then reused. A new view model only
     * replaces their viewModel field.
     */
    public HourDownClickListener hourDownListener;

    /**
     * Pending-change bits: 1 means the form state was replaced or all its properties changed, 2
     * the view model was replaced, 4 date, 8 duration, 16 fromTime, 32 toTime, 64 hourString, 128
     * remarks, 256 property 137, and 512 a full refresh. Inside this class every access is under
     * synchronized(this).
     */
    public long dirtyFlags = -1L;

    public ToTimeClickListener toTimeListener;

    public FromTimeClickListener fromTimeListener;

    public MinuteDownClickListener minuteDownListener;

    public HourUpClickListener hourUpListener;

    public MinuteUpClickListener minuteUpListener;

    /**
     * Copies fromTimeText's text into formData.fromTime and announces property 162, which
     * onChangeFormData() turns into bit 16. The next pass then writes fromTime back into the same
     * view. With no form state set, the edit is dropped.
     */
    public final InverseBindingListener fromTimeWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(ShortLeaveFormBindingImpl.this.fromTimeText);
            LeaveTimeFormState leaveTimeFormState = ShortLeaveFormBindingImpl.this.formData;
            if (leaveTimeFormState != null) {
                leaveTimeFormState.fromTime = text;
                leaveTimeFormState.notifyPropertyChanged(162);
            }
        }
    };

    /**
     * Reads toTimeText and stores it into hourString with property 264 (bit 64). This matches
     * executeBindings(), which fills toTimeText from hourString.
     */
    public final InverseBindingListener toTimeWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(ShortLeaveFormBindingImpl.this.toTimeText);
            LeaveTimeFormState leaveTimeFormState = ShortLeaveFormBindingImpl.this.formData;
            if (leaveTimeFormState != null) {
                leaveTimeFormState.hourString = text;
                leaveTimeFormState.notifyPropertyChanged(264);
            }
        }
    };

    /**
     * remarksInput goes to remarks with property 275, which sets bit 128.
     */
    public final InverseBindingListener remarksWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(ShortLeaveFormBindingImpl.this.remarksInput);
            LeaveTimeFormState leaveTimeFormState = ShortLeaveFormBindingImpl.this.formData;
            if (leaveTimeFormState != null) {
                leaveTimeFormState.remarks = text;
                leaveTimeFormState.notifyPropertyChanged(275);
            }
        }
    };

    /**
     * Reads minutesText into date with property 103 (bit 4). executeBindings() likewise shows date
     * in minutesText.
     */
    public final InverseBindingListener hoursWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(ShortLeaveFormBindingImpl.this.minutesText);
            LeaveTimeFormState leaveTimeFormState = ShortLeaveFormBindingImpl.this.formData;
            if (leaveTimeFormState != null) {
                leaveTimeFormState.date = text;
                leaveTimeFormState.notifyPropertyChanged(103);
            }
        }
    };

    /**
     * durationText goes to duration with property 314, which sets bit 8.
     */
    public final InverseBindingListener minutesWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(ShortLeaveFormBindingImpl.this.durationText);
            LeaveTimeFormState leaveTimeFormState = ShortLeaveFormBindingImpl.this.formData;
            if (leaveTimeFormState != null) {
                leaveTimeFormState.duration = text;
                leaveTimeFormState.notifyPropertyChanged(314);
            }
        }
    };

    /**
     * toTimeValue goes to toTime with property 508, which sets bit 32.
     */
    public final InverseBindingListener durationWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(ShortLeaveFormBindingImpl.this.toTimeValue);
            LeaveTimeFormState leaveTimeFormState = ShortLeaveFormBindingImpl.this.formData;
            if (leaveTimeFormState != null) {
                leaveTimeFormState.toTime = text;
                leaveTimeFormState.notifyPropertyChanged(508);
            }
        }
    };

    /**
     * Each click listener reads viewModel at click time. executeBindings() assigns viewModel before attaching
     * the listener and attaches nothing while the model is null.
     */
    public static final class HourDownClickListener implements View.OnClickListener {

        public ApplyShortLeaveViewModel viewModel;

        @Override
        public void onClick(View view) {
            // Attached to minusHourButton and passes "-" to setInOutType. HourUpClickListener
            // passes "+" from plusHourButton.
            this.viewModel.setInOutType("-");
        }

    }

    public static final class ToTimeClickListener implements View.OnClickListener {

        public ApplyShortLeaveViewModel viewModel;

        @Override
        public void onClick(View view) {
            // The same model object goes to ToTimeSetListener, so an open dialog reports to the
            // model current at click time. For example, an end calendar at 17:05 opens a 24-hour
            // picker at hour 17, minute 5.
            ApplyShortLeaveViewModel viewModel = this.viewModel;
            Calendar toCalendar = viewModel.getEndCalendar();
            int hour = toCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = toCalendar.get(Calendar.MINUTE);
            new TimePickerDialog(view.getContext(), new ToTimeSetListener(viewModel), hour, minute, true).show();
        }

    }

    public static final class FromTimeClickListener implements View.OnClickListener {

        public ApplyShortLeaveViewModel viewModel;

        @Override
        public void onClick(View view) {
            // Works like ToTimeClickListener but is seeded from getStartCalendar() and answered by
            // FromTimeSetListener. It is attached to fromTimeText.
            ApplyShortLeaveViewModel viewModel = this.viewModel;
            Calendar fromCalendar = viewModel.getStartCalendar();
            int hour = fromCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = fromCalendar.get(Calendar.MINUTE);
            new TimePickerDialog(view.getContext(), new FromTimeSetListener(viewModel), hour, minute, true).show();
        }

    }

    public static final class MinuteDownClickListener implements View.OnClickListener {

        public ApplyShortLeaveViewModel viewModel;

        @Override
        public void onClick(View view) {
            // Attached to minusMinuteButton and calls shiftDate("-"). MinuteUpClickListener sends
            // "+" from plusMinuteButton.
            this.viewModel.shiftDate("-");
        }

    }

    public static final class HourUpClickListener implements View.OnClickListener {

        public ApplyShortLeaveViewModel viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.setInOutType("+");
        }

    }

    public static final class MinuteUpClickListener implements View.OnClickListener {

        public ApplyShortLeaveViewModel viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.shiftDate("+");
        }

    }

    static {
        // Keys are view ids and values are slots 12 to 31 of the 32-entry bindings array. Slots 0
        // to 11 hold the twelve views whose tags the constructor clears.
        VIEW_IDS.put(2131361935, 12);
        VIEW_IDS.put(2131364130, 13);
        VIEW_IDS.put(2131363982, 14);
        VIEW_IDS.put(2131362337, 15);
        VIEW_IDS.put(2131362648, 16);
        VIEW_IDS.put(2131362649, 17);
        VIEW_IDS.put(2131364313, 18);
        VIEW_IDS.put(2131363565, 19);
        VIEW_IDS.put(2131364352, 20);
        VIEW_IDS.put(2131362029, 21);
        VIEW_IDS.put(2131362650, 22);
        VIEW_IDS.put(2131362651, 23);
        VIEW_IDS.put(2131362573, 24);
        VIEW_IDS.put(2131362585, 25);
        VIEW_IDS.put(2131362718, 26);
        VIEW_IDS.put(2131364110, 27);
        VIEW_IDS.put(2131364121, 28);
        VIEW_IDS.put(2131362719, 29);
        VIEW_IDS.put(2131363233, 30);
        VIEW_IDS.put(2131363235, 31);
    }

    public ShortLeaveFormBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated tree once and fills the 32-slot array, and the private
        // constructor then casts each slot to its view type.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 32, null, VIEW_IDS));
    }

    private ShortLeaveFormBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are passed in the abstract constructor's parameter order, not in slot order: slot
        // 11 is submitButton and slot 0 is rootLayout. A null among the twelve tagged slots would
        // throw at its setTag call below.
        super(dataBindingComponent, view, (Button) bindings[11], (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[15], (TextView) bindings[7], (LinearLayout) bindings[24], (ConstraintLayout) bindings[0], (TextView) bindings[9], (LinearLayout) bindings[30], (EditText) bindings[10], (ImageView) bindings[4], (ImageView) bindings[6], (TextView) bindings[19], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[8], (LinearLayout) bindings[27], (Toolbar) bindings[13], (View) bindings[18], (View) bindings[20]);
        this.submitButton.setTag(null);
        this.minusMinuteButton.setTag(null);
        this.plusMinuteButton.setTag(null);
        this.fromTimeText.setTag(null);
        this.rootLayout.setTag(null);
        this.toTimeText.setTag(null);
        this.remarksInput.setTag(null);
        this.minusHourButton.setTag(null);
        this.plusHourButton.setTag(null);
        this.minutesText.setTag(null);
        this.durationText.setTag(null);
        this.toTimeValue.setTag(null);
        // setRootTag lets DataBindingUtil.getBinding(view) find this binding from the root view.
        setRootTag(view);
        // Created before the first rebind is requested, so the first pass has it to attach.
        this.toggleListener = new IntArgFunction(this, 1);
        synchronized (this) {
            // Replaces the initial -1 with the first-pass bit alone. Every mask in executeBindings() includes
            // 512, so the first pass refreshes all views and attaches the watchers.
            this.dirtyFlags = 512L;
        }
        // Schedules executeBindings(), so the views get their first values on that pass and not in
        // this constructor.
        requestRebind();
    }

    @Override
    public final Object load(int i) {
        // Returns false only when no view model is set. Every other path returns true, including a
        // failed JSON build and a rejected duration.
        ApplyShortLeaveViewModel applyShortLeaveViewModel = this.viewModel;
        boolean handled = false;
        if (applyShortLeaveViewModel != null) {
            // Works on the view model's getUiState(), not on this binding's formData field.
            LeaveTimeFormState formState = applyShortLeaveViewModel.getUiState();
            // The error flag is cleared first, so an earlier rejection does not linger once a new
            // duration is accepted.
            formState.setHourError(Boolean.FALSE);
            // This is an exact string match: "00:00" is rejected, while "0:00" or a null
            // hourString go on to the JSON build.
            if ("00:00".equals(formState.hourString)) {
                // A zero-length leave is rejected before anything is sent
                formState.setHourError(Boolean.TRUE);
                // Reports the rejection through getTimePickerCallback().onPair with the key "e"
                // and a localized message.
                applyShortLeaveViewModel.getTimePickerCallback().onPair("e", applyShortLeaveViewModel.getContext().getString(2131886241));
            } else {
                FormatSelector formatters = applyShortLeaveViewModel.getDateFormatAdapter();
                String remarks = formState.remarks;
                // Null remarks become "". Otherwise the text is trimmed and every double quote is
                // removed, so `  Doctor "visit" ` becomes `Doctor visit`.
                String cleanRemarks = remarks != null ? StringsKt.trim((CharSequence) remarks).toString().replace("\"", "") : "";
                JSONObject object = new JSONObject();
                // If either exception is thrown, the partial object is neither stored, encoded nor
                // sent.
                try {
                    // Identifier and audit fields are fixed at 0 or false. Date and DateString
                    // come from the form's date, while CreatedDate, UpdatedDate and DeletedDate
                    // all use today's date text.
                    object.put("ShortLeaveEntryCode", 0);
                    object.put("RequestId", 0);
                    object.put("EmployeeCode", 0);
                    DateFormatter dateFormatter = formatters.getDateFormatter();
                    TimeConversion timeConversion = formatters.getClockFormatter();
                    object.put("Date", dateFormatter.parseUkToIso(formState.date));
                    // Both times go through toTwentyFourHour, using the clock formatter chosen by
                    // getDateFormatAdapter().
                    object.put("FromTimeString", timeConversion.toTwentyFourHour(formState.fromTime));
                    object.put("ToTimeString", timeConversion.toTwentyFourHour(formState.toTime));
                    object.put("ShortLeaveSession", applyShortLeaveViewModel.getSelectedType());
                    object.put("Hours", applyShortLeaveViewModel.getDurationHours());
                    object.put("HourString", formState.hourString);
                    object.put("Remarks", cleanRemarks);
                    object.put("RequestStatus", "");
                    object.put("Deleted", false);
                    object.put("Status", false);
                    object.put("CreatedBy", 0);
                    object.put("CreatedDate", dateFormatter.parseUkToIso(dateFormatter.getTodayText()));
                    object.put("UpdatedBy", 0);
                    object.put("UpdatedDate", dateFormatter.parseUkToIso(dateFormatter.getTodayText()));
                    object.put("DeletedBy", 0);
                    object.put("DeletedDate", dateFormatter.parseUkToIso(dateFormatter.getTodayText()));
                    object.put("ModuleId", 2);
                    object.put("ObjectId", 21);
                    object.put("DateString", dateFormatter.convertUkToUs(formState.date));
                    object.put("OsType", "Android");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On this path true is returned as on success, and only the stack trace
                    // records the failure.
                    return true;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return true;
                }
                // setFormData receives the JSON object itself, and the encoded copy below is built
                // from its string form.
                applyShortLeaveViewModel.setFormData(object);
                // String.valueOf gives the compact JSON text. Its UTF-8 bytes are Base64-encoded
                // with NO_WRAP so the result has no line breaks; for example, {"a":1} becomes
                // eyJhIjoxfQ==.
                byte[] bytes = String.valueOf(object).getBytes(StandardCharsets.UTF_8);
                applyShortLeaveViewModel.encodedFormData = Base64.encodeToString(bytes, Base64.NO_WRAP);
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("formData", applyShortLeaveViewModel.encodedFormData);
                // The validation callback receives the view model and a one-entry map that holds
                // the encoded text under formData.
                applyShortLeaveViewModel.getAuthSettings().execute(new ShortLeaveValidateCallback(applyShortLeaveViewModel, map));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are snapshotted and cleared under the lock, so a change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LeaveTimeFormState leaveTimeFormState = this.formData;
        ApplyShortLeaveViewModel applyShortLeaveViewModel = this.viewModel;
        boolean submitEnabled = false;
        String remarks = null;
        String hourString = null;
        String fromTime = null;
        String toTime = null;
        String duration = null;
        String date = null;
        // 0x3fd is every bit except 2, so a pass caused only by a new view model skips reading the
        // form state.
        if ((flags & 0x3fdL) != 0L) {
            if ((flags & 0x301L) != 0L) {
                // safeUnbox turns a null submitEnabled, or a missing form state, into false, which
                // leaves the button disabled.
                submitEnabled = safeUnbox(leaveTimeFormState != null ? leaveTimeFormState.submitEnabled : null);
            }
            // Each mask combines bit 1, the property's own bit and 512; for example, 0x209 is 1 +
            // 8 + 512 for duration.
            if ((flags & 0x209L) != 0L && leaveTimeFormState != null) {
                duration = leaveTimeFormState.duration;
            }
            if ((flags & 0x205L) != 0L && leaveTimeFormState != null) {
                date = leaveTimeFormState.date;
            }
            if ((flags & 0x281L) != 0L && leaveTimeFormState != null) {
                remarks = leaveTimeFormState.remarks;
            }
            if ((flags & 0x221L) != 0L && leaveTimeFormState != null) {
                toTime = leaveTimeFormState.toTime;
            }
            if ((flags & 0x241L) != 0L && leaveTimeFormState != null) {
                hourString = leaveTimeFormState.hourString;
            }
            if ((flags & 0x211L) != 0L && leaveTimeFormState != null) {
                fromTime = leaveTimeFormState.fromTime;
            }
        }
        // 0x202 is bit 2 plus 512, so click listeners are rewired only when the view model changes
        // or on a full refresh.
        long viewModelFlags = flags & 0x202L;
        HourDownClickListener hourDownClickListener;
        ToTimeClickListener toTimeClickListener;
        FromTimeClickListener fromTimeClickListener;
        MinuteDownClickListener minuteDownClickListener;
        HourUpClickListener hourUpClickListener;
        MinuteUpClickListener minuteUpClickListener;
        if (viewModelFlags != 0L && applyShortLeaveViewModel != null) {
            hourDownClickListener = this.hourDownListener;
            if (hourDownClickListener == null) {
                hourDownClickListener = new HourDownClickListener();
                this.hourDownListener = hourDownClickListener;
            }
            hourDownClickListener.viewModel = applyShortLeaveViewModel;
            toTimeClickListener = this.toTimeListener;
            if (toTimeClickListener == null) {
                toTimeClickListener = new ToTimeClickListener();
                this.toTimeListener = toTimeClickListener;
            }
            toTimeClickListener.viewModel = applyShortLeaveViewModel;
            fromTimeClickListener = this.fromTimeListener;
            if (fromTimeClickListener == null) {
                fromTimeClickListener = new FromTimeClickListener();
                this.fromTimeListener = fromTimeClickListener;
            }
            fromTimeClickListener.viewModel = applyShortLeaveViewModel;
            minuteDownClickListener = this.minuteDownListener;
            if (minuteDownClickListener == null) {
                minuteDownClickListener = new MinuteDownClickListener();
                this.minuteDownListener = minuteDownClickListener;
            }
            minuteDownClickListener.viewModel = applyShortLeaveViewModel;
            hourUpClickListener = this.hourUpListener;
            if (hourUpClickListener == null) {
                hourUpClickListener = new HourUpClickListener();
                this.hourUpListener = hourUpClickListener;
            }
            hourUpClickListener.viewModel = applyShortLeaveViewModel;
            minuteUpClickListener = this.minuteUpListener;
            if (minuteUpClickListener == null) {
                minuteUpClickListener = new MinuteUpClickListener();
                this.minuteUpListener = minuteUpClickListener;
            }
            minuteUpClickListener.viewModel = applyShortLeaveViewModel;
        } else {
            // With a null view model all six are null, and the setOnClickListener calls below then
            // detach every click listener.
            hourDownClickListener = null;
            toTimeClickListener = null;
            fromTimeClickListener = null;
            minuteDownClickListener = null;
            hourUpClickListener = null;
            minuteUpClickListener = null;
        }
        // Property 137 sets bit 256, which only this mask tests, so it toggles submit without
        // touching any text.
        if ((flags & 0x301L) != 0L) {
            this.submitButton.setEnabled(submitEnabled);
        }
        // Submit callback and two-way text watchers are attached only on the first binding pass
        if ((flags & 0x200L) != 0L) {
            SafeClickKt.setOnSafeClickListener(this.submitButton, this.toggleListener);
            // Only the InverseBindingListener argument is set, and the three nulls leave the
            // before, on and after text hooks empty.
            TextViewBindingAdapter.setTextWatcher(this.fromTimeText, null, null, null, this.fromTimeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.toTimeText, null, null, null, this.toTimeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.remarksInput, null, null, null, this.remarksWatcher);
            TextViewBindingAdapter.setTextWatcher(this.minutesText, null, null, null, this.hoursWatcher);
            TextViewBindingAdapter.setTextWatcher(this.durationText, null, null, null, this.minutesWatcher);
            TextViewBindingAdapter.setTextWatcher(this.toTimeValue, null, null, null, this.durationWatcher);
        }
        if (viewModelFlags != 0L) {
            this.minusMinuteButton.setOnClickListener(minuteDownClickListener);
            this.plusMinuteButton.setOnClickListener(minuteUpClickListener);
            // fromTimeText and toTimeValue open time pickers, while the four image buttons step
            // the view model.
            this.fromTimeText.setOnClickListener(fromTimeClickListener);
            this.minusHourButton.setOnClickListener(hourDownClickListener);
            this.plusHourButton.setOnClickListener(hourUpClickListener);
            this.toTimeValue.setOnClickListener(toTimeClickListener);
        }
        // With no form state the value stays null and the view receives null text.
        if ((flags & 0x211L) != 0L) {
            TextViewBindingAdapter.setText(this.fromTimeText, fromTime);
        }
        if ((flags & 0x241L) != 0L) {
            TextViewBindingAdapter.setText(this.toTimeText, hourString);
        }
        if ((flags & 0x281L) != 0L) {
            TextViewBindingAdapter.setText(this.remarksInput, remarks);
        }
        if ((flags & 0x205L) != 0L) {
            TextViewBindingAdapter.setText(this.minutesText, date);
        }
        if ((flags & 0x209L) != 0L) {
            TextViewBindingAdapter.setText(this.durationText, duration);
        }
        if ((flags & 0x221L) != 0L) {
            TextViewBindingAdapter.setText(this.toTimeValue, toTime);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings() clears the 512 bit.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so pending bits are dropped. Nothing is lost,
            // because every mask tested in executeBindings() contains 512.
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 228 and 561 select the form state and the view model, and a value of the wrong type
        // throws ClassCastException. Any other id returns false, so the caller knows the variable
        // was not taken.
        if (variableId == 228) {
            setFormData((LeaveTimeFormState) variable);
        } else if (variableId == 561) {
            setViewModel((ApplyShortLeaveViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the formData registration made in setFormData(). No other field is
        // observed.
        if (i != 0) {
            return false;
        }
        return onChangeFormData((LeaveTimeFormState) obj, i2);
    }

    private boolean onChangeFormData(LeaveTimeFormState leaveTimeFormState, int i) {
        // Property 0 means all properties changed, so it sets bit 1, the same bit as replacing the
        // form state, and every form-driven view is refreshed.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        // Each known property id maps to one bit. For example, 103 (date) sets 4, which the 0x205
        // mask and the 0x3fd guard test.
        if (i == 103) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        if (i == 314) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        if (i == 162) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        if (i == 508) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        if (i == 264) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        if (i == 275) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        // Unknown ids return false and leave the flags untouched.
        if (i != 137) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        return true;
    }

    @Override
    public final void setFormData(LeaveTimeFormState leaveTimeFormState) {
        // Moves observation of local field 0 to the new object, so property changes of the old
        // form state no longer reach onFieldChange, and a null stops observing.
        updateRegistration(0, leaveTimeFormState);
        this.formData = leaveTimeFormState;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(228);
        requestRebind();
    }

    @Override
    public final void setViewModel(ApplyShortLeaveViewModel applyShortLeaveViewModel) {
        // The view model is not registered for observation: only replacing it, through bit 2,
        // rewires the listeners.
        this.viewModel = applyShortLeaveViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(561);
        requestRebind();
    }

}
