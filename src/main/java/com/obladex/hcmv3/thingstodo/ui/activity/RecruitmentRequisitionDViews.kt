package com.obladex.hcmv3.thingstodo.ui.activity

import app.ui.binding4.ProfileEditBinding

// The requisition approval layout's views under the names its screen styles them by (the pairs
// follow the views' kinds; which text shows which value is set by the binding, not by these).
internal val ProfileEditBinding.rootLayout get() = contentLayout
internal val ProfileEditBinding.detailsLayout get() = spinnerLayout
internal val ProfileEditBinding.headerLayout get() = approverLayout
internal val ProfileEditBinding.shareButton get() = submitButton
internal val ProfileEditBinding.avatarImage get() = requesterAvatar
internal val ProfileEditBinding.reportingImage get() = approverAvatar
internal val ProfileEditBinding.subtitleText get() = headerSubtitle
internal val ProfileEditBinding.priceText get() = summaryText
internal val ProfileEditBinding.countryText get() = requesterName
internal val ProfileEditBinding.stateText get() = requesterRole
internal val ProfileEditBinding.labelText get() = positionText
internal val ProfileEditBinding.cityText get() = descriptionText
internal val ProfileEditBinding.phoneText get() = approverName
internal val ProfileEditBinding.codeText get() = approverRole
internal val ProfileEditBinding.teamText get() = approverStatus
