/*
 * Loads the list of modules for the view model's date range into `pendingItems` as `CodeLabel`
 * entries and caches it in `localCache`. The first module's code becomes `viewModel.objectType`. A
 * `RequestStatusCallback` built with `false` is then run through `authSettings`, so that step
 * starts only after the modules are stored. A read or write error resets the modules, the object
 * items, the remarks, `currentIndex`, the request statuses and the approved flag. Response and
 * content errors only clear the view flag.
 */
package app.requeststatus

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

class RequestStatusModulesState(
  private val viewModel: RequestStatusViewModel
) : StateCallback {

  override fun onStateSignout() {
    viewModel.authSettings.logout()
  }

  override fun onStateFailure() {
    val view = viewModel.view ?: return
    view.setFlag(viewModel.context.getString(R.string.retry), true)
  }

  override fun onStateSuccess() {
    // The refresh always happens here, so `viewModel.view` must be non-null when this state
    // succeeds.
    viewModel.view!!.refresh()
    CoroutineScope(Dispatchers.Main).launch { process() }
  }

  private suspend fun process() {
    var response: DefultArrayResponse
    try {
      // The fetch passes the fixed arguments 0, 0 and "A" along with the date range.
      response = viewModel.repository.getRequestStatusObjectsItemsList(
        viewModel.fromDate, viewModel.toDate, 0, 0, "A"
      )
      val responseArray = JSONArray(response.data.toString())
      viewModel.pendingItems.clear()
      for (i in 0 until responseArray.length()) {
        viewModel.pendingItems.also {
          // Each array element is fetched twice through `getJSONObject(i)`: once for the id and
          // once for the name.
          val moduleId = responseArray.getJSONObject(i).getInt("moduleId")
          val moduleName = responseArray.getJSONObject(i).getString("moduleName")
          it.add(CodeLabel().apply { code = moduleId; label = moduleName })
        }
      }
      // With an empty result, `objectType` keeps its previous value.
      if (viewModel.pendingItems.size > 0) viewModel.objectType = viewModel.pendingItems[0].code
      viewModel.localCache.updateData(viewModel.context, viewModel.pendingItems)
      // The chained callback is only reached when the whole module load succeeded; any caught
      // exception returns before it.
      val dataCallback = RequestStatusCallback(false, viewModel)
      viewModel.authSettings.execute(dataCallback)
    } catch (de: DataReadException) {
      viewModel.pendingItems.clear()
      viewModel.localCache.updateData(viewModel.context, viewModel.pendingItems)
      // On a read error, `remarks` is set to "-", `currentIndex` to 0, and the statuses are
      // emptied and persisted.
      viewModel.objectItems.clear()
      viewModel.statusLabel.remarks = "-"
      viewModel.currentIndex = 0
      viewModel.requestStatuses.clear()
      viewModel.requestDateStore.updateList(viewModel.context, viewModel.requestStatuses)
      viewModel.statusLabel.approved = true
      viewModel.view?.setFlag("", false)
      return
    } catch (e: ResponseException) {
      // Response and content errors leave the modules, the cache and `objectType` unchanged, and
      // they never start the chained callback.
      viewModel.view?.setFlag("", false)
      return
    } catch (e: ContentException) {
      viewModel.view?.setFlag("", false)
      return
    } catch (e: DataWriteException) {
      viewModel.pendingItems.clear()
      viewModel.localCache.updateData(viewModel.context, viewModel.pendingItems)
      viewModel.objectItems.clear()
      viewModel.statusLabel.remarks = "-"
      viewModel.currentIndex = 0
      viewModel.requestStatuses.clear()
      viewModel.requestDateStore.updateList(viewModel.context, viewModel.requestStatuses)
      viewModel.statusLabel.approved = true
      viewModel.view?.setFlag("", false)
      return
    }
  }
}
