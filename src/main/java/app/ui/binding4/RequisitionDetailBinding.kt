/*
 * Binds a requisition approval screen: a RequisitionApprovalForm supplies the text, enabled and
 * visibility values for the views, and a RecruitmentRequisitionViewModel supplies the click
 * actions. The setters and onFieldChange OR bits into dirtyFlags under a lock and then call
 * requestRebind(). executeBindings() later takes and clears those bits and touches only the views
 * whose mask matches. Typing flows the other way, through one InverseBindingListener per edited
 * text view, which writes the form property and notifies its id so the next pass sees the change.
 * The picker buttons first turn their own enabled flag off on the form and then open a dialog,
 * while the approve and reject buttons pass the decision to the view model.
 */
package app.ui.binding4

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import activityfeed.DialogLayoutInflater
import app.binding.callbacks.ItemSelectedHandler
import app.binding.callbacks.ProviderFunction
import app.requisition.RequisitionApprovalForm
import app.requisition.DatePickerDismissListener
import app.requisition.DatePickerListener
import app.requisition.DialogActionClickListener
import app.requisition.DialogCloseClickListener
import app.requisition.DismissFlagListener
import app.requisition.DismissSetFlagListener
import app.requisition.RecruitmentRequisitionViewModel
import app.requisition.SearchSelectionCallback
import app.requisition.SearchTask
import app.requisition.SearchTextWatcher
import app.support.WindowStyler
import app.ui.adapter.SearchResultAdapter
import app.ui.helpers.setOnSafeClickListener
import com.obladex.hcmv3.thingstodo.ui.activity.RecruitmentRequisitionDetailActivity

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Calendar
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.AdapterViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The view at each slot is cast to the type that the parent constructor expects at that position.
 * If a layout change puts a different view type at a slot, this cast throws ClassCastException
 * when the binding is built.
 */
class RequisitionDetailBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : ProfileEditBinding(
    bindingComponent,
    view,
    bindings[6] as TextView,
    bindings[48] as TextView,
    bindings[21] as RelativeLayout,
    bindings[22] as Spinner,
    bindings[24] as Button,
    bindings[19] as TextView,
    bindings[67] as RecyclerView,
    bindings[23] as EditText,
    bindings[2] as TextView,
    bindings[17] as ImageView,
    bindings[15] as ImageView,
    bindings[1] as TextView,
    bindings[12] as TextView,
    bindings[57] as TextView,
    bindings[13] as TextView,
    bindings[59] as TextView,
    bindings[41] as LinearLayout,
    bindings[3] as TextView,
    bindings[11] as TextView,
    bindings[55] as TextView,
    bindings[20] as TextView,
    bindings[7] as TextView,
    bindings[49] as TextView,
    bindings[30] as CircleImageView,
    bindings[5] as TextView,
    bindings[44] as TextView,
    bindings[25] as Button,
    bindings[9] as TextView,
    bindings[53] as TextView,
    bindings[63] as CircleImageView,
    bindings[14] as TextView,
    bindings[62] as TextView,
    bindings[39] as LinearLayout,
    bindings[43] as TextView,
    bindings[18] as Button,
    bindings[32] as TextView,
    bindings[4] as TextView,
    bindings[27] as Toolbar,
    bindings[29] as ConstraintLayout,
    bindings[58] as View,
    bindings[60] as View,
    bindings[64] as View,
    bindings[66] as View,
    bindings[51] as View,
    bindings[52] as View,
    bindings[54] as View,
    bindings[56] as View,
    bindings[10] as Button,
    bindings[16] as TextView,
    bindings[65] as TextView,
    bindings[8] as TextView,
    bindings[50] as TextView
), ProviderFunction.ValueProvider, ItemSelectedHandler.ItemSelectionSink {

    // mapBindings fills 72 slots from the view. VIEW_INDEX_MAP places further views at slots 26 to 71,
    // so every index used above must stay below 72.
    constructor(bindingComponent: DataBindingComponent?, view: View) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 72, null, VIEW_INDEX_MAP))

    // Each key is a view id in the layout, and mapBindings stores the matching view in the paired
    // slot. The constructor reads only the slots it casts.
    companion object {
        @JvmField
        val VIEW_INDEX_MAP = SparseIntArray()

        init {
            VIEW_INDEX_MAP.put(2131361935, 26)
            VIEW_INDEX_MAP.put(2131364130, 27)
            VIEW_INDEX_MAP.put(2131363982, 28)
            VIEW_INDEX_MAP.put(2131364143, 29)
            VIEW_INDEX_MAP.put(2131363276, 30)
            VIEW_INDEX_MAP.put(2131363999, 31)
            VIEW_INDEX_MAP.put(2131363988, 32)
            VIEW_INDEX_MAP.put(2131364002, 33)
            VIEW_INDEX_MAP.put(2131363477, 34)
            VIEW_INDEX_MAP.put(2131362648, 35)
            VIEW_INDEX_MAP.put(2131362649, 36)
            VIEW_INDEX_MAP.put(2131362650, 37)
            VIEW_INDEX_MAP.put(2131361996, 38)
            VIEW_INDEX_MAP.put(2131363397, 39)
            VIEW_INDEX_MAP.put(2131363301, 40)
            VIEW_INDEX_MAP.put(2131362830, 41)
            VIEW_INDEX_MAP.put(2131362831, 42)
            VIEW_INDEX_MAP.put(2131363434, 43)
            VIEW_INDEX_MAP.put(2131363294, 44)
            VIEW_INDEX_MAP.put(2131361910, 45)
            VIEW_INDEX_MAP.put(2131362652, 46)
            VIEW_INDEX_MAP.put(2131362653, 47)
            VIEW_INDEX_MAP.put(2131361911, 48)
            VIEW_INDEX_MAP.put(2131363116, 49)
            VIEW_INDEX_MAP.put(2131364394, 50)
            VIEW_INDEX_MAP.put(2131364327, 51)
            VIEW_INDEX_MAP.put(2131364328, 52)
            VIEW_INDEX_MAP.put(2131363381, 53)
            VIEW_INDEX_MAP.put(2131364329, 54)
            VIEW_INDEX_MAP.put(2131362953, 55)
            VIEW_INDEX_MAP.put(2131364330, 56)
            VIEW_INDEX_MAP.put(2131362501, 57)
            VIEW_INDEX_MAP.put(2131364315, 58)
            VIEW_INDEX_MAP.put(2131362641, 59)
            VIEW_INDEX_MAP.put(2131364316, 60)
            VIEW_INDEX_MAP.put(2131363022, 61)
            VIEW_INDEX_MAP.put(2131363384, 62)
            VIEW_INDEX_MAP.put(2131363382, 63)
            VIEW_INDEX_MAP.put(2131364325, 64)
            VIEW_INDEX_MAP.put(2131364379, 65)
            VIEW_INDEX_MAP.put(2131364326, 66)
            VIEW_INDEX_MAP.put(2131361981, 67)
            VIEW_INDEX_MAP.put(2131362027, 68)
            VIEW_INDEX_MAP.put(2131362724, 69)
            VIEW_INDEX_MAP.put(2131363145, 70)
            VIEW_INDEX_MAP.put(2131362651, 71)
        }
    }

    // Each of the five click listener fields holds one cached instance. It is created on the first
    // pass that has a view model and reused after that, and each pass only swaps the view model
    // inside it.
    var optionPickerListener: OptionPickerClickListener? = null

    var datePickerListener: DatePickerClickListener? = null

    var positiveActionListener: PositiveActionClickListener? = null

    var searchPickerListener: SearchPickerClickListener? = null

    var negativeActionListener: NegativeActionClickListener? = null

    // Copies text from titleText into form.contact and notifies field 7. onFieldChange() turns that into bit
    // 0x80, so the next pass writes the form's value back into titleText. Nothing happens while no
    // form is set.
    val contactListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // getTextString reads the view's current text as a String. The form is copied into a
            // local so that the null check and both writes use the same reference.
            val newVal = TextViewBindingAdapter.getTextString(titleText)
            val form = form
            if (form != null) {
                form.contact = newVal
                form.notifyPropertyChanged(7)
            }
        }
    }

    // searchInput feeds form.department, with id 78 mapping to bit 0x400000, the bit that gates
    // the searchInput write in executeBindings().
    val departmentListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val newVal = TextViewBindingAdapter.getTextString(searchInput)
            val form = form
            if (form != null) {
                form.department = newVal
                form.notifyPropertyChanged(78)
            }
        }
    }

    // countText feeds form.code, and id 293 maps to bit 0x8. That bit is part of the 0x800009 mask
    // that gates the countText write.
    val codeListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val newVal = TextViewBindingAdapter.getTextString(countText)
            val form = form
            if (form != null) {
                form.code = newVal
                form.notifyPropertyChanged(293)
            }
        }
    }

    // dateText feeds form.title, with id 127 mapping to bit 0x4. executeBindings() fills the same view from
    // title, so the two directions stay paired.
    val titleListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val newVal = TextViewBindingAdapter.getTextString(dateText)
            val form = form
            if (form != null) {
                form.title = newVal
                form.notifyPropertyChanged(127)
            }
        }
    }

    // timeText feeds form.location, and id 130 maps to bit 0x4000, which is part of the 0x804001
    // mask for timeText.
    val locationListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val newVal = TextViewBindingAdapter.getTextString(timeText)
            val form = form
            if (form != null) {
                form.location = newVal
                form.notifyPropertyChanged(130)
            }
        }
    }

    // addressText feeds form.remarks, and id 176 maps to bit 0x8000, which is part of the 0x808001
    // mask for addressText.
    val remarksListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val newVal = TextViewBindingAdapter.getTextString(addressText)
            val form = form
            if (form != null) {
                form.remarks = newVal
                form.notifyPropertyChanged(176)
            }
        }
    }

    // nameText feeds form.status, and id 201 maps to bit 0x10, which is part of the 0x800011 mask
    // for nameText.
    val statusListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val newVal = TextViewBindingAdapter.getTextString(nameText)
            val form = form
            if (form != null) {
                form.status = newVal
                form.notifyPropertyChanged(201)
            }
        }
    }

    // emailText feeds form.priority, and id 222 maps to bit 0x2000, which is part of the 0x802001
    // mask for emailText.
    val priorityListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val newVal = TextViewBindingAdapter.getTextString(emailText)
            val form = form
            if (form != null) {
                form.priority = newVal
                form.notifyPropertyChanged(222)
            }
        }
    }

    // stateText feeds form.jobNumber, and id 124 maps to bit 0x100, which is part of the 0x800101
    // mask for stateText.
    val jobNumberListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val newVal = TextViewBindingAdapter.getTextString(stateText)
            val form = form
            if (form != null) {
                form.jobNumber = newVal
                form.notifyPropertyChanged(124)
            }
        }
    }

    // bioText feeds form.file, and id 292 maps to bit 0x40, which is part of the 0x800041 mask for
    // bioText.
    val fileListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val newVal = TextViewBindingAdapter.getTextString(bioText)
            val form = form
            if (form != null) {
                form.file = newVal
                form.notifyPropertyChanged(292)
            }
        }
    }

    // dateRangeText feeds form.date, and id 290 maps to bit 0x400, which is part of the 0x800401
    // mask for dateRangeText.
    val dateListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val newVal = TextViewBindingAdapter.getTextString(dateRangeText)
            val form = form
            if (form != null) {
                form.date = newVal
                form.notifyPropertyChanged(290)
            }
        }
    }

    // roleText feeds form.amount, and id 291 maps to bit 0x10000, which is part of the 0x810001
    // mask for roleText.
    val amountListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val newVal = TextViewBindingAdapter.getTextString(roleText)
            val form = form
            if (form != null) {
                form.amount = newVal
                form.notifyPropertyChanged(291)
            }
        }
    }

    // captionText feeds form.note, and id 299 maps to bit 0x20, which is part of the 0x800021 mask
    // for captionText.
    val noteListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val newVal = TextViewBindingAdapter.getTextString(captionText)
            val form = form
            if (form != null) {
                form.note = newVal
                form.notifyPropertyChanged(299)
            }
        }
    }

    // footerText feeds form.approver, and id 566 maps to bit 0x40000, which is part of the
    // 0x840001 mask for footerText.
    val approverListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val newVal = TextViewBindingAdapter.getTextString(footerText)
            val form = form
            if (form != null) {
                form.approver = newVal
                form.notifyPropertyChanged(566)
            }
        }
    }

    // extraText2 feeds form.reason, and id 153 maps to bit 0x200, which is part of the 0x800201
    // mask for extraText2.
    val reasonListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val newVal = TextViewBindingAdapter.getTextString(extraText2)
            val form = form
            if (form != null) {
                form.reason = newVal
                form.notifyPropertyChanged(153)
            }
        }
    }

    // Bit 0: form, bit 1: view model, bits 2..22: form fields, bit 23: full rebind
    var dirtyFlags: Long = -1L

    // This handler is built around this binding as its ValueProvider, so fetch() is the callback
    // it holds. It is attached to deleteButton on the full rebind pass.
    val pickerHandler: ProviderFunction

    // This handler is built around this binding as its ItemSelectionSink, so selectItem() is the
    // callback it holds. It is attached to sortSpinner on the full rebind pass.
    val itemSelectedHandler: ItemSelectedHandler

    // mapBindings needed the layout tags only to place these views in their slots. They are
    // cleared once the slots are filled, and the root slot 0 is cleared as well.
    init {
        this.titleText.tag = null
        this.headerLayout.tag = null
        this.sortSpinner.tag = null
        this.saveButton.tag = null
        this.emptyText.tag = null
        this.searchInput.tag = null
        this.countText.tag = null
        this.backIcon.tag = null
        this.closeIcon.tag = null
        this.dateText.tag = null
        this.timeText.tag = null
        this.addressText.tag = null
        this.nameText.tag = null
        this.emailText.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.zipText.tag = null
        this.stateText.tag = null
        this.bioText.tag = null
        this.shareButton.tag = null
        this.dateRangeText.tag = null
        this.roleText.tag = null
        this.deleteButton.tag = null
        this.captionText.tag = null
        this.actionButton.tag = null
        this.footerText.tag = null
        this.extraText2.tag = null
        // setRootTag links the root view back to this binding object.
        setRootTag(view)
        pickerHandler = ProviderFunction(this)
        itemSelectedHandler = ItemSelectedHandler(this, 2)
        // The object starts with only the full rebind bit set, and requestRebind() schedules the first pass so
        // that it reads every value and attaches every listener.
        synchronized(this) {
            dirtyFlags = 0x800000L
        }
        requestRebind()
    }

    // The binding receives this call through pickerHandler. With a view model present, it opens
    // the detail activity and passes the view model's dataObject as its string form under the
    // "dataObject" extra. The Boolean result is true only when the activity was started, and false
    // when no view model is set.
    override fun fetch(sourceId: Int): Any {
        val viewModel = this.viewModel
        val handled: Boolean
        if (viewModel != null) {
            val context = viewModel.context
            val intent = Intent(context, RecruitmentRequisitionDetailActivity::class.java)
            intent.putExtra("dataObject", viewModel.dataObject.toString())
            // startActivity needs FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, and
            // viewModel.context may be any Context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    // position is used directly as an index into approverOptions, so the spinner's entries must
    // line up one for one with that list. An index past its end throws. When no view model is set,
    // the selection is ignored.
    override fun selectItem(sourceId: Int, position: Int) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.nextApproverCode = viewModel.approverOptions[position].code
        }
    }

    // Each view update runs only when its mask shares a bit with the pending flags. A mask
    // combines the full rebind bit 0x800000, the whole form bit 0x1 and the bit of the one field
    // it shows.
    override fun executeBindings() {
        // The flags are copied and reset inside the lock. Changes that arrive while this pass runs
        // then stay in dirtyFlags for the next pass and are not lost.
        var flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val viewModel = this.viewModel
        val form = this.form
        val optionPicker: OptionPickerClickListener?
        val datePicker: DatePickerClickListener?
        val positiveAction: PositiveActionClickListener?
        val searchPicker: SearchPickerClickListener?
        val negativeAction: NegativeActionClickListener?
        if ((flags and 0x800002L) != 0L && viewModel != null) {
            // A listener is reused once it exists, and only its viewModel is refreshed. Because of
            // this, a new view model does not need new listener objects.
            optionPicker = optionPickerListener ?: OptionPickerClickListener().also { optionPickerListener = it }
            optionPicker.viewModel = viewModel
            datePicker = datePickerListener ?: DatePickerClickListener().also { datePickerListener = it }
            datePicker.viewModel = viewModel
            positiveAction = positiveActionListener ?: PositiveActionClickListener().also { positiveActionListener = it }
            positiveAction.viewModel = viewModel
            searchPicker = searchPickerListener ?: SearchPickerClickListener().also { searchPickerListener = it }
            searchPicker.viewModel = viewModel
            negativeAction = negativeActionListener ?: NegativeActionClickListener().also { negativeActionListener = it }
            negativeAction.viewModel = viewModel
        } else {
            // Without a view model all five listeners stay null. With bit 0x2 set, the click
            // section then calls setOnClickListener(null) and clears the buttons. For example,
            // setHeaderModel(null) leaves all five buttons without click handlers.
            optionPicker = null
            datePicker = null
            positiveAction = null
            searchPicker = null
            negativeAction = null
        }
        // These defaults apply whenever the form is not read. A null form with bit 0x1 set
        // therefore gives null texts, disabled pickers, a hidden header and emptyText, and an
        // INVISIBLE actionButton.
        var actionVisibility = View.VISIBLE
        var actionEnabled = false
        var searchPickerEnabled = false
        var datePickerEnabled = false
        var headerVisibility = View.VISIBLE
        var emptyTextVisibility = View.VISIBLE
        var contact: String? = null
        var department: String? = null
        var code: String? = null
        var title: String? = null
        var location: String? = null
        var remarks: String? = null
        var status: String? = null
        var priority: String? = null
        var jobNumber: String? = null
        var file: String? = null
        var date: String? = null
        var amount: String? = null
        var note: String? = null
        var approver: String? = null
        var reason: String? = null
        // The mask 0xfffffd includes every bit except 0x2. When only the view model changed, as in
        // flags 0x2, the form is not read at all and only the click listeners are rebound.
        if ((flags and 0xfffffdL) != 0L) {
            if ((flags and 0x880001L) != 0L) {
                // safeUnbox turns a null Boolean into false, so a missing form or a missing flag
                // disables the button.
                datePickerEnabled = safeUnbox(form?.datePickerEnabled)
            }
            // Example: notifyPropertyChanged(127) sets 0x4. Then 0x4 AND 0x800005 is non-zero, so
            // the title is read here and written to dateText further down.
            if ((flags and 0x800005L) != 0L && form != null) {
                title = form.title
            }
            if ((flags and 0x820001L) != 0L) {
                searchPickerEnabled = safeUnbox(form?.searchPickerEnabled)
            }
            if ((flags and 0x800041L) != 0L && form != null) {
                file = form.file
            }
            if ((flags and 0x840001L) != 0L && form != null) {
                approver = form.approver
            }
            if ((flags and 0x800081L) != 0L && form != null) {
                contact = form.contact
            }
            if ((flags and 0x900001L) != 0L) {
                val emptyTextVisible = safeUnbox(form?.emptyTextVisible)
                flags = flags or (if (emptyTextVisible) 0x8000000L else 0x4000000L)
                // A false or null headerVisible gives GONE, so the view also gives up its layout
                // space.
                if (!emptyTextVisible) {
                    emptyTextVisibility = View.GONE
                }
            }
            if ((flags and 0x801001L) != 0L) {
                actionEnabled = safeUnbox(form?.optionPickerEnabled)
            }
            if ((flags and 0x800401L) != 0L && form != null) {
                date = form.date
            }
            if ((flags and 0x804001L) != 0L && form != null) {
                location = form.location
            }
            if ((flags and 0x800011L) != 0L && form != null) {
                status = form.status
            }
            if ((flags and 0xa00001L) != 0L) {
                val headerVisible = safeUnbox(form?.headerVisible)
                flags = flags or (if (headerVisible) 0x2000000L else 0x1000000L)
                if (!headerVisible) {
                    headerVisibility = View.GONE
                }
            }
            if ((flags and 0x800101L) != 0L && form != null) {
                jobNumber = form.jobNumber
            }
            if ((flags and 0xc00001L) != 0L && form != null) {
                department = form.department
            }
            if ((flags and 0x800801L) != 0L) {
                // actionButton uses INVISIBLE, not GONE, when optionPickerVisible is false or
                // null, so it keeps its place in the layout.
                val actionVisible = safeUnbox(form?.optionPickerVisible)
                flags = flags or (if (actionVisible) 0x20000000L else 0x10000000L)
                if (!actionVisible) {
                    actionVisibility = View.INVISIBLE
                }
            }
            if ((flags and 0x802001L) != 0L && form != null) {
                priority = form.priority
            }
            if ((flags and 0x800009L) != 0L && form != null) {
                code = form.code
            }
            if ((flags and 0x800201L) != 0L && form != null) {
                reason = form.reason
            }
            if ((flags and 0x800021L) != 0L && form != null) {
                note = form.note
            }
            if ((flags and 0x808001L) != 0L && form != null) {
                remarks = form.remarks
            }
            if ((flags and 0x810001L) != 0L && form != null) {
                amount = form.amount
            }
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged. That is
        // why writing back a value the user just typed does not disturb the view or loop through
        // the inverse listener.
        if ((flags and 0x800081L) != 0L) {
            TextViewBindingAdapter.setText(titleText, contact)
        }
        // The text watchers, the spinner handler and the delete click handler are attached only on
        // a full rebind, which happens in init or after invalidateAll(). A form change alone never
        // re-attaches them.
        if ((flags and 0x800000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(titleText, null, null, null, contactListener)
            AdapterViewBindingAdapter.setOnItemSelectedListener(sortSpinner, itemSelectedHandler, null, null)
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, departmentListener)
            TextViewBindingAdapter.setTextWatcher(countText, null, null, null, codeListener)
            TextViewBindingAdapter.setTextWatcher(dateText, null, null, null, titleListener)
            TextViewBindingAdapter.setTextWatcher(timeText, null, null, null, locationListener)
            TextViewBindingAdapter.setTextWatcher(addressText, null, null, null, remarksListener)
            TextViewBindingAdapter.setTextWatcher(nameText, null, null, null, statusListener)
            TextViewBindingAdapter.setTextWatcher(emailText, null, null, null, priorityListener)
            TextViewBindingAdapter.setTextWatcher(stateText, null, null, null, jobNumberListener)
            TextViewBindingAdapter.setTextWatcher(bioText, null, null, null, fileListener)
            TextViewBindingAdapter.setTextWatcher(dateRangeText, null, null, null, dateListener)
            TextViewBindingAdapter.setTextWatcher(roleText, null, null, null, amountListener)
            // The delete click goes through pickerHandler, which holds this binding's fetch().
            deleteButton.setOnSafeClickListener { pickerHandler.invoke(it) }
            TextViewBindingAdapter.setTextWatcher(captionText, null, null, null, noteListener)
            TextViewBindingAdapter.setTextWatcher(footerText, null, null, null, approverListener)
            TextViewBindingAdapter.setTextWatcher(extraText2, null, null, null, reasonListener)
        }
        // headerLayout and zipText share one value, so both show or hide together.
        if ((flags and 0xa00001L) != 0L) {
            headerLayout.visibility = headerVisibility
            zipText.visibility = headerVisibility
        }
        // Each button gets the listener created above for its action, or null when no view model
        // is set.
        if ((flags and 0x800002L) != 0L) {
            saveButton.setOnClickListener(positiveAction)
            backIcon.setOnClickListener(datePicker)
            closeIcon.setOnClickListener(searchPicker)
            shareButton.setOnClickListener(negativeAction)
            actionButton.setOnClickListener(optionPicker)
        }
        if ((flags and 0x900001L) != 0L) {
            emptyText.visibility = emptyTextVisibility
        }
        if ((flags and 0xc00001L) != 0L) {
            TextViewBindingAdapter.setText(searchInput, department)
        }
        if ((flags and 0x800009L) != 0L) {
            TextViewBindingAdapter.setText(countText, code)
        }
        if ((flags and 0x880001L) != 0L) {
            backIcon.isEnabled = datePickerEnabled
        }
        if ((flags and 0x820001L) != 0L) {
            closeIcon.isEnabled = searchPickerEnabled
        }
        if ((flags and 0x800005L) != 0L) {
            TextViewBindingAdapter.setText(dateText, title)
        }
        if ((flags and 0x804001L) != 0L) {
            TextViewBindingAdapter.setText(timeText, location)
        }
        if ((flags and 0x808001L) != 0L) {
            TextViewBindingAdapter.setText(addressText, remarks)
        }
        if ((flags and 0x800011L) != 0L) {
            TextViewBindingAdapter.setText(nameText, status)
        }
        if ((flags and 0x802001L) != 0L) {
            TextViewBindingAdapter.setText(emailText, priority)
        }
        if ((flags and 0x800101L) != 0L) {
            TextViewBindingAdapter.setText(stateText, jobNumber)
        }
        if ((flags and 0x800041L) != 0L) {
            TextViewBindingAdapter.setText(bioText, file)
        }
        if ((flags and 0x800401L) != 0L) {
            TextViewBindingAdapter.setText(dateRangeText, date)
        }
        if ((flags and 0x810001L) != 0L) {
            TextViewBindingAdapter.setText(roleText, amount)
        }
        if ((flags and 0x800021L) != 0L) {
            TextViewBindingAdapter.setText(captionText, note)
        }
        if ((flags and 0x800801L) != 0L) {
            actionButton.visibility = actionVisibility
        }
        if ((flags and 0x801001L) != 0L) {
            actionButton.isEnabled = actionEnabled
        }
        if ((flags and 0x840001L) != 0L) {
            TextViewBindingAdapter.setText(footerText, approver)
        }
        if ((flags and 0x800201L) != 0L) {
            TextViewBindingAdapter.setText(extraText2, reason)
        }
    }

    // Any pending bit counts, including bit 0x2 for the view model alone.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    // This replaces the flags with only the full rebind bit. Since every mask contains 0x800000,
    // the next pass rewrites every view and attaches every listener again.
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x800000L
        }
        requestRebind()
    }

    // Variable id 228 carries the form and 561 the view model. Any other id returns false without
    // side effects, and a value of the wrong type throws ClassCastException.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            228 -> setListModel(variable as RequisitionApprovalForm?)
            561 -> setHeaderModel(variable as RecruitmentRequisitionViewModel?)
            else -> return false
        }
        return true
    }

    // Only the form, local field 0, is observed; any other source returns false. Each known field
    // id sets one dirty bit that executeBindings() tests. For example, id 7 sets 0x80, which together with
    // 0x800000 and 0x1 gives the 0x800081 mask for the contact text. Field id 0 sets 0x1, so every
    // form-backed value is read again. An unknown id returns false and marks nothing.
    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        val flag = when (fieldId) {
            0 -> 0x1L
            127 -> 0x4L
            293 -> 0x8L
            201 -> 0x10L
            299 -> 0x20L
            292 -> 0x40L
            7 -> 0x80L
            124 -> 0x100L
            153 -> 0x200L
            290 -> 0x400L
            337 -> 0x800L
            131 -> 0x1000L
            222 -> 0x2000L
            130 -> 0x4000L
            176 -> 0x8000L
            291 -> 0x10000L
            283 -> 0x20000L
            566 -> 0x40000L
            565 -> 0x80000L
            318 -> 0x100000L
            331 -> 0x200000L
            78 -> 0x400000L
            else -> return false
        }
        // The lock is the same monitor that executeBindings() uses to take the flags, so a bit set
        // here is either taken by the pass that is starting or kept for the next one.
        synchronized(this) {
            dirtyFlags = dirtyFlags or flag
        }
        return true
    }

    // Setting bit 0 makes the next pass re-read every form-backed value. notifyPropertyChanged(228) notifies listeners
    // of this binding, and requestRebind() schedules the pass.
    override fun setListModel(listModel: RequisitionApprovalForm?) {
        // updateRegistration(0, ...) observes the new form as local field 0 and releases the old
        // one. That is why onFieldChange accepts only localFieldId 0.
        updateRegistration(0, listModel)
        this.form = listModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(228)
        requestRebind()
    }

    // The view model is not registered for changes. Its own property changes therefore do not
    // trigger a pass; only this setter or invalidateAll() rebinds the click listeners.
    override fun setHeaderModel(headerModel: RecruitmentRequisitionViewModel?) {
        this.viewModel = headerModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(561)
        requestRebind()
    }

    // viewModel!! throws if a click arrives before a pass has set it. executeBindings() attaches this listener
    // only once a view model exists.
    class OptionPickerClickListener : View.OnClickListener {
        var viewModel: RecruitmentRequisitionViewModel? = null

        /**
         * Turning optionPickerEnabled off and notifying id 131 sets bit 0x1000. The next pass then
         * disables actionButton, so the picker cannot be opened twice while the dialog is up.
         */
        override fun onClick(view: View) {
            val model = viewModel!!
            val form = model.form
            form.optionPickerEnabled = false
            form.notifyPropertyChanged(131)
            val context = view.context
            val dialog = Dialog(context, 2131951945)
            val title = DialogLayoutInflater.inflate(dialog, 1, "type Picker", 2131558577, 2131364204) as TextView
            val closeIcon = dialog.findViewById<View>(2131361997) as ImageView
            val list = dialog.findViewById<View>(2131362483) as RecyclerView
            // Color.parseColor throws IllegalArgumentException when the theme's text colour string
            // does not parse.
            title.setTextColor(Color.parseColor(model.theme.textColor()))
            dialog.setOnDismissListener(DismissFlagListener(model, 0))
            closeIcon.setOnClickListener(DialogActionClickListener(0, dialog))
            list.layoutManager = LinearLayoutManager(list.context)
            list.setHasFixedSize(true)
            // The list shows the view model's shared optionAdapter, so the options come from the
            // model and not from this dialog.
            list.adapter = model.optionAdapter
            dialog.show()
            // The window is styled after show(). Its background and status bar colour come from
            // two resource colours looked up through the view model's context.
            val window = dialog.window!!
            val appContext = model.context
            val background = androidx.core.content.ContextCompat.getColor(appContext, 2131099780)
            WindowStyler.style(window, ColorDrawable(background), dialog, Int.MIN_VALUE).statusBarColor =
                androidx.core.content.ContextCompat.getColor(appContext, 2131100499)
        }
    }

    // This listener turns the form's datePickerEnabled off and notifies id 565, which maps to bit
    // 0x80000. The next pass then disables backIcon, and after that a DatePickerDialog opens with
    // its start date taken from the view model's calendar.
    class DatePickerClickListener : View.OnClickListener {
        var viewModel: RecruitmentRequisitionViewModel? = null

        override fun onClick(view: View) {
            val model = viewModel!!
            val form = model.form
            form.datePickerEnabled = false
            form.notifyPropertyChanged(565)
            val calendar = model.calendar
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, and DatePickerDialog expects the same. A calendar set
            // to March 5 passes month 2 and day 5 unchanged.
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val dialog: Dialog = DatePickerDialog(view.context, DatePickerListener(model), year, month, day)
            dialog.setOnDismissListener(DatePickerDismissListener(model))
            dialog.show()
        }
    }

    // This listener asks the view model to submit the decision with true. It throws if it is
    // clicked before any pass has set a view model.
    class PositiveActionClickListener : View.OnClickListener {
        var viewModel: RecruitmentRequisitionViewModel? = null

        override fun onClick(view: View) {
            viewModel!!.submitDecision(true)
        }
    }

    // This listener opens a search dialog whose list is backed by the view model's searchAdapter
    // and searchResults. Text typed into the dialog's search field is handed, together with the
    // model, to a SearchTextWatcher.
    class SearchPickerClickListener : View.OnClickListener {
        var viewModel: RecruitmentRequisitionViewModel? = null

        override fun onClick(view: View) {
            val model = viewModel!!
            val form = model.form
            // Notifying id 283 sets bit 0x20000, so the next pass disables closeIcon while the
            // dialog is open.
            form.searchPickerEnabled = false
            form.notifyPropertyChanged(283)
            val context = view.context
            val dialog = Dialog(context, 2131951945)
            val title = DialogLayoutInflater.inflate(dialog, 1, "type Picker", 2131558594, 2131364204) as TextView
            val closeIcon = dialog.findViewById<View>(2131361997) as ImageView
            val searchField = dialog.findViewById<View>(2131363481) as EditText
            val list = dialog.findViewById<View>(2131362483) as RecyclerView
            title.setTextColor(Color.parseColor(model.theme.textColor()))
            dialog.setOnDismissListener(DismissSetFlagListener(model))
            closeIcon.setOnClickListener(DialogCloseClickListener(0, dialog))
            searchField.addTextChangedListener(SearchTextWatcher(searchField, model))
            list.layoutManager = LinearLayoutManager(list.context)
            list.setHasFixedSize(true)
            val adapter = model.searchAdapter
            list.adapter = adapter
            // itemClickListener is set on this dialog's adapter.
            adapter.itemClickListener = SearchSelectionCallback(model, dialog)
            val results = model.searchResults
            // The shared results list is cleared and handed to the adapter before the search runs.
            // The dialog therefore opens with an empty list, not with results from an earlier
            // search.
            results.clear()
            val appContext = model.context
            adapter.setItems(appContext, results)
            // The first search runs through the view model's taskRunner with an empty query
            // string.
            model.taskRunner.run(SearchTask(model, ""))
            dialog.show()
            val window = dialog.window!!
            val background = androidx.core.content.ContextCompat.getColor(appContext, 2131099780)
            WindowStyler.style(window, ColorDrawable(background), dialog, Int.MIN_VALUE).statusBarColor =
                androidx.core.content.ContextCompat.getColor(appContext, 2131100499)
        }
    }

    // This listener asks the view model to submit the decision with false. Like the positive
    // listener, it throws if it is clicked before a view model is set.
    class NegativeActionClickListener : View.OnClickListener {
        var viewModel: RecruitmentRequisitionViewModel? = null

        override fun onClick(view: View) {
            viewModel!!.submitDecision(false)
        }
    }
}
