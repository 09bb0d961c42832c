/*
 * Reacts to the outcomes of a state check for the linked-travel screen, working only through the
 * view model it is given. On success it launches a coroutine that fetches one page of linked
 * travel details and rebuilds the view model's ticket list and accommodation list from the JSON.
 * It then saves each list through its store, sets the accommodation flag and asks the view to
 * refresh. Failure shows the no-travel message, and sign-out signs the user out.
 */
package app.requisition

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class LinkedTravelStateCallback(private val viewModel: ReimbursementLinkedTravelViewModel) : StateCallback
{
    override fun onStateSignout() {

        viewModel.authSettings.signOut()
        throw NullPointerException()
    }

    override fun onStateFailure() {

        viewModel.view?.setFlag(viewModel.context.getString(R.string.no_travel), true)
    }

    override fun onStateSuccess() {


        // A new scope on the main dispatcher means the view calls below are made from the main
        // thread.
        CoroutineScope(Dispatchers.Main).launch {

            // If reading, the response, the content or writing fails with one of the four app
            // exceptions, the update stops and setFlag is called with false; other exceptions are
            // not caught here.
            try {

                // The page requested is the one set by the view model's current pageNumber and
                // pageSize.
                val response = viewModel.repository.getLinkedTravelRequestDetails(viewModel.pageNumber, viewModel.pageSize)

                val data = JSONObject(response.data.toString())
                val ticketInformations = data.getJSONArray("ticketInformations")
                val accommodationInformations = data.getJSONArray("accommodationInformations")
                val expenseItems = viewModel.items
                val context = viewModel.context
                // Both lists are cleared before they are filled, so each success replaces the
                // previous page instead of appending to it.
                expenseItems.clear()

                viewModel.rates.clear()

                for (index in 0 until ticketInformations.length())
                {
                    val item = ticketInformations.getJSONObject(index)
                    // costType and isTravelMethodEnable come from the top-level object, so all
                    // tickets in one response share them.
                    expenseItems.add(
                        LinkedTravelTicket(
                            data.getString("costType"),
                            data.getBoolean("isTravelMethodEnable"),
                            item.getInt("travelMethodCode"),
                            item.getString("regionName"),
                            item.getString("fromIataCode"),
                            item.getString("toIataCode"),
                            item.getString("departure"),
                            item.getString("arrival"),
                            item.getString("className"),
                            item.getDouble("perdiem"),
                            item.getString("currencySymbol"),
                            item.getDouble("totalPerDiem"),
                            item.getString("reason"),
                            item.getString("comment"),
                            item.getString("attachedDocuments")
                        )
                    )
                }

                viewModel.localStore.setData(context, expenseItems)

                for (index in 0 until accommodationInformations.length())
                {
                    val item = accommodationInformations.getJSONObject(index)

                    viewModel.rates.add(
                        ReportItem(
                            item.getString("from"),
                            item.getString("to"),
                            item.getString("hotel"),
                            item.getString("roomTypeName"),
                            item.getString("arrangeBy")
                        )
                    )
                }

                viewModel.remoteSource.setData(context, viewModel.rates)

                // hasAccommodation is true only when at least one accommodation entry was parsed;
                // an empty accommodationInformations array gives false.
                viewModel.stateHolder.let { it.hasAccommodation = viewModel.rates.size > 0; it.notifyPropertyChanged(377) }

                viewModel.view?.updateItems(mutableMapOf("api" to "getLinkedTravelRequestDetails"))
            }

            catch (e: DataReadException) { viewModel.view?.setFlag("", false) }
            catch (e: ResponseException) { viewModel.view?.setFlag("", false) }
            catch (e: ContentException) { viewModel.view?.setFlag("", false) }
            catch (e: DataWriteException) { viewModel.view?.setFlag("", false) }
        }
    }
}
