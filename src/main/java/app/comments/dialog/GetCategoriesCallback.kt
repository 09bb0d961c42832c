/*
 * Refreshes the worksheet categories once the session check reports its outcome. On success, a
 * main-thread coroutine fetches the list from the repository and rebuilds viewModel.categories
 * from the JSON array. That is the same list the item dialog's category picker and add-mode
 * default read.
 */
package app.comments.dialog

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

/** Loads the worksheet categories the item dialog offers into the view model. */
class GetCategoriesCallback(val viewModel: TimeSheetViewModel) : StateCallback {
    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = viewModel.repository.getTimeSheetCategoriesList()
                val array = JSONArray(response.data.toString())
                // The list is cleared only after the response has been turned into an array, so a
                // fetch that throws keeps or clears the old categories by the catches below.
                viewModel.categories.clear()
                for (i in 0 until array.length()) {
                    val item = array.getJSONObject(i)
                    // Entries keep the array's order, so a picker index also indexes categories.
                    viewModel.categories.add(CategoryItem(item.getString("categoryName"), item.getInt("categoryId")))
                }
            } catch (e: DataWriteException) {
                // Write and content errors empty the list. Read and response errors keep the
                // previous categories.
                viewModel.categories.clear()
                viewModel.view?.setFlag("", false)
            } catch (e: DataReadException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.categories.clear()
                viewModel.view?.setFlag("", false)
            }
        }
    }

    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.getString(R.string.msg_check_connection_details), true)
    }

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }
}
