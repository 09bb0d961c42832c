/*
 * Gives the claim item form's callers other names for existing types and members. These are type
 * aliases, extension properties that read or write through to an existing field, and a function
 * that calls populateFormState. None of them keeps state of its own.
 */
package claim.viewmodel

// The names the claim item form's loader (ReimbursementFormCallback) and its attachment listener read.
typealias CommentItem = TravelRequestDetails
typealias GoalProgressModel = ClaimDocument

val ReimbursementDetails.formTypeId get() = categoryId
val ReimbursementDetails.detailId get() = id
/**
 * Returns the details' currencyCode.
 */
val ReimbursementDetails.documentsJson get() = currencyCode

/**
 * Each setter here writes through to the view model's own field.
 */
var ReimbursementRequestViewModel.isScanEnabled get() = scanEnabled; set(v) { scanEnabled = v }
var ReimbursementRequestViewModel.isNotesEnabled get() = notesEnabled; set(v) { notesEnabled = v }
var ReimbursementRequestViewModel.isVendorEnabled get() = vendorEnabled; set(v) { vendorEnabled = v }
var ReimbursementRequestViewModel.isCostCenterEnabled get() = costCenterEnabled; set(v) { costCenterEnabled = v }
var ReimbursementRequestViewModel.isCreditCardEnabled get() = creditCardEnabled; set(v) { creditCardEnabled = v }
var ReimbursementRequestViewModel.isInternalOrderEnabled get() = internalOrderEnabled; set(v) { internalOrderEnabled = v }
var ReimbursementRequestViewModel.isShowOtherFields get() = showOtherFields; set(v) { showOtherFields = v }
var ReimbursementRequestViewModel.isShowBudget get() = showBudget; set(v) { showBudget = v }
val ReimbursementRequestViewModel.internalOrderItems get() = internalOrderChoices
val ReimbursementRequestViewModel.costCenterItems get() = costCenterChoices
val ReimbursementRequestViewModel.creditCardItems get() = creditCardChoices
val ReimbursementRequestViewModel.documentAdapter get() = documentRepository
/**
 * The cast checks only that documents is an ArrayList; its elements are not checked, so a wrong
 * element fails later, where it is used.
 */
@Suppress("UNCHECKED_CAST")
val ReimbursementRequestViewModel.groups get() = documents as ArrayList<ClaimDocument?>
val ReimbursementRequestViewModel.allDocuments get() = otherDocuments
/** The form has come: fill the form state from it. */
fun ReimbursementRequestViewModel.onFormLoaded() = populateFormState()

var TravelRequestData.vendorName get() = dropPlace; set(v) { dropPlace = v }
fun TextFlag.isSelected() = getFlag()
val ClaimDocument.documents get() = attachments
/**
 * Declared on a nullable receiver, but both accessors throw NullPointerException when the receiver
 * is null.
 */
var TravelRequestDetails?.groupPosition get() = this!!.approvalStatus; set(v) { this!!.approvalStatus = v }
