/*
 * Handles the token-refresh result before loading reporting-person details into a
 * RecruitmentRequisitionViewModel. On success it fetches details for the view model's current
 * reportingPersonCode. It then writes the returned code, requester text and image path back into
 * the view model and notifies the page and loading listeners. Sign-out goes to authSettings, and
 * refresh failure goes to loadingView.
 */
package app.requisition

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class ReportingDetailCallback(private val fragment: RecruitmentRequisitionViewModel) : StateCallback {

    override fun onStateSignout() {
        fragment.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        fragment.loadingView?.setFlag(fragment.context.getString(R.string.authStatFlag), true)
    }

    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            val code = fragment.reportingPersonCode
            try {
                val request = fragment.repository.getReportDetail(code)
                val data: JSONObject = JSONObject(request.getData().toString())
                fragment.reportingPersonCode = data.getInt("employeeCode")
                // requesterInfo is the display name, a line break, then the email in brackets:
                // displayName "Ann" and email "e" give "Ann\n[e]".
                fragment.approvalForm.requesterInfo =
                    data.getString("displayName") + "\n[" + data.getString("email") + "]"
                // Notifying with BR.requesterInfo lets the bound form pick up the new text.
                fragment.approvalForm.notifyChanged(BR.requesterInfo)
                val imgPath = data.getString("imagePath")
                fragment.reportingCode = imgPath
                fragment.pageView!!.onResult("reporting")
                fragment.loadingView?.updateItems(linkedMapOf(Pair("api", "getReportingDetail")))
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
