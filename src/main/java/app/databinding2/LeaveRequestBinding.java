/*
 * Two-way data binding for the leave cancel form. Watchers write edited text back into
 * CancelLeaveDetailFields, and each property notification sets a bit in dirtyFlags.
 * executeBindings() then copies only the dirty values back to the views. The view model is bound
 * only to the submit button's click listener. On click, the listener validates the reason and the
 * selected days, builds a JSON request from the view model's status data, Base64-encodes it and
 * executes it through the view model's auth settings. Both setters must run before a pass for the
 * views to show data; a null params or view model leaves texts null and the click listener
 * cleared.
 */
package app.databinding2;

import android.content.Context;
import android.util.Base64;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.approval.ResourceUtils;
import app.approval.JsonUtils;
import app.util.DateHelper;
import app.leave.viewmodel.CancelLeaveDetailViewModel;
import app.leave.viewmodel.CancelLeaveSubmitCallback;
import app.leave.viewmodel.CancelLeaveDetailFields;
import app.leave.viewmodel.LeaveRequestInfo;
import app.leave.viewmodel.LeaveTypeItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds CancelLeaveDetailFields and CancelLeaveDetailViewModel to the leave form. The dirtyFlags bits are:
 * 0x1 params replaced, 0x2 view model, 0x4 fromDate, 0x8 hourString, 0x10 days, 0x20 toDate, 0x40
 * remarks, 0x80 field 315, 0x100 toTime, 0x200 fromTime, 0x400 reason and 0x800 field 137. Bit
 * 0x1000 is in every mask.
 */
