/*
 * Fetches the designation of the reporting person stored on the view model and writes it into the
 * form's value field. onStateSuccess runs on the main dispatcher, calls the repository with
 * reportingPersonCode, parses the response body as JSON and then notifies the listener with the
 * getReportingDesignation key; sign-out logs out and failure raises the network error flag.
 */
package app.recruitment.requisition

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class ReportingDesignationHandler(private val viewModel: RecruitmentRequisitionViewModel): StateCallback {

    override fun onStateSignout()
    {
        viewModel.authSettings.logout()
    }
    override fun onStateFailure() {
        viewModel.listener?.let { it.setFlag(viewModel.context.getString(R.string.error_network_failure), true) }
    }
    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val result = viewModel.repository.getReportDes(viewModel.reportingPersonCode)

                val jsonObj = JSONObject((result as DefultObjectResponse).data.toString())

                // A literal "null" string becomes an empty value; there is no isNull check on this
                // key.
                if(jsonObj.getString("designationName") != "null")
                    viewModel.formModel.setValue(jsonObj.getString("designationName"))
                else
                    viewModel.formModel.setValue("")

                val propsUpdate = LinkedHashMap<String, String>()
                propsUpdate.put("api", "getReportingDesignation")
                viewModel.listener?.updateItems(propsUpdate)

            }catch (e: DataReadException) {
                viewModel.listener?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.listener?.setFlag("", false)
            }catch (e: ContentException) {
                viewModel.listener?.setFlag("", false)
            }catch (e: DataWriteException) {
                viewModel.listener?.setFlag("", false)
            }
        }
    }

}
