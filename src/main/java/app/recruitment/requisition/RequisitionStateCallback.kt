/*
 * Loads one recruitment requisition into the shared view model once the auth state reports
 * success, and binds the result to the form model and list adapters. onStateSuccess starts a
 * coroutine on the main dispatcher and fetches the data through the view model's repository. It
 * then reads three booleans and shows one of two form layouts based on budgetEnabled. Next it
 * copies the nested requisition object, or resets the fields when that object is null, and sets
 * edit and delete rights from the view model's state. It then rebuilds six pick lists, each of
 * which starts with a placeholder at index 0. The callback keeps no data of its own: every result
 * is written into the view model, so initForm and the field-item builders run last, once all
 * values are set, and the listener is told which call finished.
 */
package app.recruitment.requisition

import androidx.core.graphics.toColorInt
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.DateHelper
import app.util.ResponseException
import app.util.pillOutlined
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar

/**
 * State callback for loading a recruitment requisition.
 *
 * On success it loads the requisition data and binds it to the form, on failure
 * it shows an error message, and on sign-out it signs the user out.
 */
class RequisitionStateCallback(private val viewModel: RecruitmentRequisitionViewModel) : StateCallback {

    /**
     * Fixed at true, so the listener's refresh call at the start of onStateSuccess runs on every
     * success.
     */
    val showProgress = true

