/*
 * Binds a ShortLeaveWorkflowFields model to a detail screen in both directions, and routes clicks
 * and submission to a ShortLeaveViewModel. Model setters and model property changes OR dirty bits
 * into updateFlags and request a rebind. executeBindings then takes those bits, clears them, and
 * refreshes only the views whose masks intersect them. Bit 0x800 marks a full pass, which also
 * attaches the text watchers and the action button click. The action button goes through loader to
 * load(), which builds the submission JSON. Two nested listeners open picker dialogs backed by the
 * view model's adapters.
 */
package app.databinding2

import android.app.Dialog
import android.content.Context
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
import app.approval.DialogInflater
import app.approval.JsonUtils
import app.approval.ViewUtils
import app.leave.viewmodel.ApproverSelectListener
import app.leave.viewmodel.ShortLeaveWorkflowFields
import app.leave.viewmodel.LeaveTypePickListener
import app.leave.viewmodel.ShortLeaveSubmitCallback
import app.leave.viewmodel.ShortLeaveViewModel
import app.ui.helpers.setOnSafeClickListener
import com.google.gson.JsonParser
import adapters.ApproverListAdapter
import adapters.CoveringPersonAdapter
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import org.json.JSONObject
import timesheet.ui.listeners.IntArgFunction

/**
 * The primary constructor receives the view array produced by mapBindings and casts fixed slots
 * into the superclass's view properties, so each index must match the slot mapBindings filled for
 * that view.
 */
class RequestDetailBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    objectViews: Array<Any?>
) : DetailContentBinding(
    bindingComponent,
    root,
    objectViews[11] as TextView,  // titleText
    objectViews[12] as Button,   // actionButton
    objectViews[3] as TextView,   // dateText
    objectViews[2] as TextView,   // countText
    objectViews[5] as TextView,   // footerText
    objectViews[22] as View,      // headerLayout
    objectViews[6] as TextView,   // nameText
    objectViews[1] as CircleImageView, // avatarImage
    objectViews[7] as TextView,   // priceText
    objectViews[10] as RelativeLayout, // contentLayout
    objectViews[8] as RelativeLayout, // leaveTypeLayout
    objectViews[4] as TextView,   // statusText
    objectViews[20] as View,      // separator
    objectViews[14] as Toolbar,   // toolbar
    objectViews[17] as ScrollView, // scrollView
    objectViews[27] as View,      // mainContent
    objectViews[9] as TextView    // subtitleText
), IntArgFunction.IntLoader {

    /**
     * Public entry point: mapBindings walks root into a 28-slot array, using viewIdToIndex for
     * views located by id, and the array is handed to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 28, null, viewIdToIndex)
    )

    /**
     * Two-way binding for titleText: it copies the view's text into model.title and raises field
     * 11. onFieldChange turns field 11 into bit 0x400, so only the title refresh runs. Nothing
     * happens while no primary model is set.
     */
    val titleTextandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(titleText)
            val currentModel = mPrimaryModel

            currentModel?.let {
                it.title = textString
                it.notifyPropertyChanged(11)
            }
        }
    }

    /**
     * Dirty-bit set guarded by synchronized(this). It starts with every bit set, but invalidateAll
     * in init replaces it with 0x800. Bits 0x1 and 0x2 mark primary and secondary model
     * replacement, and 0x4 to 0x400 mark single fields.
     */
    var updateFlags: Long = -1L

    /**
     * Assigned in init with this and the id 1. The action button click is routed through it, and
     * load below is the IntLoader method this class supplies.
     */
    val loader: IntArgFunction

    /**
     * The cached click listeners are reused on every rebind; only their request field is replaced,
     * so no new objects are made per bind.
     */
    var levelClickListener: LevelPickClickListener? = null
    var approverClickListener: ApproverPickClickListener? = null
    /**
     * Inverse binding for subtitleText: writes model.subtitle and raises field 567, which maps to
     * bit 0x200.
     */
    val subtitleTextandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(subtitleText)
            val currentModel = mPrimaryModel

            currentModel?.let {
                it.subtitle = textString
                it.notifyPropertyChanged(567)
            }
        }
    }

    /**
     * Inverse binding for priceText: writes model.price and raises field 275, which maps to bit
     * 0x100.
     */
    val priceTextandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(priceText)
            val currentModel = mPrimaryModel

            currentModel?.let {
                it.price = textString
                it.notifyPropertyChanged(275)
            }
        }
    }

    /**
     * Inverse binding for dateText: writes model.date and raises field 103, which maps to bit
     * 0x10.
     */
    val dateTextandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(dateText)
            val currentModel = mPrimaryModel

            currentModel?.let {
                it.date = textString
                it.notifyPropertyChanged(103)
            }
        }
    }

    /**
     * Inverse binding for statusText: writes model.status and raises field 422, which maps to bit
     * 0x20.
     */
    val statusTextandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(statusText)
            val currentModel = mPrimaryModel

            currentModel?.let {
                it.status = textString
                it.notifyPropertyChanged(422)
            }
        }
    }

    /**
     * Inverse binding for nameText: writes model.name and raises field 242, which maps to bit
     * 0x80.
     */
    val nameTextandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(nameText)
            val currentModel = mPrimaryModel

            currentModel?.let {
                it.name = textString
                it.notifyPropertyChanged(242)
            }
        }
    }

    /**
     * Inverse binding for footerText: writes model.footer and raises field 143, which maps to bit
     * 0x40.
     */
    val footerTextandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(footerText)
            val currentModel = mPrimaryModel

            currentModel?.let {
                it.footer = textString
                it.notifyPropertyChanged(143)
            }
        }
    }

    /**
     * Inverse binding for countText: writes model.count and raises field 12, which maps to bit
     * 0x8.
     */
    val countTextandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(countText)
            val currentModel = mPrimaryModel

            currentModel?.let {
                it.count = textString
                it.notifyPropertyChanged(12)
            }
        }
    }

    /**
     * Once the views are mapped, their tags are cleared and the root is tagged with this binding.
     * The final invalidateAll schedules the first full bind.
     */
    init {
        titleText.tag = null
        actionButton.tag = null
        dateText.tag = null
        countText.tag = null
        footerText.tag = null
        (objectViews[0] as ConstraintLayout).tag = null
        nameText.tag = null
        avatarImage.tag = null
        priceText.tag = null
        contentLayout.tag = null
        leaveTypeLayout.tag = null
        statusText.tag = null
        subtitleText.tag = null
        setRootTag(root)
        // loader is assigned before invalidateAll, so it already exists when the full pass wires
        // the action button.
        loader = IntArgFunction(this, 1)
        invalidateAll()
    }

    // 提交申请（由 actionButton 点击触发）
    override fun load(sourceId: Int): Any {
        // If no secondary model is set, load returns false. Otherwise it returns true even when it
        // only shows a warning, because it treats the click as handled once a view model exists.
        val viewModel = mSecondaryModel
        var handled = false
        if (viewModel != null) {
            val workflowId = viewModel.workflowId
            val context: Context = viewModel.context
            // A submission needs both workflowId and approverCode to be other than -1. Each
            // missing value shows its own warning string under the "w" type instead of submitting.
            if (workflowId != -1) {
                if (viewModel.approverCode != -1) {
                    // requestForm is re-parsed from its string form. getInt throws JSONException
                    // if ModuleId or ObjectId is absent or not numeric.
                    val form = JSONObject(viewModel.requestForm.toString())
                    val body = JSONObject()
                    body.put("moduleId", form.getInt("ModuleId"))
                    body.put("objectId", form.getInt("ObjectId"))
                    // The whole form is nested as a string value, not as a JSON object.
                    body.put("requestForm", form.toString())
                    body.put("workflowId", viewModel.workflowId)
                    body.put("requestId", 0)
                    JsonUtils.putCountAndTimestamp(body, "approverCode", viewModel.approverCode, "reqIpAddress")
                    body.put("noOfLevels", viewModel.noOfLevels)
                    body.put("authType", viewModel.authType)
                    body.put("levelId", 1)
                    body.put("approvalType", viewModel.approvalType)
                    // The org.json body is converted into a Gson JsonObject, because the submit
                    // callback takes the Gson type.
                    val payload = JsonParser.parseString(body.toString()).asJsonObject
                    val callback = ShortLeaveSubmitCallback(viewModel, payload)
                    // The submission itself is not sent here; it is handed to refreshAccessToken
                    // together with the callback.
                    viewModel.authSettings.refreshAccessToken(callback)
                } else {
                    viewModel.messageEvent.onPair("w", context.getString(2131886254))
                }
            } else {
                viewModel.messageEvent.onPair("w", context.getString(2131886255))
            }
            handled = true
        }
        return handled
    }

    public override fun onFieldChange(
        modelType: Int,
        modelInstance: Any?,
        fieldId: Int
    ): Boolean {
        // Only registration slot 0 is observed, which is the ShortLeaveWorkflowFields registered in
        // setPrimaryModel. Field 0 marks the whole object as changed, so it sets the same bit as
        // replacing the model.
        if (modelType != 0) return false

        val model = modelInstance as ShortLeaveWorkflowFields?

        when (fieldId) {
            // Field-to-bit map: 184 sets 0x4 (avatar), 12 sets 0x8 (count), 103 sets 0x10 (date),
            // 422 sets 0x20 (status), 143 sets 0x40 (footer), 242 sets 0x80 (name), 275 sets 0x100
            // (price), 567 sets 0x200 (subtitle) and 11 sets 0x400 (title).
            0 -> {
                synchronized(this) { updateFlags = updateFlags or 0x1L }
                return true
            }
            184 -> {
                synchronized(this) { updateFlags = updateFlags or 0x4L }
                return true
            }
            12 -> {
                synchronized(this) { updateFlags = updateFlags or 0x8L }
                return true
            }
            103 -> {
                synchronized(this) { updateFlags = updateFlags or 0x10L }
                return true
            }
            422 -> {
                synchronized(this) { updateFlags = updateFlags or 0x20L }
                return true
            }
            143 -> {
                synchronized(this) { updateFlags = updateFlags or 0x40L }
                return true
            }
            242 -> {
                synchronized(this) { updateFlags = updateFlags or 0x80L }
                return true
            }
            275 -> {
                synchronized(this) { updateFlags = updateFlags or 0x100L }
                return true
            }
            567 -> {
                synchronized(this) { updateFlags = updateFlags or 0x200L }
                return true
            }
            11 -> {
                synchronized(this) { updateFlags = updateFlags or 0x400L }
                return true
            }
        }
        // Any other field id returns false, so it sets no bit and causes no rebind.
        return false
    }

    // 设置 数据
    override fun setPrimaryModel(model: ShortLeaveWorkflowFields?) {
        // Registration moves the observer from the old model to the new one, so only the current
        // model's property changes reach onFieldChange slot 0.
        updateRegistration(0, model)
        this.mPrimaryModel = model
        synchronized(this) {
            updateFlags = updateFlags or 0x1L
        }
        // 228 is the same variable id that setVariable routes here.
        notifyPropertyChanged(228)
        requestRebind()
    }

    /**
     * The secondary model is never registered for observation. Only replacing it sets bit 0x2, and
     * that bit rebinds only the click listeners.
     */
    override fun setSecondaryModel(model: ShortLeaveViewModel?) {
        this.mSecondaryModel = model
        synchronized(this) {
            updateFlags = updateFlags or 0x2L
        }
        notifyPropertyChanged(561)
        requestRebind()
    }

    /**
     * Only ids 228 and 561 are accepted; any other id returns false. A variable of the wrong type
     * throws ClassCastException from the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            228 -> setPrimaryModel(variable as ShortLeaveWorkflowFields?)
            561 -> setSecondaryModel(variable as ShortLeaveViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * This assigns rather than ORs. Every refresh mask includes 0x800, so the next executeBindings
     * refreshes every view and attaches the watchers and clicks.
     */
    override fun invalidateAll() {
        synchronized(this) {
            updateFlags = 0x800L
        }
        requestRebind()
    }

    /**
     * Bindings count as pending while any dirty bit is set.
     */
    override fun hasPendingBindings(): Boolean = synchronized(this) {
        updateFlags != 0L
    }

    public override fun executeBindings() {
        // The bits are read and cleared under the lock. A change that arrives during binding
        // therefore sets fresh bits for a later pass and is not lost.
        val mLocalFlag: Long = synchronized(this) {
            val pending = updateFlags
            updateFlags = 0L
            pending
        }

        val currentModel = mPrimaryModel as ShortLeaveWorkflowFields?
        val secondaryModel = mSecondaryModel

        // 部分过滤
        val titleTextString = if ((mLocalFlag and 0xc01L) != 0L && currentModel != null) currentModel.title else null
        // Each mask is full-pass plus model-replaced plus that field's bit. For example, 0x901 is
        // 0x800 | 0x100 | 0x1. A price-only change (0x100) refreshes priceText and nothing else.
        val priceTextString = if ((mLocalFlag and 0x901L) != 0L && currentModel != null) currentModel.price else null
        val dateTextString = if ((mLocalFlag and 0x811L) != 0L && currentModel != null) currentModel.date else null
        val subtitleTextString = if ((mLocalFlag and 0xa01L) != 0L && currentModel != null) currentModel.subtitle else null
        val countTextString = if ((mLocalFlag and 0x809L) != 0L && currentModel != null) currentModel.count else null
        val nameTextString = if ((mLocalFlag and 0x881L) != 0L && currentModel != null) currentModel.name else null
        val strName = if ((mLocalFlag and 0x805L) != 0L && currentModel != null) currentModel.avatarUrl else null
        val statusTextString = if ((mLocalFlag and 0x821L) != 0L && currentModel != null) currentModel.status else null
        val footerTextString = if ((mLocalFlag and 0x841L) != 0L && currentModel != null) currentModel.footer else null

        // Title mask 0xc01 is 0x800 | 0x400 | 0x1.
        if ((mLocalFlag and 0xc01L) != 0L) {
            TextViewBindingAdapter.setText(titleText, titleTextString)
        }

        // 全量绑定时注册输入监听与按钮点击
        if ((mLocalFlag and 0x800L) != 0L) {
            // The click listener and all eight text watchers are attached only on a full pass, so
            // a model swap alone does not re-attach them.
            actionButton.setOnSafeClickListener { loader.invoke(it) }
            // Each watcher calls its inverse listener when the user edits the text, and that
            // pushes the text back into the model.
            TextViewBindingAdapter.setTextWatcher(titleText, null, null, null, titleTextandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(subtitleText, null, null, null, subtitleTextandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(priceText, null, null, null, priceTextandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(dateText, null, null, null, dateTextandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(statusText, null, null, null, statusTextandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(nameText, null, null, null, nameTextandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(footerText, null, null, null, footerTextandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(countText, null, null, null, countTextandroidTextAttrChanged)
        }

        // 绑定定义
        if ((mLocalFlag and 0xa01L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, subtitleTextString)
        }

        if ((mLocalFlag and 0x901L) != 0L) {
            TextViewBindingAdapter.setText(priceText, priceTextString)
        }

        if ((mLocalFlag and 0x811L) != 0L) {
            TextViewBindingAdapter.setText(dateText, dateTextString)
        }

        if ((mLocalFlag and 0x821L) != 0L) {
            TextViewBindingAdapter.setText(statusText, statusTextString)
        }

        // Avatar mask 0x805 covers full pass, model swap and field 184.
        if ((mLocalFlag and 0x805L) != 0L) {
            val imageView = avatarImage
            // 空地址时不加载头像
            if (strName != "") {
                val creator = Picasso.get().load(strName)
                creator.placeholder(R.drawable.ic_app_logo)
                creator.error(R.drawable.ic_app_logo)
                creator.noFade()
                creator.into(imageView)
            }
        }

        // 绑定点击事件
        if ((mLocalFlag and 0x802L) != 0L) {
            // When no secondary model is set, both listeners stay null. Setting them removes any
            // earlier click handlers from the two layouts.
            var levelListener: LevelPickClickListener? = null
            var approverListener: ApproverPickClickListener? = null
            if (secondaryModel != null) {
                levelListener = levelClickListener ?: LevelPickClickListener().also {
                    levelClickListener = it
                }
                levelListener.request = secondaryModel

                approverListener = approverClickListener ?: ApproverPickClickListener().also {
                    approverClickListener = it
                }
                approverListener.request = secondaryModel
            }

            // contentLayout opens the approver dialog, and leaveTypeLayout opens the
            // covering-person dialog.
            contentLayout.setOnClickListener(levelListener)
            leaveTypeLayout.setOnClickListener(approverListener)
        }

        if ((mLocalFlag and 0x881L) != 0L) {
            TextViewBindingAdapter.setText(nameText, nameTextString)
        }

        if ((mLocalFlag and 0x841L) != 0L) {
            TextViewBindingAdapter.setText(footerText, footerTextString)
        }

        if ((mLocalFlag and 0x809L) != 0L) {
            TextViewBindingAdapter.setText(countText, countTextString)
        }
    }

    /**
     * Opens a dialog listing approvers from viewModel.approverListAdapter. It refuses and shows a
     * warning when workflowId is -1.
     */
    class LevelPickClickListener : View.OnClickListener {
        var request: ShortLeaveViewModel? = null

        override fun onClick(view: View) {
            // request is set by executeBindings before this listener is attached, so the !! holds
            // for clicks that listener set delivers.
            val viewModel = request!!
            val workflowId = viewModel.workflowId
            val context: Context = viewModel.context
            if (workflowId != -1) {
                val dialog = Dialog(view.context, android.R.style.Theme_NoTitleBar)
                val searchInput = DialogInflater.inflate(dialog.window, 0, dialog, 2131558575, 2131362470) as EditText
                val recyclerView = dialog.findViewById<View>(2131362943) as RecyclerView
                // The header view is stored on the view model, so the view model's later updates
                // reach whichever dialog was opened last.
                viewModel.dialogHeaderView = dialog.findViewById<View>(2131364202) as TextView
                val titleView = dialog.findViewById<View>(2131364206) as TextView
                val messageView = dialog.findViewById<View>(2131364205) as TextView
                recyclerView.layoutManager = LinearLayoutManager(view.context)
                recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                val adapter = viewModel.approverListAdapter
                recyclerView.adapter = adapter
                searchInput.clearFocus()
                // The search field in the inflated layout is hidden and not used for these
                // pickers.
                searchInput.visibility = View.GONE
                messageView.text = ViewUtils.setVisibilityAndText(viewModel.dialogHeaderView, 0, view, 2131886247, titleView)
                    .getString(2131886246)
                // The approver list is loaded after the adapter is attached, so the loaded items
                // show in this dialog's list.
                viewModel.loadApprovers(true)
                val selectListener = ApproverSelectListener(viewModel, dialog)
                // This is assigned on the view model's adapter, so the most recently opened dialog
                // receives selections.
                adapter.selectionListener = selectListener
                dialog.show()
            } else {
                viewModel.messageEvent.onPair("w", context.getString(2131886253))
            }
        }
    }

    /**
     * Opens a covering-person dialog backed by viewModel.coveringPersonAdapter. Unlike the
     * approver picker, it does not check workflowId.
     */
    class ApproverPickClickListener : View.OnClickListener {
        var request: ShortLeaveViewModel? = null

        override fun onClick(view: View) {
            val viewModel = request!!
            val dialog = Dialog(view.context, android.R.style.Theme_NoTitleBar)
            val searchInput = DialogInflater.inflate(dialog.window, 0, dialog, 2131558575, 2131362470) as EditText
            val recyclerView = dialog.findViewById<View>(2131362943) as RecyclerView
            viewModel.dialogHeaderView = dialog.findViewById<View>(2131364202) as TextView
            val titleView = dialog.findViewById<View>(2131364206) as TextView
            val messageView = dialog.findViewById<View>(2131364205) as TextView
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            recyclerView.addItemDecoration(DividerItemDecoration(viewModel.context, DividerItemDecoration.VERTICAL))
            val adapter = viewModel.coveringPersonAdapter
            recyclerView.adapter = adapter
            searchInput.clearFocus()
            searchInput.visibility = View.GONE
            messageView.text = ViewUtils.setVisibilityAndText(viewModel.dialogHeaderView, 0, view, 2131886249, titleView)
                .getString(2131886248)
            // Covering persons are requested after the adapter is attached. A pick is handled by
            // LeaveTypePickListener with this dialog.
            viewModel.loadCoveringPersons(true)
            val pickListener = LeaveTypePickListener(viewModel, dialog)
            // Same as above: assigned on the view model's adapter, so the latest dialog's listener wins.
            adapter.selectionListener = pickListener
            dialog.show()
        }
    }

    companion object {

        /**
         * Maps layout ids to slots 13 through 27 of the 28-slot array that mapBindings fills. The
         * constructor reads its views from those slots.
         */
        @JvmField
        val viewIdToIndex = SparseIntArray().apply {
            put(R.id.back_button, 13)
            put(R.id.request_id, 14)
            put(R.id.references_title, 15)
            put(R.id.coordinator_layout, 16)
            put(R.id.scroll_view, 17)
            put(R.id.action_button, 18)
            put(R.id.id_content_layout, 19)
            put(R.id.title_text, 20)
            put(R.id.header_layout, 21)
            put(R.id.content_layout, 22)
            put(R.id.leave_type_layout, 23)
            put(R.id.separator, 24)
            put(R.id.subtitle_text, 25)
            put(R.id.average_processing_time,26)
            put(R.id.more_button,27)
        }
    }
}
