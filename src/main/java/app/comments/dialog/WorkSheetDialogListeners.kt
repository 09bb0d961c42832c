package app.comments.dialog

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import app.util.roundedButtonStates
import com.obladex.hcmv3.R
import com.obladex.hcmv3.worksheet.utils.TimeEditText

/*
 * The click listeners of the worksheet's item dialog (TimeSheetViewModel.showItemDialog): the
 * category picker, the hours editor, add, save and cancel.
 */

/** Opens the category picker; the chosen category goes to the dialog's category field. */
class CategoryPickerClickListener(private val viewModel: TimeSheetViewModel, private val anchor: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        val names = viewModel.categories.map { it?.categoryName ?: "" }.toTypedArray()
        if (names.isEmpty()) return
        val dialog = Dialog(anchor.context, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_selector)
        val set = dialog.findViewById<Button>(R.id.button1)
        val picker = dialog.findViewById<NumberPicker>(R.id.numberPicker1)
        set.text = anchor.context.getString(R.string.work_sheet_set)
        set.background = roundedButtonStates(Color.parseColor(viewModel.authDataHandler.themeColor))
        picker.minValue = 0
        picker.maxValue = names.size - 1
        picker.displayedValues = names
        picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        picker.wrapSelectorWheel = false
        set.setOnClickListener {
            viewModel.categoryView?.text = names[picker.value]
            viewModel.categoryId = viewModel.categories[picker.value]!!.categoryId
            dialog.dismiss()
        }
        dialog.show()
    }
}

/** Opens the hours editor; the hours chosen go to the dialog's hours field as hh:mm. */
class DialogClickListener(private val viewModel: TimeSheetViewModel, private val anchor: View, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = Dialog(anchor.context, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_time_sheet_edit_time)
        dialog.setCancelable(true)
        val hours = dialog.findViewById<TimeEditText>(R.id.txtHours)
        val save = dialog.findViewById<Button>(R.id.save)
        val cancel = dialog.findViewById<Button>(R.id.cancel)
        save.background = roundedButtonStates(Color.parseColor(viewModel.authDataHandler.themeColor))
        cancel.background = roundedButtonStates(Color.parseColor(viewModel.authDataHandler.cancelColor))
        save.setOnClickListener {
            viewModel.hoursView?.text = String.format("%02d:%02d", hours.hour, hours.minutes)
            dialog.dismiss()
        }
        cancel.setOnClickListener(DismissAddDialogClickListener(dialog, kind))
        dialog.show()
    }
}

/**
 * Saves the dialog's entry when hours and description are given (isEdit: the existing item,
 * else a new one), then clears the fields for the next entry.
 */
open class SaveCommentClickListener(
    private val viewModel: TimeSheetViewModel,
    private val description: EditText,
    private val item: TimeSheetItemRequest?
) : View.OnClickListener {
    open val isEdit = false

    override fun onClick(v: View?) {
        val hours = viewModel.hoursView?.text.toString()
        val resources = viewModel.context.resources
        if (hours == "00:00") {
            viewModel.callback?.onPair("e", resources.getString(R.string.work_sheet_hr_validation))
        } else if (description.text.toString().isBlank()) {
            viewModel.callback?.onPair("e", resources.getString(R.string.work_sheet_description_validation))
        } else {
            viewModel.saveTimeSheetItems(isEdit, item, description.text.toString(), hours)
            viewModel.hoursView?.text = "00:00"
            description.setText("")
            saved()
        }
    }

    open fun saved() {}
}

/** Saves the edited entry and closes the dialog. */
class SaveAndCloseCommentClickListener(
    viewModel: TimeSheetViewModel,
    description: EditText,
    item: TimeSheetItemRequest?,
    private val dialog: Dialog
) : SaveCommentClickListener(viewModel, description, item) {
    override val isEdit = true

    override fun saved() = dialog.dismiss()
}

/** Closes a worksheet dialog. */
class DismissAddDialogClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}
