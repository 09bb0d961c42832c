/*
 * A StateCallback that turns state outcomes into updates on a ThingsToDoApprovalViewModel. A
 * failure shows a string resource through the nullable resultCallback. A success fetches request
 * data on the main dispatcher and parses it as a JSON array. It then refills the view model's
 * per-type id arrays and rebuilds its groups list and pendingCount, before pushing the results to
 * the adapter, the tracker remarks and the callback. groups, pendingCount and the idsType arrays
 * all live in the view model and are reset on every success before being refilled.
 */
package app.requisition

import kotlinx.coroutines.launch
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray

class ThingsToDoStateListener(private val viewModel: ThingsToDoApprovalViewModel) : StateCallback {
    /**
     * Passed as the offset to getTravelRequests, so every success requests from offset 0.
     */
    private val startOffset = 0

    override fun onStateSignout()  {
        // authSettings is cleared before the throw on the next line, so the clear still happens
        // even though this method never returns normally.
        viewModel.authSettings.clear()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        // When resultCallback is null, nothing is reported.
        viewModel.resultCallback?.setResourceFlag(viewModel.context.getString(R.string.requestFail), true)
    }

    override fun onStateSuccess() {
        viewModel.resultCallback?.refresh()
        // Inside run, names such as groups, pendingCount, listAdapter and tracker resolve to the
        // view model's members. A new scope is created on Dispatchers.Main for each success.
        viewModel.run { CoroutineScope(Dispatchers.Main).launch {
            try {
                viewModel.repository.getTravelRequests(startOffset).let {
                    val jsonArray = JSONArray((it as DefultArrayResponse).data.toString())
                    // Reset before parsing so that repeated successes don't pile up old groups or
                    // counts.
                    groups.clear()
                    pendingCount = 0
                    for (x in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(x)
                        val requestItems = jsonObject.getJSONArray("requestItems")
                        // Selects the view model's array for this moduleId/objectId pair. For
                        // example, moduleId 4 with objectId 106 picks idsType106. An unlisted
                        // pair, such as moduleId 4 with objectId 999, gives null, and the entry is
                        // skipped entirely.
                        val idArray = when (jsonObject.getInt("moduleId")) {
                            2 -> {
                                when (jsonObject.getInt("objectId")) {
                                    20 -> idsType20
                                    21 -> idsType21
                                    22 -> idsType22
                                    24 -> idsType24
                                    25 -> idsType25
                                    44 -> idsType44
                                    45 -> idsType45
                                    46 -> idsType46
                                    else -> null
                                }
                            }
                            11 -> {
                                when (jsonObject.getInt("objectId")) {
                                    147 -> idsType147
                                    else -> null
                                }
                            }
                            4 -> {
                                when (jsonObject.getInt("objectId")) {
                                    106 -> idsType106
                                    107 -> idsType107
                                    687 -> idsTypeOther
                                    else -> null
                                }
                            }
                            14 -> {
                                when (jsonObject.getInt("objectId")) {
                                    192 -> idsType192
                                    202 -> idsType202
                                    else -> null
                                }
                            }
                            else -> null
                        }

                        if (idArray != null) {
                            // Items are removed from the front until the array is empty, so the
                            // same array object is reused. Anything else holding that reference
                            // sees the new ids.
                            while (idArray.length() > 0) idArray.remove(0)
                            for (y in 0 until requestItems.length()) {
                                val id = requestItems.get(y)
                                // put appends to the array chosen above, emptied just before.
                                idArray.put(id)
                            }

                            // The node stores the same idArray reference, not a copy made here.
                            groups.add(
                                ApprovalNode(
                                    jsonObject.getInt("moduleId"),
                                    jsonObject.getInt("objectId"),
                                    jsonObject.getString("objectName"),
                                    jsonObject.getInt("totalPendingRequest"),
                                    idArray,
                                    jsonObject.getBoolean("isLastRecord"),
                                    jsonObject.getInt("nextBatch")
                                )
                            )

                            // Only kept entries are summed; two kept entries with 3 and 5 pending
                            // give a pendingCount of 8.
                            pendingCount += jsonObject.getInt("totalPendingRequest")
                        }
                    }

                    // Reached only after every entry has parsed. The adapter, the remarks
                    // (pendingCount as text) and the callback are then updated in that order.
                    listAdapter.setItems(context, groups)
                    tracker.remarks = pendingCount.toString()
                    val refresh: MutableMap<String, Boolean> = mutableMapOf()
                    resultCallback?.updateItems(refresh)
                }
            } catch (e: DataReadException) {
                // Each handled exception reports an empty message with false. By then groups may
                // already be cleared or partly filled, and the adapter is left unchanged.
                resultCallback?.setFlag("",false)
            } catch (e: ResponseException) {
                resultCallback?.setFlag("",false)
            } catch (e: ContentException) {
                resultCallback?.setFlag("",false)
            } catch (e: DataWriteException) {
                resultCallback?.setFlag("",false)
            }
        }
        }
    }
}
