package app.payslip.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.list.TextListAdapter
import app.util.DateHelper

class PayslipViewModel : ViewModel() {
    val repository: AuthSessionManager? = null
    var view: ProfileActionCallback? = null
    val context: Context? = null

    var totalEarnings = 0.0
    var totalDeductions = 0.0
    var netPay = 0.0

    /** The payslips of the chosen year, shown in the screen's list. */
    lateinit var payslipListAdapter: TextListAdapter

    /** The year chosen on the screen; PayslipYearListener fetches its payslips. */
    val payslipYears = MutableLiveData<String>()
    init {
        // The dependencies are never supplied, so construction always fails
        TextListAdapter(context!!)
        throw NullPointerException()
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
