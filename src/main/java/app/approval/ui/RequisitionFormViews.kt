/*
 * Extension getters give the requisition screen its own names for views of RequisitionFormBinding.
 * Each name simply forwards to a binding property whose name differs, for example costCenterLabel
 * returns reasonLabel and categoryList returns dateList. The getters add no state of their own.
 */
package app.approval.ui

// The requisition screen's names for the form binding's views.
val RequisitionFormBinding.employmentTypeLabel get() = statusText
/**
 * Each getter reads the binding property again on every access, so the alias always returns
 * whatever view the binding holds at that moment.
 */
val RequisitionFormBinding.costCenterLabel get() = reasonLabel
val RequisitionFormBinding.gradeLabel get() = reasonText
val RequisitionFormBinding.startButton get() = pickStartButton
val RequisitionFormBinding.endButton get() = pickEndButton
val RequisitionFormBinding.jobCategorySpinner get() = titleSpinner
val RequisitionFormBinding.employmentTypeSpinner get() = statusSpinner
val RequisitionFormBinding.budgetPeriodSpinner get() = levelSpinner
val RequisitionFormBinding.costCenterSpinner get() = deptSpinner
val RequisitionFormBinding.rvDetails get() = itemList
/**
 * These three aliases resolve to list views of the form: replacementList to filterList,
 * categoryList to dateList and selectedTagList to approverList.
 */
val RequisitionFormBinding.replacementList get() = filterList
val RequisitionFormBinding.categoryList get() = dateList
val RequisitionFormBinding.selectedTagList get() = approverList
/**
 * The reject-reason pair maps onto the form's error label and error text.
 */
val RequisitionFormBinding.rejectReasonHint get() = errorLabel
val RequisitionFormBinding.rejectReason get() = errorText
val RequisitionFormBinding.leftCount get() = salaryLabel
val RequisitionFormBinding.vacancies get() = vacancyText
val RequisitionFormBinding.bottomLayout get() = bottomBar
val RequisitionFormBinding.bgtToggle get() = budgetLabel
val RequisitionFormBinding.forecastLevel get() = headcountText
val RequisitionFormBinding.orgStructureRow get() = filterBar
val RequisitionFormBinding.status get() = statusLabel
val RequisitionFormBinding.forecastHint get() = benefitLabel
val RequisitionFormBinding.rightCount get() = countLabel
val RequisitionFormBinding.forecastLabel get() = totalLabel
