package app.binding

/** A selectable string chip row (its container and title text): the leave type chip's binding, list_item_apply_leave_type. */
typealias ItemStringBinding = app.databinding2.ItemContainerBinding
