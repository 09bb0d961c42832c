/*
 * Reacts to state callbacks for the recruitment requisition screen. Failure flags the loading view
 * with a generic error, while success refreshes it and launches a main-thread coroutine that
 * fetches the requisition by the code in the view model's request data. The JSON result is stored
 * as the payload and copied field by field into the approval form. It also rebuilds the
 * replacement-employee and attached-document lists before their selectors are populated. The
 * request position decides whether reporting details or approval options are loaded.
 */
package app.requisition

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.DateHelper
import app.util.ResponseException
import com.obladex.hcmv3.R
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Handles repository/state callbacks for the recruitment requisition screen.
 */
internal class RequisitionStateHandler(
    private val viewModel: RecruitmentRequisitionDViewModel
) : StateCallback {

    /**
     * Logs out through the auth settings, then ends by throwing, so nothing after this call in the
     * caller runs.
     */
    override fun onStateSignout() {
        viewModel.getAuthSettings().logout()
        throw NullPointerException()
    }

    /**
     * Shows the localized unknown-error message with true, whereas the load's catch paths pass an
     * empty message with false.
     */
    override fun onStateFailure() {
        viewModel.loadingView?.setFlag(viewModel.context.getString(R.string.unknownErrorMessage), true)
    }

    override fun onStateSuccess() {
        val loadingView = viewModel.loadingView
        loadingView?.refresh()

        // The load is a suspend function, so it runs in a new coroutine on the main dispatcher and
        // this callback returns before the data arrives.
        CoroutineScope(Dispatchers.Main).launch {
            loadRequisitionData()
        }
    }

    private suspend fun loadRequisitionData() {
        try {
            // The request data must be present, because the !! throws a NullPointerException that
            // none of the catch clauses below handle.
            val request = viewModel.getRequestData()!!
            val recruitmentRequisitionCode = request.getInt("RecruitmentRequisitionCode")
            val response = viewModel.getRepository().getRequisitionView(recruitmentRequisitionCode)

            // Rebuilds a JSONObject from the response data's string form, and every later
            // getString, getInt or getBoolean throws if its key is missing.
            val data = JSONObject(response.getData().toString())
            viewModel.setPayload(data)

            viewModel.getApprovalForm().setDesignationName(data.getString("designationName"))

            // Blank age text, or the string "null" that getString yields for a JSON null, is shown
            // as a dash.
            if (data.getString("ageText") != "null" &&
                data.getString("ageText") != ""
            ) {
                viewModel.getApprovalForm().setAgeText(data.getString("ageText"))
            } else {
                viewModel.getApprovalForm().setAgeText("-")
            }

            viewModel.getApprovalForm().setVacancies(data.getString("vacancies"))
            viewModel.getApprovalForm().setExperienceYears(data.getString("experienceYears"))

            val isReplacement = data.getBoolean("replacement")
            val resources = viewModel.context.getResources()

            if (isReplacement) {
                viewModel.getApprovalForm().setReplacementLabel(resources.getString(R.string.yesText))
                viewModel.getApprovalForm().setReplacementFlag(true)
            } else {
                viewModel.getApprovalForm().setReplacementFlag(false)
                viewModel.getApprovalForm().setReplacementLabel(resources.getString(R.string.noText))
            }

            viewModel.getApprovalForm().setLocationName(data.getString("locationName"))
            viewModel.getApprovalForm().setEmploymentType(data.getString("employmentType"))

            // A grade code of 0 shows a dash, and gradeName is not read.
            if (data.getInt("gradeCode") == 0) {
                viewModel.getApprovalForm().setGradeName("-")
            } else {
                viewModel.getApprovalForm().setGradeName(data.getString("gradeName"))
            }

            viewModel.getApprovalForm().setJobCategoryName(data.getString("jobCategoryName"))
            viewModel.getApprovalForm().setRecruitmentRequisitionName(
                data.getString("recruitmentRequisitionName")
            )

            val position = viewModel.getCurrentRequest()!!.getPosition()
            // A position of 1 or lower fills in the commencement date and reporting person, while
            // any higher position loads approval options instead.
            if (position <= 1) {
                val commenceDate = DateHelper.isoToDayMonthYear(
                    data.getString("commenceWorkOn")
                )
                // The ISO date is turned into day-month-year text and parsed back with the
                // matching format, so the shared calendar holds it as a Date.
                val parsedDate = DateHelper.getDayMonthYearFormat().parse(commenceDate) as Date
                viewModel.getCalendar().setTime(parsedDate)

                viewModel.getApprovalForm().setCommenceWorkOn(
                    viewModel.dateFormatAdapter.dateFormatter.formatIsoToUk(
                        data.getString("commenceWorkOn")
                    )
                )

                viewModel.setReportingPersonCode(data.getInt("reportingPersonCode"))

                // A named reporting person is shown as the name, a newline and the email in
                // brackets, and an empty or "null" name shows a dash.
                if (data.getString("reportingPersonName") != "" &&
                    data.getString("reportingPersonName") != "null"
                ) {
                    viewModel.getApprovalForm().setReportingPerson(
                        data.getString("reportingPersonName") +
                                "\n[" +
                                data.getString("reportingEmail") +
                                "]"
                    )
                } else {
                    viewModel.getApprovalForm().setReportingPerson("-")
                }

                viewModel.setReportingCode(data.getString("reportingImageUrl"))
                viewModel.getPageView()!!.onResult("reporting")
            } else {
                viewModel.loadApprovalOptions()
            }

            val replaceEmployees = data.getJSONArray("replaceEmployees")
            // The list is cleared before it is refilled, so each load replaces the replacement
            // employees rather than appending to them.
            val replaceList = viewModel.getPendingItems()
            replaceList.clear()

            for (i in 0 until replaceEmployees.length()) {
                val employee = replaceEmployees.getJSONObject(i)
                employee.getInt("employeeCode")
                val displayName = employee.getString("displayName")
                val designationName = employee.getString("designationName")
                val imageUrl = employee.getString("imageUrl")
                val email = employee.getString("email")

                replaceList.add(
                    LabeledValue(
                        displayName,
                        designationName,
                        imageUrl,
                        email
                    )
                )
            }

            viewModel.getApproverSelector().populate(
                viewModel.context,
                replaceList
            )

            // A missing, JSON null, empty or "null" attachment value marks the form as having none
            // and leaves the previous document list untouched.
            if (data.isNull("attachedDocument") ||
                data.getString("attachedDocument") == "" ||
                data.getString("attachedDocument") == "null"
            ) {
                viewModel.getApprovalForm().setHasAttachments(false)
            } else {
                val attachedDocument = data.getString("attachedDocument")
                // attachedDocument holds a JSON array encoded as a string, so it is parsed a
                // second time.
                val documents = JSONArray(attachedDocument)
                viewModel.getWhoElseLeaveList().clear()

                for (i in 0 until documents.length()) {
                    val document = documents.getJSONObject(i)
                    val documentId = document.getInt("DocumentId")
                    val documentName = document.getString("DocumentName")
                    val documentType = document.getString("DocumentType")

                    viewModel.getWhoElseLeaveList().add(
                        RequestRef(documentId, documentName, documentType)
                    )
                }

                viewModel.getApproverDialog().populate(
                    viewModel.context,
                    viewModel.getWhoElseLeaveList()
                )

                // The flag follows the parsed list, so an empty array "[]" yields false.
                viewModel.getApprovalForm().setHasAttachments(
                    viewModel.getWhoElseLeaveList().size > 0
                )
            }

            // Tells the loading view the load is finished, using an insertion-ordered map that
            // names the call.
            val items = LinkedHashMap<String, String>()
            items.put("api", "getRequisitionData")
            viewModel.loadingView?.updateItems(items)

        } catch (ex: DataReadException) {
            // Each of the four listed exceptions ends the load the same way, and any other
            // exception propagates out of the coroutine.
            viewModel.loadingView?.setFlag("", false)
        } catch (ex: ResponseException) {
            viewModel.loadingView?.setFlag("", false)
        } catch (ex: ContentException) {
            viewModel.loadingView?.setFlag("", false)
        } catch (ex: DataWriteException) {
            viewModel.loadingView?.setFlag("", false)
        }
    }
}
