/*
 * Reacts to an auth state check for the reimbursement summary screen. On success it fetches
 * reimbursement types, rebuilds the view model's type and name lists, selects the first type,
 * fills the dropdown and then loads currencies; on failure it reports a token refresh error, and
 * on sign-out it calls cashClear.
 */
package com.obladex.hcmv3.claim.ui.model

import com.obladex.hcmv3.auth.ui.listener.AuthStateResultListener
import com.obladex.hcmv3.claim.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.utils.ApiException
import com.obladex.hcmv3.common.utils.ApiNocontentException
import com.obladex.hcmv3.common.utils.Coroutines
import com.obladex.hcmv3.common.utils.HTTPRequestException
import com.obladex.hcmv3.common.utils.NoInternetException

import org.json.JSONArray

class ReimbursementTypesStateListener(val viewModel: ReimbursementRequestSummaryViewModel): AuthStateResultListener {
    override fun onStateSuccess() {

        Coroutines.main {
            try {
                // The data is turned back into a string so that JSONArray can parse it.
                val reimbursementTypes = viewModel.repository.getReimbursementsTypes() as DefultArrayResponse
                var reimbursementTypeArray = reimbursementTypes.data.toString()
                val reimbursementTypeArrayJSON = JSONArray(reimbursementTypeArray)

                // Both lists are cleared so a repeated callback replaces rather than appends;
                // filling them in one loop keeps name i aligned with model i.
                viewModel.reimbursementTypeList.clear()
                viewModel.listItemsReimbursementTypeModel.clear()
                for (i in 0 until reimbursementTypeArrayJSON.length()) {
                    val reimbursementTypeJSON = reimbursementTypeArrayJSON.getJSONObject(i)
                    // getBoolean, getInt and getString throw JSONException on a missing or
                    // mistyped key.
                    val allocationEnable = reimbursementTypeJSON.getBoolean("allocationEnable")
                    val reimbursementId = reimbursementTypeJSON.getInt("reimbursementId")
                    val reimbursementName = reimbursementTypeJSON.getString("reimbursementName")
                    val amountType = reimbursementTypeJSON.getString("amountType")

                    val enuReimbursementTypeModelResponse = ReimbursementTypeModel(reimbursementId, reimbursementName, allocationEnable,amountType)

                    viewModel.reimbursementTypeList.add(enuReimbursementTypeModelResponse)
                    viewModel.listItemsReimbursementTypeModel.add(enuReimbursementTypeModelResponse.reimbursementName)
                }
                // An empty array leaves any earlier selection in place; with two types, the first
                // becomes selected.
                viewModel.reimbursementTypeList.getOrNull(0)?.let { viewModel.selectedreimbursementTypeModel = it }
                viewModel.customDropDownAdapterreimbursementType.setSpinnerDropDownList(viewModel.context, viewModel.listItemsReimbursementTypeModel)

                // Currencies are requested only after the types have loaded.
                viewModel.getCurrencies()
            }catch (e: ApiException) {
                // Fetch errors pass false with an empty message, unlike the token refresh failure
                // below, which passes true.
                viewModel.apiResultListener?.onFailure(false,"")
            } catch (e: NoInternetException) {
                viewModel.apiResultListener?.onFailure(false,"")
            } catch (e: HTTPRequestException) {
                viewModel.apiResultListener?.onFailure(false,"")
            }catch (e: ApiNocontentException) {
                viewModel.apiResultListener?.onFailure(false,"")
            }
        }
    }

    override fun onStateFailure() {
        viewModel.apiResultListener?.onFailure(true,viewModel.context.resources.getString(R.string.token_refresh_failed) )
    }

    override fun onStateSignout() {
        viewModel.authSettings.cashClear()
    }
}
