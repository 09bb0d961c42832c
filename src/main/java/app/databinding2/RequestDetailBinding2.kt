/*
 * Binds the leave-request detail layout to a RequestDetailState and a
 * CancelLeaveWorkflowViewModel. It fills text views and an avatar from the state and writes user
 * edits back into it. Each change is recorded as a bit in dirtyFlags; setEntry, setItem,
 * invalidateAll and onFieldChange only set bits and request a rebind, and executeBindings consumes
 * the bits to update just the affected views. The state is observed through registration slot 0,
 * and each two-way text watcher stores the edited text into the state and fires that property's
 * id, which comes back through onFieldChange as the matching bit. Two nested click listeners open
 * the approver and covering-person pickers, and the submit button invokes an IntArgFunction built
 * over this binding as its IntLoader, whose load checks the selections and builds the approval
 * request JSON.
 */
package app.databinding2

import android.app.Dialog
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import app.R
import app.approval.DialogInflater
import app.approval.JsonUtils
import app.approval.ResourceUtils
import app.approval.ViewUtils
import app.leave.viewmodel.CancelLeaveStateListener
import app.leave.viewmodel.CancelLeaveWorkflowViewModel
import app.leave.viewmodel.DialogSelectionListener
import app.leave.viewmodel.LeaveBalanceDialogListener
import app.leave.viewmodel.RequestDetailState
import app.ui.helpers.setOnSafeClickListener
import com.google.gson.JsonParser
import adapters.ApproverListAdapter
import adapters.CoveringPersonAdapter
import de.hdodenhof.circleimageview.CircleImageView
import org.json.JSONObject
import timesheet.ui.listeners.IntArgFunction
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The 27-slot mapped array comes from mapBindings: slots 0 to 12 hold tagged views and 13 to 26
 * hold the ids listed in VIEW_IDS. The superclass receives a fixed subset of slots by position, so
 * any change to the layout or VIEW_IDS means re-checking each index and cast here.
 */
