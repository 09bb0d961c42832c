/*
 * Loads budget periods once the auth state resolves. On success it fetches periods from the
 * repository inside Coroutines.main and rebuilds budgetperiodList together with the parallel
 * listItemsPeriodModel of display strings. It then selects the default period, fills the period
 * dropdown adapter and calls getReimbursementsTypes. An empty list, or any of the four caught API
 * or network exceptions, goes to apiResultListener as a failure with false and an empty message,
 * while auth failure and sign-out behave as in the other listeners.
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

class GetReimbursementPeriodsAuthListener(private val viewModel: ReimbursementRequestSummaryViewModel) :
    AuthStateResultListener {

    override fun onStateSuccess() {

        Coroutines.main {
            try {

                val defaultArrayResponse = viewModel.repository.getReimbursementPeriods() as DefultArrayResponse
                val data = defaultArrayResponse.data.toString()

                val dataResponse = JSONArray(data)
                // Both lists are cleared and filled in the same loop, so index i in each refers to
                // the same period.
                viewModel.budgetperiodList.clear()
                viewModel.listItemsPeriodModel.clear()
                // Index of the default period. The last flagged entry wins, and 0 stays if none is
                // flagged; for example, flags No, Yes, No give 1.
                var defult = 0
                for (i in 0 until dataResponse.length()) {
                    val jObject = dataResponse.getJSONObject(i)

                    // The default flag arrives as text: "Yes" in any letter case counts as true,
                    // and any other value is false.
                    val isDefault = jObject.getString("displayIsDefault").equals("Yes", ignoreCase = true)
                    val budgetPeriodId = jObject.getInt("budgetPeriodId")
                    val displayPeriod = jObject.getString("displayPeriod")

                    val enuBudgetPeriodModelResponse =
                        BudgetPeriodModel(budgetPeriodId, displayPeriod, isDefault)
                    viewModel.budgetperiodList.add(enuBudgetPeriodModelResponse)
                    viewModel.listItemsPeriodModel.add(enuBudgetPeriodModelResponse.displayPeriod)
                    if (isDefault) {
                        defult = i
                    }
                }
                if (viewModel.budgetperiodList.isEmpty()) {
                    if (viewModel.apiResultListener != null)
                        viewModel.apiResultListener!!.onFailure(false, "")
                    // Returning here skips the selection, the adapter update and the types
                    // request.
                    return@main
                }
                viewModel.selectedPeriodModel = viewModel.budgetperiodList[defult]!!


                // The dropdown receives the display strings in the same order as budgetperiodList.
                viewModel.customDropDownAdapterPeriodModel.setSpinnerDropDownList(viewModel.context, viewModel.listItemsPeriodModel)
                viewModel.getReimbursementsTypes()

            } catch (ke: ApiException) {
                if (viewModel.apiResultListener != null)
                    viewModel.apiResultListener!!.onFailure(false, "")
            } catch (ne: NoInternetException) {
                if (viewModel.apiResultListener != null)
                    viewModel.apiResultListener!!.onFailure(false, "")
            } catch (he: HTTPRequestException) {
                if (viewModel.apiResultListener != null)
                    viewModel.apiResultListener!!.onFailure(false, "")

            } catch (ne: ApiNocontentException) {
                if (viewModel.apiResultListener != null)
                    viewModel.apiResultListener!!.onFailure(false, "")
            }

        }

    }

    override fun onStateFailure() {
        if (viewModel.apiResultListener != null) {
            val msg = viewModel.context.resources.getString(R.string.token_refresh_failed)
            viewModel.apiResultListener!!.onFailure(true, msg)
        }

    }

    override fun onStateSignout() {
        viewModel.authSettings.cashClear()
    }
}
