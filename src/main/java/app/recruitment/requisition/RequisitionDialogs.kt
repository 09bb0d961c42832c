/*
 * Builds the requisition form's search dialogs. Each picker gets a dialog from pickerDialog with a
 * header tinted in the theme colour. It then wires its search field, close button and list
 * listeners on the view model's adapters, and binds the lists through pickerList. Finally it
 * starts its data load with an empty search text and shows the dialog through showStyled.
 */
package app.recruitment.requisition

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import activityfeed.DialogLayoutInflater
import app.adapter.ItemListAdapter
import app.adapter.RrfPositionAdapter
import app.adapter.RrfPositionAdapter2
import app.adapter.RrfTagAdapter
import app.adapter.SearchDescriptionAdapter
import app.requisition.ValidatePositionsClickListener
import app.timelog.DateClickListener
import app.timelog.SearchAddClickListener
import app.timelog.SearchClickListener

// The requisition form's other pickers, built as showTypePicker builds its dialog.

/** Positions mode: the positions to pick (a tap picks one), the picked ones (a tap puts one back), add a typed one, validate. */
fun RecruitmentRequisitionViewModel.showPositionsPicker(view: View) {
    // The dialog is kept in pickerDialog, and its close listener is given the view model rather
    // than the dialog, unlike the other pickers.
    val dialog = pickerDialog(view, "positions Picker", R.layout.dialog_rrf_select)
    val ed = dialog.findViewById<View>(R.id.search_keyword) as EditText
    pickerDialog = dialog
    // The add button is also kept on the view model, in addPositionsBtn.
    addPositionsBtn = dialog.findViewById<View>(R.id.add_button) as ImageView
    dialog.findViewById<View>(R.id.close).setOnClickListener(DismissOwnerDialogClickListener(this))
    ed.addTextChangedListener(ReplacementSearchWatcher(ed, this))
    addPositionsBtn.setOnClickListener(SearchClickListener(ed, 1, this))
    dialog.findViewById<View>(R.id.done_button).setOnClickListener(ValidatePositionsClickListener(this))
    // Listeners go on both adapters before the lists are bound. A tap on the available list goes
    // to SecondaryListAddListener and a tap on the picked list goes to ListAddListener.
    positionAdapter.clickListener = SecondaryListAddListener(this)
    secondaryPositionAdapter.listener = ListAddListener(this)
    pickerList(dialog, R.id.recycler, positionAdapter)
    pickerList(dialog, R.id.selected_recycler, secondaryPositionAdapter)
    // The picked list shows secondaryPositionList straight away, while the available positions
    // come from PositionsListLoader, started with an empty search text.
    secondaryPositionAdapter.updateItems(context, secondaryPositionList)
    authSettings.refreshAccessToken(PositionsListLoader(this, ""))
    showStyled(dialog)
}

/** The employees the requisition replaces: a tap adds one to the form's list. */
fun RecruitmentRequisitionViewModel.showReplacementPicker(view: View) {
    // Uses the same layout as the saved-requisitions picker and wires no add or done button.
    val dialog = pickerDialog(view, "replacement Picker", R.layout.diloag_dht_search)
    val ed = dialog.findViewById<View>(R.id.search_keyword) as EditText
    dialog.findViewById<View>(R.id.close).setOnClickListener(DismissDialogClickListener3(dialog))
    ed.addTextChangedListener(StatusFilterWatcher(ed, replacementEmpType, this))
    itemAdapter.listener = EmployeeSelectionListener(this, dialog)
    pickerList(dialog, R.id.recycler, itemAdapter)
    // Unlike the other pickers, this one loads directly through fetchPositions rather than through
    // refreshAccessToken. It passes the replacement employment type and selectedIds.
    fetchPositions("add", replacementEmpType, selectedIds, "", false)
    showStyled(dialog)
}

/** One's saved requisitions of the form's year: a tap opens one. */
fun RecruitmentRequisitionViewModel.showSavedRequisitions(view: View) {
    val dialog = pickerDialog(view, "requisition Picker", R.layout.diloag_dht_search)
    val ed = dialog.findViewById<View>(R.id.search_keyword) as EditText
    dialog.findViewById<View>(R.id.close).setOnClickListener(DismissDialogClickListener4(dialog))
    ed.addTextChangedListener(SearchTextWatcher(ed, this))
    requisitionAdapter.clickListener = ItemSelectCallback(this, dialog)
    pickerList(dialog, R.id.recycler, requisitionAdapter)
    // The rows come from RequisitionListCallback, started with an empty search text.
    authSettings.refreshAccessToken(RequisitionListCallback(this, ""))
    showStyled(dialog)
}

/** Deletes the open requisition. */
fun RecruitmentRequisitionViewModel.deleteRequisition() = authSettings.refreshAccessToken(DeleteRequisitionCallback(this))

/** Tags: the tags to pick (a tap picks one), the picked ones (a tap puts one back), add a typed one, done. */
fun RecruitmentRequisitionViewModel.showTagsPicker(view: View) {
    val dialog = pickerDialog(view, "tags Picker", R.layout.dialog_rrf_select)
    val ed = dialog.findViewById<View>(R.id.search_keyword) as EditText
    // As in the positions picker, the add button is kept on the view model, here in addTagBtn, but
    // the close listener gets the dialog itself.
    addTagBtn = dialog.findViewById<View>(R.id.add_button) as ImageView
    dialog.findViewById<View>(R.id.close).setOnClickListener(DismissDialogClickListener5(dialog))
    ed.addTextChangedListener(ReplacementInputWatcher(ed, this))
    addTagBtn.setOnClickListener(SearchAddClickListener(ed, 2, this))
    dialog.findViewById<View>(R.id.done_button).setOnClickListener(DateClickListener(this, dialog, 1))
    rrfTagAdapter.clickListener = QuaternaryListAddListener(this)
    // The available list uses tagAdapter and the picked list uses rrfTagAdapter. Only
    // rrfTagAdapter gets a click listener here, and it is filled from tagItems before the tag load
    // starts.
    pickerList(dialog, R.id.recycler, tagAdapter)
    pickerList(dialog, R.id.selected_recycler, rrfTagAdapter)
    rrfTagAdapter.setItems(context, tagItems)
    authSettings.refreshAccessToken(RequisitionTagsCallback(this, ""))
    showStyled(dialog)
}

/**
 * Creates the styled dialog and lets DialogLayoutInflater.setUp put in the layout and return the
 * header view. The header is tinted with themeColor; Color.parseColor throws
 * IllegalArgumentException if that text is not a colour such as "#1E88E5".
 */
internal fun RecruitmentRequisitionViewModel.pickerDialog(view: View, name: String, layout: Int): Dialog {
    val dialog = Dialog(view.context, R.style.DefaultDialogStyle)
    val title = DialogLayoutInflater.setUp(dialog, 1, name, layout, R.id.utilities_header) as TextView
    title.setTextColor(Color.parseColor(authDataHandler.themeColor))
    return dialog
}

/**
 * Gives each picker list a vertical LinearLayoutManager. setHasFixedSize(true) tells the
 * RecyclerView that adapter updates don't change its own size, so it skips re-measuring itself.
 */
internal fun pickerList(dialog: Dialog, id: Int, adapter: RecyclerView.Adapter<*>) {
    val recycler = dialog.findViewById<View>(id) as RecyclerView
    recycler.setLayoutManager(LinearLayoutManager(recycler.getContext()))
    recycler.setHasFixedSize(true)
    recycler.setAdapter(adapter)
}
