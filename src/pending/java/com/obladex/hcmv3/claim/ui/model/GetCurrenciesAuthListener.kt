/*
 * Loads the currency list after the auth state resolves. On success it fetches currencies from the
 * view model's repository inside Coroutines.main, rebuilds currencyModelList from the returned
 * JSON array, picks the default currency and then calls fetchReimbursementItems. An empty list, or
 * any of the four caught API or network exceptions, is reported to apiResultListener as a failure
 * with false and an empty message. Auth failure reports a token-refresh message, and sign-out
 * clears the auth settings.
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

class GetCurrenciesAuthListener(private val viewModel: ReimbursementRequestSummaryViewModel) :
    AuthStateResultListener {

    override fun onStateSuccess() {
        Coroutines.main {
            try {
                // The repository result is cast to DefultArrayResponse, and its data is turned
                // into text so that it can be parsed again as a JSONArray.
                val defaultArrayResponse = viewModel.repository.getCurrencies() as DefultArrayResponse
                //convert object to Jsonarray
                val data = defaultArrayResponse.data.toString()

                val dataResponse = JSONArray(data)
                viewModel.currencyModelList.clear()
                // Index of the entry marked isDefaultCurrency. The last marked entry wins, and 0
                // is kept if none is marked; for example, flags false, true, true give 2.
                var defult = 0
                for (i in 0 until dataResponse.length()) {
                    val jObject = dataResponse.getJSONObject(i)

                    // getBoolean, getInt and getString throw JSONException when a key is absent or
                    // its value cannot be converted.
                    val isDefaultCurrency = jObject.getBoolean("isDefaultCurrency")
                    val currencyCode = jObject.getInt("currencyCode")
                    val currencySymbol= jObject.getString("currencySymbol")

                    val enuCurrencyModelResponse = CurrencyModel(currencyCode,currencySymbol, isDefaultCurrency)
                    viewModel.currencyModelList.add(enuCurrencyModelResponse)
                    if (isDefaultCurrency) {
                        defult = i
                    }
                }
                if (viewModel.currencyModelList.isEmpty()) {
                    if (viewModel.apiResultListener != null)
                        viewModel.apiResultListener!!.onFailure(false, "")
                } else {
                    // The default is stored before fetchReimbursementItems is called, so the
                    // currency is already set when item loading starts.
                    viewModel.defultCurrencyModel = viewModel.currencyModelList[defult]!!
                    viewModel.fetchReimbursementItems()
                }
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
