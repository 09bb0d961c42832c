package app.adapter2

/** The workflow picker's adapter, under the name the shift-change workflow binding gives it. */
typealias WorkflowListAdapter = CoveringPersonAdapter
