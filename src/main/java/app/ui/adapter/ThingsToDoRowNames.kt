package app.ui.adapter

import app.requisition.ApprovalRecord2
import app.requisition.ApprovalRequestItem
import app.requisition.PromotionRecord
import app.requisition.ReimbursementRecord
import app.ui.binding4.ProfileHeaderBinding2
import app.ui.binding4.UserHeaderBinding

/** The names the things-to-do row adapters read, for the fields the detail screens read under other names. */
val ApprovalRecord2.photoId get() = remarks
val ApprovalRecord2.detailsJson get() = leaveType
val ApprovalRecord2.name get() = approverName
val ReimbursementRecord.photoId get() = code
val ReimbursementRecord.detailsJson get() = detailJson
val ApprovalRequestItem.imageId get() = code
val ApprovalRequestItem.detailsJson get() = description
val ApprovalRequestItem.date get() = title
val PromotionRecord.imageId get() = description
val PromotionRecord.detailsJson get() = subtitle

/** The row bindings' views under the names the row adapters use. */
val ProfileHeaderBinding2.iconImage get() = thumbImage
val ProfileHeaderBinding2.labelText get() = subtitleText
val UserHeaderBinding.imageView get() = avatarImage
