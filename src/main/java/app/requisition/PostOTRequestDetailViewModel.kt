package app.requisition

/** PostOtRequestDetailViewModel as ApproveRejectCallback2 spells it. */
typealias PostOTRequestDetailViewModel = PostOtRequestDetailViewModel
