/*
 * Loads the travel region currency once a state check succeeds and pushes it into the travel
 * request form. On success the view is refreshed. A Main-dispatcher coroutine then calls
 * loadTravelRegion with the selected expense's count and the trip type, reads currencyCode and
 * currency from the response JSON, and stores them as a CurrencyItem on the view model. The form
 * state's currencyName and currencyLabel are updated and announced through data binding, and the
 * view gets an updateItems call tagged getTravelRequestsCurrency. Sign-out logs out and throws;
 * failure shows a formatted failure flag.
 */
package claim.viewmodel

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class TravelRequestCurrencyCallback(private val viewModel: TravelRequestViewModel) : StateCallback {
    /**
     * This is always true as declared, so onStateSuccess always refreshes the view before
     * fetching.
     */
    val showLoading: Boolean = true

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }


    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.getString(R.string.failure_response_format), true)
    }

    override fun onStateSuccess() {

        if (showLoading) {
            viewModel.view?.refresh()
        }

        // Launch a coroutine to fetch travel request currency in the background
        CoroutineScope(Dispatchers.Main).launch {
            fetchTravelRequestCurrency(viewModel)
        }

    }

    private suspend fun fetchTravelRequestCurrency(viewModel: TravelRequestViewModel){

        try {
            // selectedExpense must be set by now; only the five exception types below are caught.
            val response = viewModel.repository.loadTravelRegion(viewModel.selectedExpense!!.count, viewModel.tripType)

            var jsonResponse = JSONObject((response as DefultObjectResponse).data.toString())
            var cid = jsonResponse.getInt("currencyCode")
            var cn = jsonResponse.getString("currency")

            val currency = CurrencyItem()
            currency.id = cid
            currency.name = cn
            viewModel.currency = currency

            viewModel.formState.currencyName = cn
            // notifyPropertyChanged with the generated BR id makes bound views re-read the field;
            // assigning the field alone does not signal them.
            viewModel.formState.notifyPropertyChanged(BR.currencyName)

            // The label joins the name and totalPerDiem with a space; with name EUR and a total
            // that prints as 120.0 it becomes "EUR 120.0". The !! holds because currency was
            // assigned just above.
            viewModel.formState.currencyLabel = viewModel.currency!!.name + " " + viewModel.totalPerDiem
            viewModel.formState.notifyPropertyChanged(BR.currencyLabel)

            val responseResult = mutableMapOf<String, String>()
            responseResult.put("api", "getTravelRequestsCurrency")
            viewModel.view?.updateItems(responseResult)

        } catch (e: DataReadException) {
            // Every caught failure clears the flag with an empty message and leaves the earlier
            // currency and form values untouched. JSONException belongs in this list because a
            // missing currencyCode or currency key throws it.
            viewModel.view?.setFlag("", false)
        } catch (e: ResponseException) {
            viewModel.view?.setFlag("", false)
        } catch (e: ContentException) {
            viewModel.view?.setFlag("", false)
        } catch (e: DataWriteException) {
            viewModel.view?.setFlag("", false)
        } catch (e: JSONException) {
            viewModel.view?.setFlag("", false)
        }

    }


}
