/*
 * Gives CircleItemBinding's views second names as read-only extension properties. Each getter
 * returns the binding's own view field, so both names refer to the same view.
 */
package app.documents

import app.binding2.CircleItemBinding

// The response row's views under the names RequestListAdapter uses.
val CircleItemBinding.itemNameTxt get() = nameText
val CircleItemBinding.itemValueTxt get() = subtitleText
val CircleItemBinding.itemVacancyTxt get() = emptyText
val CircleItemBinding.itemUserTxt get() = timeText
val CircleItemBinding.mRequestRvResult get() = recycler
val CircleItemBinding.ellipseExtJava get() = badgeView
val CircleItemBinding.itemImage get() = avatar
val CircleItemBinding.mDevider get() = divider
