/*
 * Holds the inputs of the leave-calendar screen: the repository, the auth session, the
 * preferences, the selected year and month, fixed query filters and the bound LeaveFormState.
 * LeaveRecordsCallback reads year, month, includeCancelled and employeeFilter from it to query
 * leave records, and reports back through view.
 */
package app.leave.viewmodel

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.widget.NumberPicker
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import com.obladex.hcmv3.R
import leave.repository.ApplyLeaveRepository

class LeaveCalenderViewModel(
    val repository: ApplyLeaveRepository,
    val authSettings: AuthSessionManager,
    val context: Context,
    val authDataHandler: AppPreferences
) : ViewModel() {
    var view: ProfileActionCallback? = null
    val monthNames: Array<String> = context.resources.getStringArray(R.array.monthSpinnerText)
    var year: Int = 0
    /**
     * Stored as given and sent to the repository plus one by LeaveRecordsCallback, so 0 goes out
     * as 1.
     */
    var month: Int = 0
    val employeeFilter = ""
    val includeCancelled: Boolean = true
    val formState = LeaveFormState()


    companion object {
         // Replaces NumberPicker's private selection divider drawable via reflection.
         fun setDividerColor(picker: NumberPicker, color: Int) {
            val pickerFields = NumberPicker::class.java.declaredFields
            for (pf in pickerFields) {
                // Only the first field with this name is replaced, because the loop breaks after
                // it; if no field matches, the picker is left unchanged.
                if (pf.name == "mSelectionDivider") {
                    pf.isAccessible = true
                    try {
                        val colorDrawable = ColorDrawable(color)
                        pf[picker] = colorDrawable
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: Resources.NotFoundException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }

                    break
                }
            }
        }
    }
}
