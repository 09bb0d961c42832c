package app.requisition

// The dialog close icon's listener (kind 0 dismisses the dialog it is given).
typealias DialogCloseClickListener = DialogActionClickListener
