package app.requisition

/** An approver choice of the approval detail screens (its employee code in index), as their view models name it. */
typealias ApprovalChainItem = SelectedIndex
