/*
 * Holds the payslip screen's state and runs its network calls behind a token refresh. Each request
 * first calls authSettings.refreshAccessToken with a StateCallback, and only the success branch
 * reaches the repository, inside a Main-dispatcher coroutine. Results land in shared fields such
 * as pdfBytes, and the view learns of them through updateItems with an "api" key naming the call.
 * PayslipStateListener fills payslipTypes, selectedTypeCode and periodType, and fetchPayslips then
 * reads selectedTypeCode to pick its callback.
 */
package app.payslip

import android.content.Context
import android.util.Base64
import androidx.lifecycle.ViewModel
import app.adapter2.MessageHelper
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.state.StateCallback
import app.ui.adapters.ItemListAdapter
import app.ui.adapters.MonthAdapter
import app.ui.adapters.StringListAdapter
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.DateHelper
import app.util.ResponseException
import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import mideria.repository.MideRiaRepository

class MideRiaViewModel (
    internal val repository: MideRiaRepository,
    internal val context: Context,
    internal val authSettings: AuthSessionManager,
    authDataHandler: AppPreferences
) : ViewModel() {

    /**
     * Type picker whose items are set to payslipTypes, with selection 0 after a successful load or
     * -1 after a failed one.
     */
    internal val typeDialogHelper = ItemListAdapter(context)
    internal val pickerHelper =
        StringListAdapter(context)
    internal val monthPicker =
        MonthAdapter(context)

    /**
     * Every UI call goes through ?. so while view is null, results and errors reach no screen.
     */
    internal var view:ProfileActionCallback? = null
    internal var pendingHandler: PairCallback? = null
    internal var pageIndex = 0
    internal val loadingState = PayslipUiState()

    internal val payslipTypes = ArrayList<PayslipType>()

    internal var selectedMonthIndex = 0

    internal var periodType = ""

    internal val months: ArrayList<String> = ArrayList()

    internal var selectedTypeCode = ""

    /**
     * Must be set before requestAuth, which reads it only after the token refresh succeeds.
     */
    internal var payslipId = ""

    /**
     * Written by requestAuth before it posts the getPayslipView update, so the view can read the
     * bytes when that update arrives.
     */
    internal var pdfBytes: ByteArray? = null

    // the current year and the two years before it, oldest first
    fun getRecentMonths(): ArrayList<String> {
        // !! throws if no year comes back; for i = 0, 1, 2 the offset 2 - i yields current-2,
        // current-1, current.
        val currentYear = DateHelper.getCurrentYear()!!
        val years = ArrayList<String>()
        repeat(3) { i ->
            years.add("${currentYear - (2 - i)}")
        }
        return  years
    }

     fun requestAuth() {

        val itemListener = object:StateCallback{

            override fun onStateFailure() {

                view?.setFlag(context.getString(R.string.lblErrorAuth), true)
            }


            override fun onStateSignout() {

                authSettings.logout()
                throw NullPointerException()
            }


            override fun onStateSuccess() {

                CoroutineScope(Dispatchers.Main).launch {
                    try {

                        // The response data is parsed as a JSON object, and its fileContent string
                        // is Base64 text that is decoded into pdfBytes.
                        val response = repository.getPayslipView(payslipId)
                        val jsonObject = JSONObject(response.data.toString())
                        val base64Stream = jsonObject.getString("fileContent")
                        pdfBytes = Base64.decode(base64Stream, Base64.DEFAULT)

                        val success = LinkedHashMap<String, String>()
                        success["api"] = "getPayslipView"
                        view?.updateItems(success)

                        val success2 = LinkedHashMap<String, String>()
                        view?.updateItems(success2)
                    } catch (e: DataReadException) {
                        // Read and write failures mark loadingState as errored, while response and
                        // content failures only clear the view flag.
                        loadingState.setError(true)
                        view?.let { MessageHelper.showErrorMessage(e, it, true) }
                    } catch (e: ResponseException) {
                        view?.setFlag("", false)
                    } catch (e: ContentException) {
                        view?.setFlag("", false)
                    } catch (e: DataWriteException) {
                        loadingState.setError(true)
                        view?.setFlag("", false)

                    }
                }

            }

        }


        authSettings.refreshAccessToken(itemListener)
    }

    internal fun fetchPayslips(initialLoad: Boolean) {

        // Clears any earlier error before the new load, so a retry starts from a clean state.
        loadingState.setError(false)
        loadingState.notifyPropertyChanged(315)
        // "PAY" payslips are loaded through their own callback
        if (selectedTypeCode == "PAY") {
            // Both callbacks get initialLoad and this ViewModel; any code other than PAY,
            // including the initial default, goes to PayslipDetailsCallback.
            authSettings.refreshAccessToken(PayslipAllowCallback(initialLoad, this@MideRiaViewModel))
        } else {
            authSettings.refreshAccessToken(PayslipDetailsCallback(initialLoad, this@MideRiaViewModel))
        }

    }

}
