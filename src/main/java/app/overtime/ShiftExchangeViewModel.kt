/*
 * Holds the shift exchange state shared by EmployeeShiftCallback and ShiftEligibilityCallback2.
 * empId and date are the inputs for their requests. currShiftCode and imagePath are written from
 * the shift reply. requestState is the form those callbacks fill, and callback is the view that
 * receives their flags and updates. The later read-only properties forward to the backing fields
 * under other names.
 */
package app.overtime

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.ViewModel
import app.adapter2.TextItemAdapter
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import app.prefs.AppPreferences
import app.util.FormatSelector
import attendance.timesheet.requests.TimeSheetRepository
import org.json.JSONObject
import java.util.Calendar

class ShiftExchangeViewModel(
    val dateFormatAdapter: FormatSelector,
    val context: Context,
    val repository: TimeSheetRepository,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences

) : ViewModel() {

    /**
     * All callbacks call through this with ?. so while no view is attached, refreshes, flags and
     * updates are dropped.
     */
    var callback: ProfileActionCallback? = null
    @JvmField var pickCallback: ValueCallback? = null
    var selectCallback: PairCallback? = null
    var employeName: TextView? = null
    var currentShiftJson: JSONObject? = null
    var numberOfRequest: Int = 0
    var currShiftCode: Int = 0
    val requestState= ShiftExchangeFormState();
    val sc = Calendar.getInstance();
    /**
     * Sent as-is in both shift and eligibility requests, so it must be set before they run.
     */
    var date: String = "";
    val shiftList= ArrayList<StringPairHolder>();
    val shiftNameAdapter = TextItemAdapter(context);
    var qrUrl: String = "";
    /**
     * Defaults to "0" until the caller sets the employee.
     */
    var empId: String = "0";
    var imagePath: String = "";

    /** The fields under the names the shift exchange form's binding (app.approval.ShiftExchangeBinding) reads. */
    val pickerCallback: ValueCallback? get() = pickCallback
    val optionsCallback: PairCallback? get() = selectCallback
    val calendar: Calendar get() = sc
    /**
     * Reads and writes employeName, so both names always share one view.
     */
    var shiftNameView: TextView? get() = employeName; set(value) { employeName = value }
    val loader: TextItemAdapter get() = shiftNameAdapter
    /**
     * Reflects the value EmployeeShiftCallback parsed from currentShiftCode. It stays 0 until a
     * reply arrives.
     */
    val currentShiftCode: Int get() = currShiftCode
    val pendingCount: Int get() = numberOfRequest
    val displayId: String get() = empId
    /** The form as sent for validation (Base64 of its JSON). */
    var employeeId: String? get() = qrUrl; set(value) { qrUrl = value ?: "" }
}
