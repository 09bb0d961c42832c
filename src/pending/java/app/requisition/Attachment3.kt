package app.requisition

/** An uploaded transfer document: its code and file name, shown in the attachment list. */
typealias Attachment3 = LabeledIndex

var LabeledIndex.id: Int
    get() = index
    set(value) { index = value }

var LabeledIndex.name: String?
    get() = label
    set(value) { label = value }
