package app.recruitment.requisition

// The designation search dialog's names for the picked designation's code and name.
var RecruitmentRequisitionViewModel.selectedItemId: Int get() = designationCode; set(v) { designationCode = v }
fun RecruitmentRequisitionViewModel.setSelectedText(v: String?) { designationName = v.orEmpty() }
