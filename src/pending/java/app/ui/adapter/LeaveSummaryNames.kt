package app.ui.adapter

import app.requisition.StringRecord
import app.ui.binding4.HeaderItemBinding

// A who-else-on-leave entry as WhoElseLeavesCallback fills it (name, requested date, leave type, photo) and
// the row views, under the names LeaveSummaryAdapter gives them.
val StringRecord.title get() = firstValue
val StringRecord.date get() = secondValue
val StringRecord.subtitle get() = thirdValue
val StringRecord.imageId get() = fourthValue
val HeaderItemBinding.subtitleText get() = amountText
val HeaderItemBinding.image get() = avatarImage
