/*
 * Loads the old and new org levels of the current transfer request after the auth check succeeds,
 * then chains into TransferRequestDetailViewModel.requestAuthAndLoad. Old levels fill model.steps
 * and new ones fill model.stepsCopy, as StringPair entries of entityName to levelName. Only steps
 * is handed to historyAdapter, and the view is then told through a map tagged api
 * "fetchOrgLevels". Write and content errors empty both lists yet still continue the chain, while
 * read and response errors stop it and only call setFlag.
 */
package app.requisition

import kotlinx.coroutines.launch
import app.state.StateCallback
import app.thingstodo.repository.getOrgLevelsListCoroutine
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.json.JSONObject

class FetchOrgLevelsCallback(val model: TransferRequestDetailViewModel) : StateCallback {


    override fun onStateSignout() {
         val settings = model.authSettings
         settings.signOut()
    }

    override fun onStateSuccess() {
         model.view?.refresh()
         val scope = CoroutineScope(Dispatchers.Main)
         scope.launch {
             try {
                 val rep2 = model.repository
                 // currentRequest must be non-null before success is signalled; the !! otherwise
                 // throws a NullPointerException that no catch block here handles.
                 val item = model.currentRequest!!
                 val response = rep2.apiRequest { rep2.getOrgLevelsListCoroutine(item.requestId) } as DefultObjectResponse
                 val json = JSONObject(response.data.toString())

                 // Both keys must be present: getJSONArray throws JSONException for a missing key,
                 // and that exception is not among the caught ones.
                 val oldOrgLevels: JSONArray = json.getJSONArray("oldOrgLevels")
                 val newOrgLevels: JSONArray =  json.getJSONArray("newOrgLevels")


                 // Both lists are cleared before parsing so a reload doesn't duplicate entries;
                 // e.g. 2 old and 3 new levels always leave steps at size 2 and stepsCopy at size
                 // 3.
                 model.steps.clear()
                 model.stepsCopy.clear()
                 // Parse oldOrgLevels
                 for (i in 0..<oldOrgLevels.length()) {
                     val level = oldOrgLevels.getJSONObject(i)
                     val entityName = level.getString("entityName")
                     val levelName = level.getString("levelName")

                     val pair = StringPair()
                     pair.key = entityName
                     pair.value = levelName
                     model.steps.add(pair)
                 }

                 // Parse newOrgLevels
                 for (i in 0..<newOrgLevels.length()) {
                     val level = newOrgLevels.getJSONObject(i)
                     val entityName = level.getString("entityName")
                     val levelName = level.getString("levelName")

                     val pair = StringPair()
                     pair.key = entityName
                     pair.value = levelName
                     model.stepsCopy.add(pair)
                 }

                 // Only steps, the old levels, is passed to the adapter; stepsCopy is not shown
                 // here.
                 model.historyAdapter.setItems(model.context, model.steps)

                 val map: MutableMap<String, String> = mutableMapOf()
                 map["api"] = "fetchOrgLevels"

                 model.view?.updateItems(map)

                 // requestAuthAndLoad runs after the view has been told about the org levels, so
                 // the next load starts only once this result has been delivered.
                 TransferRequestDetailViewModel.requestAuthAndLoad(model)

             }catch (re: DataWriteException) {
                 // On write errors the lists are emptied and the adapter shows nothing, but the
                 // chain still continues to requestAuthAndLoad.
                 model.steps.clear()
                 model.stepsCopy.clear()
                 model.historyAdapter.setItems(model.context, model.steps)
                 TransferRequestDetailViewModel.requestAuthAndLoad(model)
             } catch (de: DataReadException) {
                 // Read and response errors end here without calling requestAuthAndLoad, so the
                 // follow-up load does not happen.
                 model.view?.setFlag("", false)
             } catch (e: ResponseException) {
                 model.view?.setFlag("", false)
             } catch (ce: ContentException) {
                 model.steps.clear()
                 model.stepsCopy.clear()
                 model.historyAdapter.setItems(model.context, model.steps)
                 TransferRequestDetailViewModel.requestAuthAndLoad(model)
             }
         }


    }

    /**
     * Network failure shows the error message and likewise does not continue to
     * requestAuthAndLoad.
     */
    override fun onStateFailure() {
        model.view?.let {
            it.setFlag(model.context.getString(R.string.error_network), true)
        }
    }
}
