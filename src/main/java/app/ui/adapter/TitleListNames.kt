package app.ui.adapter

import app.ui.binding4.HeaderBinding

/** The approver row's click listener (TitleListAdapter): PromotionRAttachmentClickListener. */
typealias ApproverItemClickListener = PromotionRAttachmentClickListener

// The names TitleListAdapter gives the views of list_item_promotion_request_r_attachment (HeaderBinding).
val HeaderBinding.titleText get() = tvTitle
val HeaderBinding.iconImage get() = verifyPageCard
val HeaderBinding.itemLayout get() = containerLayout
