/*
 * Drives a leave calendar screen where two picker dialogs let the user choose a year or a month.
 * Each confirmed choice is stored both here and in the UI model, then leave records are reloaded.
 * fetchLeaveRecords first passes through the authorization check in authSettings. It then asks the
 * repository for records of the stored year, month, view type and org levels, and reports start,
 * success or failure through apiResultListener. Both dialogs share one layout and the reflection
 * helper that recolors the picker divider.
 */
package com.obladex.hcmv3.leave.ui.model

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.NumberPicker
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel

import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.ui.CallBackListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.common.utils.getBackCardViewRoundCornerDrawablePlain
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.data.repositories.ApplyLeaveRepository

import java.lang.reflect.Field
import java.util.Calendar
import java.util.LinkedHashMap

class LeaveCalenderCommonViewModel(
    val repository: ApplyLeaveRepository,
    val authSettings: AuthSettings,
    val context: Context,
    private val authDataHandler: AuthDataHandler,
) : ViewModel() {
    /**
     * Receives onStarted, onSuccess and onFailure from fetchLeaveRecords; while it is null, every
     * report is silently dropped.
     */
    var apiResultListener: ApiResultListener? = null
    var callBackListener: CallBackListener? = null
    /**
     * Selected calendar year; it stays 0 until the year dialog or a caller sets it, and
     * fetchLeaveRecords sends whatever value is here.
     */
    var year: Int = 0
    /**
     * Zero-based index matching the month picker position; it becomes 1..12 only when sent to the
     * repository.
     */
    var month: Int = 0
    val leaveCalenderCommonUIModel: LeaveCalenderCommonUIModel = LeaveCalenderCommonUIModel()
    /**
     * Passed through unchanged as the view-type argument of getLeaveRecords.
     */
    var viewType: Boolean = true
    var monthName: Array<String>
    var orgLevels = ""

    init {
        // Month labels are read once from the constructor context, and the month picker's range is
        // derived from their count.
        monthName = context.resources.getStringArray(R.array.lc_months)
    }

    fun onYearClick(view: View) {
        showYearDialog(view)
    }

    fun onMonthClick(view: View) {
        showMonthYearDialog(view)
    }

    /************************************Year Dialog**************************************************************/
    private fun showYearDialog(view: View) {
        val cal: Calendar = Calendar.getInstance()
        val currentYear = cal.get(Calendar.YEAR)

        val d = Dialog(view.context, R.style.MyDialog)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setTitle("Year Picker")
        d.setContentView(R.layout.dialog_selector)
        val set = d.findViewById<View>(R.id.button1) as Button
        val nopicker = d.findViewById<View>(R.id.numberPicker1) as NumberPicker
        val back = d.findViewById<View>(R.id.back) as RelativeLayout
        set.text = view.context.resources.getString(R.string.leave_calender_set)

        set.background =
            getBackCardViewRoundCornerDrawablePlain(
                Color.parseColor(authDataHandler.getCustomColor1()),
                Color.parseColor(authDataHandler.getCustomColor1())
            )
        back.background =
            getBackCardViewRoundCornerDrawablePlain(
                Color.parseColor(authDataHandler.getCustomColor9()),
                Color.parseColor(authDataHandler.getCustomColor1())
            )
        setDividerColor(nopicker, Color.parseColor(authDataHandler.getCustomColor1()))
        // The year picker spans 101 years centred on the current year: for current year Y the
        // range is Y-50 to Y+50, and the wheel opens on Y rather than on the stored year.
        nopicker.maxValue = currentYear + 50
        nopicker.minValue = currentYear - 50
        // Set after the range because NumberPicker re-evaluates wrapping when min or max change;
        // with wrapping off, scrolling stops at both ends.
        nopicker.wrapSelectorWheel = false
        nopicker.value = currentYear
        // Keeps the picker's internal text field from taking focus, so tapping it does not open a
        // keyboard for typed input.
        nopicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        set.setOnClickListener {
            // The UI model keeps the year as text for display, while the Int copy feeds the next
            // request.
            leaveCalenderCommonUIModel.calendarYear = nopicker.value.toString()
            year = nopicker.value
            fetchLeaveRecords()
            d.dismiss()
        }

        d.show()

        d.window!!.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context,
                    com.obladex.hcmv3.common.R.color.dia_bg_shadow
                )
            )
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect when the window draws system bar backgrounds, so
            // the flag is added first.
            d.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            d.window!!.setStatusBarColor(
                ContextCompat.getColor(
                    context,
                    com.obladex.hcmv3.common.R.color.transparent_color
                )
            )
        }
    }

    /************************************Month Dialog**************************************************************/
    private fun showMonthYearDialog(view: View) {
        val d = Dialog(view.context, R.style.MyDialog)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setContentView(R.layout.dialog_selector)
        val b1 = d.findViewById<Button>(R.id.button1)
        val np = d.findViewById<NumberPicker>(R.id.numberPicker1)
        val back = d.findViewById<View>(R.id.back) as RelativeLayout
        b1.setText(view.context.resources.getString(R.string.leave_calender_set))

        b1.background =
            getBackCardViewRoundCornerDrawablePlain(
                Color.parseColor(authDataHandler.getCustomColor1()),
                Color.parseColor(authDataHandler.getCustomColor1())
            )
        back.background =
            getBackCardViewRoundCornerDrawablePlain(
                Color.parseColor(authDataHandler.getCustomColor9()),
                Color.parseColor(authDataHandler.getCustomColor1())
            )
        setDividerColor(np, Color.parseColor(authDataHandler.getCustomColor1()))
        // Picker index equals array index: with twelve labels the range is 0..11, and
        // displayedValues shows names instead of numbers; NumberPicker requires at least maxValue
        // - minValue + 1 labels.
        np.minValue = 0
        np.maxValue = monthName.size - 1
        np.displayedValues = monthName
        np.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        np.wrapSelectorWheel = false

        // No value is set beforehand, so the wheel opens on the first label rather than the stored
        // month.
        b1.setOnClickListener {
            val selecPicker: String = monthName[np.value]
            // The index, not the label, drives the request: picking index 2 stores 2 here and
            // later requests month 3.
            month = np.value
            leaveCalenderCommonUIModel.calendarMonth = selecPicker
            fetchLeaveRecords()
            d.dismiss()
        }

        d.show()

        d.window!!.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    context,
                    com.obladex.hcmv3.common.R.color.dia_bg_shadow
                )
            )
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            d.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            d.window!!.setStatusBarColor(
                ContextCompat.getColor(
                    context,
                    com.obladex.hcmv3.common.R.color.transparent_color
                )
            )
        }
    }

    /**
     * Recolors the selection divider by writing a ColorDrawable into NumberPicker's private
     * mSelectionDivider field through reflection. The loop stops at the first field with that
     * name; if none exists, the picker keeps its default divider. The caught exceptions are
     * printed and swallowed so the dialog still opens.
     */
    private fun setDividerColor(picker: NumberPicker, color: Int) {
        val pickerFields: Array<Field> = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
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

    /**
     * Work happens only inside the authorization callbacks: success loads records for the stored
     * year and month, failure reports a token refresh error, and sign-out clears the auth cache
     * without telling the listener.
     */
    fun fetchLeaveRecords() {
        authSettings.checkAuthorizationService(object :
            AuthStateResultListener {


            override fun onStateSuccess() {
                // onStarted fires before the request so the caller can show progress; after it,
                // each path ends in onSuccess or onFailure unless an exception type not caught
                // below is thrown.
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {
                        // month is zero-based, so +1 sends the calendar month number; the result
                        // is cast to DefultArrayResponse to read its data.
                        val leaveRecordsResponse: DefultArrayResponse =
                            repository.getLeaveRecords(
                                year,
                                month + 1,
                                viewType,
                                orgLevels
                            ) as DefultArrayResponse
                        // LinkedHashMap keeps insertion order; the api key tells the listener
                        // which call produced the payload, and data carries the response body as a
                        // string.
                        val dataMap: MutableMap<String, String> = LinkedHashMap()
                        dataMap.put("api", "fetchLeaveRecords")
                        dataMap.put("data", leaveRecordsResponse.data.toString())
                        apiResultListener?.onSuccess(dataMap)

                    } catch (apiException: ApiException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (noInternetException: NoInternetException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (httpRequestException: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (apiNocontentException: ApiNocontentException) {
                        apiResultListener?.onFailure(false, "")
                    }
                }
            }

            override fun onStateFailure() {
                // The message is looked up only when a listener exists; true marks an
                // authorization failure, unlike the false used for request errors.
                apiResultListener?.let {
                    val string =
                        context.resources.getString(R.string.token_refresh_failed)
                    apiResultListener?.onFailure(
                        true, string
                    )
                }
            }

            override fun onStateSignout() {
                authSettings.cashClear()
            }

        })

    }
}