class RequestDetailBinding2 private constructor(
    component: DataBindingComponent?,
    root: View,
    mapped: Array<Any?>,
) : AbstractLeaveBinding(
    component, root,
    mapped[11] as TextView,
    mapped[12] as Button,
    mapped[2] as TextView,
    mapped[1] as CircleImageView,
    mapped[4] as TextView,
    mapped[6] as TextView,
    mapped[22] as View,
    mapped[5] as TextView,
    mapped[7] as TextView,
    mapped[10] as RelativeLayout,
    mapped[8] as RelativeLayout,
    mapped[3] as TextView,
    mapped[14] as Toolbar,
    mapped[17] as ScrollView,
    mapped[26] as View,
    mapped[9] as TextView
), IntArgFunction.IntLoader {

    /**
     * The count of 27 must cover index 26, the highest slot that VIEW_IDS assigns and the
     * constructor reads.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, bindings(root, 27))

    /**
     * Opens the approver picker for the view model held in request. Because request is lateinit,
     * it must be assigned before the first click; executeBindings does this. The picker opens only
     * once a workflow is chosen, that is, when selectedWorkflowId is not -1.
     */
    class ApproverClickListener : View.OnClickListener {
        lateinit var request: CancelLeaveWorkflowViewModel
        override fun onClick(v: View?) {
            if (request.selectedWorkflowId != -1) {
                val dialog = Dialog(v!!.context, android.R.style.Theme_NoTitleBar)
                val inflate = DialogInflater.inflate(
                    dialog.window, 0, dialog, R.layout.dialog_approver_1, R.id.search_edit_text
                )
                val editText = inflate as EditText
                val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_view)
                val textView = dialog.findViewById<TextView>(R.id.error)
                // The view model keeps this dialog's error view as emptyView, so each newly opened
                // dialog replaces the view that the previous one set.
                request.emptyView = textView

                val textView2 = dialog.findViewById<TextView>(R.id.error_body)
                val textView3 = dialog.findViewById<TextView>(R.id.error_title)
                recyclerView.layoutManager = LinearLayoutManager(v!!.context)
                recyclerView.addItemDecoration(DividerItemDecoration(request.context, DividerItemDecoration.VERTICAL))
                val approverListAdapter = request.workflowDialog
                recyclerView.adapter = approverListAdapter
                editText.clearFocus()
                editText.setVisibility(View.GONE)
                // The title comes from calling getString on whatever setVisibilityAndText returns;
                // that call receives the empty view, the approver message and the body view.
                textView3.text =
                    ViewUtils.setVisibilityAndText(
                        request.emptyView, 0, v, R.string.approver_dialog_message, textView2
                    ).getString(R.string.approver_dialog_title)
                request.getApprovers(true)
                // The listener is assigned on the view model's adapter, so the dialog opened most
                // recently receives the selection.
                approverListAdapter.clickListener =
                    LeaveBalanceDialogListener(request, dialog)
                // Clearing the listener on dismiss keeps a closed dialog from receiving
                // selections; the next dialog installs its own listener.
                dialog.setOnDismissListener { approverListAdapter.clickListener = null }
                dialog.show()
            } else {
                // With no workflow chosen, no dialog is built and the extra_setting_empty text
                // goes out through pairCallback instead.
                ResourceUtils.setResourceText(
                    R.string.extra_setting_empty,
                    request.pairCallback,
                    request.context,
                    "getString(...)",
                    "w"
                )
            }
        }
    }

    /**
     * Opens the covering-person picker. Unlike the approver picker, it skips the
     * selectedWorkflowId check, and it uses the view model's approverDialog adapter with
     * getWorkflows. request must be assigned before any click.
     */
    class CoveringPersonClickListener : View.OnClickListener {
        lateinit var request: CancelLeaveWorkflowViewModel
        override fun onClick(v: View?) {
            val dialog = Dialog(v!!.context, android.R.style.Theme_NoTitleBar)
            val inflate = DialogInflater.inflate(
                dialog.window, 0, dialog, R.layout.dialog_approver_1, R.id.search_edit_text
            )
            val editText = inflate as EditText
            val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_view)
            val textView = dialog.findViewById<TextView>(R.id.error)
            request.emptyView = textView

            val textView2 = dialog.findViewById<TextView>(R.id.error_body)
            val textView3 = dialog.findViewById<TextView>(R.id.error_title)
            recyclerView.layoutManager = LinearLayoutManager(v!!.context)
            recyclerView.addItemDecoration(DividerItemDecoration(request.context, DividerItemDecoration.VERTICAL))
            val approverListAdapter = request.approverDialog
            recyclerView.adapter = approverListAdapter
            editText.clearFocus()
            editText.setVisibility(View.GONE)
            textView3.text =
                ViewUtils.setVisibilityAndText(
                    request.emptyView, 0, v, R.string.covering_person_dialog_message, textView2
                ).getString(R.string.covering_person_dialog_title)
            request.getWorkflows(true)
            // Assigned on the view model's adapter, so only the most recently opened dialog
            // receives the selection.
            approverListAdapter.listener =
                DialogSelectionListener(request, dialog)
            dialog.setOnDismissListener { approverListAdapter.listener = null }
            dialog.show()
        }
    }

    companion object {
        /**
         * Maps ids of views that have no binding tag to slots 13 to 26 of the mapped array. Of
         * these, the constructor reads only slots 14, 17, 22 and 26.
         */
        private val VIEW_IDS: SparseIntArray = SparseIntArray()

        /**
         * mapBindings walks the view tree under root once and returns an array of length count.
         * Each view is placed at its tag index or at its VIEW_IDS slot.
         */
        private fun bindings(
            root: View,
            count: Int
        ): Array<Any?> = ViewDataBinding.mapBindings(null, root, count, null, VIEW_IDS)

        init {
            VIEW_IDS.put(R.id.amount_header, 13)
            VIEW_IDS.put(R.id.detail_header, 14)
            VIEW_IDS.put(R.id.detail_layout, 15)
            VIEW_IDS.put(R.id.filter_header, 16)
            VIEW_IDS.put(R.id.history_header, 17)
            VIEW_IDS.put(R.id.label_amount, 18)
            VIEW_IDS.put(R.id.label_date, 19)
            VIEW_IDS.put(R.id.label_note, 20)
            VIEW_IDS.put(R.id.label_remark, 21)
            VIEW_IDS.put(R.id.line_divider, 22)
            VIEW_IDS.put(R.id.line_divider_2, 23)
            VIEW_IDS.put(R.id.line_divider_3, 24)
            VIEW_IDS.put(R.id.remark_header, 25)
            VIEW_IDS.put(R.id.summary_layout, 26)
        }
    }

    /**
     * Pending work is kept as bits. 0x1 means a new state object and 0x2 a new view model. The
     * single-property bits are 0x4 (id 66, imageUrl), 0x8 (63), 0x10 (73), 0x20 (65), 0x40 (71),
     * 0x80 (70), 0x100 (72), 0x200 (74) and 0x400 (62). 0x800 means a full rebind. The field
     * starts at -1, but init sets it to 0x800 before the first pass, and every access holds the
     * lock on this.
     */
    var dirtyFlags: Long = -1

    /**
     * Both listener instances are created once and reused; each 0x802 pass only points their
     * request at the current view model.
     */
    var approverListener: RequestDetailBinding2.ApproverClickListener? = null
    var coveringPersonListener: RequestDetailBinding2.CoveringPersonClickListener? = null
    /**
     * Two-way binding for titleText. An edit is stored in the state's title and reported as
     * property 62; onFieldChange turns that into bit 0x400, and the next pass writes the title
     * back into titleText. Nothing is stored while no state is set.
     */
    val requestNoListener: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                val textString = TextViewBindingAdapter.getTextString(titleText)
                val item = leaveItem
                item?.let {
                    it.title = textString
                    it.notifyPropertyChanged(62)
                }
            }
        }

    /**
     * Edits to nameText go into subtitle as property 63, which becomes bit 0x8.
     */
    val approverListener2: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                val textString = TextViewBindingAdapter.getTextString(nameText)
                val item = leaveItem
                item?.let {
                    it.subtitle = textString
                    it.notifyPropertyChanged(63)
                }
            }
        }

    /**
     * Edits to codeText go into date as property 65, which becomes bit 0x20.
     */
    val statusListener: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                val textString = TextViewBindingAdapter.getTextString(codeText)
                val item = leaveItem
                item?.let {
                    it.date = textString
                    it.notifyPropertyChanged(65)
                }
            }
        }

    /**
     * Edits to designationText go into status as property 70, which becomes bit 0x80.
     */
    val remarkListener: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                val textString = TextViewBindingAdapter.getTextString(designationText)
                val item = leaveItem
                item?.let {
                    it.status = textString
                    it.notifyPropertyChanged(70)
                }
            }
        }

    /**
     * Edits to leaveTypeText go into amount as property 71, which becomes bit 0x40.
     */
    val titleListener: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                val textString = TextViewBindingAdapter.getTextString(leaveTypeText)
                val item = leaveItem
                item?.let {
                    it.amount = textString
                    it.notifyPropertyChanged(71)
                }
            }
        }

    /**
     * Edits to dateText go into detail as property 72, which becomes bit 0x100.
     */
    val subjectListener: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                val textString = TextViewBindingAdapter.getTextString(dateText)
                val item = leaveItem
                item?.let {
                    it.detail = textString
                    it.notifyPropertyChanged(72)
                }
            }
        }

    /**
     * Edits to statusText go into count as property 73, which becomes bit 0x10.
     */
    val amountListener: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                val textString = TextViewBindingAdapter.getTextString(statusText)
                val item = leaveItem
                item?.let {
                    it.count = textString
                    it.notifyPropertyChanged(73)
                }
            }
        }

    /**
     * Edits to remarksText go into note as property 74, which becomes bit 0x200.
     */
    val imageListener: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                val textString = TextViewBindingAdapter.getTextString(remarksText)
                val item = leaveItem
                item?.let {
                    it.note = textString
                    it.notifyPropertyChanged(74)
                }
            }
        }

    /**
     * leaveItem is observed through slot 0, while itemBinding is only stored and never registered.
     */
    private var leaveItem: RequestDetailState? = null
    private var itemBinding: CancelLeaveWorkflowViewModel? = null

    /**
     * Built in init with this binding as the IntLoader and the argument 1; the submit button
     * invokes it.
     */
    val submitClickListener: IntArgFunction

    /**
     * Clearing the tags drops the layout's binding tags once the views are mapped. Setting 0x800
     * and requesting a rebind makes the first pass install the text watchers and the submit
     * handler, which happens only under that bit.
     */
    init {
        titleText.tag = null
        submitButton.tag = null
        nameText.tag = null
        avatarImage.tag = null
        codeText.tag = null
        (mapped[0] as ConstraintLayout).tag = null
        designationText.tag = null
        leaveTypeText.tag = null
        dateText.tag = null
        infoLayout.tag = null
        actionLayout.tag = null
        statusText.tag = null
        remarksText.tag = null
        setRootTag(root)
        submitClickListener = IntArgFunction(this, 1)
        synchronized(this) {
            dirtyFlags = 2048L
        }
        requestRebind()
    }

    /**
     * Returns false only when no view model is set. With one set, it returns true whether it built
     * the request or only showed a message. The workflow is checked first, then the approver, and
     * -1 means none was chosen.
     */
    override fun load(action: Int): Boolean {
        itemBinding?.let { itemBinding ->
            if (itemBinding.selectedWorkflowId != -1) {
                if (itemBinding.selectedApproverId != -1) {
                    // formData must parse as JSON with integer ModuleId and ObjectId fields;
                    // otherwise org.json throws JSONException, which this method does not catch.
                    val jsonObject = JSONObject(itemBinding.formData.toString())
                    val jsonObject3 = JSONObject()
                    jsonObject3.put("moduleId", jsonObject.getInt("ModuleId"))
                    jsonObject3.put("objectId", jsonObject.getInt("ObjectId"))
                    // The whole form is sent again as a string under requestForm, next to the two
                    // ids taken from it.
                    jsonObject3.put("requestForm", jsonObject.toString())
                    jsonObject3.put("workflowId", itemBinding.selectedWorkflowId)
                    jsonObject3.put("requestId", 0)
                    JsonUtils.putCountAndTimestamp(
                        jsonObject3, "approverCode",
                        itemBinding.selectedApproverId, "reqIpAddress"
                    )
                    // listAdapter must be set before this point, because the !! below throws when
                    // it is null.
                    jsonObject3.put("noOfLevels", itemBinding.noOfLevels)
                    jsonObject3.put("authType", itemBinding.authType)
                    jsonObject3.put("levelId", 1)
                    jsonObject3.put("approvalType", itemBinding.levelType)
                    // A coveringPersonCode of zero or below is sent as coveringPersonCode 0.
                    if (itemBinding.listAdapter!!.coveringPersonCode > 0) {
                        jsonObject3.put(
                            "coveringPersonCode", itemBinding.listAdapter!!.coveringPersonCode
                        )
                    } else {
                        jsonObject3.put("coveringPersonCode", 0)
                    }
                    // Nothing is sent from here: the org.json text is re-parsed into a Gson
                    // JsonObject and handed to a CancelLeaveStateListener registered on
                    // authSettings.
                    val approvalResponse = JsonParser.parseString(jsonObject3.toString()).asJsonObject
                    itemBinding.authSettings.addListener(
                        CancelLeaveStateListener(
                            itemBinding, approvalResponse
                        )
                    )
                } else {
                    // A workflow is chosen but no approver is, so menu_setting_empty is shown.
                    ResourceUtils.setResourceText(
                        R.string.menu_setting_empty, itemBinding.pairCallback,
                        itemBinding.context, "getString(...)", "w"
                    )
                }
            } else {
                // No workflow is chosen, so label_setting_empty is shown.
                ResourceUtils.setResourceText(R.string.label_setting_empty, itemBinding.pairCallback,
                    itemBinding.context, "getString(...)", "w")
            }
            return true
        }
        return false
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock, so changes arriving mid-pass
     * set fresh bits for the next pass. Each view is then updated only when its own bit, 0x1 or
     * 0x800 is set. For example, after a title edit the flags are 0x400: 0x400 and 0xffd overlap,
     * but only mask 0xc01 matches, so only the title is read and only titleText is set.
     */
    override fun executeBindings() {
        var amount: String? = null
        var noteValue: String? = null
        var subtitleValue: String? = null
        var dateValue: String? = null
        var countValue: String? = null
        var imageUrl: String? = null
        var statusValue: String? = null
        var detailValue: String? = null
        var titleValue: String? = null
        val flags: Long
        val item: RequestDetailState?
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0
        }
        item = leaveItem
        val itemBinding: CancelLeaveWorkflowViewModel? = this.itemBinding
        // 0xffd covers every bit except 0x2, so a view-model change alone reads no state fields.
        if (0xffdL.and(flags) != 0L) {
            if (0xa01L.and(flags) != 0L) {
                item?.let {
                    noteValue = it.note
                }
            }
            if (0xc01L.and(flags) != 0L) {
                item?.let {
                    titleValue = it.title
                }
            }
            if (0x841L.and(flags) != 0L) {
                item?.let {
                    amount = it.amount
                }
            }
            if (0x811L.and(flags) != 0L) {
                item?.let {
                    countValue = it.count
                }
            }
            if (0x805L.and(flags) != 0L) {
                item?.let {
                    imageUrl = it.imageUrl
                }
            }
            if (0x809L.and(flags) != 0L) {
                item?.let {
                    subtitleValue = it.subtitle
                }
            }
            if (0x881L.and(flags) != 0L) {
                item?.let {
                    statusValue = it.status
                }
            }
            if (0x901L.and(flags) != 0L) {
                item?.let {
                    detailValue = it.detail
                }
            }
            if (0x821L.and(flags) != 0L) {
                item?.let {
                    dateValue = it.date
                }
            }
        }
        var approverClick: ApproverClickListener? = null
        var coveringPersonClick: CoveringPersonClickListener? = null
        // With no view model set, both click variables stay null, and the 0x802 step below removes
        // the click handlers from infoLayout and actionLayout.
        if (0x802L.and(flags) != 0L) {
            itemBinding?.let {
                approverListener = approverListener ?: ApproverClickListener()
                approverListener!!.request = it
                approverClick = approverListener
                coveringPersonListener = coveringPersonListener ?: CoveringPersonClickListener()
                coveringPersonListener!!.request = it
                coveringPersonClick = coveringPersonListener
            }
        }
        // TextViewBindingAdapter.setText returns early when the text is unchanged, so writing back
        // a value a watcher has just stored does not trigger it again.
        if ((flags and 0xc01) != 0L) {
            TextViewBindingAdapter.setText(titleText, titleValue)
        }
        // Runs only on a full rebind. The watchers stay attached across state changes because each
        // one reads leaveItem at the moment it fires.
        if ((flags and 0x800) != 0L) {
            TextViewBindingAdapter.setTextWatcher(titleText, null, null, null, requestNoListener)
            submitButton.setOnSafeClickListener { submitClickListener.invoke(it) }
            TextViewBindingAdapter.setTextWatcher(nameText, null, null, null, approverListener2)
            TextViewBindingAdapter.setTextWatcher(codeText, null, null, null, statusListener)
            TextViewBindingAdapter.setTextWatcher(designationText, null, null, null, remarkListener)
            TextViewBindingAdapter.setTextWatcher(leaveTypeText, null, null, null, titleListener)
            TextViewBindingAdapter.setTextWatcher(dateText, null, null, null, subjectListener)
            TextViewBindingAdapter.setTextWatcher(statusText, null, null, null, amountListener)
            TextViewBindingAdapter.setTextWatcher(remarksText, null, null, null, imageListener)
        }
        if ((flags and 0x809) != 0L) {
            TextViewBindingAdapter.setText(nameText, subtitleValue)
        }
        if ((flags and 0x805) != 0L) {
            val circleImageView = avatarImage
            // A null or empty URL leaves the avatar as it was. Otherwise the placeholder shows
            // while loading and again on failure, with no fade.
            if (!imageUrl.isNullOrEmpty()) {
                val request = com.squareup.picasso.Picasso.get().load(imageUrl!!)
                request.placeholder(R.drawable.placeholder_drawable)
                request.error(R.drawable.placeholder_drawable)
                request.noFade()
                request.into(circleImageView)
            }
        }
        if ((flags and 0x821) != 0L) {
            TextViewBindingAdapter.setText(codeText, dateValue)
        }
        if ((flags and 0x881) != 0L) {
            TextViewBindingAdapter.setText(designationText, statusValue)
        }
        if ((flags and 0x841) != 0L) {
            TextViewBindingAdapter.setText(leaveTypeText, amount)
        }
        if ((flags and 0x901) != 0L) {
            TextViewBindingAdapter.setText(dateText, detailValue)
        }
        if ((flags and 0x802) != 0L) {
            infoLayout.setOnClickListener(approverClick)
            actionLayout.setOnClickListener(coveringPersonClick)
        }
        if ((flags and 0x811) != 0L) {
            TextViewBindingAdapter.setText(statusText, countValue)
        }
        if ((flags and 0xa01) != 0L) {
            TextViewBindingAdapter.setText(remarksText, noteValue)
        }
    }



    /**
     * Returns true while any bit is pending, including the 0x800 set by init or invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        var bl = false
        synchronized(this) {
            if (dirtyFlags != 0L) {
                bl = true
            }
            return bl
        }
    }

    /**
     * Replaces all bits with 0x800 instead of adding to them. Because every mask includes 0x800,
     * all texts, watchers and listeners are still refreshed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2048L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return true
    }

    /**
     * Only slot 0, registered by setEntry, is handled here; changes from any other slot return
     * false.
     */
    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        return onFieldChange(sender as RequestDetailState?, fieldId)
    }

    /**
     * Property 0 marks the whole state with 0x1, which re-reads every field. Unknown ids return
     * false and set no bit. For example, id 63 sets 0x8, which matches mask 0x809, so only
     * nameText is refreshed.
     */
    private fun onFieldChange(value: RequestDetailState?, propertyId: Int): Boolean {
        if (propertyId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags.or(0x1L)
            }
        } else if (propertyId == 66) {
            synchronized(this) {
                dirtyFlags = dirtyFlags.or(0x4L)
            }
        } else if (propertyId == 63) {
            synchronized(this) {
                dirtyFlags = dirtyFlags.or(0x8L)
            }
        } else if (propertyId == 73) {
            synchronized(this) {
                dirtyFlags = dirtyFlags.or(0x10L)
            }
        } else if (propertyId == 65) {
            synchronized(this) {
                dirtyFlags = dirtyFlags.or(0x20L)
            }
        } else if (propertyId == 71) {
            synchronized(this) {
                dirtyFlags = dirtyFlags.or(0x40L)
            }
        } else if (propertyId == 70) {
            synchronized(this) {
                dirtyFlags = dirtyFlags.or(0x80L)
            }
        } else if (propertyId == 72) {
            synchronized(this) {
                dirtyFlags = dirtyFlags.or(0x100L)
            }
        } else if (propertyId == 74) {
            synchronized(this) {
                dirtyFlags = dirtyFlags.or(0x200L)
            }
        } else if (propertyId == 62) {
            synchronized(this) {
                dirtyFlags = dirtyFlags.or(0x400L)
            }
        } else {
            return false
        }
        return true
    }



    /**
     * updateRegistration moves observation in slot 0 from the old state to the new one, and bit
     * 0x1 makes the next pass refresh every state-backed view. Passing null stops the observation.
     */
    override fun setEntry(variable: RequestDetailState?) {
        this.updateRegistration(0, variable)
        this.leaveItem = variable
        synchronized(this) {
            dirtyFlags = dirtyFlags.or(0x1L)
        }
        this.notifyPropertyChanged(228)
        requestRebind()
    }

    /**
     * The view model is not registered for observation, so changes inside it cause no rebind. Only
     * another setItem re-runs the 0x802 step that points the click listeners at it.
     */
    override fun setItem(variable: CancelLeaveWorkflowViewModel?) {
        this.itemBinding = variable
        synchronized(this) {
            dirtyFlags = dirtyFlags.or(0x2L)
        }
        this.notifyPropertyChanged(561)
        requestRebind()
    }
}
