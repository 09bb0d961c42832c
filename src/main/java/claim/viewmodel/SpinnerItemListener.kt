/*
 * Records the spinner's chosen position in the view model; when the selection disappears, the last
 * stored position stays unchanged.
 */
package claim.viewmodel

import android.view.View
import android.widget.AdapterView

class SpinnerItemListener(
    val viewModel: ScanClaimViewModel,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        viewModel.selectedPosition = position
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
