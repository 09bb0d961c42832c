/*
 * Implements a state callback whose success path fetches recruitment details for filter on the
 * main dispatcher. It parses the result as a JSON array of objects with positionId and
 * positionName, and rebuilds viewModel.positionList from them. Entries whose position matches one
 * in selectedPositions are skipped, so the list offers only positions not yet picked. The rebuilt
 * list then sets the add button's visibility and is handed to positionAdapter. Read and write
 * errors empty the list and the adapter, and every caught error clears the listener flag.
 */
package app.recruitment.requisition

import android.view.View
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

/**
 * Loads the positions that can be picked under filter, leaves out any already selected, then
 * refreshes the positions adapter and the add button.
 */
class PositionsListLoader(val viewModel: RecruitmentRequisitionViewModel, val filter : String) : StateCallback{
    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw  NullPointerException()
    }

    /**
     * Shows the unauthorized-access message and passes true, the only place in this callback that
     * sets the flag to true.
     */
    override fun onStateFailure() {
        viewModel.listener?.setFlag(
            viewModel.context.getString(R.string.activity_unauthorized_access),
            true
        )
    }

    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {

            try {

                val dataLoader = viewModel.repository.getRecruitmentDetails(filter)

                val data = dataLoader.data.toString()

                val jsonArr = JSONArray(data)

                // Cleared before the loop so that each load replaces the earlier entries instead
                // of appending to them.
                viewModel.positionList.clear()

                for (i in 0 until jsonArr.length()) {
                    val positionJson = jsonArr.getJSONObject(i)

                    val positionId = positionJson.getInt("positionId")
                    val positionName = positionJson.getString("positionName")

                    val position = PositionInfo(positionId, positionName)

                    // only add if not already in selected positions
                    var isExist = 0
                    // Scans every selected position for each parsed entry, so 10 returned entries
                    // with 3 selected run 30 comparisons, and an entry whose position is already
                    // selected is left out.
                    for (j in viewModel.selectedPositions.indices)
                        if (viewModel.selectedPositions[j].position == position.position)
                            isExist = 1

                    if (isExist == 0)
                        viewModel.positionList.add(position)
                }

                // Hidden when at least one position can still be picked, and shown when none can,
                // for example when every returned position is already selected.
                if (viewModel.positionList.isNotEmpty()) {
                    viewModel.addPositionsBtn.visibility = View.GONE
                } else {
                    viewModel.addPositionsBtn.visibility = View.VISIBLE
                }

                viewModel.positionAdapter.setItems(viewModel.context, viewModel.positionList)

            } catch (ex: DataReadException) {
                viewModel.positionList.clear()
                viewModel.positionAdapter.setItems(viewModel.context, viewModel.positionList)
                viewModel.listener?.setFlag("", false)
            } catch (ex: ResponseException) {
                viewModel.listener?.setFlag("", false)
            } catch (ex: ContentException) {
                viewModel.listener?.setFlag("", false)
            } catch (ex: DataWriteException) {
                // Unlike the read-error branch, which leaves the button as it was, a write error
                // also shows the add button.
                viewModel.positionList.clear()
                viewModel.positionAdapter.setItems(viewModel.context, viewModel.positionList)
                viewModel.addPositionsBtn.visibility = View.VISIBLE
                viewModel.listener?.setFlag("", false)
            }
        }
    }
}
