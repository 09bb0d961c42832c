package app.ui.binding4

// The requisition detail binding's names for its base's model fields and tagged views.
internal var ProfileEditBinding.form get() = listModel; set(value) { listModel = value }
internal var ProfileEditBinding.viewModel get() = headerModel; set(value) { headerModel = value }
internal val ProfileEditBinding.headerLayout get() = spinnerLayout
internal val ProfileEditBinding.shareButton get() = submitButton
internal val ProfileEditBinding.timeText get() = tagText
internal val ProfileEditBinding.addressText get() = headerSubtitle
internal val ProfileEditBinding.nameText get() = requesterName
internal val ProfileEditBinding.emailText get() = positionText
internal val ProfileEditBinding.zipText get() = approverName
internal val ProfileEditBinding.stateText get() = approverStatus
internal val ProfileEditBinding.bioText get() = hintText
internal val ProfileEditBinding.dateRangeText get() = remarkText

// The approval form's flags and the view model's members under the names the binding reads
// (the flag pairs are inferred from the views they show: approver picker, replacement, attachments).
internal val app.requisition.RequisitionApprovalForm.optionPickerVisible get() = hasApprovers
internal val app.requisition.RequisitionApprovalForm.headerVisible get() = replacementFlag
internal val app.requisition.RequisitionApprovalForm.emptyTextVisible get() = hasAttachments
internal val app.requisition.RecruitmentRequisitionViewModel.form get() = approvalForm
internal val app.requisition.RecruitmentRequisitionViewModel.dataObject get() = approvalRecord // the requisition as /requisitionrequest/view gave it (setPayload)
internal val app.requisition.RecruitmentRequisitionViewModel.searchAdapter get() = reportingSelector
internal val app.requisition.RecruitmentRequisitionViewModel.searchResults get() = reportingPersons
internal val app.requisition.RecruitmentRequisitionViewModel.optionAdapter get() = approverDialog
internal fun app.requisition.RecruitmentRequisitionViewModel.submitDecision(approved: Boolean) = confirmRequest(approved)
internal val app.requisition.SelectedIndex.code get() = index
internal val app.requisition.RecruitmentRequisitionViewModel.theme get() = authSettings
internal val app.requisition.RecruitmentRequisitionViewModel.taskRunner get() = authSettings
internal fun app.auth2.AuthSessionManager.run(task: app.state.StateCallback) = refreshAccessToken(task)
internal var app.ui.adapter.SearchResultAdapter.itemClickListener
    get() = listener; set(value) { listener = value }
