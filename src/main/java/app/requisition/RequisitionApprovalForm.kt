package app.requisition

import androidx.databinding.BaseObservable

/**
 * The recruitment requisition approval form. The layout's binding reads the fields by the names in
 * the first block; the screen and its callbacks name them as in the second block. The remarks are
 * the binding's search input text (property id 78, the remarks field of the other approval forms);
 * the other pairs are inferred from the order of the binding's property ids and still need checking
 * against a requisition the server shows.
 */
class RequisitionApprovalForm : BaseObservable() {
    var contact: String? = null
    var department by this::remarks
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
    var designationName: String? = null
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

// Setter calls as the requisition approval's state handler writes them.
fun RequisitionApprovalForm.setDesignationName(v: String?) { designationName = v }
fun RequisitionApprovalForm.setAgeText(v: String?) { ageText = v }
fun RequisitionApprovalForm.setVacancies(v: String?) { vacancies = v }
fun RequisitionApprovalForm.setExperienceYears(v: String?) { experienceYears = v }
fun RequisitionApprovalForm.setReplacementLabel(v: String?) { replacementLabel = v }
fun RequisitionApprovalForm.setReplacementFlag(v: Boolean) { replacementFlag = v }
fun RequisitionApprovalForm.setLocationName(v: String?) { locationName = v }
fun RequisitionApprovalForm.setEmploymentType(v: String?) { employmentType = v }
fun RequisitionApprovalForm.setGradeName(v: String?) { gradeName = v }
fun RequisitionApprovalForm.setJobCategoryName(v: String?) { jobCategoryName = v }
fun RequisitionApprovalForm.setRecruitmentRequisitionName(v: String?) { recruitmentRequisitionName = v }
fun RequisitionApprovalForm.setCommenceWorkOn(v: String?) { commenceWorkOn = v }
fun RequisitionApprovalForm.setReportingPerson(v: String?) { reportingPerson = v }
fun RequisitionApprovalForm.setHasAttachments(v: Boolean) { hasAttachments = v }
