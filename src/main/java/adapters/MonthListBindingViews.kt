package adapters

import app.databinding2.AbstractEmptyStateBinding

// The names MonthListAdapter gives the views of list_item_month_text_leave: the month's text and its row.
val AbstractEmptyStateBinding.emptyText get() = messageText
val AbstractEmptyStateBinding.emptyContainer get() = container
