/*
 * Loads validation data for the first listed position and copies it into the shared view model and
 * its form model. onStateSuccess runs on the main dispatcher. It takes the position id from the
 * first PositionInfo, fetches the validation data, parses the response body as JSON and stores
 * codes and names on the view model. It then maps codes to picker indices, builds an org-level
 * summary, resets form flags and finally tells the listener which call completed.
 */
package app.recruitment.requisition

import app.adapter2.MessageHelper
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class PositionsValidateHandler(private val viewModel:  RecruitmentRequisitionViewModel): StateCallback {

    override fun onStateSignout()
    {
        viewModel.authSettings.logout()
    }
    /**
     * Passes true with the network failure message, while the failure paths inside onStateSuccess
     * pass an empty message and false.
     */
    override fun onStateFailure() {
        viewModel.listener?.let { it.setFlag(viewModel.context.getString(R.string.error_network_failure), true) }
    }
    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Only the first entry of the position list is used; its position field becomes
                // the id sent to the repository.
                val temp = viewModel.getPositionList()
                val id = (temp[0] as PositionInfo).position
                val result = viewModel.repository.getPositionsValidateData(id)

                // The response data is turned into a string and parsed again, so the JSON keys
                // read below must be present in that body.
                val jsonObj = JSONObject((result as DefultObjectResponse).data.toString())

                // The ten level codes are read with getInt directly, while the fields from
                // designationCode on fall back to 0 or an empty string when the JSON value is
                // null.
                viewModel.level1Code = jsonObj.getInt("level1Code")
                viewModel.level2Code =jsonObj.getInt("level2Code")
                viewModel.level3Code =jsonObj.getInt("level3Code")
                viewModel.level4Code =jsonObj.getInt("level4Code")
                viewModel.level5Code =jsonObj.getInt("level5Code")
                viewModel.level6Code =jsonObj.getInt("level6Code")
                viewModel.level7Code =jsonObj.getInt("level7Code")
                viewModel.level8Code =jsonObj.getInt("level8Code")
                viewModel.level9Code =jsonObj.getInt("level9Code")
                viewModel.level10Code =jsonObj.getInt("level10Code")

                viewModel.designationCode = if(jsonObj.isNull("designationCode")) 0 else jsonObj.getInt("designationCode")
                if (jsonObj.isNull("designationName")) {
                    viewModel.formModel.setDesignation("")
                    viewModel.designationName = ""
                } else {
                    // A JSON null is caught by isNull above, but a literal string "null" is also
                    // mapped to an empty designation here.
                    if(jsonObj.getString("designationName") != "null") {
                        viewModel.formModel.setDesignation(jsonObj.getString("designationName"))
                        viewModel.designationName= jsonObj.getString("designationName")
                    }
                    else  {
                        viewModel.formModel.setDesignation("")
                        viewModel.designationName= ""
                    }
                }

                // select the last job category whose id matches the received code
                var positionIndex = 0
                viewModel.jobCategoryCode = if(jsonObj.isNull("jobCategoryCode")) 0 else jsonObj.getInt("jobCategoryCode")
                // For categories with ids 5, 7, 7 and code 7 the index ends as 2; with code 9
                // nothing matches and the picker falls back to index 0.
                viewModel.jobCategories.forEachIndexed { index, it ->
                    if (viewModel.jobCategoryCode == it.id) {
                        positionIndex = index
                    }
                }
                // Each picker index is paired with a notifyPropertyChanged on its binding id so
                // bound views pick up the new selection.
                viewModel.formModel.setType(positionIndex)
                viewModel.formModel.notifyPropertyChanged(BR.type)

                viewModel.jobDescriptionId = if(jsonObj.isNull("jobDescriptionId")) 0 else jsonObj.getInt("jobDescriptionId")
                if (jsonObj.isNull("jobDescriptionName")) {
                    viewModel.formModel.setJobDescription("")
                    viewModel.jobDescriptionName = ""
                } else {
                    if(jsonObj.getString("jobDescriptionName") != "null") {
                        viewModel.formModel.setJobDescription(jsonObj.getString("jobDescriptionName"))
                        viewModel.jobDescriptionName= jsonObj.getString("jobDescriptionName")
                    }
                    else  {
                        viewModel.formModel.setJobDescription("")
                        viewModel.jobDescriptionName= ""
                    }
                }

                viewModel.gradeCode = if(jsonObj.isNull("gradeCode")) 0 else jsonObj.getInt("gradeCode")
                viewModel.gradeName = if(jsonObj.isNull("gradeName")) "" else  jsonObj.getString("gradeName")

                var gradeIndex = 0
                viewModel.grades.forEachIndexed { index, it ->
                    if (viewModel.gradeCode == it.id) {
                        gradeIndex = index
                    }
                }
                viewModel.formModel.setGrad(gradeIndex)
                viewModel.formModel.notifyPropertyChanged(BR.grad)


                viewModel.costCentreCode = if(jsonObj.isNull("costCentreCode")) 0 else jsonObj.getInt("costCentreCode")
                viewModel.costCenterName = if(jsonObj.isNull("costCenterName")) "" else  jsonObj.getString("costCenterName")

                var costCentreIndex = 0
                viewModel.costCentres.forEachIndexed { index, it ->
                    if (viewModel.costCentreCode == it.id) {
                        costCentreIndex = index
                    }
                }
                viewModel.formModel.setPosition(costCentreIndex)
                viewModel.formModel.notifyPropertyChanged(BR.position)



                // Only the code is kept on the view model; the reporting person's name goes just
                // to the form text.
                viewModel.reportingPersonCode = if(jsonObj.isNull("reportingPersonCode")) 0 else jsonObj.getInt("reportingPersonCode")

                if (jsonObj.isNull("reportingPersonName")) {
                    viewModel.formModel.setText("")
                } else {
                    if(jsonObj.getString("reportingPersonName") != "null")
                        viewModel.formModel.setText(jsonObj.getString("reportingPersonName"))
                    else
                        viewModel.formModel.setText("")
                }

                // Unlike the other names, reportingDesignationName has no isNull check;
                // ReportingDesignationHandler writes the same form value, so the later of the two
                // responses decides what is shown.
                if(jsonObj.getString("reportingDesignationName") != "null")
                    viewModel.formModel.setValue(jsonObj.getString("reportingDesignationName"))
                else
                    viewModel.formModel.setValue("")

                if (!jsonObj.isNull("orgLevels")) {
                    val array = jsonObj.getJSONArray("orgLevels")
                    var levelName = ""
                    // Each entry adds " entity : level >", so entries Dept/Sales and Unit/East
                    // build " Dept : Sales > Unit : East >" and, after the trim below, " Dept :
                    // Sales > Unit : East ".
                    for (i in 0..array.length() - 1) {
                        val levelJson = array.getJSONObject(i)
                        levelName = levelName + " " + levelJson.getString("orgEntity") + " : " + levelJson.getString("levelName") +" >"
                    }
                    // Drops only the last ">"; the leading and trailing spaces stay, and an empty
                    // array yields an empty summary.
                    if (levelName.endsWith(">")) levelName = levelName.substring(0, levelName.length - 1)
                    viewModel.formModel.setSummary(levelName)
                    viewModel.formModel.notifyPropertyChanged(BR.summary)
                }


                // All form flags are reset to false, but only readonly, activeState and
                // selectedState are notified here.
                viewModel.formModel.setHidden(false)
                viewModel.formModel.setCheckedState(false)
                viewModel.formModel.setFilled(false)
                viewModel.formModel.setReadonly(false)
                viewModel.formModel.notifyPropertyChanged(BR.readonly)
                viewModel.formModel.setActiveState(false)
                viewModel.formModel.notifyPropertyChanged(BR.activeState)
                viewModel.formModel.setSelectedState(false)
                viewModel.formModel.notifyPropertyChanged(BR.selectedState)

                // The api key tells the listener which request finished so it can refresh the
                // matching items.
                val propsUpdate = LinkedHashMap<String, String>()
                propsUpdate.put("api", "getPositionsValidateData")
                viewModel.listener?.updateItems(propsUpdate)

            }catch (e: DataReadException){
                // Read failures show an error message through MessageHelper; the other three
                // exception types only clear the flag with an empty message.
                viewModel.listener?.let {
                    MessageHelper.showErrorMessage(
                        e,
                        it,true)
                }
            } catch (e: ResponseException) {
                viewModel.listener?.setFlag("", false)
            }catch (e: ContentException) {
                viewModel.listener?.setFlag("", false)
            }catch (e: DataWriteException) {
                viewModel.listener?.setFlag("", false)
            }
        }
    }

}
