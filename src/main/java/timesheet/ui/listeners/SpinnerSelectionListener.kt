/*
 * Reacts to a spinner selection by writing the chosen item into the screen's view model, with the
 * constructor's type code picking which list is read. Type 3 reads the leave reasons list, may pin
 * the end date to the start date and reset the form to a full-day range, then either consumes a
 * one-shot guard or submits a draft. Type 4 copies a hospital's code and name, and any other code
 * does nothing.
 */
package timesheet.ui.listeners

import app.util.DateHelper
import android.view.View
import android.widget.AdapterView
import app.databinding2.ScreenBinding
import app.leave.viewmodel.*
import androidx.databinding.adapters.AdapterViewBindingAdapter
import com.obladex.hcmv3.R

class SpinnerSelectionListener(val owner: SelectionOwner, val type: Int) :
    AdapterViewBindingAdapter.OnItemSelected {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (type) {
            3 -> {
                // The cast assumes the owner is a ScreenBinding; any other SelectionOwner throws
                // ClassCastException here.
                val binding = owner as ScreenBinding
                val vm = binding.viewModel ?: return
                vm.selectedReasonCode = vm.getLeaveReasons()[position].getIndex()
                // For "MAT" entries that aren't hourly, the end date follows the start date
                if (vm.getRemarksText().startsWith("MAT", false) && !vm.isHourly) {
                    vm.setEndDate(vm.startDate)
                    val endDate = DateHelper.getDayMonthYearFormat().parse(vm.endDate)
                    vm.endCalendar.setTime(endDate)
                    val state = vm.formState
                    state.setDateRange(vm.totalHours)
                    state.setHalfDay(false)
                    state.setFromDateText(vm.context.getResources().getString(
                        R.string.apply_leave_fullDay))
                    vm.isSubmitting = false
                    vm.setHalfDayEnd(false)
                }
                // A set guard is consumed once instead of submitting
                if (vm.getDefaultguard()) {
                    vm.defaultguard = false
                } else {
                    vm.submitDraft(false, false)
                }
            }
            4 -> {
                val vmState = (owner as ScreenBinding).viewModel ?: return
                // The position indexes the hospitals list directly, so the spinner's items must
                // match that list in order.
                vmState.clinicHospitalId = vmState.hospitals[position].reasonCode
                vmState.clinicHospitalName = vmState.hospitals[position].reasonName!!
            }
            else -> {}
        }
    }

    interface SelectionOwner
}
