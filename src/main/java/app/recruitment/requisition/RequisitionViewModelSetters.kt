/*
 * Adds setter-style calls and id names for the requisition's load callbacks and adapters. Each
 * setter writes its field as given, and the setItems calls hand their lists to the adapters' own
 * methods.
 */
package app.recruitment.requisition

// Setter calls as the requisition's load callbacks write them.
fun RecruitmentRequisitionViewModel.setEmploymentTypeWiseBudget(v: Boolean) { employmentTypeWiseBudget = v }
fun RecruitmentRequisitionViewModel.setDesignationWiseBudget(v: Boolean) { designationWiseBudget = v }
fun RecruitmentRequisitionViewModel.setReplacement(v: Boolean) { replacement = v }
fun RecruitmentRequisitionViewModel.setDesignationName(v: String) { designationName = v }
fun RecruitmentRequisitionViewModel.setJobDescriptionName(v: String) { jobDescriptionName = v }
/**
 * Both pair types expose code as id.
 */
val CodeLabelPair.id get() = code
val CodeNamePair.id get() = code
fun RecruitmentRequisitionViewModel.getPositionList() = positionList
fun AccountState.setCheckedState(v: Boolean?) { checked = v }
fun AccountState.setActiveState(v: Boolean?) { active = v }
fun AccountState.setSelectedState(v: Boolean?) { selected = v }
/**
 * ArrayList is invariant, so a list with non-null elements doesn't match the adapter's own
 * setItems(ArrayList<SavedState?>), and this extension is picked. The unchecked cast then reaches
 * that member with the same list, since generics are erased at runtime.
 */
@Suppress("UNCHECKED_CAST")
fun app.adapter.SearchDescriptionAdapter.setItems(context: android.content.Context, list: ArrayList<SavedState>) = setItems(context, list as ArrayList<SavedState?>)
/**
 * RrfPositionAdapter's list goes to updateItems with no cast.
 */
fun app.adapter.RrfPositionAdapter.setItems(context: android.content.Context, list: ArrayList<PositionInfo>) = updateItems(context, list)
@Suppress("UNCHECKED_CAST")
fun app.adapter.RrfTagAdapter.setItems(context: android.content.Context, list: ArrayList<TagInfo>) = setItems(context, list as ArrayList<TagInfo?>)
