/*
 * Loads job categories for the directory filter once a valid token exists: it refreshes the view,
 * fetches in a main-thread coroutine, then rebuilds the view model's item and name lists and their
 * dropdown adapter. Read or write failures empty both lists; other failures only reset the view
 * flag.
 */
package directory.viewmodel

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.directory.ui.model.DirectoryJobCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

internal class JobCategoryCallback(private val viewModel: DirectoryViewModel) : StateCallback {

    /**
     * Same as the members callback: logs out, then throws, so it never returns normally.
     */
    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        val view = viewModel.view
        if (view != null) {
            view.setFlag(viewModel.context.getString(R.string.message_no_internet), true)
        }
    }

    /**
     * Unlike MembersCallback, refresh runs on every successful token check.
     */
    override fun onStateSuccess() {
        viewModel.view?.refresh()

        CoroutineScope(Dispatchers.Main).launch {
            loadJobCategoryList()
        }

    }

    private suspend fun loadJobCategoryList() {

        try {

            // Expects data to serialize to a JSON array of category objects.
            val response = viewModel.repository.getJobCatagory() as DefultArrayResponse
            val rspdata = response.data.toString()
            val jArray = JSONArray(rspdata)


            val items = viewModel.jobCategories
            val ctx = viewModel.context


            items.clear()

            val names = viewModel.jobCategoryNames
            names.clear()
            // Index 0 is always a default entry with code 0, keeping names and items aligned; two
            // categories from the server give three entries.
            items.add(DirectoryJobCategory(0, ctx.getString(R.string.text_default)))
            names.add(ctx.getString(R.string.text_default))

            for (i in 0 until jArray.length()) {
                val jObj = jArray.getJSONObject(i)
                // Each element supplies an int jobCategoryCode and a jobCategoryName, which is
                // read again for the name list.
                val jobCategory = DirectoryJobCategory(
                    jObj.getInt("jobCategoryCode"),
                    jObj.getString("jobCategoryName")
                )
                items.add(jobCategory)
                names.add(jObj.getString("jobCategoryName"))
            }

            // Update the adapter with the new names
            viewModel.jobCategoryAdapter.updateItems(ctx, names)



        } catch (e: DataReadException) {
            // Leaves both lists fully empty, without the default entry, and pushes that to the
            // adapter.
            viewModel.jobCategories.clear()
            viewModel.jobCategoryNames.clear()
            viewModel.jobCategoryAdapter.updateItems(
                viewModel.context,
                viewModel.jobCategoryNames
            )
            viewModel.view?.setFlag("", false)

        } catch (e: ResponseException) {

            // Keeps whatever lists were there before.
            viewModel.view?.setFlag("", false)

        } catch (e: ContentException) {

            viewModel.view?.setFlag("", false)

        } catch (e: DataWriteException) {
            viewModel.jobCategories.clear()
            viewModel.jobCategoryNames.clear()
            viewModel.jobCategoryAdapter.updateItems(
                viewModel.context,
                viewModel.jobCategoryNames
            )
            viewModel.view?.setFlag("", false)
        }
    }
}
