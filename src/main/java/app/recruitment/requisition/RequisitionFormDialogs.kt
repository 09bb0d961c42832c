/*
 * Builds the designation search dialog, the ten-level org structure dialog and the joining-date
 * calendar of the requisition form. The dialogs take pickerDialog from RequisitionDialogs and
 * showStyled from here; every dialog builder in these two files ends with showStyled. The org
 * dialog shares one text holder among its level listeners and its apply button.
 */
package app.recruitment.requisition

import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapter.SearchDescriptionAdapter2
import app.support.WindowStyler
import java.util.Calendar
import kotlin.jvm.internal.Ref

// The form's pickers that the first commit's listeners answer, built as showTypePicker builds its dialog.

/** Designation search: typing asks for the designations (SearchQueryWatcher), a row picks one (ItemSelectionListener). */
fun RecruitmentRequisitionViewModel.showDesignationPicker(view: View) {
    val dialog = pickerDialog(view, "type Picker", R.layout.diloag_dht_search)
    val ed = dialog.findViewById<View>(R.id.search_keyword) as EditText
    dialog.findViewById<View>(R.id.close).setOnClickListener(DismissDialogClickListener(dialog))
    ed.addTextChangedListener(SearchQueryWatcher(ed, this))
    pickerList(dialog, R.id.recycler, designationAdapter)
    designationAdapter.listener = ItemSelectionListener(this, dialog)
    // Earlier results are cleared and pushed to the adapter first, so no old rows show before
    // DesignationListCallback, started with an empty text, loads new ones.
    designationList.clear()
    designationAdapter.update(context, designationList)
    authSettings.refreshAccessToken(DesignationListCallback(this, ""))
    showStyled(dialog)
}

/** Org structure: the level spinners (level 1 first, bindPickerDialog fills the next), done writes the summary. */
fun RecruitmentRequisitionViewModel.showOrgStructurePicker(view: View) {
    val dialog = pickerDialog(view, "type Picker", R.layout.diloag_dht_search)
    dialog.findViewById<View>(R.id.close).setOnClickListener(DismissDialogClickListener3(dialog))
    // A Ref.ObjectRef holds the summary text, so all ten level listeners and
    // TrimSuffixClickListener read and write one shared string, starting empty.
    val orgText = Ref.ObjectRef<String>()
    orgText.element = ""
    // titles, spinners and adapters line up by index: level n uses titles[n-1], spinners[n-1] and
    // adapters[n-1]. For example, label(3) is R.id.level1_title3 and goes to
    // LevelSpinnerListener3.
    val titles = intArrayOf(R.id.level1_title, R.id.level1_title2, R.id.level1_title3, R.id.level1_title4, R.id.level1_title5,
        R.id.level1_title6, R.id.level1_title7, R.id.level1_title8, R.id.level1_title9, R.id.level1_title10)
    val spinners = intArrayOf(R.id.spinner1, R.id.spinner2, R.id.spinner3, R.id.spinner4, R.id.spinner5,
        R.id.spinner6, R.id.spinner7, R.id.spinner8, R.id.spinner9, R.id.spinner10)
    val adapters = listOf(level1Adapter, level2Adapter, level3Adapter, level4Adapter, level5Adapter,
        level6Adapter, level7Adapter, level8Adapter, level9Adapter, level10Adapter)
    val label = { level: Int -> dialog.findViewById<View>(titles[level - 1]) as TextView }
    // Level 1's listener gets no dialog, and levels 9 and 10 use the two slot listeners instead of
    // numbered level listeners.
    val listeners = listOf(
        LevelSpinnerListener1(label(1), this, orgText),
        LevelSpinnerListener2(label(2), this, dialog, orgText),
        LevelSpinnerListener3(label(3), this, dialog, orgText),
        LevelSpinnerListener4(label(4), this, dialog, orgText),
        LevelSpinnerListener5(label(5), this, dialog, orgText),
        LevelSpinnerListener6(label(6), this, dialog, orgText),
        LevelSpinnerListener7(label(7), this, dialog, orgText),
        LevelSpinnerListener8(label(8), this, dialog, orgText),
        FirstSlotSelectListener(label(9), this, dialog, orgText),
        SecondSlotSelectListener(label(10), this, dialog, orgText)
    )
    // Each spinner gets its adapter before its listener.
    for (i in spinners.indices) {
        val spinner = dialog.findViewById<View>(spinners[i]) as Spinner
        spinner.adapter = adapters[i]
        spinner.onItemSelectedListener = listeners[i]
    }
    dialog.findViewById<View>(R.id.apply).setOnClickListener(TrimSuffixClickListener(orgText, this, dialog))
    // Runs only after all ten spinners have their adapters and listeners.
    bindPickerDialog(1, 0, dialog, replacement)
    showStyled(dialog)
}

/** Joining date: DatePickerListener sets the calendar and the date the joining-date rule reads. */
fun RecruitmentRequisitionViewModel.showJoiningDatePicker(view: View) {
    // Opens on the calendar's current date. Calendar.MONTH is zero-based, as DatePickerDialog
    // expects, so 15 March passes month 2 unchanged.
    DatePickerDialog(view.context, DatePickerListener(this), calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
}

/**
 * Shows the dialog, then sets its window background to window_background. The status bar is set to
 * colorPrimaryDarkOld on what WindowStyler.applyBackground returns. dialog.window!! throws if the
 * dialog has no window.
 */
internal fun RecruitmentRequisitionViewModel.showStyled(dialog: Dialog) {
    dialog.show()
    WindowStyler.applyBackground(
        dialog.window!!,
        ColorDrawable(ContextCompat.getColor(context, R.color.window_background)),
        dialog,
        Int.MIN_VALUE
    ).setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDarkOld))
}
