package app.approval.ui

// The requisition form's adapters name their row bindings by what the rows show.
typealias ReplacementEmpItemBinding = ListItemReplaceEmpBinding
typealias AttachmentItemBinding = ListItemRrfRAttachmentBinding
typealias SimpleTextItemBinding = ListItemRrfCategotyTypeBinding
typealias ListItemBinding = ListItemDialogReplaceEmpBinding
typealias RrfPositionItemBinding = ListItemPositionsBinding
