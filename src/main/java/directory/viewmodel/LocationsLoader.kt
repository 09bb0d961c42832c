/*
 * Handles a state check for the directory's location list: failure raises the view's flag with the
 * directory title, and sign-out logs the session out. Success fetches locations and refills the
 * view model's locations and locationNames in step. It then pushes the names to locationAdapter
 * and only after that asks for the job category list.
 */
package directory.viewmodel

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.directory.ui.model.DirectoryLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Loads all locations, then calls [DirectoryViewModel.getJobCatagoryList].
 */
class LocationsLoader(
    private val viewModel: DirectoryViewModel
) : StateCallback {

    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.getString(R.string.str_directory), true)
    }

    override fun onStateSuccess() {
        viewModel.view?.refresh()

        // The body runs on the main dispatcher, so the lists and the adapter are changed from the
        // main thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = viewModel.repository.getLocations()
                val dataArray = JSONArray((response as DefultArrayResponse).data.toString())

                viewModel.locations.clear()
                viewModel.locationNames.clear()

                // The prompt entry with code 0 sits at index 0, so list and adapter positions line
                // up; three JSON objects give four entries, with object i at position i+1.
                val defaultLocation =
                    DirectoryLocation(0, viewModel.context.getString(R.string.str_select_location), 0, "", "")
                viewModel.locations.add(defaultLocation)
                viewModel.locationNames.add(viewModel.context.getString(R.string.str_select_location))

                for (i in 0 until dataArray.length()) {
                    val locationJson = dataArray.getJSONObject(i)
                    val code = locationJson.getInt("locationCode")
                    val name = locationJson.getString("locationName")
                    val geoCode = locationJson.getInt("geolocationCode")
                    val address = locationJson.getString("address")
                    val geoName = locationJson.getString("geolocationName")
                    viewModel.locations.add(DirectoryLocation(code, name, geoCode, address, geoName))
                    viewModel.locationNames.add(locationJson.getString("locationName"))
                }

                viewModel.locationAdapter.updateItems(viewModel.context, viewModel.locationNames)

                // Any caught exception skips this call, so job categories load only after
                // locations load.
                viewModel.getJobCatagoryList()
            } catch (e: DataReadException) {
                // Read and write failures empty both lists and the adapter; response and content
                // failures keep the previous lists.
                viewModel.locations.clear()
                viewModel.locationNames.clear()
                viewModel.locationAdapter.updateItems(viewModel.context, viewModel.locationNames)
                viewModel.view?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.locations.clear()
                viewModel.locationNames.clear()
                viewModel.locationAdapter.updateItems(viewModel.context, viewModel.locationNames)
                viewModel.view?.setFlag("", false)
            }
        }
    }

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }
}
