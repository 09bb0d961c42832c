package claim.adapter

/** The workflow picker's adapter, under the name the reimbursement workflow binding gives it. */
typealias WorkflowAdapter = app.adapter3.WorkflowListAdapter
