/*
 * Loads the leave requests that can be cancelled, turns each JSON record into a CancelLeaveModel
 * tinted by leave type, and hands the list to a recycler adapter while flipping an empty-state
 * flag. It also cancels one request after the user confirms in a themed yes/no dialog. Both
 * network paths first pass through authSettings.checkAuthorizationService, and the repository call
 * runs in a main-scope coroutine only from onStateSuccess. selectedYEAR and type must be set
 * before fetchLeaveRecords runs. Results and errors go out through apiResultListener.
 */
package com.obladex.hcmv3.leave.ui.model

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.common.utils.getBackCardViewRoundCornerDrawablePlain
import com.obladex.hcmv3.common.utils.getButtonBackDrawablePlainLowCornerRed
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.data.repositories.ApplyLeaveRepository
import com.obladex.hcmv3.leave.ui.adapter.CancelLeaveListRecyclerAdapter
import org.json.JSONArray

class CancelLeaveListViewModel(
    private val repository: ApplyLeaveRepository,
    private val authSettings: AuthSettings,
    private val context: Context,
    private val authDataHandler: AuthDataHandler
) : ViewModel() {

    /**
     * Every call on this listener uses a safe call, so while it is null, success and failure
     * events are dropped without notice.
     */
    var apiResultListener: ApiResultListener? = null
    /**
     * Must be non-null before fetchLeaveRecords, which force-unwraps it; the resulting
     * NullPointerException is not among the exceptions caught there.
     */
    internal var selectedYEAR: Int? = null

    /**
     * Sent to the repository as the query type and also copied into every CancelLeaveModel built
     * from the response; it is force-unwrapped too.
     */
    internal var type: String? = null
    /**
     * Built once per ViewModel with the constructor Context, and each refresh passes it the same
     * listOfCancelLeave instance.
     */
    val cancelLeaveListRecyclerAdapter = CancelLeaveListRecyclerAdapter(context)
    /**
     * One list reused across fetches; it is cleared before each refill, so the adapter always
     * receives this same object.
     */
    val listOfCancelLeave = ArrayList<CancelLeaveModel>()

    /**
     * show is set to true when no records came back or the load failed, and to false once at least
     * one record was parsed.
     */
    val cancelLeaveListUIModel = CancelLeaveListUIModel()
    /**
     * Sent as the leave type filter; it starts at 1 unless a caller changes it first.
     */
    internal var selectedLeaveTypeCode:Int = 1;


    /**
     * Refreshes listOfCancelLeave and the adapter for the current selectedYEAR,
     * selectedLeaveTypeCode and type, setting cancelLeaveListUIModel.show from the outcome.
     */
    fun fetchLeaveRecords() {

        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                Coroutines.main {


                    try {
                        val response = repository.getCancelLeaveRecords(
                            selectedYEAR!!,
                            selectedLeaveTypeCode,
                            type!!
                        )

                        // The response payload is turned into text and parsed as a JSON array, one
                        // element per cancellable request.
                        var returnData: String = response.data.toString()


                        val jsonArray = JSONArray(returnData)

                        // Cleared only after the request succeeds, so a failed call keeps the rows
                        // from the previous fetch (except on no content, handled below).
                        listOfCancelLeave.clear()

                        (0 until jsonArray.length()).forEach { i ->
                            var data = jsonArray.getJSONObject(i)



                            // The first matching substring picks the color. For example "MED"
                            // lowercases to "med" and gets customColor13, while a code holding
                            // both "cas" and "med" gets customColor14 because "cas" is checked
                            // first. Codes matching none of the checks get customColor11.
                            var systemLeaveTypeCode = data.getString("systemLeaveTypeCode")
                            var bgColor: String = authDataHandler.customColor10;
                            when {
                                systemLeaveTypeCode.lowercase().contains("ann") ->
                                    bgColor = authDataHandler.customColor10
                                systemLeaveTypeCode.lowercase().contains("cas") ->
                                    bgColor = authDataHandler.customColor14
                                systemLeaveTypeCode.lowercase().contains("med") ->
                                    bgColor = authDataHandler.customColor13
                                systemLeaveTypeCode.lowercase().contains("mat") ->
                                    bgColor = authDataHandler.customColor12
                                systemLeaveTypeCode.lowercase().contains("lieu") ->
                                    bgColor = authDataHandler.customColor15
                                else -> {
                                    bgColor = authDataHandler.customColor11;
                                }
                            }


                            // Each key is read with getString, getInt or getBoolean, which throw
                            // if the key is missing or the value has the wrong type.
                            listOfCancelLeave.add(
                                CancelLeaveModel(
                                    data.getString("leaveTypeName"),
                                    data.getString("noOfDays"),
                                    data.getString("startDate"),
                                    data.getString("endDate"),
                                    data.getString("remarks"),
                                    data.getString("startDateSession"),
                                    data.getString("endDateSession"),
                                    data.getInt("requestId"),
                                    data.getString("coveringPersonName"),
                                    data.getString("leaveEntryCode"),
                                    type!!,
                                    bgColor,
                                    data.getString("leaveTypeCode"),
                                    data.getString("leaveYear"),
                                    data.getString("leaveReasonName"),
                                    data.getString("attachedDocument"),
                                    data.getString("startDateString"),
                                    data.getString("endDateString"),
                                    data.getString("systemLeaveTypeCode"),
                                    data.getString("leaveReasonCode"),
                                    data.getString("fromTime"),
                                    data.getString("toTime"),
                                    data.getBoolean("isHourly"),
                                    data.getString("noOfHours"),
                                    data.getString("hourString"),
                                    data.getString("hourlyFromDate"),
                                    data.getString("hourlyToDate"),
                                    data.getInt("coveringPersonCode"),
                                    data.getBoolean("isHourlyMidnight"),
                                    data.getString("sessions")
                                )
                            )

                        }

                        if (listOfCancelLeave.size > 0) {
                            cancelLeaveListUIModel.show = false
                        } else {
                            cancelLeaveListUIModel.show = true
                        }
                        // The adapter is given the shared list after show is set, so the empty
                        // state and the rows update together.
                        cancelLeaveListRecyclerAdapter.setCancelLeaveList(listOfCancelLeave,context)
                    } catch (e: ApiException) {
                        // Only NoInternetException leaves show at its previous value.
                        apiResultListener?.onFailure(false, "")
                        cancelLeaveListUIModel.show = true
                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                        cancelLeaveListUIModel.show = true
                    } catch (e: ApiNocontentException) {
                        // No content counts as an empty result: the list is cleared and pushed to
                        // the adapter so stale rows from an earlier fetch disappear.
                        listOfCancelLeave.clear()
                        cancelLeaveListRecyclerAdapter.setCancelLeaveList(listOfCancelLeave,context)
                        cancelLeaveListUIModel.show = true
                    }

                }
            }

            // Failure to refresh the token is reported with the flag true and a localized message,
            // unlike the network errors above, which pass false and an empty message.
            override fun onStateFailure() {
                apiResultListener?.onFailure(
                    true,
                    context.resources.getString(R.string.token_refresh_failed)
                )
            }

            override fun onStateSignout() {
                // On sign-out the cached auth data is cleared and the listener is not notified.
                authSettings.cashClear()
            }
        })

    }

    /**
     * Sends one cancel request. onStarted fires before the coroutine starts, and success is
     * reported as a map whose "api" entry names this call, so a shared listener can tell which
     * request finished. It does not reload the list itself.
     */
    fun cancelLeaveRecords(requestID: Int) {
        authSettings.checkAuthorizationService(object : AuthStateResultListener {
            override fun onStateSuccess() {
                apiResultListener?.onStarted()
                Coroutines.main {
                    try {

                        repository.cancelLeaveRecords(
                            requestID
                        )


                        val dataMap = mutableMapOf<String, String>()
                        dataMap["api"] = "cancelLeaveRecords"
                        apiResultListener?.onSuccess(dataMap)

                    } catch (e: ApiException) {
                        // All four exception types produce the same failure callback, so the
                        // listener cannot tell them apart.
                        apiResultListener?.onFailure(false, "")
                    } catch (e: NoInternetException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: HTTPRequestException) {
                        apiResultListener?.onFailure(false, "")
                    } catch (e: ApiNocontentException) {
                        apiResultListener?.onFailure(false, "")
                    }

                }
            }

            override fun onStateFailure() {
                apiResultListener?.onFailure(
                    true,
                    context.resources.getString(R.string.token_refresh_failed)
                )
            }

            override fun onStateSignout() {
                authSettings.cashClear()

            }


        })

    }


    /**
     * Builds a confirmation dialog from the tapped view's context, which belongs to a window,
     * while the ViewModel's own context is used only for strings and colors.
     */
    internal fun showCancelLeaveConfirmDialog(requestID: Int, view: View) {

        val dialog = Dialog(view.context, R.style.MyDialog)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setTitle("type Picker")
        dialog.setContentView(R.layout.dialog_confirm_yes_no)

        val txtDiaYesNo: TextView = dialog.findViewById(R.id.txtDiaYesNo) as TextView
        val btnDiaYes: Button = dialog.findViewById(R.id.btnDiaYes) as Button
        val btnDiaNo: Button = dialog.findViewById(R.id.btnDiaNo) as Button
        val dialogRoot: LinearLayout = dialog.findViewById(R.id.layout_dialog_root) as LinearLayout

        txtDiaYesNo.setText(context.getString(R.string.cancel_leave_delete_leave_item))
        // Color.parseColor throws IllegalArgumentException if the configured color string is not a
        // valid color.
        txtDiaYesNo.setTextColor(Color.parseColor(authDataHandler.customColor1));
        // Yes uses customColor1 and No uses customColor2; the root gets a customColor9 fill with a
        // customColor1 edge color.
        btnDiaYes.background = getButtonBackDrawablePlainLowCornerRed( Color.parseColor(authDataHandler.customColor1))
        btnDiaNo.background = getButtonBackDrawablePlainLowCornerRed( Color.parseColor(authDataHandler.customColor2))
        dialogRoot.background = getBackCardViewRoundCornerDrawablePlain( Color.parseColor(authDataHandler.customColor9),Color.parseColor(authDataHandler.customColor1))

        btnDiaYes.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                // The cancel runs asynchronously after auth, so the dialog is dismissed right away
                // rather than waiting for the result.
                cancelLeaveRecords(requestID)
                dialog.dismiss()
            }
        })
        btnDiaNo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                dialog.dismiss()
            }
        })

        // The window is styled after show() returns, so the dim background and status-bar settings
        // are applied to the window that is already showing.
        dialog.show()

        dialog.window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context,R.color.dia_bg_shadow)))

        // statusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS need API 21, so older devices keep
        // the default status bar behind the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog.window!!.statusBarColor = ContextCompat.getColor(context,R.color.transparent_color)
        }

    }

}
