/*
 * Two listeners drive WorkSheetRequestActivity's view model. A day tap stores the chosen date as
 * selectedDate and loads that day's entries. An entry's icons either open the item dialog or show
 * a yes/no dialog. Its Yes refreshes the access token, deletes the entry, reports the deletion and
 * reloads that date's entries. The reload reads selectedDate, so a day must have been picked
 * before an entry is deleted.
 */
package app.worksheet.picker

import android.app.Dialog
import android.graphics.Color
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.calendar.CalendarAdapter
import app.calendar.WorkSheetAdapter
import app.comments.dialog.DismissAddDialogClickListener
import app.comments.dialog.TimeSheetItemRequest
import app.comments.dialog.cancelColor
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.DateHelper
import app.util.ResponseException
import app.util.roundedButtonStates
import com.obladex.hcmv3.R
import com.obladex.hcmv3.worksheet.ui.activity.WorkSheetRequestActivity
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A tap on a day of the worksheet's day strip loads that day's entries. */
class WorkSheetDateListener(private val activity: WorkSheetRequestActivity) : CalendarAdapter.OnDayClickListener {
    /**
     * The position is zero-based, so position 4 sets day 5; with year "2024" and month 0 the date
     * is January 5, 2024, formatted month-day-year.
     */
    override fun onDayClick(position: Int, date: String) {
        val viewModel = activity.viewModel
        // The view model's shared Calendar is changed in place, so its other fields carry over
        // from earlier use.
        val calendar = viewModel.calendar
        // The year is held as text in the bindings; a non-numeric value throws
        // NumberFormatException.
        calendar[Calendar.YEAR] = viewModel.bindings.year.toInt()
        calendar[Calendar.MONTH] = viewModel.selectedMonth
        calendar[Calendar.DAY_OF_MONTH] = position + 1
        val selectedDate = DateHelper.getMonthDayYearFormat().format(calendar.time)
        viewModel.selectedDate = selectedDate
        viewModel.loadTimeSheetItems(selectedDate)
    }
}

/** The row icons of a worksheet entry: edit it in the item dialog, or delete it after asking. */
class TypePickerListener(private val activity: WorkSheetRequestActivity) : WorkSheetAdapter.ItemActionListener {
    override fun onPrimaryClick(view: ImageView, worksheet: TimeSheetItemRequest) {
        activity.viewModel.showItemDialog(view, worksheet, true)
    }

    override fun onSecondaryClick(view: ImageView, worksheet: TimeSheetItemRequest) {
        val viewModel = activity.viewModel
        val dialog = Dialog(view.context, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_confirm_yes_no)
        dialog.findViewById<TextView>(R.id.txtDiaYesNo).text = view.context.getString(R.string.work_sheet_delete_validation)
        val yes = dialog.findViewById<Button>(R.id.btnDiaYes)
        val no = dialog.findViewById<Button>(R.id.btnDiaNo)
        // Yes takes the theme colour and No takes the cancel colour; a colour string that cannot
        // be parsed throws.
        yes.background = roundedButtonStates(Color.parseColor(viewModel.authDataHandler.themeColor))
        no.background = roundedButtonStates(Color.parseColor(viewModel.authDataHandler.cancelColor))
        yes.setOnClickListener {
            // The dialog closes at once; the outcome is reported through the view model's view.
            dialog.dismiss()
            // The delete runs only after the token refresh succeeds.
            viewModel.authSettings.refreshAccessToken(object : StateCallback {
                override fun onStateSuccess() {
                    viewModel.view?.refresh()
                    // This scope is not tied to any lifecycle, so nothing here cancels the delete
                    // once it starts.
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            viewModel.repository.deleteTimeSheetItems(worksheet.itemId)
                            // The "api" entry tells the view which call finished.
                            viewModel.view?.updateItems(linkedMapOf("api" to "DeleteItems", "message" to viewModel.context.getString(R.string.data_deleted)))
                            viewModel.loadTimeSheetItems(viewModel.selectedDate!!)
                        } catch (e: DataReadException) {
                            viewModel.view?.setFlag("", false)
                        } catch (e: DataWriteException) {
                            viewModel.view?.setFlag("", false)
                        } catch (e: ResponseException) {
                            viewModel.view?.setFlag("", false)
                        } catch (e: ContentException) {
                            viewModel.view?.setFlag("", false)
                        }
                    }
                }

                override fun onStateFailure() {
                    // A failed refresh shows the connection message, and nothing is deleted.
                    viewModel.view?.setFlag(viewModel.context.getString(R.string.msg_check_connection_details), true)
                }

                override fun onStateSignout() {
                    viewModel.authSettings.logout()
                }
            })
        }
        no.setOnClickListener(DismissAddDialogClickListener(dialog, 0))
        dialog.show()
    }
}
