/*
 * Fills one of three organisation level pickers from the repository, selected by levelType.
 * parentId is passed through to the fetch. On success the chosen level's list and names are
 * rebuilt with a prompt entry first. Its adapter is updated, and the prompt's orgEntity is copied
 * into a uiState field that belongs to that level. Read and write failures empty that level and,
 * for levels 2 and 3, zero the selected ids of that level and the levels below it. Failure and
 * sign-out callbacks only touch the view flag or the session.
 */
package directory.viewmodel

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.directory.ui.model.DirectoryOrgLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Loads the org level entries for level 1, 2 or 3.
 */
class OrgLevelLoader(
    private val viewModel: DirectoryViewModel,
    private val levelType: Int,
    private val parentId: Int
) : StateCallback {

    /**
     * Only the view flag changes here; no level list is cleared.
     */
    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.getString(R.string.str_directory), true)
    }

    override fun onStateSuccess() {
        // refresh is called before the coroutine starts, so it always comes ahead of the fetch.
        viewModel.view?.refresh()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The same parentId is sent for whichever level is requested; the repository
                // decides what it means for each level.
                val response = viewModel.repository.getOrgLevel(levelType, parentId)
                val dataArray = JSONArray((response as DefultArrayResponse).data.toString())

                // The prompt entry copies orgEntity from the first object. A parent with no child
                // entries ends like a read failure: this level's lists empty and its row hides.
                if (dataArray.length() == 0) throw DataReadException("")
                val firstObj = dataArray.getJSONObject(0)
                // A levelType other than 1, 2 or 3 matches no branch here or below, so the fetch
                // still runs but no list or adapter changes.
                when (levelType) {
                    1 -> {
                        viewModel.orgLevel1List.clear()
                        viewModel.orgLevel1Names.clear()
                        // The prompt gets zero ids and an empty description, and takes its
                        // orgEntity from the first fetched object.
                        val defaultLevel = DirectoryOrgLevel(
                            0, 0,
                            viewModel.context.getString(R.string.str_select_location),
                            "",
                            0,
                            0,
                            0,
                            firstObj.getString("orgEntity"),
                            ""
                        )
                        viewModel.orgLevel1List.add(defaultLevel)
                        viewModel.orgLevel1Names.add(viewModel.context.getString(R.string.str_select_location))
                    }
                    2 -> {
                        viewModel.orgLevel2List.clear()
                        viewModel.orgLevel2Names.clear()
                        val defaultLevel = DirectoryOrgLevel(
                            0, 0,
                            viewModel.context.getString(R.string.str_select_location),
                            "",
                            0,
                            0,
                            0,
                            firstObj.getString("orgEntity"),
                            ""
                        )
                        viewModel.orgLevel2List.add(defaultLevel)
                        viewModel.orgLevel2Names.add(viewModel.context.getString(R.string.str_select_location))
                    }
                    3 -> {
                        viewModel.orgLevel3List.clear()
                        viewModel.orgLevel3Names.clear()
                        val defaultLevel = DirectoryOrgLevel(
                            0, 0,
                            viewModel.context.getString(R.string.str_select_location),
                            "",
                            0,
                            0,
                            0,
                            firstObj.getString("orgEntity"),
                            ""
                        )
                        viewModel.orgLevel3List.add(defaultLevel)
                        viewModel.orgLevel3Names.add(viewModel.context.getString(R.string.str_select_location))
                    }
                }

                // Each JSON object becomes one entry after the prompt. For example, two objects
                // give names [prompt, first, second], so adapter position 1 maps to the first
                // object.
                for (i in 0 until dataArray.length()) {
                    val orgLevelJson = dataArray.getJSONObject(i)
                    val orgStructureId = orgLevelJson.getInt("orgStructureId")
                    val nodeId = orgLevelJson.getInt("nodeId")
                    val orgLevelName = orgLevelJson.getString("orgLevelName")
                    val orgLevelDescription = orgLevelJson.getString("orgLevelDescription")
                    val parentNodeId = orgLevelJson.getInt("parentNodeId")
                    val refOrgLevelId = orgLevelJson.getInt("refOrgLevelId")
                    val levelId = orgLevelJson.getInt("levelId")
                    val orgEntity = orgLevelJson.getString("orgEntity")
                    val legislativeCode = orgLevelJson.getString("legislativeCode")

                    val orgLevel = DirectoryOrgLevel(
                        orgStructureId, nodeId, orgLevelName, orgLevelDescription,
                        parentNodeId, refOrgLevelId, levelId, orgEntity, legislativeCode
                    )

                    when (levelType) {
                        1 -> {
                            viewModel.orgLevel1List.add(orgLevel)
                            // The name is read from the JSON a second time; it equals orgLevelName
                            // above.
                            viewModel.orgLevel1Names.add(orgLevelJson.getString("orgLevelName"))
                        }
                        2 -> {
                            viewModel.orgLevel2List.add(orgLevel)
                            viewModel.orgLevel2Names.add(orgLevelJson.getString("orgLevelName"))
                        }
                        3 -> {
                            viewModel.orgLevel3List.add(orgLevel)
                            viewModel.orgLevel3Names.add(orgLevelJson.getString("orgLevelName"))
                        }
                    }
                }

                // The list holds at least the prompt at this point, so each size check passes
                // whenever the level matched. Index 0 is the prompt, whose orgEntity came from the
                // first fetched object.
                when (levelType) {
                    1 -> {
                        viewModel.orgLevel1Adapter.updateItems(viewModel.context, viewModel.orgLevel1Names)
                        if (viewModel.orgLevel1List.size > 0) {
                            viewModel.uiState.emptyText = viewModel.orgLevel1List[0].orgEntity
                        }
                    }
                    2 -> {
                        // For level 2 the orgEntity goes into errorText and refreshing is set to
                        // true; the level 2 failure path sets refreshing back to false.
                        viewModel.orgLevel2Adapter.updateItems(viewModel.context, viewModel.orgLevel2Names)
                        if (viewModel.orgLevel2List.size > 0) {
                            viewModel.uiState.errorText = viewModel.orgLevel2List[0].orgEntity
                            viewModel.uiState.refreshing = true
                        }
                    }
                    3 -> {
                        // For level 3 the orgEntity goes into subtitle and hasError is set to
                        // true; the level 2 and level 3 failure paths both set hasError back to
                        // false.
                        viewModel.orgLevel3Adapter.updateItems(viewModel.context, viewModel.orgLevel3Names)
                        if (viewModel.orgLevel3List.size > 0) {
                            viewModel.uiState.subtitle = viewModel.orgLevel3List[0].orgEntity
                            viewModel.uiState.hasError = true
                        }
                    }
                }
            } catch (e: DataReadException) {
                // The empty-array case also arrives here. Level 1 clears only its own list, names
                // and adapter, and keeps ids and uiState as they were.
                when (levelType) {
                    1 -> {
                        viewModel.orgLevel1List.clear()
                        viewModel.orgLevel1Names.clear()
                        viewModel.orgLevel1Adapter.updateItems(viewModel.context, viewModel.orgLevel1Names)
                    }
                    2 -> {
                        viewModel.orgLevel2List.clear()
                        viewModel.orgLevel2Names.clear()
                        viewModel.orgLevel2Adapter.updateItems(viewModel.context, viewModel.orgLevel2Names)
                        // A failed level 2 load zeroes both the level 2 and level 3 selections,
                        // because a level 3 choice depends on the level 2 parent. The level 3
                        // lists themselves are left untouched.
                        viewModel.orgLevel2Id = 0
                        viewModel.orgLevel3Id = 0
                        viewModel.uiState.refreshing = false
                        viewModel.uiState.hasError = false
                    }
                    3 -> {
                        viewModel.orgLevel3List.clear()
                        viewModel.orgLevel3Names.clear()
                        viewModel.orgLevel3Adapter.updateItems(viewModel.context, viewModel.orgLevel3Names)
                        // A failed level 3 load zeroes only its own selection and leaves the level
                        // 2 choice in place.
                        viewModel.orgLevel3Id = 0
                        viewModel.uiState.hasError = false
                    }
                }
                // The flag is reset only after the level's lists and adapter have been emptied.
                viewModel.view?.setFlag("", false)
            } catch (e: ResponseException) {
                // Response and content failures keep the current lists, names and selected ids.
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (e: DataWriteException) {
                // Write failures reset the same state as read failures, level by level.
                when (levelType) {
                    1 -> {
                        viewModel.orgLevel1List.clear()
                        viewModel.orgLevel1Names.clear()
                        viewModel.orgLevel1Adapter.updateItems(viewModel.context, viewModel.orgLevel1Names)
                    }
                    2 -> {
                        viewModel.orgLevel2List.clear()
                        viewModel.orgLevel2Names.clear()
                        viewModel.orgLevel2Adapter.updateItems(viewModel.context, viewModel.orgLevel2Names)
                        viewModel.orgLevel2Id = 0
                        viewModel.orgLevel3Id = 0
                        viewModel.uiState.refreshing = false
                        viewModel.uiState.hasError = false
                    }
                    3 -> {
                        viewModel.orgLevel3List.clear()
                        viewModel.orgLevel3Names.clear()
                        viewModel.orgLevel3Adapter.updateItems(viewModel.context, viewModel.orgLevel3Names)
                        viewModel.orgLevel3Id = 0
                        viewModel.uiState.hasError = false
                    }
                }
                viewModel.view?.setFlag("", false)
            }
        }
    }

    override fun onStateSignout() {
        // Sign-out hands off to the session manager and leaves the level lists as they are.
        viewModel.authSettings.logout()
    }
}
