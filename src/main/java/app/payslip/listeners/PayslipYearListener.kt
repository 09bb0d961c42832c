package app.payslip.listeners

import androidx.lifecycle.Observer
import app.list.TextListAdapter
import app.payslip.viewmodel.PayslipFetchCallback
import com.obladex.hcmv3.payslip.ui.activity.PayslipActivity

class PayslipYearListener(
    val activity: PayslipActivity) : TextListAdapter.OnTextClickListener, Observer<String> {

    /**
     * A null item does nothing. Any other item triggers a fresh payslip fetch through the view
     * model's repository.
     */
    override fun onTextClick(item: String) {
        val currentYear = item
        if (currentYear != null) {
            val viewModel = activity.viewModel
            // a year that is not a number throws here
            viewModel.year = currentYear.toInt()
            viewModel.repository!!.fetch(PayslipFetchCallback(viewModel))
        }
    }

    /** A year set on the view model is fetched as a tapped one is. */
    override fun onChanged(value: String) = onTextClick(value)
}
