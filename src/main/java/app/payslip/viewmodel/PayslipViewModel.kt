package app.payslip.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.list.TextListAdapter
import app.util.DateHelper
import com.obladex.hcmv3.payslip.data.repository.PayslipRepository

class PayslipViewModel(val context: Context?, val repository: AuthSessionManager?, val payslips: PayslipRepository) : ViewModel() {
    var view: ProfileActionCallback? = null

    var totalEarnings = 0.0
    var totalDeductions = 0.0
    var netPay = 0.0

    /** The years to choose from, shown in the screen's list. */
    lateinit var payslipListAdapter: TextListAdapter

    /** The year the screen opens on (the current one); PayslipYearListener fetches its payslips. */
    val payslipYears = MutableLiveData(getRecentYears().last())
    /** The year and month (1-12) chosen: the current month until one is picked (PayslipTabListener). */
    var year = 0
    var month = DateHelper.getCurrentMonth() + 1
    /** The month's income and deduction lines (TransactionListFragment's pages). */
    val incomeAdapter = app.transactions.TransactionAdapter()
    val deductionAdapter = app.transactions.TransactionAdapter()
    /** Set true once the month's totals are in. */
    val job_list = MutableLiveData<Boolean>()
    init {
        payslipListAdapter = TextListAdapter(context!!).apply { setItems(getRecentYears()) }
    }


    /**
     * Returns three years ascending, current year last: for year Y the list is Y−2, Y−1, Y.
     */
    fun getRecentYears(): ArrayList<String> {
        val years = ArrayList<String>()
        val currentYear = DateHelper.getCurrentYear()
        for (year in currentYear - 2..currentYear) {
            years.add(year.toString())
        }
        return years
    }
}
