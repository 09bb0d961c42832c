/*
 * Searches covering persons by display name after an auth state check succeeds, then loads the
 * results into the view model's list, count label and recycler adapter. listOfCoveringPersons on
 * the view model is shared state: it is cleared and refilled on each outcome that updates the
 * list. An API error or a no-content response is shown as an empty result, while no-internet and
 * HTTP errors go to apiResultListener instead.
 */
package com.obladex.hcmv3.leave.ui.model

import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException
import com.obladex.hcmv3.leave.R

import org.json.JSONArray

class SearchCoverPersonListener(var viewModel:ApplyLeaveViewModel,private var searchText:String):
    AuthStateResultListener {

    override fun onStateSuccess() {
        Coroutines.main {
            try {
                // The search runs on the DisplayName field; the response is cast to
                // DefultArrayResponse, so any other response type throws ClassCastException.
                val listOfLeaveTypeResponse = viewModel.repository.getCoveringPersons("DisplayName",searchText) as DefultArrayResponse

                var data: String = listOfLeaveTypeResponse.data.toString()
                // The data is turned to text and parsed again as a JSON array; a missing
                // employeeCode or displayName makes getInt or getString throw JSONException, which
                // none of the catches below handle.
                val dataObj = JSONArray(data)
                viewModel.listOfCoveringPersons.clear()

                for (i in 0..dataObj.length() - 1) {
                    val jObject = dataObj.getJSONObject(i)
                    val employeeCode = jObject.getInt("employeeCode")
                    val displayName = jObject.getString("displayName")

                    val enuCoveringPersonResponse = CoveringPersonModel(employeeCode,displayName)
                    viewModel.listOfCoveringPersons.add(enuCoveringPersonResponse)
                }
                // For example, three results give 3, a space, then the found string.
                val countTxt = viewModel.listOfCoveringPersons.size.toString()+" "+viewModel.context.resources.getString(R.string.select_dialog_result_found)
                // txtCoverCount must be set before a search, or !! throws.
                viewModel.txtCoverCount!!.setText(countTxt)
                viewModel.coveringPersonRecyclerAdapter.setLeaveTypeList(viewModel.listOfCoveringPersons,viewModel.context)
            }catch (e: ApiException) {
                // Clearing first keeps earlier results from staying beside the not-found text.
                viewModel.listOfCoveringPersons.clear()
                viewModel.coveringPersonRecyclerAdapter.setLeaveTypeList(viewModel.listOfCoveringPersons,viewModel.context)
                viewModel.txtCoverCount!!.setText(viewModel.context.resources.getString(R.string.select_dialog_result_not_found))
            } catch (e: NoInternetException) {
                viewModel.apiResultListener?.onFailure(true, e.message.toString())
            } catch (e: HTTPRequestException) {
                viewModel.apiResultListener?.onFailure(true, e.message.toString())
            } catch (e : ApiNocontentException){
                viewModel.listOfCoveringPersons.clear()
                viewModel.coveringPersonRecyclerAdapter.setLeaveTypeList(viewModel.listOfCoveringPersons,viewModel.context)
                viewModel.txtCoverCount!!.setText(viewModel.context.resources.getString(R.string.select_dialog_result_not_found))
            }
        }
    }
    override fun onStateFailure() {
        viewModel.apiResultListener?.onFailure(true, viewModel.context.resources.getString(R.string.token_refresh_failed))
    }
    override fun onStateSignout() {
       viewModel.authSettings.cashClear()
    }
}
