/*
 * Binds a request-detail form to two models. A FormState fills six text views, an avatar and the
 * action button's enabled state, and a ReimbursementWorkflowViewModel backs three click listeners.
 * Changes from FormState arrive through onFieldChange, which sets one dirty bit per property.
 * bindPageModel and bindListModel set bits 0x1 and 0x2, and invalidateAll sets 0x400.
 * executeBindings reads only the properties whose masks match and writes them to the views; on the
 * first pass it also attaches inverse watchers that copy typed text back into FormState. The
 * listeners either open approver or workflow lists or build and submit an approval request.
 */
package app.databinding4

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
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.approval.DialogInflater
import app.approval.JsonUtils
import app.approval.ViewUtils
import app.databinding.BindingAdapters
import com.google.gson.JsonParser
import app.adapter3.ApproverAdapter
import claim.adapter.WorkflowAdapter
import claim.viewmodel.FormState
import claim.viewmodel.ReimbursementSubmitCallback
import claim.viewmodel.ReimbursementWorkflowViewModel
import claim.viewmodel.ScanResultListener
import claim.viewmodel.WorkflowUrlListener
import de.hdodenhof.circleimageview.CircleImageView
import org.json.JSONObject

/**
 * The indexes cast here and in init must match the slots filled by mapBindings. Slots 11 to 22
 * come from VIEW_IDS, and a wrongly typed view in any slot makes the cast throw.
 */
