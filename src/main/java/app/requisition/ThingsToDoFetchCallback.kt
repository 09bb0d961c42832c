/*
 * Loads a batch of items for one group in the things-to-do list and merges it into the view model.
 * On success it refreshes the result callback. A main-dispatcher coroutine then fetches items by
 * listIndex and itemId and reads moduleId and objectId from the JSON to pick which of the view
 * model's id arrays receives the batch. The group at typeIndex is pointed at that array and given
 * the paging fields. The adapter is then reloaded with all groups and the result callback is
 * notified. Handled errors clear the flag, a failed state reports the network error, and a
 * sign-out state logs out.
 */
package app.requisition

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import kotlinx.coroutines.launch
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.json.JSONObject

/**
 * itemId and listIndex go into the repository request, while typeIndex only selects which entry of
 * viewModel.groups is updated, whichever id array the response routes to.
 */
class ThingsToDoFetchCallback(
    val viewModel: ThingsToDoApprovalViewModel,
    val itemId: Int,
    val listIndex: Int,
    val typeIndex: Int
) : StateCallback {

    /**
     * typeIndex must index groups, because every matching branch updates that group.
     */
    override fun onStateSuccess() {

        // Called before the request starts, so the listener is refreshed even when the fetch later
        // fails.
        viewModel.resultCallback?.refresh()

        CoroutineScope(Dispatchers.Main).launch {

            try {

                // listIndex is passed first, and itemId is sent as its decimal string, e.g. itemId
                // 57 becomes "57".
                val response = viewModel.repository.getEmployeeItems(listIndex, itemId.toString())

                // The response must be a DefultObjectResponse; its data is rendered to text and
                // reparsed as a JSON object holding the batch and its paging fields.
                val responseJson = JSONObject((response as DefultObjectResponse).data.toString())
                // requestItems must be present; its elements are appended one by one to the chosen
                // id array, keeping earlier batches.
                val itemsArray: JSONArray = responseJson.getJSONArray("requestItems")

                // Append the received batch to the list matching module and object, then update its group
                if (responseJson.getInt("moduleId") == 2) {
                    // The objectId is only compared within its moduleId; a pair matching no branch
                    // leaves every id array and group unchanged, though the adapter is still
                    // reloaded below.
                    if (responseJson.getInt("objectId") == 20) {
                        for (i in 0 until itemsArray.length()) {
                            // put appends to the end of the array, so batches accumulate across
                            // calls: an array already holding 10 ids that receives a batch of 4
                            // ends with 14.
                            viewModel.idsType20.put(itemsArray[i])
                        }
                        viewModel.groups[typeIndex].childArray = viewModel.idsType20
                        // expanded takes the isLastRecord flag and level takes nextBatch, so the
                        // group records whether this was the last batch and which batch comes
                        // next.
                        viewModel.groups[typeIndex].expanded = responseJson.getBoolean("isLastRecord")
                        viewModel.groups[typeIndex].level = responseJson.getInt("nextBatch")
                    } else if (responseJson.getInt("objectId") == 21) {
                        for (i in 0 until itemsArray.length()) {
                            viewModel.idsType21.put(itemsArray[i])
                        }
                        viewModel.groups[typeIndex].childArray = viewModel.idsType21
                        viewModel.groups[typeIndex].expanded = responseJson.getBoolean("isLastRecord")
                        viewModel.groups[typeIndex].level = responseJson.getInt("nextBatch")
                    } else if (responseJson.getInt("objectId") == 22) {
                        for (i in 0 until itemsArray.length()) {
                            viewModel.idsType22.put(itemsArray[i])
                        }
                        viewModel.groups[typeIndex].childArray = viewModel.idsType22
                        viewModel.groups[typeIndex].expanded = responseJson.getBoolean("isLastRecord")
                        viewModel.groups[typeIndex].level = responseJson.getInt("nextBatch")
                    } else if (responseJson.getInt("objectId") == 24) {
                        for (i in 0 until itemsArray.length()) {
                            viewModel.idsType24.put(itemsArray[i])
                        }
                        viewModel.groups[typeIndex].childArray = viewModel.idsType24
                        viewModel.groups[typeIndex].expanded = responseJson.getBoolean("isLastRecord")
                        viewModel.groups[typeIndex].level = responseJson.getInt("nextBatch")
                    } else if (responseJson.getInt("objectId") == 25) {
                        for (i in 0 until itemsArray.length()) {
                            viewModel.idsType25.put(itemsArray[i])
                        }
                        viewModel.groups[typeIndex].childArray = viewModel.idsType25
                        viewModel.groups[typeIndex].expanded = responseJson.getBoolean("isLastRecord")
                        viewModel.groups[typeIndex].level = responseJson.getInt("nextBatch")
                    } else if (responseJson.getInt("objectId") == 44) {
                        for (i in 0 until itemsArray.length()) {
                            viewModel.idsType44.put(itemsArray[i])
                        }
                        viewModel.groups[typeIndex].childArray = viewModel.idsType44
                        viewModel.groups[typeIndex].expanded = responseJson.getBoolean("isLastRecord")
                        viewModel.groups[typeIndex].level = responseJson.getInt("nextBatch")
                    } else if (responseJson.getInt("objectId") == 45) {
                        for (i in 0 until itemsArray.length()) {
                            viewModel.idsType45.put(itemsArray[i])
                        }
                        viewModel.groups[typeIndex].childArray = viewModel.idsType45
                        viewModel.groups[typeIndex].expanded = responseJson.getBoolean("isLastRecord")
                        viewModel.groups[typeIndex].level = responseJson.getInt("nextBatch")
                    } else if (responseJson.getInt("objectId") == 46) {
                        for (i in 0 until itemsArray.length()) {
                            viewModel.idsType46.put(itemsArray[i])
                        }
                        viewModel.groups[typeIndex].childArray = viewModel.idsType46
                        viewModel.groups[typeIndex].expanded = responseJson.getBoolean("isLastRecord")
                        viewModel.groups[typeIndex].level = responseJson.getInt("nextBatch")
                    }
                } else if (responseJson.getInt("moduleId") == 4) {
                    // Branches under this moduleId follow the same pattern; objectId 687 routes to
                    // idsTypeOther rather than a numbered array.
                    if (responseJson.getInt("objectId") == 106) {
                        for (i in 0 until itemsArray.length()) {
                            viewModel.idsType106.put(itemsArray[i])
                        }
                        viewModel.groups[typeIndex].childArray = viewModel.idsType106
                        viewModel.groups[typeIndex].expanded = responseJson.getBoolean("isLastRecord")
                        viewModel.groups[typeIndex].level = responseJson.getInt("nextBatch")
                    } else if (responseJson.getInt("objectId") == 107) {
                        for (i in 0 until itemsArray.length()) {
                            viewModel.idsType107.put(itemsArray[i])
                        }
                        viewModel.groups[typeIndex].childArray = viewModel.idsType107
                        viewModel.groups[typeIndex].expanded = responseJson.getBoolean("isLastRecord")
                        viewModel.groups[typeIndex].level = responseJson.getInt("nextBatch")
                    } else if (responseJson.getInt("objectId") == 687) {
                        for (i in 0 until itemsArray.length()) {
                            viewModel.idsTypeOther.put(itemsArray[i])
                        }
                        viewModel.groups[typeIndex].childArray = viewModel.idsTypeOther
                        viewModel.groups[typeIndex].expanded = responseJson.getBoolean("isLastRecord")
                        viewModel.groups[typeIndex].level = responseJson.getInt("nextBatch")
                    }
                } else if (responseJson.getInt("moduleId") == 11) {
                    // This module and the next have only one or two objectId branches each; any
                    // other objectId under them changes nothing.
                    if (responseJson.getInt("objectId") == 147) {
                        for (i in 0 until itemsArray.length()) {
                            viewModel.idsType147.put(itemsArray[i])
                        }
                        viewModel.groups[typeIndex].childArray = viewModel.idsType147
                        viewModel.groups[typeIndex].expanded = responseJson.getBoolean("isLastRecord")
                        viewModel.groups[typeIndex].level = responseJson.getInt("nextBatch")
                    }
                } else if (responseJson.getInt("moduleId") == 14) {
                    if (responseJson.getInt("objectId") == 192) {
                        for (i in 0 until itemsArray.length()) {
                            viewModel.idsType192.put(itemsArray[i])
                        }
                        viewModel.groups[typeIndex].childArray = viewModel.idsType192
                        viewModel.groups[typeIndex].expanded = responseJson.getBoolean("isLastRecord")
                        viewModel.groups[typeIndex].level = responseJson.getInt("nextBatch")
                    } else if (responseJson.getInt("objectId") == 202) {
                        for (i in 0 until itemsArray.length()) {
                            viewModel.idsType202.put(itemsArray[i])
                        }
                        viewModel.groups[typeIndex].childArray = viewModel.idsType202
                        viewModel.groups[typeIndex].expanded = responseJson.getBoolean("isLastRecord")
                        viewModel.groups[typeIndex].level = responseJson.getInt("nextBatch")
                    }
                }

                // setItems receives the full groups list, not only the updated group, together
                // with the view model's context.
                viewModel.listAdapter
                    .setItems(viewModel.context, viewModel.groups)

                // The map is handed over empty; the batch data reached the UI through the adapter
                // call above, not through this map.
                val updatedItems: LinkedHashMap<String, String> = linkedMapOf()
                viewModel.resultCallback?.updateItems(updatedItems)

            } catch (e: DataReadException) {
                // Each of these four types clears the flag with an empty message; since the
                // handler replaces the rest of the try block, neither setItems nor updateItems
                // runs after it.
                viewModel.resultCallback?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.resultCallback?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.resultCallback?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.resultCallback?.setFlag("", false)
            }
        }

    }

    /**
     * Reports the network error string with the flag set to true, the opposite flag value from the
     * exception handlers above.
     */
    override fun onStateFailure() {
        viewModel.resultCallback?.setFlag(viewModel.context.getString(R.string.network_error), true)
    }

    /**
     * A sign-out outcome skips the fetch entirely and calls logout on the view model's
     * authSettings.
     */
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }
}
