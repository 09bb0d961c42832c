/*
 * Fetches one level of a ten-level cascade of selection lists and loads it into the matching list
 * pair, adapter and spinner held by RecruitmentRequisitionViewModel. load() asks the repository
 * for entries under a given parent, parses the response data as a JSON array, then runs
 * prepareLevel() to empty that level's lists and set row visibility. After that, applyLevels()
 * fills the lists, hands them to the level's adapter and, in preselect mode, moves the spinner to
 * the saved entry. Level N, counted from 1 to 10, maps to the row, label, box and spinner numbered
 * N-1. A DataWriteException makes clearLevel() roll rows and ids back, and the loader keeps no
 * state beyond its constructor arguments.
 */
package app.recruitment.requisition

import android.view.View
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each instance serves one request. level picks which of the ten list pairs, adapters, rows and
 * spinners are touched, parentId is passed unchanged to the repository, and preselect switches
 * between restoring saved ids and starting fresh. The row, label, box and spinner parameters are
 * numbered from 0, so level 3 works with row2, label2, box2 and sp2, rows 0 and 1 stay shown, and
 * rows 3 to 9 are hidden. A level outside 1 to 10 matches no branch in any when, so only the
 * fetch, the parse and the item building in the loop take place.
 */
class OrgLevelLoader(
    private val viewModel: RecruitmentRequisitionViewModel,
    private val level: Int,
    private val parentId: Int,
    private val row0: View,
    private val label0: TextView,
    private val box0: RelativeLayout,
    private val row1: View,
    private val label1: TextView,
    private val box1: RelativeLayout,
    private val row2: View,
    private val label2: TextView,
    private val box2: RelativeLayout,
    private val row3: View,
    private val label3: TextView,
    private val box3: RelativeLayout,
    private val row4: View,
    private val label4: TextView,
    private val box4: RelativeLayout,
    private val row5: View,
    private val label5: TextView,
    private val box5: RelativeLayout,
    private val row6: View,
    private val label6: TextView,
    private val box6: RelativeLayout,
    private val row7: View,
    private val label7: TextView,
    private val box7: RelativeLayout,
    private val row8: View,
    private val label8: TextView,
    private val box8: RelativeLayout,
    private val row9: View,
    private val label9: TextView,
    private val box9: RelativeLayout,
    private val preselect: Boolean,
    private val sp0: Spinner,
    private val sp1: Spinner,
    private val sp2: Spinner,
    private val sp3: Spinner,
    private val sp4: Spinner,
    private val sp5: Spinner,
    private val sp6: Spinner,
    private val sp7: Spinner,
    private val sp8: Spinner,
    private val sp9: Spinner,
) {
    /**
     * Runs the fetch, the parse and both update steps in order inside one try, so the first caught
     * failure stops the rest. A failure in the fetch or in the parse happens before
     * prepareLevel(), so the level's lists are not emptied; only the DataWriteException branch
     * then changes rows and ids. Being a suspend function, it has to be called from a coroutine or
     * another suspend function.
     */
    suspend fun load() {
        try {
            // level and parentId go to the repository exactly as given to the constructor; the
            // loader does no range check on either.
            val response: DefultArrayResponse = viewModel.repository.getOrgLevel(level, parentId)
            // response.data is turned into text and parsed again, so the JSONArray constructor
            // sees whatever that object's toString() produces; text that is not a JSON array fails
            // here, before any list is touched.
            val array = JSONArray(response.data.toString())
            // prepareLevel() has to come first. It empties the lists and puts the placeholder at
            // position 0, and applyLevels() appends after it and counts spinner positions from 1.
            // Calling them the other way round would clear the items just loaded.
            prepareLevel()
            applyLevels(array)
        } catch (e: DataReadException) {
            // The safe call skips setFlag when no listener is attached, so with a null listener
            // these failures have no visible effect.
            viewModel.listener?.setFlag("", false)
        } catch (e: ResponseException) {
            viewModel.listener?.setFlag("", false)
        } catch (e: ContentException) {
            viewModel.listener?.setFlag("", false)
        } catch (e: DataWriteException) {
            viewModel.listener?.setFlag("", false)
            // The form is switched off whatever the level; only the preselect path in
            // applyLevels() turns it back on, and only when a deeper saved id exists.
            viewModel.setFormVisible(false)
            clearLevel()
        }
    }

    // First entry of every level list, ahead of the loaded items
    private fun selectPlaceholder(): String =
        RecruitmentRequisitionViewModel.contextOf(viewModel).resources.getString(R.string.recruitment_select_placeholder)

    // Empties the requested level's lists and shows the rows up to that level
    private fun prepareLevel() {
        // Every branch follows one pattern for level N: clear levelNItems and levelNNames, put the
        // placeholder back as the only name, show rows 0 to N-1, hide rows N to 9 and, unless
        // preselect, zero the ids of levels N+1 to 10. For example, level 4 shows row0 to row3,
        // hides row4 to row9 and zeroes ids 5 to 10. Under preselect the deeper ids are left as
        // they are. A level outside 1 to 10 changes nothing here.
        when (level) {
            // Level 1 leaves only the first row shown and, without preselect, resets ids 2 to 10.
            // level1Id itself is not touched here.
            1 -> {
                viewModel.level1Items.clear()
                viewModel.level1Names.clear()
                // From here on the names list holds one more entry than the items list, so names
                // position k matches items index k-1. Code that turns a spinner position into an
                // item has to subtract one, and position 0 has no item behind it.
                viewModel.level1Names.add(selectPlaceholder())
                RecruitmentRequisitionViewModel.showRow(viewModel, row0, label0, box0)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row1, label1, box1)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row2, label2, box2)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row3, label3, box3)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row4, label4, box4)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row5, label5, box5)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row6, label6, box6)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row7, label7, box7)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row8, label8, box8)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row9, label9, box9)
                // Without preselect every id below level 1 goes back to 0, so no deeper choice
                // stays stored above a freshly loaded first level.
                if (!preselect) {
                    viewModel.setLevel2Id(0)
                    viewModel.setLevel3Id(0)
                    viewModel.setLevel4Id(0)
                    viewModel.setLevel5Id(0)
                    viewModel.setLevel6Id(0)
                    viewModel.setLevel7Id(0)
                    viewModel.setLevel8Id(0)
                    viewModel.setLevel9Id(0)
                    viewModel.setLevel10Id(0)
                }
            }
            // Level 2 shows rows 0 and 1, hides rows 2 to 9 and, without preselect, resets ids 3
            // to 10.
            2 -> {
                viewModel.level2Items.clear()
                viewModel.level2Names.clear()
                viewModel.level2Names.add(selectPlaceholder())
                RecruitmentRequisitionViewModel.showRow(viewModel, row0, label0, box0)
                RecruitmentRequisitionViewModel.showRow(viewModel, row1, label1, box1)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row2, label2, box2)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row3, label3, box3)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row4, label4, box4)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row5, label5, box5)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row6, label6, box6)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row7, label7, box7)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row8, label8, box8)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row9, label9, box9)
                if (!preselect) {
                    viewModel.setLevel3Id(0)
                    viewModel.setLevel4Id(0)
                    viewModel.setLevel5Id(0)
                    viewModel.setLevel6Id(0)
                    viewModel.setLevel7Id(0)
                    viewModel.setLevel8Id(0)
                    viewModel.setLevel9Id(0)
                    viewModel.setLevel10Id(0)
                }
            }
            // Level 3 shows rows 0 to 2, hides rows 3 to 9 and, without preselect, resets ids 4 to
            // 10.
            3 -> {
                viewModel.level3Items.clear()
                viewModel.level3Names.clear()
                viewModel.level3Names.add(selectPlaceholder())
                RecruitmentRequisitionViewModel.showRow(viewModel, row0, label0, box0)
                RecruitmentRequisitionViewModel.showRow(viewModel, row1, label1, box1)
                RecruitmentRequisitionViewModel.showRow(viewModel, row2, label2, box2)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row3, label3, box3)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row4, label4, box4)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row5, label5, box5)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row6, label6, box6)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row7, label7, box7)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row8, label8, box8)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row9, label9, box9)
                if (!preselect) {
                    viewModel.setLevel4Id(0)
                    viewModel.setLevel5Id(0)
                    viewModel.setLevel6Id(0)
                    viewModel.setLevel7Id(0)
                    viewModel.setLevel8Id(0)
                    viewModel.setLevel9Id(0)
                    viewModel.setLevel10Id(0)
                }
            }
            // Level 4 shows rows 0 to 3, hides rows 4 to 9 and, without preselect, resets ids 5 to
            // 10.
            4 -> {
                viewModel.level4Items.clear()
                viewModel.level4Names.clear()
                viewModel.level4Names.add(selectPlaceholder())
                RecruitmentRequisitionViewModel.showRow(viewModel, row0, label0, box0)
                RecruitmentRequisitionViewModel.showRow(viewModel, row1, label1, box1)
                RecruitmentRequisitionViewModel.showRow(viewModel, row2, label2, box2)
                RecruitmentRequisitionViewModel.showRow(viewModel, row3, label3, box3)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row4, label4, box4)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row5, label5, box5)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row6, label6, box6)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row7, label7, box7)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row8, label8, box8)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row9, label9, box9)
                if (!preselect) {
                    viewModel.setLevel5Id(0)
                    viewModel.setLevel6Id(0)
                    viewModel.setLevel7Id(0)
                    viewModel.setLevel8Id(0)
                    viewModel.setLevel9Id(0)
                    viewModel.setLevel10Id(0)
                }
            }
            // Level 5 shows rows 0 to 4, hides rows 5 to 9 and, without preselect, resets ids 6 to
            // 10.
            5 -> {
                viewModel.level5Items.clear()
                viewModel.level5Names.clear()
                viewModel.level5Names.add(selectPlaceholder())
                RecruitmentRequisitionViewModel.showRow(viewModel, row0, label0, box0)
                RecruitmentRequisitionViewModel.showRow(viewModel, row1, label1, box1)
                RecruitmentRequisitionViewModel.showRow(viewModel, row2, label2, box2)
                RecruitmentRequisitionViewModel.showRow(viewModel, row3, label3, box3)
                RecruitmentRequisitionViewModel.showRow(viewModel, row4, label4, box4)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row5, label5, box5)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row6, label6, box6)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row7, label7, box7)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row8, label8, box8)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row9, label9, box9)
                if (!preselect) {
                    viewModel.setLevel6Id(0)
                    viewModel.setLevel7Id(0)
                    viewModel.setLevel8Id(0)
                    viewModel.setLevel9Id(0)
                    viewModel.setLevel10Id(0)
                }
            }
            // Level 6 shows rows 0 to 5, hides rows 6 to 9 and, without preselect, resets ids 7 to
            // 10.
            6 -> {
                viewModel.level6Items.clear()
                viewModel.level6Names.clear()
                viewModel.level6Names.add(selectPlaceholder())
                RecruitmentRequisitionViewModel.showRow(viewModel, row0, label0, box0)
                RecruitmentRequisitionViewModel.showRow(viewModel, row1, label1, box1)
                RecruitmentRequisitionViewModel.showRow(viewModel, row2, label2, box2)
                RecruitmentRequisitionViewModel.showRow(viewModel, row3, label3, box3)
                RecruitmentRequisitionViewModel.showRow(viewModel, row4, label4, box4)
                RecruitmentRequisitionViewModel.showRow(viewModel, row5, label5, box5)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row6, label6, box6)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row7, label7, box7)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row8, label8, box8)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row9, label9, box9)
                if (!preselect) {
                    viewModel.setLevel7Id(0)
                    viewModel.setLevel8Id(0)
                    viewModel.setLevel9Id(0)
                    viewModel.setLevel10Id(0)
                }
            }
            // Level 7 shows rows 0 to 6, hides rows 7 to 9 and, without preselect, resets ids 8 to
            // 10.
            7 -> {
                viewModel.level7Items.clear()
                viewModel.level7Names.clear()
                viewModel.level7Names.add(selectPlaceholder())
                RecruitmentRequisitionViewModel.showRow(viewModel, row0, label0, box0)
                RecruitmentRequisitionViewModel.showRow(viewModel, row1, label1, box1)
                RecruitmentRequisitionViewModel.showRow(viewModel, row2, label2, box2)
                RecruitmentRequisitionViewModel.showRow(viewModel, row3, label3, box3)
                RecruitmentRequisitionViewModel.showRow(viewModel, row4, label4, box4)
                RecruitmentRequisitionViewModel.showRow(viewModel, row5, label5, box5)
                RecruitmentRequisitionViewModel.showRow(viewModel, row6, label6, box6)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row7, label7, box7)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row8, label8, box8)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row9, label9, box9)
                if (!preselect) {
                    viewModel.setLevel8Id(0)
                    viewModel.setLevel9Id(0)
                    viewModel.setLevel10Id(0)
                }
            }
            // Level 8 shows rows 0 to 7, hides rows 8 and 9 and, without preselect, resets ids 9
            // and 10.
            8 -> {
                viewModel.level8Items.clear()
                viewModel.level8Names.clear()
                viewModel.level8Names.add(selectPlaceholder())
                RecruitmentRequisitionViewModel.showRow(viewModel, row0, label0, box0)
                RecruitmentRequisitionViewModel.showRow(viewModel, row1, label1, box1)
                RecruitmentRequisitionViewModel.showRow(viewModel, row2, label2, box2)
                RecruitmentRequisitionViewModel.showRow(viewModel, row3, label3, box3)
                RecruitmentRequisitionViewModel.showRow(viewModel, row4, label4, box4)
                RecruitmentRequisitionViewModel.showRow(viewModel, row5, label5, box5)
                RecruitmentRequisitionViewModel.showRow(viewModel, row6, label6, box6)
                RecruitmentRequisitionViewModel.showRow(viewModel, row7, label7, box7)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row8, label8, box8)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row9, label9, box9)
                if (!preselect) {
                    viewModel.setLevel9Id(0)
                    viewModel.setLevel10Id(0)
                }
            }
            // Level 9 shows rows 0 to 8, hides only row 9 and, without preselect, resets id 10
            // alone.
            9 -> {
                viewModel.level9Items.clear()
                viewModel.level9Names.clear()
                viewModel.level9Names.add(selectPlaceholder())
                RecruitmentRequisitionViewModel.showRow(viewModel, row0, label0, box0)
                RecruitmentRequisitionViewModel.showRow(viewModel, row1, label1, box1)
                RecruitmentRequisitionViewModel.showRow(viewModel, row2, label2, box2)
                RecruitmentRequisitionViewModel.showRow(viewModel, row3, label3, box3)
                RecruitmentRequisitionViewModel.showRow(viewModel, row4, label4, box4)
                RecruitmentRequisitionViewModel.showRow(viewModel, row5, label5, box5)
                RecruitmentRequisitionViewModel.showRow(viewModel, row6, label6, box6)
                RecruitmentRequisitionViewModel.showRow(viewModel, row7, label7, box7)
                RecruitmentRequisitionViewModel.showRow(viewModel, row8, label8, box8)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row9, label9, box9)
                if (!preselect) {
                    viewModel.setLevel10Id(0)
                }
            }
            // Level 10 is the deepest: all ten rows are shown and there is no deeper id to reset,
            // so preselect makes no difference in this branch.
            10 -> {
                viewModel.level10Items.clear()
                viewModel.level10Names.clear()
                viewModel.level10Names.add(selectPlaceholder())
                RecruitmentRequisitionViewModel.showRow(viewModel, row0, label0, box0)
                RecruitmentRequisitionViewModel.showRow(viewModel, row1, label1, box1)
                RecruitmentRequisitionViewModel.showRow(viewModel, row2, label2, box2)
                RecruitmentRequisitionViewModel.showRow(viewModel, row3, label3, box3)
                RecruitmentRequisitionViewModel.showRow(viewModel, row4, label4, box4)
                RecruitmentRequisitionViewModel.showRow(viewModel, row5, label5, box5)
                RecruitmentRequisitionViewModel.showRow(viewModel, row6, label6, box6)
                RecruitmentRequisitionViewModel.showRow(viewModel, row7, label7, box7)
                RecruitmentRequisitionViewModel.showRow(viewModel, row8, label8, box8)
                RecruitmentRequisitionViewModel.showRow(viewModel, row9, label9, box9)
            }
        }
    }

    /**
     * Rolls the screen back after a DataWriteException; being private, it is reached only from
     * load(). For level N it keeps rows 0 to N-2 shown, hides row N-1 and every row after it, and
     * zeroes ids N to 10 whether or not preselect is set. Unlike prepareLevel(), it hides the
     * level's own row. For example, level 4 shows row0 to row2, hides row3 to row9 and zeroes ids
     * 4 to 10.
     */
    private fun clearLevel() {
        when (level) {
            // Level 1 has no row before it, so all ten rows are hidden. Its own id is cleared
            // through the level1Id property, while the deeper ids go through their setters.
            1 -> {
                RecruitmentRequisitionViewModel.hideRow(viewModel, row0, label0, box0)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row1, label1, box1)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row2, label2, box2)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row3, label3, box3)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row4, label4, box4)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row5, label5, box5)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row6, label6, box6)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row7, label7, box7)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row8, label8, box8)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row9, label9, box9)
                viewModel.level1Id = 0
                viewModel.setLevel2Id(0)
                viewModel.setLevel3Id(0)
                viewModel.setLevel4Id(0)
                viewModel.setLevel5Id(0)
                viewModel.setLevel6Id(0)
                viewModel.setLevel7Id(0)
                viewModel.setLevel8Id(0)
                viewModel.setLevel9Id(0)
                viewModel.setLevel10Id(0)
            }
            // Level 2 keeps row 0 shown and zeroes ids 2 to 10. Levels 2 to 4 reset rows and ids
            // but leave their item and name lists as they are.
            2 -> {
                RecruitmentRequisitionViewModel.showRow(viewModel, row0, label0, box0)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row1, label1, box1)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row2, label2, box2)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row3, label3, box3)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row4, label4, box4)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row5, label5, box5)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row6, label6, box6)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row7, label7, box7)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row8, label8, box8)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row9, label9, box9)
                viewModel.setLevel2Id(0)
                viewModel.setLevel3Id(0)
                viewModel.setLevel4Id(0)
                viewModel.setLevel5Id(0)
                viewModel.setLevel6Id(0)
                viewModel.setLevel7Id(0)
                viewModel.setLevel8Id(0)
                viewModel.setLevel9Id(0)
                viewModel.setLevel10Id(0)
            }
            // Level 3 keeps rows 0 and 1 shown, hides rows 2 to 9 and zeroes ids 3 to 10.
            3 -> {
                RecruitmentRequisitionViewModel.showRow(viewModel, row0, label0, box0)
                RecruitmentRequisitionViewModel.showRow(viewModel, row1, label1, box1)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row2, label2, box2)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row3, label3, box3)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row4, label4, box4)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row5, label5, box5)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row6, label6, box6)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row7, label7, box7)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row8, label8, box8)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row9, label9, box9)
                viewModel.setLevel3Id(0)
                viewModel.setLevel4Id(0)
                viewModel.setLevel5Id(0)
                viewModel.setLevel6Id(0)
                viewModel.setLevel7Id(0)
                viewModel.setLevel8Id(0)
                viewModel.setLevel9Id(0)
                viewModel.setLevel10Id(0)
            }
            // Level 4 keeps rows 0 to 2 shown, hides rows 3 to 9 and zeroes ids 4 to 10.
            4 -> {
                RecruitmentRequisitionViewModel.showRow(viewModel, row0, label0, box0)
                RecruitmentRequisitionViewModel.showRow(viewModel, row1, label1, box1)
                RecruitmentRequisitionViewModel.showRow(viewModel, row2, label2, box2)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row3, label3, box3)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row4, label4, box4)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row5, label5, box5)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row6, label6, box6)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row7, label7, box7)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row8, label8, box8)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row9, label9, box9)
                viewModel.setLevel4Id(0)
                viewModel.setLevel5Id(0)
                viewModel.setLevel6Id(0)
                viewModel.setLevel7Id(0)
                viewModel.setLevel8Id(0)
                viewModel.setLevel9Id(0)
                viewModel.setLevel10Id(0)
            }
            // From level 5 on, the branch also empties the level's lists and leaves the
            // placeholder as the lone name, the same list reset prepareLevel() performs. After
            // that it keeps rows 0 to 3 shown and hides rows 4 to 9.
            5 -> {
                viewModel.level5Items.clear()
                viewModel.level5Names.clear()
                viewModel.level5Names.add(selectPlaceholder())
                RecruitmentRequisitionViewModel.showRow(viewModel, row0, label0, box0)
                RecruitmentRequisitionViewModel.showRow(viewModel, row1, label1, box1)
                RecruitmentRequisitionViewModel.showRow(viewModel, row2, label2, box2)
                RecruitmentRequisitionViewModel.showRow(viewModel, row3, label3, box3)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row4, label4, box4)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row5, label5, box5)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row6, label6, box6)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row7, label7, box7)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row8, label8, box8)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row9, label9, box9)
                viewModel.setLevel5Id(0)
                viewModel.setLevel6Id(0)
                viewModel.setLevel7Id(0)
                viewModel.setLevel8Id(0)
                viewModel.setLevel9Id(0)
                viewModel.setLevel10Id(0)
            }
            // Level 6 resets its lists to the placeholder, keeps rows 0 to 4 shown, hides rows 5
            // to 9 and zeroes ids 6 to 10.
            6 -> {
                viewModel.level6Items.clear()
                viewModel.level6Names.clear()
                viewModel.level6Names.add(selectPlaceholder())
                RecruitmentRequisitionViewModel.showRow(viewModel, row0, label0, box0)
                RecruitmentRequisitionViewModel.showRow(viewModel, row1, label1, box1)
                RecruitmentRequisitionViewModel.showRow(viewModel, row2, label2, box2)
                RecruitmentRequisitionViewModel.showRow(viewModel, row3, label3, box3)
                RecruitmentRequisitionViewModel.showRow(viewModel, row4, label4, box4)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row5, label5, box5)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row6, label6, box6)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row7, label7, box7)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row8, label8, box8)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row9, label9, box9)
                viewModel.setLevel6Id(0)
                viewModel.setLevel7Id(0)
                viewModel.setLevel8Id(0)
                viewModel.setLevel9Id(0)
                viewModel.setLevel10Id(0)
            }
            // Level 7 resets its lists to the placeholder, keeps rows 0 to 5 shown, hides rows 6
            // to 9 and zeroes ids 7 to 10.
            7 -> {
                viewModel.level7Items.clear()
                viewModel.level7Names.clear()
                viewModel.level7Names.add(selectPlaceholder())
                RecruitmentRequisitionViewModel.showRow(viewModel, row0, label0, box0)
                RecruitmentRequisitionViewModel.showRow(viewModel, row1, label1, box1)
                RecruitmentRequisitionViewModel.showRow(viewModel, row2, label2, box2)
                RecruitmentRequisitionViewModel.showRow(viewModel, row3, label3, box3)
                RecruitmentRequisitionViewModel.showRow(viewModel, row4, label4, box4)
                RecruitmentRequisitionViewModel.showRow(viewModel, row5, label5, box5)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row6, label6, box6)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row7, label7, box7)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row8, label8, box8)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row9, label9, box9)
                viewModel.setLevel7Id(0)
                viewModel.setLevel8Id(0)
                viewModel.setLevel9Id(0)
                viewModel.setLevel10Id(0)
            }
            // Level 8 resets its lists to the placeholder, keeps rows 0 to 6 shown, hides rows 7
            // to 9 and zeroes ids 8 to 10.
            8 -> {
                viewModel.level8Items.clear()
                viewModel.level8Names.clear()
                viewModel.level8Names.add(selectPlaceholder())
                RecruitmentRequisitionViewModel.showRow(viewModel, row0, label0, box0)
                RecruitmentRequisitionViewModel.showRow(viewModel, row1, label1, box1)
                RecruitmentRequisitionViewModel.showRow(viewModel, row2, label2, box2)
                RecruitmentRequisitionViewModel.showRow(viewModel, row3, label3, box3)
                RecruitmentRequisitionViewModel.showRow(viewModel, row4, label4, box4)
                RecruitmentRequisitionViewModel.showRow(viewModel, row5, label5, box5)
                RecruitmentRequisitionViewModel.showRow(viewModel, row6, label6, box6)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row7, label7, box7)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row8, label8, box8)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row9, label9, box9)
                viewModel.setLevel8Id(0)
                viewModel.setLevel9Id(0)
                viewModel.setLevel10Id(0)
            }
            // Level 9 resets its lists to the placeholder, keeps rows 0 to 7 shown, hides rows 8
            // and 9 and zeroes ids 9 and 10.
            9 -> {
                viewModel.level9Items.clear()
                viewModel.level9Names.clear()
                viewModel.level9Names.add(selectPlaceholder())
                RecruitmentRequisitionViewModel.showRow(viewModel, row0, label0, box0)
                RecruitmentRequisitionViewModel.showRow(viewModel, row1, label1, box1)
                RecruitmentRequisitionViewModel.showRow(viewModel, row2, label2, box2)
                RecruitmentRequisitionViewModel.showRow(viewModel, row3, label3, box3)
                RecruitmentRequisitionViewModel.showRow(viewModel, row4, label4, box4)
                RecruitmentRequisitionViewModel.showRow(viewModel, row5, label5, box5)
                RecruitmentRequisitionViewModel.showRow(viewModel, row6, label6, box6)
                RecruitmentRequisitionViewModel.showRow(viewModel, row7, label7, box7)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row8, label8, box8)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row9, label9, box9)
                viewModel.setLevel9Id(0)
                viewModel.setLevel10Id(0)
            }
            // Level 10 resets its lists to the placeholder, keeps rows 0 to 8 shown, hides row 9
            // and zeroes only the level 10 id.
            10 -> {
                viewModel.level10Items.clear()
                viewModel.level10Names.clear()
                viewModel.level10Names.add(selectPlaceholder())
                RecruitmentRequisitionViewModel.showRow(viewModel, row0, label0, box0)
                RecruitmentRequisitionViewModel.showRow(viewModel, row1, label1, box1)
                RecruitmentRequisitionViewModel.showRow(viewModel, row2, label2, box2)
                RecruitmentRequisitionViewModel.showRow(viewModel, row3, label3, box3)
                RecruitmentRequisitionViewModel.showRow(viewModel, row4, label4, box4)
                RecruitmentRequisitionViewModel.showRow(viewModel, row5, label5, box5)
                RecruitmentRequisitionViewModel.showRow(viewModel, row6, label6, box6)
                RecruitmentRequisitionViewModel.showRow(viewModel, row7, label7, box7)
                RecruitmentRequisitionViewModel.showRow(viewModel, row8, label8, box8)
                RecruitmentRequisitionViewModel.hideRow(viewModel, row9, label9, box9)
                viewModel.setLevel10Id(0)
            }
        }
    }

    /**
     * Turns each JSON object into a ListItem, appends it to the level's items list and its
     * orgLevelName to the names list, and tracks the position of the entry whose refOrgLevelId
     * equals the saved id. It then hands the names to the level's adapter. It relies on
     * prepareLevel() having left the placeholder alone in the names list, which is why positions
     * are i + 1. An empty array leaves only the placeholder and keeps selectedIndex at 0.
     */
    private fun applyLevels(array: JSONArray) {
        // Spinner position of the saved entry; 0 is the placeholder
        var selectedIndex = 0
        // Entries keep the order of the array, with no sorting and no removal of duplicates. Two
        // objects with the same refOrgLevelId both appear and, under preselect, the later one sets
        // the selection because each match overwrites selectedIndex.
        for (i in 0 until array.length()) {
            // getJSONObject throws JSONException when an element is not an object, which ends the
            // loop part way with the earlier items already appended.
            val orgLevelJson: JSONObject = array.getJSONObject(i)
            orgLevelJson.getInt("orgStructureId")
            orgLevelJson.getInt("nodeId")
            // orgLevelName, orgLevelDescription, orgEntity and legislativeCode are all required
            // keys; getString throws JSONException when one of them is absent.
            val name: String = orgLevelJson.getString("orgLevelName")
            val description: String = orgLevelJson.getString("orgLevelDescription")
            orgLevelJson.getInt("parentNodeId")
            orgLevelJson.getInt("levelId")
            val entity: String = orgLevelJson.getString("orgEntity")
            val legislativeCode: String = orgLevelJson.getString("legislativeCode")
            // refOrgLevelId is the value compared with the saved id, so it is the identity used to
            // restore a selection.
            val refOrgLevelId = orgLevelJson.getInt("refOrgLevelId")
            // The ListItem is built for any level value, but only branches 1 to 10 store it.
            val item = ListItem(name, description, entity, legislativeCode, refOrgLevelId)
            // Every branch does the same two things for its level: record i + 1 as the spinner
            // position when preselect is on and the saved id matches, then append the item and the
            // name. For example, with three entries and a saved id equal to the second entry's
            // refOrgLevelId (i = 1), selectedIndex becomes 2, since position 0 holds the
            // placeholder.
            when (level) {
                1 -> {
                    // Level 1 reads its saved id through getSavedLevel1Id(); the other levels read
                    // the savedLevelNId properties.
                    if (preselect && viewModel.getSavedLevel1Id() == item.refOrgLevelId) {
                        selectedIndex = i + 1
                    }
                    viewModel.level1Items.add(item)
                    // The name appended here comes from the same orgLevelName key as the first
                    // ListItem argument, so names position k shows the name of item k-1.
                    viewModel.level1Names.add(orgLevelJson.getString("orgLevelName"))
                }
                2 -> {
                    if (preselect && viewModel.savedLevel2Id == item.refOrgLevelId) {
                        selectedIndex = i + 1
                    }
                    viewModel.level2Items.add(item)
                    viewModel.level2Names.add(orgLevelJson.getString("orgLevelName"))
                }
                3 -> {
                    if (preselect && viewModel.savedLevel3Id == item.refOrgLevelId) {
                        selectedIndex = i + 1
                    }
                    viewModel.level3Items.add(item)
                    viewModel.level3Names.add(orgLevelJson.getString("orgLevelName"))
                }
                4 -> {
                    if (preselect && viewModel.savedLevel4Id == item.refOrgLevelId) {
                        selectedIndex = i + 1
                    }
                    viewModel.level4Items.add(item)
                    viewModel.level4Names.add(orgLevelJson.getString("orgLevelName"))
                }
                5 -> {
                    if (preselect && viewModel.savedLevel5Id == item.refOrgLevelId) {
                        selectedIndex = i + 1
                    }
                    viewModel.level5Items.add(item)
                    viewModel.level5Names.add(orgLevelJson.getString("orgLevelName"))
                }
                6 -> {
                    if (preselect && viewModel.savedLevel6Id == item.refOrgLevelId) {
                        selectedIndex = i + 1
                    }
                    viewModel.level6Items.add(item)
                    viewModel.level6Names.add(orgLevelJson.getString("orgLevelName"))
                }
                7 -> {
                    if (preselect && viewModel.savedLevel7Id == item.refOrgLevelId) {
                        selectedIndex = i + 1
                    }
                    viewModel.level7Items.add(item)
                    viewModel.level7Names.add(orgLevelJson.getString("orgLevelName"))
                }
                8 -> {
                    if (preselect && viewModel.savedLevel8Id == item.refOrgLevelId) {
                        selectedIndex = i + 1
                    }
                    viewModel.level8Items.add(item)
                    viewModel.level8Names.add(orgLevelJson.getString("orgLevelName"))
                }
                9 -> {
                    if (preselect && viewModel.savedLevel9Id == item.refOrgLevelId) {
                        selectedIndex = i + 1
                    }
                    viewModel.level9Items.add(item)
                    viewModel.level9Names.add(orgLevelJson.getString("orgLevelName"))
                }
                10 -> {
                    if (preselect && viewModel.savedLevel10Id == item.refOrgLevelId) {
                        selectedIndex = i + 1
                    }
                    viewModel.level10Items.add(item)
                    viewModel.level10Names.add(orgLevelJson.getString("orgLevelName"))
                }
            }
        }

        // This pass runs once after the loop, so the adapter receives the complete list in one
        // call and setSelection uses the final selectedIndex.
        when (level) {
            1 -> {
                // Under preselect, the form becomes visible only when the next level has a saved
                // id above 0. For example, restoring level 1 with savedLevel2Id of 0 hides the
                // form, and with 7 shows it.
                if (preselect) {
                    viewModel.setFormVisible(viewModel.savedLevel2Id > 0)
                }
                // setItems gets the context taken from the view model and the whole names list,
                // placeholder first.
                viewModel.level1Adapter.setItems(RecruitmentRequisitionViewModel.contextOf(viewModel), viewModel.level1Names)
                if (preselect) {
                    // The selection is set after setItems, so the position refers to the list just
                    // loaded. Without preselect, the spinner position is not changed here.
                    sp0.setSelection(selectedIndex)
                }
            }
            // Level 2 decides form visibility from savedLevel3Id and restores the spinner sp1.
            2 -> {
                if (preselect) {
                    viewModel.setFormVisible(viewModel.savedLevel3Id > 0)
                }
                viewModel.level2Adapter.setItems(RecruitmentRequisitionViewModel.contextOf(viewModel), viewModel.level2Names)
                if (preselect) {
                    sp1.setSelection(selectedIndex)
                }
            }
            // Level 3 decides form visibility from savedLevel4Id and restores the spinner sp2.
            3 -> {
                if (preselect) {
                    viewModel.setFormVisible(viewModel.savedLevel4Id > 0)
                }
                viewModel.level3Adapter.setItems(RecruitmentRequisitionViewModel.contextOf(viewModel), viewModel.level3Names)
                if (preselect) {
                    sp2.setSelection(selectedIndex)
                }
            }
            // Level 4 decides form visibility from savedLevel5Id and restores the spinner sp3.
            4 -> {
                if (preselect) {
                    viewModel.setFormVisible(viewModel.savedLevel5Id > 0)
                }
                viewModel.level4Adapter.setItems(RecruitmentRequisitionViewModel.contextOf(viewModel), viewModel.level4Names)
                if (preselect) {
                    sp3.setSelection(selectedIndex)
                }
            }
            // Level 5 decides form visibility from savedLevel6Id and restores the spinner sp4.
            5 -> {
                if (preselect) {
                    viewModel.setFormVisible(viewModel.savedLevel6Id > 0)
                }
                viewModel.level5Adapter.setItems(RecruitmentRequisitionViewModel.contextOf(viewModel), viewModel.level5Names)
                if (preselect) {
                    sp4.setSelection(selectedIndex)
                }
            }
            // Level 6 decides form visibility from savedLevel7Id and restores the spinner sp5.
            6 -> {
                if (preselect) {
                    viewModel.setFormVisible(viewModel.savedLevel7Id > 0)
                }
                viewModel.level6Adapter.setItems(RecruitmentRequisitionViewModel.contextOf(viewModel), viewModel.level6Names)
                if (preselect) {
                    sp5.setSelection(selectedIndex)
                }
            }
            // Level 7 decides form visibility from savedLevel8Id and restores the spinner sp6.
            7 -> {
                if (preselect) {
                    viewModel.setFormVisible(viewModel.savedLevel8Id > 0)
                }
                viewModel.level7Adapter.setItems(RecruitmentRequisitionViewModel.contextOf(viewModel), viewModel.level7Names)
                if (preselect) {
                    sp6.setSelection(selectedIndex)
                }
            }
            // Level 8 decides form visibility from savedLevel9Id and restores the spinner sp7.
            8 -> {
                if (preselect) {
                    viewModel.setFormVisible(viewModel.savedLevel9Id > 0)
                }
                viewModel.level8Adapter.setItems(RecruitmentRequisitionViewModel.contextOf(viewModel), viewModel.level8Names)
                if (preselect) {
                    sp7.setSelection(selectedIndex)
                }
            }
            // Level 9 decides form visibility from savedLevel10Id, the deepest saved id, and
            // restores the spinner sp8.
            9 -> {
                if (preselect) {
                    viewModel.setFormVisible(viewModel.savedLevel10Id > 0)
                }
                viewModel.level9Adapter.setItems(RecruitmentRequisitionViewModel.contextOf(viewModel), viewModel.level9Names)
                if (preselect) {
                    sp8.setSelection(selectedIndex)
                }
            }
            // Level 10 has no deeper level to check, so form visibility is left as it is, even
            // under preselect.
            10 -> {
                viewModel.level10Adapter.setItems(RecruitmentRequisitionViewModel.contextOf(viewModel), viewModel.level10Names)
                if (preselect) {
                    // sp9 is the last spinner; it is moved to the saved entry the same way, or to
                    // the placeholder when nothing matched.
                    sp9.setSelection(selectedIndex)
                }
            }
        }
    }
}