class RequestDetailBinding private constructor(
    d_: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : PageBinding(
    d_,
    view,
    os[4] as TextView,
    os[17] as View,
    os[9] as TextView,
    os[10] as Button,
    os[2] as TextView,
    os[1] as CircleImageView,
    os[5] as TextView,
    os[18] as TextView,
    os[3] as TextView,
    os[8] as RelativeLayout,
    os[6] as RelativeLayout,
    os[12] as Toolbar,
    os[15] as ScrollView,
    os[22] as View,
    os[7] as TextView
) {

    companion object {
        @JvmField
        val VIEW_IDS: SparseIntArray = SparseIntArray().apply {
            put(R.id.app_bar, 11)
            put(R.id.toolbar, 12)

            put(R.id.divideButton, 13)
            put(R.id.top_layout, 14)

            put(R.id.detail_scroll, 15)
            put(R.id.divide2, 16)
            put(R.id.divide3, 17)
            put(R.id.edit, 18)
            put(R.id.edit4, 19)
            put(R.id.edit5, 20)
            put(R.id.edit6, 21)
            put(R.id.edit7, 22)
        }
    }

    /**
     * executeBindings creates each listener once and afterwards only replaces its view model.
     */
    var mListDialogListener: ListDialogClickListener? = null
    var mAddDialogListener: AddDialogClickListener? = null
    var mSubmitListener: SubmitClickListener? = null
    /**
     * Each watcher runs when the user edits its view. It copies the text into one FormState
     * property and notifies that property's id, which returns through onChangePageViewModel and
     * queues a setText. Here titleText goes to title, id 10, bit 0x20; with no page model bound,
     * the text is read and dropped.
     */
    val titleWatcher = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(titleText)
            val viewModel  = pageViewModel
            viewModel?.title = text
            viewModel?.notifyPropertyChanged(10)
        }
    }
    /**
     * emailText goes to email, id 11, bit 0x100.
     */
    val subjectWatcher = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(emailText)
            val viewModel  = pageViewModel
            viewModel?.email = text
            viewModel?.notifyPropertyChanged(11)
        }
    }
    /**
     * subtitleText goes to subtitle, id 12, bit 0x8.
     */
    val remarksWatcher = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(subtitleText)
            val viewModel  = pageViewModel
            viewModel?.subtitle = text
            viewModel?.notifyPropertyChanged(12)
        }
    }
    /**
     * typeDay goes to footer, id 275, bit 0x40.
     */
    val dateWatcher = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(typeDay)
            val viewModel  = pageViewModel
            viewModel?.footer = text
            viewModel?.notifyPropertyChanged(275)
        }
    }
    /**
     * titleTabText goes to address, id 286, bit 0x10.
     */
    val amountWatcher = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(titleTabText)
            val viewModel  = pageViewModel
            viewModel?.address = text
            viewModel?.notifyPropertyChanged(286)
        }
    }
    /**
     * nameText goes to name, id 567, bit 0x80.
     */
    val reasonWatcher = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(nameText)
            val viewModel  = pageViewModel
            viewModel?.name = text
            viewModel?.notifyPropertyChanged(567)
        }
    }
    /**
     * Starts with every bit set, but init resets it to 0x400 through invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    constructor(d_: DataBindingComponent?, view: View) : this(d_, view, ViewDataBinding.mapBindings(d_, view, 23, null, VIEW_IDS))

    /**
     * Clears the tags of the bound views and the root, then queues the first full bind.
     */
    init {
        this.titleText.setTag(null)
        this.emailText.setTag(null)
        this.actionButton.setTag(null)
        this.subtitleText.setTag(null)
        val root = os[0] as ConstraintLayout
        root.setTag(null)
        this.avatarImage.setTag(null)
        this.typeDay.setTag(null)
        this.titleTabText.setTag(null)
        this.headerLayout.setTag(null)
        this.contentLayout.setTag(null)
        this.nameText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        // 0x400 is part of every mask in executeBindings, so this bit alone refreshes all views,
        // rewires the listeners and attaches the watchers.
        synchronized(this) { mDirtyFlags = 1024L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return false
    }

    /**
     * Accepts any id without storing anything; models are set only through bindPageModel and
     * bindListModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return true
    }

    /**
     * Only local field 0 is observed, which is the FormState registered in bindPageModel.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean =
        when (localFieldId) {
            0 -> onChangePageViewModel(`object` as FormState?, fieldId)
            else -> false
        }

    // Marks the dirty bit that belongs to the changed property of the page model.
    private fun onChangePageViewModel(observable: FormState?, fieldId: Int): Boolean =
        when (fieldId) {
            // Field id 0 means the whole object changed, so it sets 0x1, which is part of every
            // page-property mask.
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
                true
            }
            184 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4 }
                true
            }
            12 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8 }
                true
            }
            286 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10 }
                true
            }
            10 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20 }
                true
            }
            275 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40 }
                true
            }
            567 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80 }
                true
            }
            11 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100 }
                true
            }
            // 0x200 feeds only the enabled state of actionButton, through requiredField.
            137 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200 }
                true
            }
            else -> false
        }

    /**
     * The flags are taken and cleared under the lock; the rest of the pass works only from the
     * local copy.
     */
    override fun executeBindings() {
        synchronized(this) {
            val dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
            dirtyFlags
        }.let { dirtyFlags ->
            val viewModel  = pageViewModel
            val listener  = listViewModel
            // These defaults stay when a property is not read or the model is null: texts stay
            // null and isFormValid stays false.
            var isFormValid = false
            var address: String? = null
            var subtitle: String? = null
            var email: String? = null
            var avatarUrl: String? = null
            var title: String? = null
            var name: String? = null
            var footer: String? = null
            var listenerSubmit: SubmitClickListener?
            var listenerEditMode: ListDialogClickListener?
            var listenerCancelEdit: AddDialogClickListener?
            if (dirtyFlags and 0x7fdL != 0L) {
                // safeUnbox turns a null requiredField, or a null model, into false, which leaves
                // the button disabled.
                if (dirtyFlags and 0x601L != 0L) { isFormValid = ViewDataBinding.safeUnbox(viewModel?.requiredField) }
                if (dirtyFlags and 0x421L != 0L) { title = viewModel?.title }
                if (dirtyFlags and 0x411L != 0L) { address = viewModel?.address }
                if (dirtyFlags and 0x501L != 0L) { email = viewModel?.email }
                if (dirtyFlags and 0x441L != 0L) { footer = viewModel?.footer }
                if (dirtyFlags and 0x405L != 0L) { avatarUrl = viewModel?.avatarUrl }
                if (dirtyFlags and 0x409L != 0L) { subtitle = viewModel?.subtitle }
                if (dirtyFlags and 0x481L != 0L) { name = viewModel?.name }
            }
            // 0x402 is the list-model bit plus the full-rebind bit. A null list model clears all
            // three click handlers.
            if (dirtyFlags and 0x402L != 0L) {
                if (listener != null) {
                    listenerSubmit = mSubmitListener
                    if (listenerSubmit == null) { listenerSubmit = SubmitClickListener(); mSubmitListener = listenerSubmit }
                    listenerSubmit.viewModel = listener

                    listenerEditMode = mListDialogListener
                    if (listenerEditMode == null) { listenerEditMode = ListDialogClickListener(); mListDialogListener = listenerEditMode }
                    listenerEditMode.viewModel = listener

                    listenerCancelEdit = mAddDialogListener
                    if (listenerCancelEdit == null) { listenerCancelEdit = AddDialogClickListener(); mAddDialogListener = listenerCancelEdit }
                    listenerCancelEdit.viewModel = listener
                } else {
                    listenerSubmit = null
                    listenerEditMode = null
                    listenerCancelEdit = null
                }
                this.actionButton.setOnClickListener(listenerSubmit)
                this.headerLayout.setOnClickListener(listenerEditMode)
                this.contentLayout.setOnClickListener(listenerCancelEdit)
            }

            if (dirtyFlags and 0x601L != 0L) this.actionButton.setEnabled(isFormValid)

            if (dirtyFlags and 0x421L != 0L) TextViewBindingAdapter.setText(titleText, title)

            // Bit 0x400 is only set for the initial bind.
            if (dirtyFlags and 0x400L != 0L) {
                // TextViewBindingAdapter.setText leaves a view alone when its text already
                // matches, so the round trip started by a watcher ends after one pass.
                TextViewBindingAdapter.setTextWatcher(titleText, null, null, null, titleWatcher)
                TextViewBindingAdapter.setTextWatcher(emailText, null, null, null, subjectWatcher)
                TextViewBindingAdapter.setTextWatcher(subtitleText, null, null, null, remarksWatcher)
                TextViewBindingAdapter.setTextWatcher(typeDay, null, null, null, dateWatcher)
                TextViewBindingAdapter.setTextWatcher(titleTabText, null, null, null, amountWatcher)
                TextViewBindingAdapter.setTextWatcher(nameText, null, null, null, reasonWatcher)
            }

            if (dirtyFlags and 0x501L != 0L) TextViewBindingAdapter.setText(emailText, email)

            if (dirtyFlags and 0x409L != 0L) TextViewBindingAdapter.setText(subtitleText, subtitle)

            if (dirtyFlags and 0x481L != 0L) TextViewBindingAdapter.setText(nameText, name)

            // loadCircleImage receives null when the model or its avatarUrl is null.
            if (dirtyFlags and 0x405L != 0L) BindingAdapters.loadCircleImage(avatarImage, avatarUrl)

            if (dirtyFlags and 0x441L != 0L) TextViewBindingAdapter.setText(typeDay, footer)

            if (dirtyFlags and 0x411L != 0L) TextViewBindingAdapter.setText(titleTabText, address)
        }
    }

    /**
     * updateRegistration observes the new FormState under local id 0 in place of any previous one.
     * Bit 0x1 then refreshes every page property.
     */
    override fun bindPageModel(viewModel: FormState?) {
        updateRegistration(0, viewModel)
        pageViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        notifyPropertyChanged(228)
        super.requestRebind()
    }

    /**
     * The list model is not observed, so only this call sets bit 0x2 and rewires the listeners.
     */
    override fun bindListModel(viewModel: ReimbursementWorkflowViewModel?) {
        this.listViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
        notifyPropertyChanged(561)
        super.requestRebind()
    }

    class ListDialogClickListener : View.OnClickListener {
        lateinit var viewModel: ReimbursementWorkflowViewModel

        override fun onClick(view: View) {
            // A workflowId of -1 sends a warning through the navigator instead of opening the
            // approver list.
            val id = viewModel.workflowId
            val context = viewModel.context

            when (id) {
                -1 -> { viewModel.navigator.onPair("w", context.getString(R.string.reimbursement_select_workflow)) }
                else -> {
                    // Each click builds a new no-title dialog with its search field hidden and the
                    // model's shared approverAdapter as the list.
                    val dialog = Dialog(view.context, android.R.style.Theme_NoTitleBar)
                    val editText = DialogInflater.inflate(dialog.window, 0, dialog, R.layout.dialog_search, R.id.search) as EditText
                    val recyclerView = dialog.findViewById<View>(R.id.recyclerview) as RecyclerView

                    viewModel.loadingView = dialog.findViewById<View>(R.id.progressBar) as TextView
                    val emptyView = dialog.findViewById<View>(R.id.empty_view) as TextView
                    val textView = dialog.findViewById<View>(R.id.no_data) as TextView

                    view.context.let {
                        recyclerView.layoutManager = LinearLayoutManager(it)
                        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                    }
                    val adapter = viewModel.approverAdapter
                    recyclerView.adapter = adapter
                    editText.clearFocus()
                    editText.visibility = View.GONE
                    // showLoading gets the model's loadingView and the empty view, and the no-data
                    // text is read through the object it returns.
                    textView.text = ViewUtils.showLoading(viewModel.loadingView, 0, view,
                        R.string.reimbursement_approver_title, emptyView)
                        .getString(R.string.reimbursement_approver_none)

                    // The approver load is requested before the listener is attached and the
                    // dialog shown.
                    viewModel.loadApprovers(true)
                    // The listener is set on this view model's adapter, so each opening replaces
                    // it with one holding the newest dialog.
                    val approverListener = WorkflowUrlListener(viewModel, dialog)
                    adapter.listener = approverListener
                    dialog.setOnDismissListener {
                        if (adapter.listener === approverListener) adapter.listener = null
                    }
                    dialog.show()
                }
            }
        }
    }

    class AddDialogClickListener : View.OnClickListener {
        lateinit var viewModel: ReimbursementWorkflowViewModel

        override fun onClick(view: View) {
            // This dialog opens without a workflowId check and lists entries from workflowAdapter;
            // otherwise it is built like the approver dialog.
            val dialog = Dialog(view.context, android.R.style.Theme_NoTitleBar)
            val editText = DialogInflater.inflate(dialog.window, 0, dialog, R.layout.dialog_search, R.id.search) as EditText
            val recyclerView = dialog.findViewById<View>(R.id.recyclerview) as RecyclerView
            viewModel.loadingView = dialog.findViewById<View>(R.id.progressBar) as TextView
            val emptyView = dialog.findViewById<View>(R.id.empty_view) as TextView
            val textView = dialog.findViewById<View>(R.id.no_data) as TextView
            view.context.let {
                recyclerView.layoutManager = LinearLayoutManager(it)
                recyclerView.addItemDecoration(DividerItemDecoration(viewModel.context, DividerItemDecoration.VERTICAL))
            }

            val adapter = viewModel.workflowAdapter
            recyclerView.adapter = adapter
            editText.clearFocus()
            editText.visibility = View.GONE
            textView.text = ViewUtils.showLoading(viewModel.loadingView, 0, view,
                R.string.reimbursement_workflow_title, emptyView)
                .getString(R.string.reimbursement_workflow_none)

            // The workflow load is requested before the listener is set and the dialog shown.
            viewModel.loadWorkflows(true)
            // This is also set on the view model's adapter, so every opening replaces the previous
            // dialog's listener.
            adapter.listener = ScanResultListener(viewModel, dialog)
            dialog.show()
        }
    }

    class SubmitClickListener : View.OnClickListener {
        lateinit var viewModel: ReimbursementWorkflowViewModel

        override fun onClick(view: View) {
            val state = viewModel.formState
            val id = viewModel.workflowId
            val context = viewModel.context
            // setSubmitting(false) runs first, and each failed check below sets it back to true
            // before warning.
            state.setSubmitting(false)

            // Both workflowId and approverId must differ from -1. The workflow check comes first,
            // so with both unset only the workflow warning appears.
            if (id != -1) {
                if (viewModel.approverId != -1) {
                    // formPayload is reparsed as JSON. getInt throws JSONException if ModuleId or
                    // ObjectId is missing or not numeric, and then nothing is submitted.
                    val formString = JSONObject(viewModel.formPayload.toString())
                    val approval = JSONObject()
                    approval.put("moduleId", formString.getInt("ModuleId"))
                    approval.put("objectId", formString.getInt("ObjectId"))
                    // The whole form is stored as a nested JSON string, not as an object.
                    approval.put("requestForm", formString.toString())
                    approval.put("workflowId", viewModel.workflowId)
                    // requestId and levelId are fixed at 0 and 1 for every request built here.
                    approval.put("requestId", 0)
                    JsonUtils.putWithAddress(approval, "approverCode", viewModel.approverId, "reqIpAddress")
                    approval.put("noOfLevels", viewModel.levelCount)
                    approval.put("authType", viewModel.authType)
                    approval.put("levelId", 1)
                    approval.put("approvalType", viewModel.levelType)
                    // The request JSON is turned into a JsonObject. It is then passed to
                    // authSettings.submit with a callback tied to this view model.
                    val jsonApproval = JsonParser.parseString(approval.toString()).asJsonObject
                    val callback = ReimbursementSubmitCallback(viewModel, jsonApproval)
                    viewModel.authSettings.submit(callback)
                } else {
                    state.setSubmitting(true)
                    viewModel.navigator.onPair("w", context.getString(R.string.reimbursement_approver_missing))
                }
            } else {
                state.setSubmitting(true)
                viewModel.navigator.onPair("w", context.getString(R.string.reimbursement_workflow_missing))
            }
        }
    }
}
