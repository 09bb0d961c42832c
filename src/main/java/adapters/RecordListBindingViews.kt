package adapters

import app.databinding2.ItemRowBinding

// The names RecordListAdapter gives the views of list_item_leave_summary_detail (ItemRowBinding; the same
// slots as list_item_leave_summary's ShortLeaveDetailItemBinding that SummaryAdapter fills).
val ItemRowBinding.detailText get() = dateTv
val ItemRowBinding.priceText get() = giftImageNumTv
val ItemRowBinding.tagLayout get() = giftImageNumLayout
val ItemRowBinding.headerLayout get() = rootLayout
val ItemRowBinding.amountText get() = goodsNumTv
val ItemRowBinding.nameText get() = quancorTv
val ItemRowBinding.titleText get() = userNameTv
val ItemRowBinding.noteText get() = itemImageTv
val ItemRowBinding.subtitleText get() = nameTv
val ItemRowBinding.divider get() = dividerView
val ItemRowBinding.dateText get() = locationTv
val ItemRowBinding.statusText get() = timeTv
