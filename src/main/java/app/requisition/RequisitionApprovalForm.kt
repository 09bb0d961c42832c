package app.requisition

import androidx.databinding.BaseObservable

/**
 * The recruitment requisition approval form. The layout's binding reads the fields by the names in
 * the first block; the screen and its callbacks name them as in the second block. The approver's
 * remarks are the binding's search input text, `department` (property id 78, the remarks field of the
 * other approval forms), which the decision sends; the binding's `remarks` (id 176) is the one text
 * field nothing else fills, so it shows the designation. The other pairs are inferred from the order
 * of the binding's property ids and still need checking against a requisition the server shows.
 */
class RequisitionApprovalForm : BaseObservable() {
    var contact: String? = null
    var department: String? = null
    var jobNumber: String? = null
    var title: String? = null
    var location: String? = null
    var reason: String? = null
    var remarks: String? = null
    var status: String? = null
    var priority: String? = null
    var date: String? = null
    var amount: String? = null
    var file: String? = null
    var code: String? = null
    var note: String? = null
    var approver: String? = null
    var optionPickerEnabled: Boolean? = null
    var datePickerEnabled: Boolean? = null
    var searchPickerEnabled: Boolean? = null

    var ageText by this::contact
    var designationName by this::remarks
    var employmentType by this::jobNumber
    var experienceYears by this::title
    var gradeName by this::location
    var jobCategoryName by this::reason
    var locationName by this::priority
    var recruitmentRequisitionName by this::status
    var replacementLabel by this::approver
    var reportingPerson by this::amount
    var requesterInfo by this::amount
    var displayText by this::amount
    var requestDate by this::file
    var requestTitle by this::code
    var vacancies by this::note
    var commenceWorkOn by this::date
    var commenceDate by this::date

    var hasApprovers = false
    var hasAttachments = false
    var replacementFlag = false
    var isReasonVisible = false
    var isShiftFromVisible = false
    var isShiftToVisible = false

    fun notifyChanged(fieldId: Int) = notifyPropertyChanged(fieldId)
}

// Setter calls as the requisition approval's state handler writes them. Each one rebinds the form,
// since nothing else tells the binding once the handler has filled it.
fun RequisitionApprovalForm.setDesignationName(v: String?) { designationName = v; notifyChange() }
fun RequisitionApprovalForm.setAgeText(v: String?) { ageText = v; notifyChange() }
fun RequisitionApprovalForm.setVacancies(v: String?) { vacancies = v; notifyChange() }
fun RequisitionApprovalForm.setExperienceYears(v: String?) { experienceYears = v; notifyChange() }
fun RequisitionApprovalForm.setReplacementLabel(v: String?) { replacementLabel = v; notifyChange() }
fun RequisitionApprovalForm.setReplacementFlag(v: Boolean) { replacementFlag = v; notifyChange() }
fun RequisitionApprovalForm.setLocationName(v: String?) { locationName = v; notifyChange() }
fun RequisitionApprovalForm.setEmploymentType(v: String?) { employmentType = v; notifyChange() }
fun RequisitionApprovalForm.setGradeName(v: String?) { gradeName = v; notifyChange() }
fun RequisitionApprovalForm.setJobCategoryName(v: String?) { jobCategoryName = v; notifyChange() }
fun RequisitionApprovalForm.setRecruitmentRequisitionName(v: String?) { recruitmentRequisitionName = v; notifyChange() }
fun RequisitionApprovalForm.setCommenceWorkOn(v: String?) { commenceWorkOn = v; notifyChange() }
fun RequisitionApprovalForm.setReportingPerson(v: String?) { reportingPerson = v; notifyChange() }
fun RequisitionApprovalForm.setHasAttachments(v: Boolean) { hasAttachments = v; notifyChange() }
