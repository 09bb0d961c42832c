package app.approval.ui

// The requisition screen's names for the form binding's views.
val RequisitionFormBinding.body get() = backgroundView
val RequisitionFormBinding.body2 get() = overlayView
val RequisitionFormBinding.locationHint get() = locationLabel
val RequisitionFormBinding.holidaysHint get() = statusText
val RequisitionFormBinding.contractHint get() = reasonLabel
val RequisitionFormBinding.weekendHint get() = reasonText
val RequisitionFormBinding.durationToggle get() = pickStartButton
val RequisitionFormBinding.contractToggle get() = pickEndButton
val RequisitionFormBinding.jobCategorySpinner get() = titleSpinner
val RequisitionFormBinding.employmentTypeSpinner get() = statusSpinner
val RequisitionFormBinding.budgetPeriodSpinner get() = levelSpinner
val RequisitionFormBinding.costCenterSpinner get() = deptSpinner
val RequisitionFormBinding.rvDetails get() = itemList
val RequisitionFormBinding.rvForecast get() = filterList
val RequisitionFormBinding.travelList get() = dateList
val RequisitionFormBinding.rvTerminated get() = approverList
val RequisitionFormBinding.rejectReasonHint get() = errorLabel
val RequisitionFormBinding.rejectReason get() = errorText
val RequisitionFormBinding.leftCount get() = salaryLabel
val RequisitionFormBinding.vacancies get() = vacancyText
val RequisitionFormBinding.bottomLayout get() = bottomBar
val RequisitionFormBinding.bellLayout get() = spacerBar
val RequisitionFormBinding.bgtToggle get() = budgetLabel
val RequisitionFormBinding.career get() = cancelBar
val RequisitionFormBinding.forecastLevel get() = headcountText
val RequisitionFormBinding.forecastToggle get() = filterBar
val RequisitionFormBinding.status get() = statusLabel
val RequisitionFormBinding.assoc get() = salaryText
val RequisitionFormBinding.forecastHint get() = benefitLabel
val RequisitionFormBinding.lastButton get() = saveIcon
val RequisitionFormBinding.rightCount get() = countLabel
val RequisitionFormBinding.forecastLabel get() = totalLabel
val RequisitionFormBinding.toggleNext get() = leftIcon
val RequisitionFormBinding.arrowNext get() = rightIcon