    /**
     * Returns as soon as refresh has been called and the coroutine launched. The body of launch is
     * dispatched to the main dispatcher, so the view model is filled only after this method has
     * returned.
     */
    override fun onStateSuccess() {
        if(showProgress) {
            // Runs before the load starts, so the listener's refresh comes ahead of any data. It
            // is skipped when listener is null.
            viewModel.listener?.refresh()
        }
        // All the parsing and binding below runs inside this one coroutine. The scope is created
        // per call and not stored, so two successes in a row start two independent loads that
        // write to the same view model.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The reply is cast to DefultObjectResponse, and its data is turned to text and
                // parsed again as a JSONObject. Every read below therefore uses org.json getters,
                // which throw on a missing key or a wrong type.
                val response = viewModel.repository.getRequisitionData(viewModel.requisitionId)
                val jsonString = (response as DefultObjectResponse).data.toString()
                val jsObj = JSONObject(jsonString)
                // The three flags are written into the view model before the budgetEnabled check
                // just below reads the view model.
                viewModel.setEmploymentTypeWiseBudget(jsObj.getBoolean("employmentTypeWiseBudget"))
                viewModel.setDesignationWiseBudget( jsObj.getBoolean("designationWiseBudgetEnable"))
                viewModel.setReplacement( jsObj.getBoolean("positionEnabled"))
                // The two branches mirror each other. With budget on, the budget fields,
                // employment type and positions are shown, and job category, grade, designation
                // and org structure are hidden. With budget off each of these flips. Every
                // assigned property is followed by notifyPropertyChanged with a numeric id, so
                // bound views pick up the change.
                if (viewModel.budgetEnabled) {
                    viewModel.formModel.iconUrl = viewModel.context.resources.getString(R.string.requisition_details_label)
                    viewModel.formModel.notifyPropertyChanged(253)
                    viewModel.formModel.budgetFieldsVisible = true
                    viewModel.formModel.notifyPropertyChanged(334)
                    viewModel.formModel.setFieldHidden(false)
                    viewModel.formModel.setEmploymentTypeHidden(false)
                    viewModel.formModel.setPositionsHidden(false)
                    viewModel.formModel.showJobCategory = false
                    viewModel.formModel.notifyPropertyChanged(412)
                    viewModel.formModel.showGrade = false
                    viewModel.formModel.notifyPropertyChanged(410)
                    viewModel.formModel.showDesignation = false
                    viewModel.formModel.notifyPropertyChanged(408)
                    viewModel.formModel.orgStructureVisible = false
                    viewModel.formModel.notifyPropertyChanged(266)
                } else {
                        // Budget off: iconUrl gets the header label instead of the details label,
                        // and every visibility flag takes the opposite value from the branch
                        // above.
                        viewModel.formModel.iconUrl = viewModel.context.resources.getString(R.string.requisition_header_label)
                        viewModel.formModel.notifyPropertyChanged(253)
                        viewModel.formModel.budgetFieldsVisible = false
                        viewModel.formModel.notifyPropertyChanged(334)
                        viewModel.formModel.setFieldHidden(true)
                        viewModel.formModel.setEmploymentTypeHidden(true)
                        viewModel.formModel.setPositionsHidden(true)
                        viewModel.formModel.showJobCategory = true
                        viewModel.formModel.notifyPropertyChanged(412)
                        viewModel.formModel.showGrade = true
                        viewModel.formModel.notifyPropertyChanged(410)
                        viewModel.formModel.showDesignation = true
                        viewModel.formModel.notifyPropertyChanged(408)
                        viewModel.formModel.orgStructureVisible = true
                        viewModel.formModel.notifyPropertyChanged(266)

                }
                // isNull is true both for an absent key and for a JSON null. Either case takes the
                // reset branch further down instead of the copy branch.
                val isNullReq = jsObj.isNull("recruitmentRequisition")
                val commenceWorkCalendar = viewModel.commenceWorkCalendar
                val positions = viewModel.positionItems
                val justificationCalendar = viewModel.justificationCalendar
                val employeeList = viewModel.employeeEntries
                val documentAdapter = viewModel.attachmentAdapter
                val dateFormatProvider = viewModel.formatSelector

                // Copy branch: the nested requisition object is read field by field into the view
                // model and form model.
                if(!isNullReq){
                    val recruitmentReqObject = jsObj.getJSONObject("recruitmentRequisition")
                    viewModel.formModel.setTitle(recruitmentReqObject.getString("recruitmentRequisitionName"))
                    viewModel.formModel.setCode(recruitmentReqObject.getString("recruitmentRequisitionName"))
                    // The tag list is cleared before it is refilled, so a second load replaces the
                    // tags instead of appending to them. Each tag's sysTagCode is stored as its
                    // tagValue.
                    val tagsArray = recruitmentReqObject.getJSONArray("tags")
                    viewModel.tagItems.clear()
                    for (i in 0 until tagsArray.length()) {
                        val tagObj = tagsArray.getJSONObject(i)
                        val id = tagObj.getInt("tagId")
                        val name = tagObj.getString("tagName")
                        val category = tagObj.getString("sysTagCode")

                        val tm = TagInfo(
                            id = id,
                            tagName = name,
                            tagValue = category
                        )
                          viewModel.tagItems.add(tm)
                        }
                        // The adapter receives the finished tag list once, after the loop.
                        viewModel.posTagAdapter.setItems(viewModel.context, viewModel.tagItems)

                         // Positions are kept in two lists, viewModel.positionList and
                         // positionItems (reached through the local positions). Both are cleared
                         // before each entry is added to both.
                         val positionsArray = recruitmentReqObject.getJSONArray("positions")
                        viewModel.positionList.clear()
                        positions.clear()
                        for (i in 0 until positionsArray.length()) {
                            val positionObj = positionsArray.getJSONObject(i)
                            val id = positionObj.getInt("id")
                            val value = positionObj.getString("value")

                            val position = PositionInfo(
                                position = id,
                                positionName = value
                            )
                            viewModel.positionList.add(position)
                            positions.add(position)
                        }
                          // Builds comma-joined ids and names from positionList, then cuts the
                          // trailing comma. For example, positions (3, "Clerk") and (7, "Driver")
                          // give positionIds "3,7" and the name text "Clerk,Driver". An empty list
                          // leaves both strings empty.
                          viewModel.positionIds = ""
                        var positionName = ""

                        for (i in 0 until viewModel.positionList.size) {
                            positionName = positionName + viewModel.positionList.get(i).positionName + ","
                              viewModel.positionIds =  viewModel.positionIds + viewModel.positionList.get(i).position + ","
                        }
                        if(viewModel.positionIds.endsWith(",")) {
                             viewModel.positionIds =  viewModel.positionIds.substring(0,  viewModel.positionIds.length - 1)
                        }

                        if(positionName.endsWith(",")) {
                            positionName = positionName.substring(0,positionName.length -1)
                        }
                        // With budget on, the subtitle shows the position names. The orgStructure
                        // block below sets the subtitle in the other case.
                        if(viewModel.budgetEnabled) {
                            viewModel.formModel.setSubtitle(positionName)
                        }

                         // The position adapter is updated from positionList only after the id and
                         // name strings are built.
                         viewModel.positionAdapter.updateItems(viewModel.context, viewModel.positionList)

                          // attachedDocument holds a JSON array as text, which is parsed a second
                          // time here. A JSON null, the literal text "null" and an empty string
                          // each clear the document list and hand the adapter an empty list.
                          if(!recruitmentReqObject.isNull("attachedDocument")) { //Documents Info
                              if (recruitmentReqObject.getString("attachedDocument") != "null" && recruitmentReqObject.getString(
                                      "attachedDocument"
                                  ) != ""
                              ) {
                                  // Entry keys are capitalised (DocumentId, DocumentName,
                                  // DocumentType), and each entry becomes a LabeledValue in that
                                  // order. The old list is cleared only after the text has parsed
                                  // as an array.
                                  val responseArray =
                                      JSONArray(recruitmentReqObject.getString("attachedDocument"))
                                  viewModel.documentList.clear()
                                  for (i in 0 until responseArray.length()) {
                                      val responseObject = responseArray.getJSONObject(i)
                                      val documentId = responseObject.getString("DocumentId")
                                      val documentName = responseObject.getString("DocumentName")
                                      val documentType = responseObject.getString("DocumentType")

                                      val documentItem = LabeledValue(
                                          documentId,
                                          documentName,
                                          documentType
                                      )
                                      viewModel.documentList.add(documentItem)
                                  }
                                  documentAdapter.setItems(
                                      viewModel.context,
                                      viewModel.documentList
                                  )
                              } else {
                                  viewModel.documentList.clear()
                                  documentAdapter.setItems(
                                      viewModel.context,
                                      viewModel.documentList
                                  )
                              }
                          } else{
                             viewModel.documentList.clear()
                              documentAdapter.setItems(viewModel.context, viewModel.documentList)
                          }

                        // replacement decides which of the two pill buttons looks selected. The
                        // chosen pill gets pillOutlined with the theme color for both arguments
                        // and the text color for its label. The other pill gets a null background
                        // and the theme color for its label.
                        if(recruitmentReqObject.getBoolean("replacement")){
                           viewModel.formModel.setReplacementBackground(pillOutlined(viewModel.authSettings.themeColor().toColorInt(),viewModel.authSettings.themeColor().toColorInt()))
                            viewModel.formModel.setNewPositionBackground(null)
                            viewModel.formModel.setReplacementTextColor(viewModel.authSettings.textColor().toColorInt())
                            viewModel.formModel.setNewPositionTextColor(viewModel.authSettings.themeColor().toColorInt())
                            viewModel.formModel.setReplacementSelected(true)
                              viewModel.isReplacement = true
                              // Only the replacement case loads employees. The other case hides
                              // the employee list, empties it and clears pendingDocumentsJson.
                              viewModel.loadReplacementEmployees()
                        }
                        else{
                            viewModel.formModel.setNewPositionBackground(pillOutlined(viewModel.authSettings.themeColor().toColorInt(),viewModel.authSettings.themeColor().toColorInt()))
                            viewModel.formModel.setReplacementBackground(null)
                            viewModel.formModel.setNewPositionTextColor(viewModel.authSettings.textColor().toColorInt())
                            viewModel.formModel.setReplacementTextColor(viewModel.authSettings.themeColor().toColorInt())
                            viewModel.formModel.setReplacementSelected(false)
                            viewModel.formModel.setEmployeeListVisible(false)
                              viewModel.isReplacement = false

                              // Clearing employeeList and passing it to the employee adapter
                              // leaves the adapter showing no employees.
                              employeeList.clear()
                              viewModel.employeeAdapter.setItems(
                                  viewModel.context,
                                  employeeList
                              ) // Empty Employee
                              viewModel.pendingDocumentsJson = ""
                        }

                        // orgStructure is also a JSON array stored as text. Each entry appends "
                        // OrgEntity : OrgLevelName >", and the last ">" is then cut. For example,
                        // entries A/Division and B/Unit give " A : Division > B : Unit ", keeping
                        // the leading and trailing spaces. When the key is null, neither the
                        // subtitle nor orgStructure is touched.
                        if(!recruitmentReqObject.isNull("orgStructure")) {
                            val responseArray = JSONArray(recruitmentReqObject.getString("orgStructure"))
                            var hierarchyText = ""
                            for (i in 0 until responseArray.length()) {
                                val jsonObject = responseArray.getJSONObject(i)
                                hierarchyText = "$hierarchyText ${jsonObject.getString("OrgEntity")} : ${jsonObject.getString("OrgLevelName")} >"
                            }
                            if(hierarchyText.endsWith(">")) {
                                hierarchyText = hierarchyText.substring(0,hierarchyText.length - 1)
                            }
                            // With budget off, the hierarchy text becomes the subtitle.
                            // orgStructure receives the full text in both cases.
                            if(!viewModel.budgetEnabled) {
                                viewModel.formModel.setSubtitle(hierarchyText)
                            }
                            viewModel.formModel.orgStructure = (hierarchyText)
                            viewModel.formModel.notifyPropertyChanged(252)
                        }

                        // approvalStatus must be present, since getString has no null guard here.
                        viewModel.approvalStatus = recruitmentReqObject.getString("approvalStatus")
                        // Optional numeric codes become 0 when the key is absent or null. This 0
                        // matches the id-0 placeholder that each pick list below puts at index 0,
                        // so an unset code leaves that list on the placeholder.
                        viewModel.budgetPeriodId = if(recruitmentReqObject.isNull("budgetPeriodId") ) 0 else recruitmentReqObject.getInt("budgetPeriodId")
                        viewModel.designationCode = if(recruitmentReqObject.isNull("designationCode")) 0 else recruitmentReqObject.getInt("designationCode")
                        // Names are checked three ways: JSON null, the literal text "null" (which
                        // Android's getString returns for a JSON null value), and an actual value.
                        // Both null forms give an empty string. The designation name goes to the
                        // form model and to the view model.
                        if(recruitmentReqObject.isNull("designationName")) {
                            viewModel.formModel.setDesignationName("")
                            viewModel.setDesignationName("")
                        } else if(recruitmentReqObject.getString("designationName") != "null") {
                            viewModel.formModel.setDesignationName(recruitmentReqObject.getString("designationName"))
                            viewModel.setDesignationName(recruitmentReqObject.getString("designationName"))
                        } else {
                            viewModel.formModel.setDesignationName("")
                            viewModel.setDesignationName("")
                        }

                        // Job category, job description, employment type, grade, location, cost
                        // center, reporting person and justification-by follow the same rule: 0
                        // for a missing code, "" for missing text.
                        viewModel.jobCategoryCode = if(recruitmentReqObject.isNull("jobCategoryCode")) 0 else recruitmentReqObject.getInt("jobCategoryCode")
                        viewModel.jdId =  if(recruitmentReqObject.isNull("jdId")) 0 else recruitmentReqObject.getInt("jdId")
                        if(recruitmentReqObject.isNull("jobDescriptionName")) {
                            viewModel.formModel.setJobDescriptionName("")
                            viewModel.setJobDescriptionName("")
                        } else if(recruitmentReqObject.getString("jobDescriptionName") != "null") {
                            viewModel.formModel.setJobDescriptionName(recruitmentReqObject.getString("jobDescriptionName"))
                            viewModel.setJobDescriptionName(recruitmentReqObject.getString("jobDescriptionName"))
                        } else {
                            viewModel.formModel.setJobDescriptionName("")
                            viewModel.setJobDescriptionName("")
                        }
                        viewModel.employmentTypeCode = if(recruitmentReqObject.isNull("employmentTypeCode")) 0 else recruitmentReqObject.getInt("employmentTypeCode")
                        viewModel.employmentType = if(recruitmentReqObject.isNull("employmentType")) "" else recruitmentReqObject.getString("employmentType")
                        viewModel.gradeCode = if(recruitmentReqObject.isNull("gradeCode")) 0 else recruitmentReqObject.getInt("gradeCode")
                        viewModel.gradeName = if(recruitmentReqObject.isNull("gradeName")) "" else recruitmentReqObject.getString("gradeName")
                        viewModel.locationCode = if(recruitmentReqObject.isNull("locationCode")) 0 else recruitmentReqObject.getInt("locationCode")
                        viewModel.locationName = if(recruitmentReqObject.isNull("locationName")) "" else recruitmentReqObject.getString("locationName")
                        viewModel.costCenterCode = if(recruitmentReqObject.isNull("costCenterCode")) 0 else recruitmentReqObject.getInt("costCenterCode")
                        viewModel.costCenterName = if(recruitmentReqObject.isNull("costCenterName")) "" else recruitmentReqObject.getString("costCenterName")
                        viewModel.reportingPersonCode = if(recruitmentReqObject.isNull("reportingPersonCode")) 0 else recruitmentReqObject.getInt("reportingPersonCode")
                        viewModel.justificationByCode = if(recruitmentReqObject.isNull("justificationBy")) 0 else recruitmentReqObject.getInt("justificationBy")
                        // The reporting person name and the justification-by name use the same
                        // three-way null check, but they are written only to the form model.
                        if(recruitmentReqObject.isNull("reportingPersonName")) {
                            viewModel.formModel.setReportingPersonName("")
                        } else if(recruitmentReqObject.getString("reportingPersonName") != "null") {
                            viewModel.formModel.setReportingPersonName(recruitmentReqObject.getString("reportingPersonName"))
                        } else {
                            viewModel.formModel.setReportingPersonName("")
                        }

                        if(recruitmentReqObject.isNull("justificationByName")) {
                            viewModel.formModel.setJustificationByName("")
                        } else if(recruitmentReqObject.getString("justificationByName") != "null") {
                            viewModel.formModel.setJustificationByName(recruitmentReqObject.getString("justificationByName"))
                        } else {
                            viewModel.formModel.setJustificationByName("")
                        }

                        // In all three cases justification is assigned and then notified with the
                        // same id, so the bound view refreshes even when the text ends up empty.
                        if(recruitmentReqObject.isNull("justification")) {
                            viewModel.formModel.justification = ""
                            viewModel.formModel.notifyPropertyChanged(207)
                        } else if(recruitmentReqObject.getString("justification") != "null") {
                            viewModel.formModel.justification = recruitmentReqObject.getString("justification")
                            viewModel.formModel.notifyPropertyChanged(207)
                        } else {
                            viewModel.formModel.justification = ""
                            viewModel.formModel.notifyPropertyChanged(207)
                        }
                        // vacancies and salary are read with getInt and no null guard, so both
                        // keys must be present and numeric. They are stored on the form model as
                        // text.
                        viewModel.formModel.vacancies = recruitmentReqObject.getInt("vacancies").toString()
                        viewModel.formModel.notifyPropertyChanged(243)
                        viewModel.formModel.salary = recruitmentReqObject.getInt("salary").toString()
                        viewModel.formModel.notifyPropertyChanged(302)
                        viewModel.formModel.ageText = recruitmentReqObject.getString("ageText").toString()
                        viewModel.formModel.notifyPropertyChanged(7)
                        viewModel.formModel.experienceYears = recruitmentReqObject.getString("experienceYears").toString()
                        viewModel.formModel.notifyPropertyChanged(157)
                        // commenceWorkOn is an ISO string. DateHelper turns it into day-month-year
                        // text, which is parsed back with the matching format into a Date. That
                        // Date is stored in the commence calendar and then shown using
                        // displayFormat.
                        val isoDate = recruitmentReqObject.getString("commenceWorkOn")
                        val displayDate = DateHelper.isoToDayMonthYear(isoDate)
                        val isoDateX = DateHelper.getDayMonthYearFormat()
                        val date = isoDateX.parse(displayDate)
                        commenceWorkCalendar.time = date!!
                        viewModel.formModel.commenceWorkOn = dateFormatProvider.dateFormatter.displayFormat().format(commenceWorkCalendar.time)
                        viewModel.formModel.notifyPropertyChanged(76)

                        // This exact timestamp is handled as having no date: the justification
                        // calendar takes the current time and the form shows todayText. Any other
                        // value goes through the same ISO to day-month-year to display path as
                        // commenceWorkOn.
                        if(recruitmentReqObject.getString("justificationDate") == "1901-01-01T00:00:00") {
                            val calendar = Calendar.getInstance()
                            justificationCalendar.time = calendar.time
                            viewModel.formModel.setJustificationDate(dateFormatProvider.dateFormatter.todayText())
                        } else {
                            val isoDateX2 = recruitmentReqObject.getString("justificationDate")
                            val displayDate2 = DateHelper.isoToDayMonthYear(isoDateX2)
                            val isoDateX3 = DateHelper.getDayMonthYearFormat()
                            val date = isoDateX3.parse(displayDate2)
                            justificationCalendar.time = date!!
                            viewModel.formModel.setJustificationDate(dateFormatProvider.dateFormatter.displayFormat().format(justificationCalendar.time))
                        }

                         // The ten level codes and the text fields that follow are read with no
                         // null guards, so each key must be present. Note the key spellings
                         // qualificationsEntryRequirments and otherRequirments, which must match
                         // what the server sends.
                         viewModel.level1Code = recruitmentReqObject.getInt("level1Code")
                         viewModel.level2Code = recruitmentReqObject.getInt("level2Code")
                         viewModel.level3Code = recruitmentReqObject.getInt("level3Code")
                         viewModel.level4Code = recruitmentReqObject.getInt("level4Code")
                         viewModel.level5Code = recruitmentReqObject.getInt("level5Code")
                         viewModel.level6Code = recruitmentReqObject.getInt("level6Code")
                         viewModel.level7Code = recruitmentReqObject.getInt("level7Code")
                         viewModel.level8Code = recruitmentReqObject.getInt("level8Code")
                         viewModel.level9Code = recruitmentReqObject.getInt("level9Code")
                         viewModel.level10Code = recruitmentReqObject.getInt("level10Code")
                         viewModel.qualifications = recruitmentReqObject.getString("qualificationsEntryRequirments")
                         viewModel.exposure = recruitmentReqObject.getString("exposure")
                         viewModel.skillsRequired = recruitmentReqObject.getString("skillsRequired")
                         viewModel.specialAttributes = recruitmentReqObject.getString("specialAttributes")
                         viewModel.comments = recruitmentReqObject.getString("comments")
                         viewModel.keyResponsibilities = recruitmentReqObject.getString("keyResponsibilities")
                         viewModel.keyDeliverables = recruitmentReqObject.getString("keyDeliverables")
                         viewModel.otherRequirements = recruitmentReqObject.getString("otherRequirments")
                         viewModel.technicalCompetencies = recruitmentReqObject.getString("technicalCompetencies")
                         viewModel.educationalQualifications = recruitmentReqObject.getString("educationalQualifications")
                         viewModel.educationalQualificationsDesirable = recruitmentReqObject.getString("educationalQualificationsDesirable")
                         viewModel.requiredExperiences = recruitmentReqObject.getString("requiredExperiences")
                         viewModel.requiredExperiencesDesirable = recruitmentReqObject.getString("requiredExperiencesDesirable")
                         viewModel.requiredTrainings = recruitmentReqObject.getString("requiredTrainings")
                         viewModel.requiredTrainingsDesirable = recruitmentReqObject.getString("requiredTrainingsDesirable")

                    // A positive reporting person code hands the view model to a
                    // ReportingDesignationHandler, passed as the callback of refreshAccessToken. A
                    // code of 0, which also covers a null code, skips this step.
                    if(viewModel.reportingPersonCode > 0){
                        val callBack = ReportingDesignationHandler(viewModel)
                        viewModel.authSettings.refreshAccessToken(callBack)
                    }
                } else{
                    // Reset branch: title and code show the NA string, codes become 0, texts
                    // become "", both dates become now, and the document, tag, position and
                    // employee lists are emptied. Values from an earlier load therefore do not
                    // remain on the form.
                    viewModel.formModel.setTitle(viewModel.context.resources.getString(R.string.NA) )
                    viewModel.formModel.setCode(viewModel.context.resources.getString(R.string.NA) )
                    viewModel.formModel.setSubtitle("")
                    viewModel.formModel.orgStructure =  ""
                    viewModel.formModel.notifyPropertyChanged(252)

                    // An empty requisition gets approvalStatus "N".
                    viewModel.approvalStatus = "N"
                    viewModel.budgetPeriodId = 0
                    viewModel.designationCode = 0
                    viewModel.setDesignationName("")
                        viewModel.jobCategoryCode = 0
                        viewModel.jdId = 0
                    viewModel.setJobDescriptionName("")
                         viewModel.employmentTypeCode = 0
                         viewModel.employmentType  = ""
                         viewModel.gradeCode = 0
                         viewModel.gradeName = ""
                         viewModel.locationCode = 0
                         viewModel.locationName = ""
                         viewModel.costCenterCode = 0
                         viewModel.costCenterName = ""
                         viewModel.reportingPersonCode = 0
                         viewModel.justificationByCode = 0
                    viewModel.formModel.setReportingPersonName("")
                    viewModel.formModel.setJustificationByName("")
                    viewModel.formModel.justification = ""
                        viewModel.formModel.notifyPropertyChanged(207)
                    viewModel.formModel.setDesignationName("")
                    viewModel.formModel.setJobDescriptionName("")
                    viewModel.formModel.vacancies = ""
                    viewModel.formModel.notifyPropertyChanged(243)
                    viewModel.formModel.salary = ""
                    viewModel.formModel.notifyPropertyChanged(302)
                    viewModel.formModel.ageText = ""
                    viewModel.formModel.notifyPropertyChanged(7)
                    viewModel.formModel.experienceYears = ""
                    viewModel.formModel.notifyPropertyChanged(157)
                    viewModel.formModel.setReportingDesignation("")
                    // Both calendars take the current time, and the form shows todayText for each
                    // date, matching the unset-date case of the copy branch.
                    val calendar1 = Calendar.getInstance()
                    commenceWorkCalendar.time = calendar1.time
                    viewModel.formModel.commenceWorkOn = dateFormatProvider.dateFormatter.todayText()
                    viewModel.formModel.notifyPropertyChanged(76)
                    val calendar2 = Calendar.getInstance()
                    justificationCalendar.time = calendar2.time
                    viewModel.formModel.setJustificationDate(dateFormatProvider.dateFormatter.todayText())
                         viewModel.level1Code = 0
                         viewModel.level2Code  = 0
                         viewModel.level3Code = 0
                         viewModel.level4Code = 0
                         viewModel.level5Code = 0
                         viewModel.level6Code = 0
                         viewModel.level7Code = 0
                         viewModel.level8Code = 0
                         viewModel.level9Code = 0
                         viewModel.level10Code = 0
                         // The attachments are cleared here, as they are when attachedDocument is
                         // empty in the copy branch.
                         viewModel.documentList.clear()
                         documentAdapter.setItems(viewModel.context, viewModel.documentList)

                    viewModel.qualifications = ""
                         viewModel.exposure = ""
                         viewModel.skillsRequired = ""
                         viewModel.specialAttributes = ""
                         viewModel.comments = ""
                         viewModel.keyResponsibilities = ""
                         viewModel.keyDeliverables = ""
                         viewModel.otherRequirements = ""
                         viewModel.technicalCompetencies  = ""
                         viewModel.educationalQualifications = ""
                         viewModel.educationalQualificationsDesirable = ""
                         viewModel.requiredExperiences = ""
                         viewModel.requiredExperiencesDesirable = ""
                         viewModel.requiredTrainings = ""
                         viewModel.requiredTrainingsDesirable = ""

                    viewModel.tagItems.clear()
                     viewModel.posTagAdapter.setItems(viewModel.context,  viewModel.tagItems)

                         viewModel.positionList.clear() // Positions
                         positions.clear()
                         viewModel.positionAdapter.updateItems(viewModel.context, viewModel.positionList)

                    // Same pill styling as the non-replacement case above: new position is
                    // selected and replacement is not.
                    viewModel.formModel.setNewPositionBackground(pillOutlined(viewModel.authSettings.themeColor().toColorInt(),viewModel.authSettings.themeColor().toColorInt()))
                    viewModel.formModel.setReplacementBackground(null)
                    viewModel.formModel.setNewPositionTextColor(viewModel.authSettings.textColor().toColorInt())
                    viewModel.formModel.setReplacementTextColor(viewModel.authSettings.themeColor().toColorInt())
                    viewModel.formModel.setReplacementSelected(false)
                    viewModel.formModel.setEmployeeListVisible(false)
                     viewModel.isReplacement = false

                    employeeList.clear()
                     viewModel.employeeAdapter.setItems(viewModel.context, employeeList) // Empty Employee
                     viewModel.pendingDocumentsJson = ""
                }
                // viewModel.state sets the rights. "N" allows editing without delete, "S" allows
                // editing with delete, and any other value allows neither. Both flags are notified
                // in every case.
                val state = viewModel.state
                if(state == "N") {
                    viewModel.formModel.deleteVisible = false
                    viewModel.formModel.notifyPropertyChanged(111)
                    viewModel.formModel.canEdit = true
                    viewModel.formModel.notifyPropertyChanged(24)
                } else if(state == "S") {
                    viewModel.formModel.deleteVisible = true
                    viewModel.formModel.notifyPropertyChanged(111)
                    viewModel.formModel.canEdit = true
                    viewModel.formModel.notifyPropertyChanged(24)
                } else {
                    viewModel.formModel.deleteVisible = false
                    viewModel.formModel.notifyPropertyChanged(111)
                    viewModel.formModel.canEdit = false
                    viewModel.formModel.notifyPropertyChanged(24)
                }

                // Each of the six pick lists is rebuilt the same way. Items and labels are
                // cleared, the NA placeholder with id 0 goes in at index 0, and the server entries
                // are appended after it. The selection is index i+1 of the entry whose id equals
                // the stored code, because the placeholder shifts every entry by one. For example,
                // budgetPeriodId 12 with periods [5, 12, 20] gives selectedBudgetPeriod 2. No
                // match leaves the selection at 0.
                val bpArray = jsObj.getJSONArray("budgetPeriods")
                            viewModel.budgetPeriodItems.clear()
                            viewModel.budgetPeriodLabels.clear()
                            val heading = viewModel.context.resources.getString(R.string.NA)
                            viewModel.budgetPeriodItems.add(BudgetPeriod(id = 0, name = heading))
                            viewModel.budgetPeriodLabels.add(viewModel.context.resources.getString(R.string.NA))
                            var otheritemIndex = 0
                            for (i in 0 until bpArray.length()){

                                val bpObj = bpArray.getJSONObject(i)
                                val id = bpObj.getInt("id")
                                val value = bpObj.getString("value")
                                val item = BudgetPeriod(
                                    id = id,
                                    name = value
                                )
                                // If several entries share the stored id, the last one wins. A
                                // stored code of 0 selects a server entry only if that entry
                                // itself has id 0.
                                if(viewModel.budgetPeriodId == item.id){
                                    otheritemIndex = i + 1
                                }
                                viewModel.budgetPeriodItems.add(item)
                                viewModel.budgetPeriodLabels.add(bpObj.getString("value"))
                            }
                            // The adapter receives the labels before the selected index is set and
                            // notified, so the index refers to the list just set.
                            viewModel.budgetPeriodAdapter.updateLabels(viewModel.context,viewModel.budgetPeriodLabels)
                            viewModel.formModel.selectedBudgetPeriod = otheritemIndex
                            viewModel.formModel.notifyPropertyChanged(394)

                // Job categories are matched against jobCategoryCode. The selected index goes to
                // selectedJobCategory, using the same placeholder offset.
                val jcArray = jsObj.getJSONArray("jobCategories")
                viewModel.jobCategoryItems.clear()
                viewModel.jobCategoryLabels.clear()
                val heading2 = viewModel.context.resources.getString(R.string.NA)
                viewModel.jobCategoryItems.add(IdNamePair(id = 0, name = heading2))
                viewModel.jobCategoryLabels.add(viewModel.context.resources.getString(R.string.NA))
                var otheritemIndex2 = 0
                for (i in 0 until jcArray.length()){
                    val jcObj = jcArray.getJSONObject(i)
                    val id = jcObj.getInt("id")
                    val value = jcObj.getString("value")
                    val item = IdNamePair(
                        id = id,
                        name = value
                    )
                    if(viewModel.jobCategoryCode == item.id){
                        otheritemIndex2 = i + 1
                    }
                    viewModel.jobCategoryItems.add(item)
                    viewModel.jobCategoryLabels.add(jcObj.getString("value"))
                }
                viewModel.jobCategoryAdapter.updateLabels(viewModel.context,viewModel.jobCategoryLabels)
                viewModel.formModel.selectedJobCategory = otheritemIndex2
                viewModel.formModel.notifyPropertyChanged(401)

                // Grades are matched against gradeCode and stored as IdLabelPair. The selection
                // goes to selectedGrade.
                val gArray = jsObj.getJSONArray("grades")
                viewModel.gradeItems.clear()
                viewModel.gradeLabels.clear()
                val heading3 = viewModel.context.resources.getString(R.string.NA)
                viewModel.gradeItems.add(IdLabelPair(id = 0, label = heading3))
                viewModel.gradeLabels.add(viewModel.context.resources.getString(R.string.NA))
                var otheritemIndex3 = 0
                for (i in 0 until gArray.length()){
                    val gObj = gArray.getJSONObject(i)
                    val id = gObj.getInt("id")
                    val value = gObj.getString("value")
                    val item = IdLabelPair(
                        id = id,
                        label = value
                    )
                    if(viewModel.gradeCode  == item.id){
                        otheritemIndex3 = i + 1
                    }
                    viewModel.gradeItems.add(item)
                    viewModel.gradeLabels.add(gObj.getString("value"))
                }
                viewModel.gradeAdapter.updateLabels(viewModel.context,viewModel.gradeLabels)
                viewModel.formModel.selectedGrade = otheritemIndex3
                viewModel.formModel.notifyPropertyChanged(399)

                // Locations are matched against locationCode, with items stored as CodeLabelPair.
                // The selection goes to selectedLocation.
                val lArray = jsObj.getJSONArray("locations")
                viewModel.locationItems.clear()
                viewModel.locationLabels.clear()
                val heading4 = viewModel.context.resources.getString(R.string.NA)
                viewModel.locationItems.add(CodeLabelPair(code = 0, label = heading4))
                viewModel.locationLabels.add(viewModel.context.resources.getString(R.string.NA))
                var otheritemIndex4 = 0
                for (i in 0 until lArray.length()){
                    val lObj = lArray.getJSONObject(i)
                    val id = lObj.getInt("id")
                    val value = lObj.getString("value")
                    val item = CodeLabelPair(
                        code = id,
                        label = value
                    )
                    if(viewModel.locationCode == item.id){
                        otheritemIndex4 = i + 1
                    }
                    viewModel.locationItems.add(item)
                    viewModel.locationLabels.add(lObj.getString("value"))
                }
                viewModel.locationAdapter.updateLabels(viewModel.context,viewModel.locationLabels)
                viewModel.formModel.selectedLocation = otheritemIndex4
                viewModel.formModel.notifyPropertyChanged(404)

                // Cost centers are matched against costCenterCode. The selection goes to
                // selectedCostCenter.
                val ccArray = jsObj.getJSONArray("costCenters")
                viewModel.costCenterItems.clear()
                viewModel.costCenterLabels.clear()
                val heading5 = viewModel.context.resources.getString(R.string.NA)
                viewModel.costCenterItems.add(IdNamePair(id = 0, name = heading5))
                viewModel.costCenterLabels.add(viewModel.context.resources.getString(R.string.NA))
                var otheritemIndex5 = 0
                for (i in 0 until ccArray.length()){
                    val ccObj = ccArray.getJSONObject(i)
                    val id = ccObj.getInt("id")
                    val value = ccObj.getString("value")
                    val item = IdNamePair(
                        id = id,
                        name = value
                    )
                    if(viewModel.costCenterCode == item.id){
                        otheritemIndex5 = i + 1
                    }
                    viewModel.costCenterItems.add(item)
                    viewModel.costCenterLabels.add(ccObj.getString("value"))
                }
                viewModel.costCenterAdapter.updateLabels(viewModel.context,viewModel.costCenterLabels)
                viewModel.formModel.selectedCostCenter = otheritemIndex5
                viewModel.formModel.notifyPropertyChanged(395)

                // Employment types are matched against employmentTypeCode, with items stored as
                // CodeNamePair. The selection goes to selectedEmploymentType.
                val emTypesArray = jsObj.getJSONArray("employmentTypes")
                viewModel.employmentTypeItems.clear()
                viewModel.employmentTypeLabels.clear()
                val heading6 = viewModel.context.resources.getString(R.string.NA)
                viewModel.employmentTypeItems.add(CodeNamePair(code = 0, name = heading6))
                viewModel.employmentTypeLabels.add(viewModel.context.resources.getString(R.string.NA))
                var otheritemIndex6 = 0
                for (i in 0 until emTypesArray.length()){
                    val emTypesObj = emTypesArray.getJSONObject(i)
                    val id = emTypesObj.getInt("id")
                    val value = emTypesObj.getString("value")
                    val item = CodeNamePair(
                        code = id,
                        name = value
                    )
                    if(viewModel.employmentTypeCode == item.id){
                        otheritemIndex6 = i + 1
                    }
                    viewModel.employmentTypeItems.add(item)
                    viewModel.employmentTypeLabels.add(emTypesObj.getString("value"))
                }
                viewModel.employmentTypeAdapter.updateLabels(viewModel.context,viewModel.employmentTypeLabels)
                viewModel.formModel.selectedEmploymentType = otheritemIndex6
                viewModel.formModel.notifyPropertyChanged(397)

                // These three calls run only after every field, list and selection above has been
                // set for this load.
                viewModel.initForm()
                viewModel.buildAllFieldItems()
                viewModel.buildFilledFieldItems()

                // The listener gets a one-entry map whose "api" value names getRequisitionData as
                // the call that just finished.
                val map = linkedMapOf<String, String>()
                map["api"] = "getRequisitionData"
                viewModel.listener?.updateItems(map)

            } catch (e: DataReadException) { viewModel.listener?.setFlag(viewModel.context.getString(R.string.sorry_failed), true)
            } catch (e: ResponseException) { viewModel.listener?.setFlag(viewModel.context.getString(R.string.sorry_failed), true)
            } catch (e: ContentException) { viewModel.listener?.setFlag(viewModel.context.getString(R.string.sorry_failed), true)
            } catch (e: DataWriteException) {viewModel.listener?.setFlag(viewModel.context.getString(R.string.sorry_failed), true) }
        }
    }

    /**
     * Shows the same failure message with the flag true that the coroutine shows for its four
     * caught error types.
     */
    override fun onStateFailure() {
        viewModel.listener?.setFlag(viewModel.context.getString(R.string.sorry_failed), true)
    }

    /**
     * Logs out through authSettings first and then throws, so this method never returns normally
     * to its caller.
     */
    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

}
