package app.databinding2

/** fragment_team_leave_summary_list's binding: the leave mapper builds ContentFrameBindingImpl for it. */
typealias FragmentTeamLeaveSummaryListBinding = ContentFrameBinding
