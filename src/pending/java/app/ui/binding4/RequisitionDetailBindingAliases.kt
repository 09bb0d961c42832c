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
