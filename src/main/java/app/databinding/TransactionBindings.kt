package app.databinding

// The payslip's summary page and its income/deduction list page (app.transactions), as the payslip
// mapper builds them (pay_summary_fragment_layout, deduction_fragment_layout).
typealias TransactionFragmentBinding = databinding.TransactionFragmentBinding
typealias TransactionListBinding = payslipbinding.DeductionFragmentLayoutBinding
