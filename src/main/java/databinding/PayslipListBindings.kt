package databinding

// The payslip's year and month rows (the payslip mapper's list_item_year_text_pay_slip and
// list_item_month_text_pay_slip), under the names app.list's adapters give them.
typealias TextListBinding = payslipbinding.ListItemYearTextPaySlipBinding
typealias ItemListBinding = payslipbinding.ListItemMonthTextPaySlipBinding
