/*
 * Handles the three outcomes of a payslip state request for PayslipViewModel: sign-out ends the
 * session, failure flags an error on the view, and success loads the selected month's lines on the
 * main thread. On success the lines are split into earnings and deductions, the totals are stored
 * on the view model, both adapters are filled and job_list is set before the view is told to
 * update.
 */
package app.payslip.viewmodel

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException

import com.obladex.hcmv3.R
import com.google.gson.Gson
import com.obladex.hcmv3.payslip.ui.model.Payslip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PayslipFetchCallback(
    val viewModel: PayslipViewModel
) : StateCallback {

    override fun onStateSignout() {
        viewModel.repository!!.logout()
    }

    override fun onStateFailure() {
        viewModel.view?.setFlag(
            viewModel.context!!.getString(R.string.add_punch_failed),
            true
        )
    }

    override fun onStateSuccess() {
        viewModel.view?.refresh()
        // Runs on the main dispatcher, so the adapter updates and job_list.value (LiveData needs
        // the main thread to set value) happen on the UI thread. The view refresh above runs
        // before any lines are loaded.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The month's payslip lines (as payslip.ui.model's view model reads them): "PAY" lines are earnings, the others deductions.
                val lines = viewModel.payslips.getPayslips(viewModel.year, viewModel.month).data.map { Gson().fromJson(it, Payslip::class.java) }
                viewModel.totalEarnings = lines.filter { it.template.templateType == "PAY" }.sumOf { it.transaction.amount }
                // Deductions are whatever is left after earnings. For example, PAY lines of 1000
                // and 500 plus one other line of 200 give a total of 1700, deductions of 200 and
                // net pay of 1300.
                viewModel.totalDeductions = lines.sumOf { it.transaction.amount } - viewModel.totalEarnings
                viewModel.netPay = viewModel.totalEarnings - viewModel.totalDeductions
                viewModel.incomeAdapter.setItems(lines.filter { it.template.templateType == "PAY" })
                viewModel.deductionAdapter.setItems(lines.filter { it.template.templateType != "PAY" })
                viewModel.job_list.value = true
                viewModel.view?.updateItems(mapOf("api" to "fetchPayslips"))
            } catch (e: DataReadException) {
                // Read and write failures both hand the view a map that holds only the api key.
                // Exception types not listed here are not caught.
                val dataRequest = LinkedHashMap<String, Any?>()
                dataRequest["api"] = "fetchPayslips"
                viewModel.view?.setItems(dataRequest)
            } catch (e: ResponseException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (e: DataWriteException) {
                val dataRequest = LinkedHashMap<String, Any?>()
                dataRequest["api"] = "fetchPayslips"
                viewModel.view?.setItems(dataRequest)
            }
        }
    }
}