public final class LeaveRequestBinding extends EditFormBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        // Passes a null binding component and null include layouts. Only the id-to-slot map
        // decides which views land in the array.
        return mapBindings(null, root, count, null, ids);
    }

    /**
     * Maps each view id to its slot in the mapped array, here slots 14–29. Views in those slots
     * are found by id, not by tag.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Created lazily in executeBindings() and reused afterwards; each pass only swaps in the current view model.
     */
    public SubmitClickListener submitClickListener;
    /**
     * One inverse listener per editable field. Each is attached only in a full pass (bit 0x1000).
     */
    public ReasonWatcher reasonWatcher;
    public RemarksWatcher remarksWatcher;
    public HourStringWatcher hourStringWatcher;
    public FromDateWatcher fromDateWatcher;
    public ToDateWatcher toDateWatcher;
    public DaysWatcher daysWatcher;
    public FromTimeWatcher fromTimeWatcher;
    public ToTimeWatcher toTimeWatcher;
    /**
     * Guarded by this. onFieldChange() and the setters set bits, and executeBindings() reads and clears them.
     */
    public long dirtyFlags;
    // The form's bound views under the names this binding, its watchers and the mapper use.
    public final EditText reasonEditText;
    public final TextView daysText, fromDateText, fromTimeText, hourStringText, hourlyTitle, remarksText, hourlyHeader, toDateText, toTimeText, hourlyHint;
    public final RecyclerView hourlyList;
    public final Button submitButton;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361935, 14);
        sparseIntArray.put(2131364130, 15);
        sparseIntArray.put(2131363982, 16);
        sparseIntArray.put(2131363476, 17);
        sparseIntArray.put(2131362248, 18);
        sparseIntArray.put(2131362649, 19);
        sparseIntArray.put(2131362650, 20);
        sparseIntArray.put(2131362923, 21);
        sparseIntArray.put(2131362585, 22);
        sparseIntArray.put(2131364121, 23);
        sparseIntArray.put(2131364325, 24);
        sparseIntArray.put(2131363329, 25);
        sparseIntArray.put(2131362272, 26);
        sparseIntArray.put(2131364313, 27);
        sparseIntArray.put(2131362027, 28);
        sparseIntArray.put(2131362208, 29);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4096 is 0x1000 alone. Because every apply mask in executeBindings() contains it, the
            // next pass rewrites every view and reattaches the watchers.
            this.dirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 561 goes to setDataModel() and 228 to setUiModel(). Any other id returns
        // false so the caller knows it was not handled. A value of the wrong type throws
        // ClassCastException; null passes the cast.
        if (variableId == 561) {
            setDataModel((CancelLeaveDetailViewModel) variable);
        } else if (variableId == 228) {
            setUiModel((CancelLeaveDetailFields) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int sourceId, Object o, int fieldId) {
        // Only slot 0 is registered, by setUiModel(), so any other source is ignored.
        if (sourceId != 0) {
            return false;
        }
        CancelLeaveDetailFields dialogParams = (CancelLeaveDetailFields) o;
        // Field id 0 marks a change of every property. It sets 0x1, the same bit as replacing
        // params, so every params-backed view is re-read on the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 215) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 164) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 509) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        } else if (fieldId == 275) {
            synchronized (this) {
                this.dirtyFlags |= 0x20;
            }
            return true;
        } else if (fieldId == 92) {
            synchronized (this) {
                this.dirtyFlags |= 0x40;
            }
            return true;
        } else if (fieldId == 315) {
            synchronized (this) {
                this.dirtyFlags |= 0x80;
            }
            return true;
        } else if (fieldId == 531) {
            synchronized (this) {
                this.dirtyFlags |= 0x100;
            }
            return true;
        } else if (fieldId == 529) {
            synchronized (this) {
                this.dirtyFlags |= 0x200;
            }
            return true;
        } else if (fieldId == 78) {
            synchronized (this) {
                this.dirtyFlags |= 0x400;
            }
            return true;
        } else if (fieldId == 137) {
            synchronized (this) {
                this.dirtyFlags |= 0x800;
            }
            return true;
        } else {
            // Unknown field ids leave dirtyFlags untouched and report that nothing was handled.
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        View.OnClickListener onClickListener;
        int hourlyVisibility = View.VISIBLE;
        long dirty;
        // Takes a snapshot and clears the flags under the lock. A change that arrives during the
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CancelLeaveDetailFields dialogParams = this.params;
        CancelLeaveDetailViewModel viewModel = this.viewModel;
        boolean submitEnabled;
        String remarks;
        String reason;
        String days;
        String fromDate;
        String hourString;
        String toDate;
        String fromTime;
        String toTime;
        // 8189 is every bit from 0x1 to 0x1000 except 0x2. A pass caused only by a new view model
        // skips all params reads.
        if ((dirty & 8189) != 0) {
            // 6145 is 0x1800 plus 0x1, so submitEnabled is read on a full pass, a params swap, or
            // field 137. A null params or null value unboxes to false.
            submitEnabled = (dirty & 6145) != 0 ? safeUnbox(dialogParams != null ? dialogParams.submitEnabled : null) : false;
            // Each value is read only when its own bit, 0x1 or 0x1000 is set. Otherwise it stays
            // null, but then the matching setText below is skipped too, so the view keeps its
            // text.
            if ((dirty & 4161) == 0 || dialogParams == null) {
                remarks = null;
            } else {
                remarks = dialogParams.remarks;
            }
            if ((dirty & 5121) == 0 || dialogParams == null) {
                reason = null;
            } else {
                reason = dialogParams.reason;
            }
            if ((dirty & 4113) == 0 || dialogParams == null) {
                days = null;
            } else {
                days = dialogParams.days;
            }
            if ((dirty & 4101) == 0 || dialogParams == null) {
                fromDate = null;
            } else {
                fromDate = dialogParams.fromDate;
            }
            if ((dirty & 4105) == 0 || dialogParams == null) {
                hourString = null;
            } else {
                hourString = dialogParams.hourString;
            }
            if ((dirty & 4129) == 0 || dialogParams == null) {
                toDate = null;
            } else {
                toDate = dialogParams.toDate;
            }
            if ((dirty & 4609) == 0 || dialogParams == null) {
                fromTime = null;
            } else {
                fromTime = dialogParams.fromTime;
            }
            // 4225 is 0x1000, 0x80 and 0x1: a full pass, a params swap, or field 315.
            long hourlyDirty = dirty & 4225;
            if (hourlyDirty != 0) {
                // A null params or null hourlyVisible unboxes to false, which hides the hourly
                // views.
                boolean hourly = safeUnbox(dialogParams != null ? dialogParams.hourlyVisible : null);
                if (hourlyDirty != 0) {
                    if (hourly) {
                        // 16384 and 8192 lie above 0x1000 and are in no mask below, so setting
                        // them changes no later step.
                        dirty |= 16384;
                    } else {
                        dirty |= 8192;
                    }
                }
                if (!hourly) {
                    hourlyVisibility = View.GONE;
                }
            }
            if ((dirty & 4353) == 0 || dialogParams == null) {
                toTime = null;
            } else {
                toTime = dialogParams.toTime;
            }
        } else {
            // 0 is View.VISIBLE. None of these values is applied, because every params-based apply
            // mask contains a bit that was zero here.
            hourlyVisibility = 0;
            submitEnabled = false;
            toTime = null;
            reason = null;
            remarks = null;
            days = null;
            fromDate = null;
            hourString = null;
            toDate = null;
            fromTime = null;
        }
        // 4098 is 0x1000 plus 0x2: a full pass or a new view model.
        long clickDirty = dirty & 4098;
        // With no view model, null is passed to setOnClickListener() below, which clears any
        // previous listener.
        if (clickDirty == 0 || viewModel == null) {
            onClickListener = null;
        } else {
            SubmitClickListener listener = this.submitClickListener;
            if (listener == null) {
                listener = new SubmitClickListener();
                this.submitClickListener = listener;
            }
            // Only the target changes. A pass with a new view model reuses the same listener
            // instance.
            listener.viewModel = viewModel;
            onClickListener = listener;
        }
        if ((dirty & 5121) != 0) {
            TextViewBindingAdapter.setText(this.reasonEditText, reason);
        }
        if ((dirty & 4096) != 0) {
            // The watchers are attached only on a full pass, not on field changes, so typing does
            // not re-register them.
            TextViewBindingAdapter.setTextWatcher(this.reasonEditText, null, null, null, this.reasonWatcher);
            TextViewBindingAdapter.setTextWatcher(this.remarksText, null, null, null, this.remarksWatcher);
            TextViewBindingAdapter.setTextWatcher(this.hourStringText, null, null, null, this.hourStringWatcher);
            TextViewBindingAdapter.setTextWatcher(this.fromDateText, null, null, null, this.fromDateWatcher);
            TextViewBindingAdapter.setTextWatcher(this.toDateText, null, null, null, this.toDateWatcher);
            TextViewBindingAdapter.setTextWatcher(this.daysText, null, null, null, this.daysWatcher);
            TextViewBindingAdapter.setTextWatcher(this.fromTimeText, null, null, null, this.fromTimeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.toTimeText, null, null, null, this.toTimeWatcher);
        }
        if ((dirty & 4161) != 0) {
            TextViewBindingAdapter.setText(this.remarksText, remarks);
        }
        if ((dirty & 4225) != 0) {
            // All four hourly views share one visibility: VISIBLE when hourlyVisible is true,
            // otherwise GONE.
            this.hourlyTitle.setVisibility(hourlyVisibility);
            this.hourlyHeader.setVisibility(hourlyVisibility);
            this.hourlyList.setVisibility(hourlyVisibility);
            this.hourlyHint.setVisibility(hourlyVisibility);
        }
        if ((dirty & 4105) != 0) {
            TextViewBindingAdapter.setText(this.hourStringText, hourString);
        }
        if ((dirty & 4101) != 0) {
            TextViewBindingAdapter.setText(this.fromDateText, fromDate);
        }
        if ((dirty & 4129) != 0) {
            TextViewBindingAdapter.setText(this.toDateText, toDate);
        }
        if ((6145 & dirty) != 0) {
            // Enabled state and click listener use separate masks. A params change can toggle the
            // button without touching its listener, and the reverse.
            this.submitButton.setEnabled(submitEnabled);
        }
        if (clickDirty != 0) {
            this.submitButton.setOnClickListener(onClickListener);
        }
        if ((dirty & 4113) != 0) {
            TextViewBindingAdapter.setText(this.daysText, days);
        }
        if ((dirty & 4609) != 0) {
            TextViewBindingAdapter.setText(this.fromTimeText, fromTime);
        }
        if ((dirty & 4353) != 0) {
            TextViewBindingAdapter.setText(this.toTimeText, toTime);
        }
    }

    @Override
    public final void setDataModel(CancelLeaveDetailViewModel cancelLeaveDetailViewModel) {
        // Not registered with updateRegistration(), so later changes inside the view model trigger
        // no rebind. Only calling this setter again does.
        this.viewModel = cancelLeaveDetailViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Notifies observers of the binding itself with the same id that setVariable() maps here,
        // then schedules a pass with bit 0x2.
        notifyPropertyChanged(561);
        requestRebind();
    }

    @Override
    public final void setUiModel(CancelLeaveDetailFields dialogParams) {
        // Registers params in slot 0 before storing it, so its notifications arrive in
        // onFieldChange() with sourceId 0. The object previously in that slot is unregistered.
        // Null leaves the slot empty.
        updateRegistration(0, dialogParams);
        this.params = dialogParams;
        synchronized (this) {
            // Bit 0x1 is in every params mask, so the next pass re-reads every field of the new
            // object.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(228);
        requestRebind();
    }

    public LeaveRequestBinding(Object obj, View view, ConstraintLayout constraintLayout, EditText editText, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, RecyclerView recyclerView, TextView textView5, TextView textView6, ScrollView scrollView, TextView textView7, Button button, TextView textView8, Toolbar toolbar, TextView textView9, TextView textView10, View view2, View view3) {
        // Every view goes to EditFormBinding. Thirteen are kept here under the names used by the
        // watchers and executeBindings(); the layouts, scroll view, toolbar and plain views exist
        // only in the base.
        super(obj, view, constraintLayout, editText, constraintLayout2, textView, textView2, textView3, textView4, recyclerView, textView5, textView6, scrollView, textView7, button, textView8, toolbar, textView9, textView10, view2, view3);
        this.reasonEditText = editText;
        this.daysText = textView;
        this.fromDateText = textView2;
        this.fromTimeText = textView3;
        this.hourStringText = textView4;
        this.hourlyList = recyclerView;
        this.hourlyTitle = textView5;
        this.remarksText = textView6;
        this.hourlyHeader = textView7;
        this.submitButton = button;
        this.toDateText = textView8;
        this.toTimeText = textView9;
        this.hourlyHint = textView10;
    }

    /**
     * Click handler for the submit button. Its viewModel is set by executeBindings() before the
     * listener is attached.
     */
    public static final class SubmitClickListener implements View.OnClickListener {
        public CancelLeaveDetailViewModel viewModel;

        @Override
        public void onClick(View view) {
            // A click with viewModel still null throws at the first dereference. Any throwable is
            // passed on through rethrow() below.
            try {
                CancelLeaveDetailViewModel cancelLeaveDetailViewModel = this.viewModel;
                CancelLeaveDetailFields dialogParams = cancelLeaveDetailViewModel.getErrorState();
                // Submit is switched off at once. Each early exit below turns it back on; the path
                // that sends the request leaves it off.
                dialogParams.setSubmitEnabled(Boolean.FALSE);
                ArrayList leaveDayList = new ArrayList();
                ArrayList<LeaveRequestInfo> leaveDays = cancelLeaveDetailViewModel.leaveDays;
                int size = leaveDays.size();
                String remarks = "";
                String dayString = "";
                int selectedCount = 0;
                // Builds one comma-terminated piece per selected half. For example, a first half
                // with leave id 5 adds the formatted date followed by "|fh|5,". An id of -1 means
                // that half is not selected and it is not counted.
                for (int index = 0; index < size; index++) {
                    Object obj = leaveDays.get(index);
                    LeaveRequestInfo leaveRequestInfo = (LeaveRequestInfo) obj;
                    String date = DateHelper.isoToMonthDayYear(leaveRequestInfo.getLeaveDate());
                    if (leaveRequestInfo.isFirstHalf()) {
                        int firstHalf = leaveRequestInfo.getLeaveId();
                        if (firstHalf != -1) {
                            dayString = JsonUtils.concat(dayString, date + "|fh|" + firstHalf + ",");
                            selectedCount++;
                        }
                    }
                    // isHourly() here selects the "|sh|" piece, which uses getLeaveTypeId()
                    // instead of getLeaveId().
                    if (leaveRequestInfo.isHourly()) {
                        int secondHalf = leaveRequestInfo.getLeaveTypeId();
                        if (secondHalf != -1) {
                            dayString = JsonUtils.concat(dayString, date + "|sh|" + secondHalf + ",");
                            selectedCount++;
                        }
                    }
                }
                // Either branch adds exactly one element, so leaveDayList always has size 1 and
                // get(0) below cannot fail.
                if (dayString.equals("")) {
                    leaveDayList.add(dayString);
                } else {
                    // drop the trailing comma
                    String substring = dayString.substring(0, dayString.length() - 1);
                    leaveDayList.add(substring);
                }
                cancelLeaveDetailViewModel.finalCount = selectedCount;
                // True when no half-day was selected. It is reused as the trigger for the second
                // warning.
                cancelLeaveDetailViewModel.formChanged = "".equals(leaveDayList.get(0));
                // A null reason or one that is blank after trimming shows the first string
                // resource, turns submit back on and stops.
                if ("".equals(dialogParams.reason != null ? kotlin.text.StringsKt.trim(dialogParams.reason).toString() : "")) {
                    Context context = cancelLeaveDetailViewModel.context;
                    ResourceUtils.setResourceText(2131886318, cancelLeaveDetailViewModel.actionListener, context, "getString(...)", "w");
                    dialogParams.setSubmitEnabled(Boolean.TRUE);
                } else if (cancelLeaveDetailViewModel.formChanged) {
                    Context context2 = cancelLeaveDetailViewModel.context;
                    ResourceUtils.setResourceText(2131886319, cancelLeaveDetailViewModel.actionListener, context2, "getString(...)", "w");
                    cancelLeaveDetailViewModel.formChanged = false;
                    dialogParams.setSubmitEnabled(Boolean.TRUE);
                } else {
                    new JSONArray();
                    LeaveTypeItem leaveTypeItem = cancelLeaveDetailViewModel.statusHolder;
                    // The attached-document check runs only when the value is neither empty nor
                    // the literal text "null".
                    if (!"".equals(leaveTypeItem.getAttachedDocument())) {
                        LeaveTypeItem leaveTypeItem2 = cancelLeaveDetailViewModel.statusHolder;
                        if (!"null".equals(leaveTypeItem2.getAttachedDocument())) {
                            LeaveTypeItem leaveTypeItem3 = cancelLeaveDetailViewModel.statusHolder;
                            String details = leaveTypeItem3.getAttachedDocument();
                            // In the regex, each doubled backslash matches one backslash. The
                            // pattern removes the four-character text of a backslash, r,
                            // backslash, n, not real line breaks.
                            Pattern pattern = Pattern.compile("\\\\r\\\\n");
                            String replaceAll = pattern.matcher(details).replaceAll("");
                            String unquoted = replaceAll.replace("\"{", "{");
                            // A JSONException from the parse below turns submit back on, and
                            // nothing is sent.
                            String cleaned = unquoted.replace("}\",", "},").replace("}\"", "}").replace("\"[", "[").replace("]\"", "]").replace("\\", "");
                            // parsed only to validate the cleaned details
                            try {
                                new JSONArray(cleaned);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                dialogParams.setSubmitEnabled(Boolean.TRUE);
                                return;
                            }
                        }
                    }
                    // Double quotes are stripped from both the stored remarks and the new reason
                    // before they go into the JSON.
                    String oldRemarks = cancelLeaveDetailViewModel.statusHolder.getRemarks().replace("\"", "");
                    if (dialogParams.reason != null) {
                        // The reason is trimmed and stripped of double quotes. If it were null,
                        // remarks would stay "".
                        remarks = kotlin.text.StringsKt.trim(dialogParams.reason).toString().replace("\"", "");
                    }
                    JSONObject jsonObject = new JSONObject();
                    // A failing put is printed and turns submit back on; the partial object is
                    // neither stored, encoded nor sent.
                    try {
                        jsonObject.put("EmployeeCode", cancelLeaveDetailViewModel.authDataHandler.getEmployeeCode());
                        LeaveTypeItem leaveTypeItem4 = cancelLeaveDetailViewModel.statusHolder;
                        jsonObject.put("RefLeaveEntryCode", leaveTypeItem4.getLeaveEntryCode());
                        LeaveTypeItem leaveTypeItem5 = cancelLeaveDetailViewModel.statusHolder;
                        jsonObject.put("RefRequestId", leaveTypeItem5.getRequestId());
                        jsonObject.put("Remarks", remarks);
                        // The single day-string element becomes a one-item JSON array.
                        jsonObject.put("LeaveDayList", new JSONArray(leaveDayList));
                        // ModuleId and ObjectId are fixed at 2 and 22 for every request built
                        // here.
                        jsonObject.put("ModuleId", 2);
                        jsonObject.put("ObjectId", 22);
                        LeaveTypeItem leaveTypeItem6 = cancelLeaveDetailViewModel.statusHolder;
                        jsonObject.put("SystemLeaveTypeCode", leaveTypeItem6.getSystemLeaveTypeCode());
                        LeaveTypeItem leaveTypeItem7 = cancelLeaveDetailViewModel.statusHolder;
                        jsonObject.put("LeaveTypeName", leaveTypeItem7.getLeaveTypeName());
                        LeaveTypeItem leaveTypeItem8 = cancelLeaveDetailViewModel.statusHolder;
                        jsonObject.put("LeaveYear", leaveTypeItem8.getLeaveYear());
                        LeaveTypeItem leaveTypeItem9 = cancelLeaveDetailViewModel.statusHolder;
                        jsonObject.put("FromDate", leaveTypeItem9.getStartDate());
                        LeaveTypeItem leaveTypeItem10 = cancelLeaveDetailViewModel.statusHolder;
                        jsonObject.put("ToDate", leaveTypeItem10.getEndDate());
                        jsonObject.put("OldRemarks", oldRemarks);
                        LeaveTypeItem leaveTypeItem11 = cancelLeaveDetailViewModel.statusHolder;
                        jsonObject.put("IsHourly", leaveTypeItem11.isHourly());
                        LeaveTypeItem leaveTypeItem12 = cancelLeaveDetailViewModel.statusHolder;
                        jsonObject.put("HourString", leaveTypeItem12.getHourString());
                        LeaveTypeItem leaveTypeItem13 = cancelLeaveDetailViewModel.statusHolder;
                        jsonObject.put("FromTime", leaveTypeItem13.getFromTime());
                        LeaveTypeItem leaveTypeItem14 = cancelLeaveDetailViewModel.statusHolder;
                        jsonObject.put("ToTime", leaveTypeItem14.getToTime());
                        LeaveTypeItem leaveTypeItem15 = cancelLeaveDetailViewModel.statusHolder;
                        jsonObject.put("IsHourlyMidnight", leaveTypeItem15.isHourlyMidnight());
                        LeaveTypeItem leaveTypeItem16 = cancelLeaveDetailViewModel.statusHolder;
                        jsonObject.put("HourlyFromDate", leaveTypeItem16.getHourlyFromDate());
                        LeaveTypeItem leaveTypeItem17 = cancelLeaveDetailViewModel.statusHolder;
                        jsonObject.put("HourlyToDate", leaveTypeItem17.getHourlyToDate());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dialogParams.setSubmitEnabled(Boolean.TRUE);
                        return;
                    } catch (NumberFormatException e2) {
                        e2.printStackTrace();
                        dialogParams.setSubmitEnabled(Boolean.TRUE);
                        return;
                    }
                    // The view model keeps the plain JSON object; remark receives its UTF-8 Base64
                    // form.
                    cancelLeaveDetailViewModel.formData = jsonObject;
                    byte[] bytes = String.valueOf(jsonObject).getBytes(kotlin.text.Charsets.UTF_8);
                    // The output is a single line with no line
                    // breaks.
                    String encodeToString = Base64.encodeToString(bytes, Base64.NO_WRAP);
                    cancelLeaveDetailViewModel.remark = encodeToString;
                    // The request body has a single entry, formData, holding the encoded JSON.
                    LinkedHashMap formParams = new LinkedHashMap();
                    formParams.put("formData", cancelLeaveDetailViewModel.remark);
                    // CancelLeaveSubmitCallback receives the view model and the parameters. The
                    // click handler itself ends here, with submit still switched off.
                    cancelLeaveDetailViewModel.getAuthSettings().execute(new CancelLeaveSubmitCallback(cancelLeaveDetailViewModel, formParams));
                }
            } catch (Throwable th) {
                // The original throwable reaches the caller unchanged; it is neither wrapped nor
                // logged.
                throw rethrow(th);
            }
        }

        // Rethrows any throwable, checked ones included, without wrapping it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast is unchecked and erased, so nothing is converted. The RuntimeException
            // return type only lets the caller write throw rethrow(th).
            throw (T) thrown;
        }
    }
}
