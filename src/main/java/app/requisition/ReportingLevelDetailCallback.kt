/*
 * Loads the reporting level of the view model's current request once the access-token refresh
 * succeeds. The response sets the commencement date both in the view model's calendar and in the
 * form text. It also stores the reporting person code, then calls loadRequestDetail before
 * signalling the loading view. currentRequest must be set before this runs, since both of its
 * fields are read with !!.
 */
package app.requisition

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.DateHelper
import app.util.ResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Date

class ReportingLevelDetailCallback(private val fragment: RecruitmentRequisitionViewModel) : StateCallback {
    override fun onStateSignout() {
        fragment.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        fragment.loadingView?.setFlag(fragment.context.getString(R.string.authStatFlag), true)
    }

    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val request = fragment.repository.getReportLevel(
                    fragment.currentRequest!!.requestId, fragment.currentRequest!!.position
                )
                val data: JSONObject = JSONObject(request.getData().toString())
                // The ISO date is converted to day-month-year text and parsed back with the
                // matching format, which gives a Date for the calendar. The form shows a separate
                // formatIsoToUk rendering of the same value.
                val lsvc = DateHelper.isoToDayMonthYear(data.getString("commenceWorkOn"))
                fragment.calendar.time = DateHelper.getDayMonthYearFormat().parse(lsvc) as Date

                fragment.approvalForm.commenceWorkOn =
                    fragment.dateFormatAdapter.dateFormatter!!.formatIsoToUk(
                        data.getString("commenceWorkOn")
                    )
                fragment.approvalForm.notifyChanged(BR.commenceWorkOn)
                // The code is stored before loadRequestDetail runs; ReportingDetailCallback reads
                // this field as the code to fetch.
                fragment.reportingPersonCode = data.getInt("reportingPersonCode")
                RecruitmentRequisitionViewModel.loadRequestDetail(fragment)
                fragment.loadingView?.updateItems(linkedMapOf(Pair("api", "getReportingLevelDetail")))
            } catch (e: DataReadException) {
                fragment.loadingView?.setFlag("", false)
            } catch (e: ResponseException) {
                fragment.loadingView?.setFlag("", false)
            } catch (e: ContentException) {
                fragment.loadingView?.setFlag("", false)
            } catch (e: DataWriteException) {
                fragment.loadingView?.setFlag("", false)
            }
        }
    }
}
