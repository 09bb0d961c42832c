package app.requisition

// The names the promotion request's state handlers give its request id and the approval level whose
// attachments they list (as the transfer request's attachmentId is its approvalLevel).
val PromotionRequest.id get() = requestId
val PromotionRequest.attachmentId get() = approvalLevel
