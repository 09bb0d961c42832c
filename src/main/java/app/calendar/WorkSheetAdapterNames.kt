package app.calendar

import app.binding.cart.CartItemBinding

/** The worksheet row's status text: the first text of the list_item_work_sheet_list row. */
val CartItemBinding.remarkText get() = titleText
