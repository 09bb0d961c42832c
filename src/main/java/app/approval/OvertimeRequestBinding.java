/*
 * Binds an overtime request form to two objects: a TimeChangeFormData item that holds the text of
 * the date, time, hours and remarks fields, and an AttendanceRequestViewModel form model that
 * holds the calendars, formatters and submit logic. The setters and onFieldChange record each
 * change as a bit in dirtyFlags and ask for a rebind. executeBindings later reads and clears those
 * bits in one step and updates only the views whose bit is set. Text edits flow back into the item
 * through the inverse listeners, and clicks on the date and time fields open pickers seeded from
 * the form model's calendars. The submit listener checks the hours, builds a JSON request,
 * Base64-encodes it and hands it to the form model's authSettings.
 */
package app.approval;

import kotlin.jvm.internal.Intrinsics;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.util.Base64;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Calendar;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.PairCallback;
import app.overtime.AttendanceRequestViewModel;
import app.overtime.DateRangeListener;
import app.overtime.DateSwitchListener;
import app.overtime.ExtraTimeRangeListener;
import app.overtime.PriorOverTimeCallback;
import app.overtime.TimeChangeFormData;
import app.overtime.TimeRangeListener;
import app.util.DateFormatter;
import app.util.FormatSelector;
import app.util.TimeConversion;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OvertimeRequestBinding extends SummaryBinding {
    /**
     * Maps layout view ids to slots 8 through 24 of the bindings array. Views in slots 0 to 7 are
     * found by their tags instead, which is why the constructor clears those tags.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The six inverse listeners are created once per binding and are attached as text watchers
     * only on a full-refresh pass.
     */
    public final TimeFromClickListener timeFromChangedListener;
    public final RemarksChangedListener remarksChangedListener;
    public final HoursChangedListener hoursChangedListener;
    public final ApproverChangedListener approverChangedListener;
    public final DetailsChangedListener detailsChangedListener;
    public final StatusChangedListener statusChangedListener;
    /**
     * Click listeners are created lazily on the first pass that has a form model and are reused
     * afterwards; each later pass only swaps their value field.
     */
    public TimeFromPickerListener timeFromPickerListener;
    public DateToPickerListener dateToPickerListener;
    public DateFromPickerListener dateFromPickerListener;
    public SubmitClickListener submitClickListener;
    public TimeToPickerListener timeToPickerListener;
    /**
     * One bit per pending change. 0x1 means the item was replaced or all its fields changed, and
     * 0x2 means the form model was replaced. 0x4 through 0x100 are single item properties:
     * startDate, startTime, endDate, endTime, extraTime, extraDate and hasError. 0x200 means a
     * full refresh. Every read and write happens under synchronized(this).
     */
    public long dirtyFlags;

    public OvertimeRequestBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings fills a 25-slot array with the root view, the tagged views and the id-mapped
        // views before the private constructor sorts them into fields.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 25, null, sViewsWithIds));
    }

    private OvertimeRequestBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Passes the slots the superclass needs to its constructor; a layout whose views do not
        // match these casts fails here with ClassCastException.
        super(dataBindingComponent, view, (Button) bindings[7], (View) bindings[13], (TextView) bindings[1], (TextView) bindings[5], (View) bindings[14], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[24], (TextView) bindings[3], (Toolbar) bindings[9], (RelativeLayout) bindings[23], (EditText) bindings[6], (View) bindings[18]);
        this.timeFromChangedListener = new TimeFromClickListener();
        this.remarksChangedListener = new RemarksChangedListener();
        this.hoursChangedListener = new HoursChangedListener();
        this.approverChangedListener = new ApproverChangedListener();
        this.detailsChangedListener = new DetailsChangedListener();
        this.statusChangedListener = new StatusChangedListener();
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to find the bound views. setRootTag then links the
        // root view back to this binding.
        this.cancelButton.setTag(null);
        this.dateFromText.setTag(null);
        this.hoursText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.timeFromText.setTag(null);
        this.timeToText.setTag(null);
        this.dateToText.setTag(null);
        this.inputField.setTag(null);
        this.setRootTag(view);
        synchronized (this) {
            // Bit 0x200 is set only here, and every mask in executeBindings includes it, so the first pass fills
            // every view, wires the click listeners and attaches the text watchers.
            this.dirtyFlags = 512L;
        }
        // Schedules executeBindings rather than running it inline.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock. A change flagged while the views are being
        // updated then lands in a fresh set of bits and triggers its own later pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reading both models into locals keeps them fixed for the whole pass, even if a setter
        // replaces the field meanwhile.
        final TimeChangeFormData summaryItemModel = this.summaryItemModel;
        final AttendanceRequestViewModel summaryFormModel = this.summaryFormModel;
        boolean hasError = false;
        String endDate;
        String extraTime;
        String endTime;
        String startTime;
        String extraDate;
        String startDate;
        // 0x3FD is every bit except 0x2, so any item-side change enters here. A form-only change
        // leaves all six strings null but also skips every matching setText, so the views keep
        // their text. Example: after a startTime edit the bits are 0x8; 0x8 & 0x209 is nonzero, so
        // startTime is read, while 0x8 & 0x205 is zero, so startDate stays null and dateFromText
        // is left alone.
        if ((0x3FDL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x301L) != 0x0L) {
                // safeUnbox turns a missing item or a null flag into false.
                hasError = safeUnbox(summaryItemModel != null ? summaryItemModel.getHasError() : null);
            }
            // Each getter runs only if its own bit, the whole-item bit 0x1 or the full-refresh bit
            // 0x200 is set. A null item yields null text, which the TextView shows as empty.
            endDate = (dirtyFlags & 0x211L) != 0x0L && summaryItemModel != null ? summaryItemModel.getEndDate() : null;
            extraTime = (dirtyFlags & 0x241L) != 0x0L && summaryItemModel != null ? summaryItemModel.getExtraTime() : null;
            endTime = (dirtyFlags & 0x221L) != 0x0L && summaryItemModel != null ? summaryItemModel.getEndTime() : null;
            startTime = (dirtyFlags & 0x209L) != 0x0L && summaryItemModel != null ? summaryItemModel.getStartTime() : null;
            extraDate = (dirtyFlags & 0x281L) != 0x0L && summaryItemModel != null ? summaryItemModel.getExtraDate() : null;
            startDate = (dirtyFlags & 0x205L) != 0x0L && summaryItemModel != null ? summaryItemModel.getStartDate() : null;
        }
        else {
            startDate = null;
            endDate = null;
            extraTime = null;
            extraDate = null;
            endTime = null;
            startTime = null;
        }
        // Only replacing the form model or a full refresh rewires the clicks, because changes
        // inside the form model are not observed.
        final long formDirty = dirtyFlags & 0x202L;
        TimeFromPickerListener timeFromPicker;
        DateToPickerListener dateToPicker;
        DateFromPickerListener dateFromPicker;
        SubmitClickListener submitClick;
        TimeToPickerListener timeToPicker;
        // Reusing the listener objects keeps the views' click handlers stable; only their value is
        // pointed at the current form model.
        if (formDirty != 0x0L && summaryFormModel != null) {
            timeFromPicker = this.timeFromPickerListener;
            if (timeFromPicker == null) {
                timeFromPicker = new TimeFromPickerListener();
                this.timeFromPickerListener = timeFromPicker;
            }
            timeFromPicker.value = summaryFormModel;
            dateToPicker = this.dateToPickerListener;
            if (dateToPicker == null) {
                dateToPicker = new DateToPickerListener();
                this.dateToPickerListener = dateToPicker;
            }
            dateToPicker.value = summaryFormModel;
            dateFromPicker = this.dateFromPickerListener;
            if (dateFromPicker == null) {
                dateFromPicker = new DateFromPickerListener();
                this.dateFromPickerListener = dateFromPicker;
            }
            dateFromPicker.value = summaryFormModel;
            submitClick = this.submitClickListener;
            if (submitClick == null) {
                submitClick = new SubmitClickListener();
                this.submitClickListener = submitClick;
            }
            submitClick.value = summaryFormModel;
            timeToPicker = this.timeToPickerListener;
            if (timeToPicker == null) {
                timeToPicker = new TimeToPickerListener();
                this.timeToPickerListener = timeToPicker;
            }
            timeToPicker.value = summaryFormModel;
        }
        else {
            // With no form model these stay null, so the setOnClickListener calls below detach any
            // earlier handlers.
            dateFromPicker = null;
            timeToPicker = null;
            submitClick = null;
            timeFromPicker = null;
            dateToPicker = null;
        }
        if ((dirtyFlags & 0x301L) != 0x0L) {
            // The button is enabled exactly when the item's hasError is true; with no item bound
            // it is disabled.
            this.cancelButton.setEnabled(hasError);
        }
        if (formDirty != 0x0L) {
            // The cancelButton field receives the submit handler.
            this.cancelButton.setOnClickListener(submitClick);
            this.dateFromText.setOnClickListener(dateFromPicker);
            this.timeFromText.setOnClickListener(timeFromPicker);
            this.timeToText.setOnClickListener(timeToPicker);
            this.dateToText.setOnClickListener(dateToPicker);
        }
        if ((dirtyFlags & 0x205L) != 0x0L) {
            TextViewBindingAdapter.setText(this.dateFromText, startDate);
        }
        // Watchers are attached only on a full-refresh pass. Each edit calls the paired listener,
        // which writes the text into the item and fires a property change. That change sets the
        // field's bit and schedules a pass that calls setText again. setText leaves the view alone
        // when its text already matches, which ends the cycle.
        if ((dirtyFlags & 0x200L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.dateFromText, null, null, null, this.timeFromChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.hoursText, null, null, null, this.remarksChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.timeFromText, null, null, null, this.hoursChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.timeToText, null, null, null, this.approverChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.dateToText, null, null, null, this.detailsChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.statusChangedListener);
        }
        if ((dirtyFlags & 0x241L) != 0x0L) {
            TextViewBindingAdapter.setText(this.hoursText, extraTime);
        }
        if ((dirtyFlags & 0x209L) != 0x0L) {
            TextViewBindingAdapter.setText(this.timeFromText, startTime);
        }
        if ((dirtyFlags & 0x221L) != 0x0L) {
            TextViewBindingAdapter.setText(this.timeToText, endTime);
        }
        if ((dirtyFlags & 0x211L) != 0x0L) {
            TextViewBindingAdapter.setText(this.dateToText, endDate);
        }
        if ((dirtyFlags & 0x281L) != 0x0L) {
            TextViewBindingAdapter.setText(this.inputField, extraDate);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting for executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 0x200 rather than adding to them. Every mask in
            // executeBindings contains 0x200, so one pass redraws every view, rewires the clicks
            // and runs setTextWatcher again.
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 228 and 561 are the same ids that setSummaryItem and setSummaryForm pass to
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable does
        // not belong to this layout. A value of the wrong type fails with ClassCastException.
        if (variableId == 228) {
            setSummaryItem((TimeChangeFormData) variable);
        } else if (variableId == 561) {
            setSummaryForm((AttendanceRequestViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0 is observed, and that is the item registered in setSummaryItem; the
        // form model is never registered.
        if (localFieldId != 0) {
            return false;
        }
        final TimeChangeFormData summaryItemModel = (TimeChangeFormData)object;
        // Field id 0 means every property changed, so the whole-item bit 0x1 is set, which all
        // item masks include.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        // Each known property id sets only its own bit, so the next pass refreshes just that view.
        // For example, 165 sets 0x4 and only dateFromText is redrawn.
        if (fieldId == 165) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 257) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 510) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 258) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 179) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        if (fieldId == 275) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        // 137 sets 0x100, which only the hasError mask 0x301 uses, so it changes the button's
        // enabled state alone. Any unlisted id returns false and schedules nothing.
        if (fieldId != 137) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
            return true;
        }
    }

    @Override
    public final void setSummaryItem(final TimeChangeFormData summaryItemModel) {
        // updateRegistration moves the observer from the old item to the new one, so only the
        // current item's changes reach onFieldChange; passing null just unregisters.
        this.updateRegistration(0, summaryItemModel);
        this.summaryItemModel = summaryItemModel;
        synchronized (this) {
            // 0x1 is part of every item mask in executeBindings, so all item-driven views and the enabled state
            // are refreshed.
            this.dirtyFlags |= 0x1L;
        }
        // Tells anything observing this binding that the item changed; requestRebind then
        // schedules the pass.
        this.notifyPropertyChanged(228);
        this.requestRebind();
    }

    @Override
    public final void setSummaryForm(final AttendanceRequestViewModel summaryFormModel) {
        // The form model is stored without registration, so only calling this setter again
        // re-points the click listeners. Bit 0x2 affects nothing but the listener block in
        // executeBindings.
        this.summaryFormModel = summaryFormModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(561);
        this.requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131361935, 8);
        OvertimeRequestBinding.sViewsWithIds.put(2131364130, 9);
        OvertimeRequestBinding.sViewsWithIds.put(2131363982, 10);
        OvertimeRequestBinding.sViewsWithIds.put(2131362648, 11);
        OvertimeRequestBinding.sViewsWithIds.put(2131362649, 12);
        OvertimeRequestBinding.sViewsWithIds.put(2131362334, 13);
        OvertimeRequestBinding.sViewsWithIds.put(2131362672, 14);
        OvertimeRequestBinding.sViewsWithIds.put(2131363896, 15);
        OvertimeRequestBinding.sViewsWithIds.put(2131362720, 16);
        OvertimeRequestBinding.sViewsWithIds.put(2131362721, 17);
        OvertimeRequestBinding.sViewsWithIds.put(2131364323, 18);
        OvertimeRequestBinding.sViewsWithIds.put(2131363981, 19);
        OvertimeRequestBinding.sViewsWithIds.put(2131362722, 20);
        OvertimeRequestBinding.sViewsWithIds.put(2131362723, 21);
        OvertimeRequestBinding.sViewsWithIds.put(2131363899, 22);
        OvertimeRequestBinding.sViewsWithIds.put(2131364148, 23);
        OvertimeRequestBinding.sViewsWithIds.put(2131363329, 24);
    }

    // Writes the start date text back into the bound item.
    private final class TimeFromClickListener implements InverseBindingListener
    {
        @Override
        public final void onChange() {
            final SummaryBinding summaryBinding = OvertimeRequestBinding.this;
            final String textValue = TextViewBindingAdapter.getTextString(summaryBinding.dateFromText);
            final TimeChangeFormData summaryItemModel = summaryBinding.summaryItemModel;
            // With no item bound the edited text is dropped and nothing is notified; the other
            // inverse listeners follow the same rule.
            if (summaryItemModel != null) {
                summaryItemModel.setStartDate(textValue);
                // 165 is the id that onFieldChange maps to bit 0x4, the startDate bit.
                summaryItemModel.notifyPropertyChanged(165);
            }
        }
    }

    // Writes the hours text back into the bound item.
    private final class RemarksChangedListener implements InverseBindingListener
    {
        @Override
        public final void onChange() {
            final SummaryBinding summaryBinding = OvertimeRequestBinding.this;
            final String textValue = TextViewBindingAdapter.getTextString(summaryBinding.hoursText);
            final TimeChangeFormData summaryItemModel = summaryBinding.summaryItemModel;
            if (summaryItemModel != null) {
                summaryItemModel.setExtraTime(textValue);
                // 179 is the id that onFieldChange maps to 0x40, the extraTime bit.
                summaryItemModel.notifyPropertyChanged(179);
            }
        }
    }

    // Writes the start time text back into the bound item.
    private final class HoursChangedListener implements InverseBindingListener
    {
        @Override
        public final void onChange() {
            final SummaryBinding summaryBinding = OvertimeRequestBinding.this;
            final String textValue = TextViewBindingAdapter.getTextString(summaryBinding.timeFromText);
            final TimeChangeFormData summaryItemModel = summaryBinding.summaryItemModel;
            if (summaryItemModel != null) {
                summaryItemModel.setStartTime(textValue);
                // 257 is the id that onFieldChange maps to 0x8, the startTime bit.
                summaryItemModel.notifyPropertyChanged(257);
            }
        }
    }

    // Writes the end time text back into the bound item.
    private final class ApproverChangedListener implements InverseBindingListener
    {
        @Override
        public final void onChange() {
            final SummaryBinding summaryBinding = OvertimeRequestBinding.this;
            final String textValue = TextViewBindingAdapter.getTextString(summaryBinding.timeToText);
            final TimeChangeFormData summaryItemModel = summaryBinding.summaryItemModel;
            if (summaryItemModel != null) {
                summaryItemModel.setEndTime(textValue);
                // 258 is the id that onFieldChange maps to 0x20, the endTime bit.
                summaryItemModel.notifyPropertyChanged(258);
            }
        }
    }

    // Writes the end date text back into the bound item.
    private final class DetailsChangedListener implements InverseBindingListener
    {
        @Override
        public final void onChange() {
            final SummaryBinding summaryBinding = OvertimeRequestBinding.this;
            final String textValue = TextViewBindingAdapter.getTextString(summaryBinding.dateToText);
            final TimeChangeFormData summaryItemModel = summaryBinding.summaryItemModel;
            if (summaryItemModel != null) {
                summaryItemModel.setEndDate(textValue);
                // 510 is the id that onFieldChange maps to 0x10, the endDate bit.
                summaryItemModel.notifyPropertyChanged(510);
            }
        }
    }

    // Writes the remarks input back into the bound item.
    private final class StatusChangedListener implements InverseBindingListener
    {
        @Override
        public final void onChange() {
            final SummaryBinding summaryBinding = OvertimeRequestBinding.this;
            final String textValue = TextViewBindingAdapter.getTextString(summaryBinding.inputField);
            final TimeChangeFormData summaryItemModel = summaryBinding.summaryItemModel;
            if (summaryItemModel != null) {
                summaryItemModel.setExtraDate(textValue);
                // 275 is the id that onFieldChange maps to 0x80, the extraDate bit.
                summaryItemModel.notifyPropertyChanged(275);
            }
        }
    }

    public static final class TimeFromPickerListener implements View.OnClickListener
    {
        public AttendanceRequestViewModel value;

        @Override
        public void onClick(final View view) {
            // value is set in executeBindings before this listener is attached; an unset value would fail here
            // on dereference.
            final AttendanceRequestViewModel attendanceRequestViewModel = this.value;
            // Opens the picker at the form model's current hour and minute in 24-hour mode.
            // TimeRangeListener receives the chosen time.
            final Calendar currentCalendar = attendanceRequestViewModel.currentCalendar;
            final int hourOfDay = currentCalendar.get(Calendar.HOUR_OF_DAY);
            final int minute = currentCalendar.get(Calendar.MINUTE);
            new TimePickerDialog(view.getContext(), new TimeRangeListener(attendanceRequestViewModel), hourOfDay, minute, true).show();
        }
    }

    public static final class DateToPickerListener implements View.OnClickListener
    {
        public AttendanceRequestViewModel value;

        @Override
        public void onClick(final View view) {
            final AttendanceRequestViewModel attendanceRequestViewModel = this.value;
            // Seeds the picker from endCalendar; DateRangeListener, built with the form model and
            // 0, receives the picked date.
            final Calendar endCalendar = attendanceRequestViewModel.endCalendar;
            final int year = endCalendar.get(Calendar.YEAR);
            // MONTH is zero-based, which is
            // what DatePickerDialog expects.
            final int month = endCalendar.get(Calendar.MONTH);
            final int dayOfMonth = endCalendar.get(Calendar.DAY_OF_MONTH);
            new DatePickerDialog(view.getContext(), new DateRangeListener(attendanceRequestViewModel, 0), year, month, dayOfMonth).show();
        }
    }

    public static final class DateFromPickerListener implements View.OnClickListener
    {
        public AttendanceRequestViewModel value;

        @Override
        public void onClick(final View view) {
            final AttendanceRequestViewModel attendanceRequestViewModel = this.value;
            // Seeds the picker from startCalendar; DateSwitchListener, built with the form model
            // and 0, receives the picked date.
            final Calendar startCalendar = attendanceRequestViewModel.startCalendar;
            final int year = startCalendar.get(Calendar.YEAR);
            final int month = startCalendar.get(Calendar.MONTH);
            final int dayOfMonth = startCalendar.get(Calendar.DAY_OF_MONTH);
            new DatePickerDialog(view.getContext(), new DateSwitchListener(attendanceRequestViewModel, 0), year, month, dayOfMonth).show();
        }
    }

    public static final class SubmitClickListener implements View.OnClickListener
    {
        public AttendanceRequestViewModel value;

        @Override
        public void onClick(final View view) {
            // Relies on executeBindings having set value; a null value fails on the next line.
            final AttendanceRequestViewModel attendanceRequestViewModel = this.value;
            final TimeChangeFormData bindingState = attendanceRequestViewModel.bindingState;
            // Resets the flag first so each click is judged afresh; only the check below can set
            // it again.
            bindingState.setHasError(Boolean.FALSE);
            // areEqual compares null-safely, so a null extraTime takes the submit path; only the
            // exact text "00:00" is rejected.
            if (Intrinsics.areEqual(bindingState.getExtraTime(), "00:00")) {
                bindingState.setHasError(Boolean.TRUE);
                final PairCallback pickerView = attendanceRequestViewModel.pickerView;
                // Throws NullPointerException when the form model has no pickerView.
                Intrinsics.checkNotNull(pickerView);
                // Reports the error through the callback with the key "e" and a string taken from
                // the context's resources.
                pickerView.onPair("e", attendanceRequestViewModel.context.getString(2131886983));
            }
            else {
                final FormatSelector dateFormatAdapter = attendanceRequestViewModel.dateFormatAdapter;
                // If something inside the try fails, formData keeps only the keys put before the
                // failure, and that object is still stored, encoded and sent below.
                final JSONObject formData = new JSONObject();
                try {
                    formData.put("PriorOverTimeId", 0);
                    formData.put("RequestId", 0);
                    formData.put("EmployeeCode", 0);
                    // Each formatter comes from dateFormatAdapter and goes through checkNotNull. A
                    // null formatter throws NullPointerException, which neither catch block
                    // handles.
                    final DateFormatter dateFormatter = dateFormatAdapter.getDateFormatter();
                    final TimeConversion clockFormatter = dateFormatAdapter.getClockFormatter();
                    Intrinsics.checkNotNull(dateFormatter);
                    // Date and ToDate pass the item's date text through parseUkToIso; OverTimeFrom
                    // and OverTimeTo pass its time text through toTwentyFourHour.
                    formData.put("Date", dateFormatter.parseUkToIso(bindingState.getStartDate()));
                    Intrinsics.checkNotNull(clockFormatter);
                    formData.put("OverTimeFrom", clockFormatter.toTwentyFourHour(bindingState.getStartTime()));
                    final DateFormatter toDateFormatter = dateFormatAdapter.getDateFormatter();
                    Intrinsics.checkNotNull(toDateFormatter);
                    formData.put("ToDate", toDateFormatter.parseUkToIso(bindingState.getEndDate()));
                    formData.put("OverTimeTo", clockFormatter.toTwentyFourHour(bindingState.getEndTime()));
                    // Hours comes from the form model's durationHours, while HourString is the
                    // item's raw extraTime text.
                    formData.put("Hours", attendanceRequestViewModel.durationHours);
                    formData.put("HourString", bindingState.getExtraTime());
                    formData.put("ApprovedFromTime", "00:00");
                    formData.put("ApprovedToTime", "00:00");
                    formData.put("ApprovedHours", 0.0);
                    formData.put("ApprovedHourString", "");
                    final String extraDate = bindingState.getExtraDate();
                    String remarks;
                    if (extraDate != null) {
                        // Trims the text and then removes every double quote, so '  late "shift" '
                        // becomes 'late shift'; a null extraDate sends an empty string.
                        remarks = kotlin.text.StringsKt.trim(extraDate).toString().replace("\"", "");
                    }
                    else {
                        remarks = "";
                    }
                    formData.put("Remarks", remarks);
                    // org.json's put with a null value removes the key, so RequestStatus does not
                    // appear in the JSON.
                    formData.put("RequestStatus", (Object)null);
                    formData.put("ModuleId", 2);
                    formData.put("ObjectId", 45);
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                }
                catch (NumberFormatException ex2) {
                    ex2.printStackTrace();
                }
                attendanceRequestViewModel.formData = formData;
                // String.valueOf gives the JSON's compact text form, which is then turned into
                // UTF-8 bytes.
                final byte[] bytes = String.valueOf(formData).getBytes(kotlin.text.Charsets.UTF_8);
                // The output has no line breaks; for example "{}"
                // encodes to "e30=".
                final String encodeToString = Base64.encodeToString(bytes, Base64.NO_WRAP);
                // The encoded text is kept on the form model and is also sent as the single
                // "formData" entry of the request map.
                attendanceRequestViewModel.selectedValue = encodeToString;
                final LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("formData", attendanceRequestViewModel.selectedValue);
                final PriorOverTimeCallback priorOverTimeCallback = new PriorOverTimeCallback(attendanceRequestViewModel, linkedHashMap);
                // Hands the callback, built from the form model and the map, to
                // authSettings.execute.
                attendanceRequestViewModel.authSettings.execute(priorOverTimeCallback);
            }
        }
    }

    public static final class TimeToPickerListener implements View.OnClickListener
    {
        public AttendanceRequestViewModel value;

        @Override
        public void onClick(final View view) {
            final AttendanceRequestViewModel attendanceRequestViewModel = this.value;
            // Seeds the picker from selectedCalendar in 24-hour mode. ExtraTimeRangeListener
            // receives the chosen time.
            final Calendar selectedCalendar = attendanceRequestViewModel.selectedCalendar;
            final int hourOfDay = selectedCalendar.get(Calendar.HOUR_OF_DAY);
            final int minute = selectedCalendar.get(Calendar.MINUTE);
            new TimePickerDialog(view.getContext(), new ExtraTimeRangeListener(attendanceRequestViewModel), hourOfDay, minute, true).show();
        }
    }
}
