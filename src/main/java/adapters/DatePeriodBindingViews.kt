package adapters

import app.databinding2.AbstractNotificationBinding

// The names DatePeriodAdapter gives the views of list_item_modify_leave_time (AbstractNotificationBinding):
// the start-time icon, the end-time icon and text, the day's date, and the two dividers.
val AbstractNotificationBinding.iconImage get() = firstIcon
val AbstractNotificationBinding.badgeImage get() = secondIcon
val AbstractNotificationBinding.messageText get() = secondText
val AbstractNotificationBinding.timeText get() = firstText
val AbstractNotificationBinding.topDivider get() = firstDivider
val AbstractNotificationBinding.bottomDivider get() = secondDivider
