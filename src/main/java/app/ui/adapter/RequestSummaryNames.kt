package app.ui.adapter

import app.ui.binding4.UserSummaryBinding
import app.util.FormatSelector

// The names RequestSummaryAdapter gives the views of list_item_transfer_request (UserSummaryBinding).
val UserSummaryBinding.actionIcon get() = iconImage
val UserSummaryBinding.photoImage get() = avatarImage
val UserSummaryBinding.dateText get() = titleText

/** The date formatter, as the request lists name it. */
val FormatSelector.formatter get() = dateFormatter

// The names RequestListAdapter gives the views of list_item_promotion_request (DetailViewsBase).
val app.ui.binding4.DetailViewsBase.actionIcon get() = iconView
val app.ui.binding4.DetailViewsBase.photoImage get() = avatarView
val app.ui.binding4.DetailViewsBase.nameText get() = titleText
val app.ui.binding4.DetailViewsBase.dateText get() = captionText
