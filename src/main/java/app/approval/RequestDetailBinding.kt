/*
 * Binds one item's text fields and avatar to the views of a request-detail screen, and turns
 * clicks into selection dialogs or a submitted shift-exchange request on a view model. setItem,
 * setViewModel and onFieldChange set bits in mDirtyFlags and call requestRebind. executeBindings
 * then takes those bits and updates only the views they cover. Text edits flow back through the
 * InverseBindingListener fields into the item, and the item's property notifications come back as
 * new dirty bits. Clicks on button run load(2), clicks on contentLayout run load(1), and clicks on
 * detailLayout run ClickHandler. All access to mDirtyFlags is guarded by synchronized(this).
 */
package app.approval

import androidx.recyclerview.widget.DividerItemDecoration
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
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
import app.adapter2.ApproverListAdapter
import app.adapter2.CoveringPersonAdapter
import com.obladex.hcmv3.attendance.utils.views.ImageBindingAdapter
import app.overtime.ActionBarState
import app.overtime.DialogSelectionCallback
import app.overtime.ShiftExchangeSubmitCallback
import app.overtime.ShiftExchangeWorkflowViewModel
import app.overtime.ShiftResultListener
import app.ui.helpers.setOnSafeClickListener
import de.hdodenhof.circleimageview.CircleImageView
import listeners.IndexedLoaderAdapter
import org.json.JSONObject
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.ViewDataBinding

/**
 * The primary constructor casts slots of the mapped bindings array to the view types the base
 * class expects. Slot 0 is the root ConstraintLayout, 1–12 are the views with expressions, and
 * 13–26 come from sViewsWithIds. A layout that doesn't match these types throws ClassCastException
 * here.
 */
class RequestDetailBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ShiftListBindingBase(component, view, bindings[11] as TextView, bindings[12] as Button, bindings[5] as TextView, bindings[3] as TextView, bindings[2] as TextView, bindings[4] as TextView, bindings[6] as TextView, bindings[1] as CircleImageView, bindings[7] as TextView, bindings[10] as RelativeLayout, bindings[8] as RelativeLayout, bindings[14] as Toolbar, bindings[17] as ScrollView, bindings[26] as View, bindings[9] as TextView), IndexedLoaderAdapter.IndexLoader {

    /**
     * mapBindings walks the view tree into 27 slots, using sViewsWithIds to place views that have
     * ids but no expressions.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 27, null, sViewsWithIds))

    /**
     * Cached across binding passes, so a new view model only swaps the handler's viewModel instead
     * of making a new listener.
     */
    var clickHandler: ClickHandler? = null

    // Bit 0x1: item, 0x4: view model, 0x1000: initial bind; the other bits mark single item properties.
    var mDirtyFlags: Long = -1

    /**
     * Text changes in titleText are copied back into item and reported as property 11, so onFieldChange()
     * marks bit 0x800. When no item is bound, the edit is dropped.
     */
    val codeCallback = object : InverseBindingListener {
        override fun onChange() {
            val code = TextViewBindingAdapter.getTextString(this@RequestDetailBinding.titleText)
            val model = item

            if (model != null) {
                model.title = code
                model.notifyPropertyChanged(11)
            }
        }
    }

    /**
     * Same round trip as codeCallback: labelText edits go to item.label as property 98, which
     * onFieldChange maps to bit 0x80 (128).
     */
    val hostCallback = object : InverseBindingListener {
        override fun onChange() {
            val host = TextViewBindingAdapter.getTextString(this@RequestDetailBinding.labelText)
            val model = item

            if (model != null) {
                model.label = host
                model.notifyPropertyChanged(98)
            }
        }
    }

    /**
     * valueText edits go to item.value as property 103, which maps to bit 32.
     */
    val ipCallback = object : InverseBindingListener {
        override fun onChange() {
            val ipInput = TextViewBindingAdapter.getTextString(this@RequestDetailBinding.valueText)
            val model = item

            if (model != null) {
                model.value = ipInput
                model.notifyPropertyChanged(103)
            }
        }
    }

    /**
     * dateText edits go to item.date as property 12, which maps to bit 16.
     */
    val typeCallback = object : InverseBindingListener {
        override fun onChange() {
            val type = TextViewBindingAdapter.getTextString(this@RequestDetailBinding.dateText)
            val model = item

            if (model != null) {
                model.date = type
                model.notifyPropertyChanged(12)
            }
        }
    }

    /**
     * typeText edits go to item.type as property 156, which maps to bit 64.
     */
    val reasonCallback = object : InverseBindingListener {
        override fun onChange() {
            val reason = TextViewBindingAdapter.getTextString(this@RequestDetailBinding.typeText)
            val model = item

            if (model != null) {
                model.type = reason
                model.notifyPropertyChanged(156)
            }
        }
    }

    /**
     * statusText edits go to item.status as property 234, which maps to bit 256.
     */
    val statusCallback = object : InverseBindingListener {
        override fun onChange() {
            val statusFlag = TextViewBindingAdapter.getTextString(this@RequestDetailBinding.statusText)
            val model = item

            if (model != null) {
                model.status = statusFlag
                model.notifyPropertyChanged(234)
            }
        }
    }

    /**
     * nameText edits go to item.name as property 275, which maps to bit 512.
     */
    val levelCallback = object : InverseBindingListener {
        override fun onChange() {
            val level = TextViewBindingAdapter.getTextString(this@RequestDetailBinding.nameText)
            val model = item

            if (model != null) {
                model.name = level
                model.notifyPropertyChanged(275)
            }
        }
    }

    /**
     * footerText edits go to item.footer as property 567, which maps to bit 1024.
     */
    val footerCallback = object : InverseBindingListener {
        override fun onChange() {
            val footerInput = TextViewBindingAdapter.getTextString(this@RequestDetailBinding.footerText)
            val model = item

            if (model != null) {
                model.footer = footerInput
                model.notifyPropertyChanged(567)
            }
        }
    }

    val firstCallback: IndexedLoaderAdapter
    val secondCallback: IndexedLoaderAdapter

    init {
        // mapBindings has already read these tags to find the bound views, so they are cleared
        // once the views are captured.
        titleText.setTag(null as Any?)
        button.setTag(null as Any?)
        labelText.setTag(null as Any?)
        valueText.setTag(null as Any?)
        dateText.setTag(null as Any?)
        typeText.setTag(null as Any?)
        statusText.setTag(null as Any?)
        avatarView.setTag(null as Any?)
        nameText.setTag(null as Any?)
        detailLayout.setTag(null as Any?)
        contentLayout.setTag(null as Any?)
        footerText.setTag(null as Any?)
        (bindings[0] as ConstraintLayout).setTag(null as Any?)
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view)
        // Index 2 is wired to button and routes to the submit branch of load(). Index 1 is wired
        // to contentLayout and opens the selection dialog. Both adapters must exist before requestRebind()
        // triggers executeBindings(), which attaches them.
        firstCallback = IndexedLoaderAdapter(this, 2)
        secondCallback = IndexedLoaderAdapter(this, 1)
        synchronized(this) {
            // Only the initial-bind bit is set, replacing the -1 default; the first executeBindings() pass then
            // binds every view and attaches all listeners.
            mDirtyFlags = 4096L
        }
        requestRebind()
    }

    /**
     * Dispatches on the index given to each IndexedLoaderAdapter. It returns true when a view
     * model is bound and the action ran, false when no view model is bound, and null for any other
     * index.
     */
    override fun load(index: Int): Any? {
        when (index) {
            1 -> {
                viewModel?.let { viewModel ->
                    val contentLayout = contentLayout
                    val context = contentLayout.context
                    val dialog = Dialog(context, android.R.style.Theme_NoTitleBar)
                    // Gives the window a transparent background, inflates the dialog layout and
                    // takes its comment field. The same layout is used by ClickHandler.
                    val dialogView = dialog.apply { window!!.setBackgroundDrawable(ColorDrawable(0)); setContentView(2131558575) }.findViewById<View>(2131362470)
                    val edtComment = dialogView as EditText
                    val rcvDialog = dialog.findViewById<RecyclerView>(2131362943)
                    // The view model's shared loadingView now points at this dialog's progress
                    // view, replacing any earlier one.
                    viewModel.loadingView = dialog.findViewById(2131364202)
                    val cancelBtn = dialog.findViewById<TextView>(2131364206)
                    val doneBtn = dialog.findViewById<TextView>(2131364205)
                    contentLayout.context.let {
                        rcvDialog.setLayoutManager(LinearLayoutManager(it))
                    }
                    DividerItemDecoration(viewModel.context, DividerItemDecoration.VERTICAL).let {
                        rcvDialog.addItemDecoration(it)
                    }
                    val adapter = viewModel.approverListAdapter
                    rcvDialog.setAdapter(adapter)
                    edtComment.clearFocus()
                    // The comment field is hidden, so this dialog is used only to pick from the
                    // list.
                    edtComment.setVisibility(View.GONE)
                    // The !! throws if the inflated layout lacks the progress view; otherwise the
                    // view stays visible while the list is fetched.
                    val progressBar = viewModel.loadingView!!
                    progressBar.setVisibility(View.VISIBLE)
                    viewModel.loadingView.let {
                        cancelBtn.text = contentLayout.context.resources.getString(2131887473)
                    }
                    doneBtn.text = contentLayout.context.resources.getString(2131887472)
                    // Asks the view model for the list that fills approverListAdapter, which the
                    // progress view waits on.
                    viewModel.fetchWorkflows(true)
                    val selectionCallback = DialogSelectionCallback(viewModel, dialog)
                    // The selection callback is stored on the view model's adapter, so the dialog
                    // opened most recently receives selections.
                    adapter.listener = selectionCallback
                    // Dismissing detaches the selection callback, so a closed dialog stops getting
                    // selections.
                    dialog.setOnDismissListener { adapter.listener = null }
                    dialog.show()
                    return true
                }
                return false
            }

            2 -> {
                val boundViewModel = viewModel

                if (boundViewModel != null) {
                    val workflowId = boundViewModel.workflowId
                    val ctx = boundViewModel.context
                    val view = boundViewModel.pairCallback

                    // Checks run in order: a workflow must be picked, then an approver. Only then
                    // is a request built. Example: workflowId 5 and approverCode -1 shows the
                    // second message and submits nothing.
                    if (workflowId == -1) {
                        ResourceUtils.setResourceText(2131887477, view, ctx, "getString(...)", "w")
                    } else {
                        if (boundViewModel.approverCode == -1) {
                            ResourceUtils.setResourceText(2131887476, view, ctx, "getString(...)", "w")
                        } else {
                            // formRequest is parsed from its string form. JSONObject throws
                            // JSONException on malformed text or a missing ModuleId, ObjectId or
                            // ShiftChangeWith, and that exception leaves this click handler.
                            val formObj = JSONObject(boundViewModel.formRequest.toString())
                            val jsonObject = JSONObject()
                            jsonObject.put("moduleId", formObj.getInt("ModuleId"))
                            jsonObject.put("objectId", formObj.getInt("ObjectId"))
                            // The outer payload embeds the whole form again as a string.
                            jsonObject.put("requestForm", formObj.toString())
                            jsonObject.put("workflowId", boundViewModel.workflowId)
                            // A new request always has requestId 0 and starts at levelId 1.
                            jsonObject.put("requestId", 0)
                            JsonUtils.putCountAndTimestamp(jsonObject, "approverCode", boundViewModel.approverCode, "reqIpAddress")
                            jsonObject.put("noOfLevels", boundViewModel.levelCount)
                            jsonObject.put("authType", boundViewModel.authType)
                            jsonObject.put("levelId", 1)
                            jsonObject.put("approvalType", boundViewModel.levelType)
                            jsonObject.put("coveringPersonCode", formObj.getString("ShiftChangeWith"))
                            // The org.json payload is re-parsed through its text into a Gson
                            // JsonObject, which is what ShiftExchangeSubmitCallback receives.
                            val response = com.google.gson.JsonParser.parseString(jsonObject.toString()).asJsonObject
                            val submitCallback = ShiftExchangeSubmitCallback(boundViewModel, response)
                            boundViewModel.authSettings.submit(submitCallback)
                        }
                    }

                    // Returns true even when only a validation message was shown.
                    return true
                }
                return false
            }
        }

        return null
    }

    /**
     * Reads item properties only for dirty bits that cover them, then writes each view only when
     * its mask matches. A null item leaves every value null.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        var labelValue: String? = null
        var dateValue: String? = null
        var statusValue: String? = null
        var valueValue: String? = null
        var footerValue: String? = null
        var titleValue: String? = null
        var nameValue: String? = null
        var avatarValue: String? = null
        var typeValue: String? = null
        // Taking and clearing the flags in one locked step means a change made during this pass
        // sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val actionBarState = item
        val shiftExchangeWorkflowViewModel = viewModel
        var clickHandler: ClickHandler? = null
        // 8185 is the union of the item, item-property and initial bits. A pass after setViewModel
        // alone (flags 4) gives 4 and 8185 = 0, so the item is not read at all.
        if ((dirtyFlags and 8185L) != 0L) {
            // Example: item notifies property 98, onFieldChange sets 128, and 128 and 4225 is
            // nonzero, so only label is re-read and only labelText is written.
            if ((dirtyFlags and 4225L) != 0L) {
                labelValue = actionBarState?.label
            }
            if ((dirtyFlags and 4113L) != 0L) {
                dateValue = actionBarState?.date
            }
            if ((dirtyFlags and 4353L) != 0L) {
                statusValue = actionBarState?.status
            }
            if ((dirtyFlags and 4129L) != 0L) {
                valueValue = actionBarState?.value
            }
            if ((dirtyFlags and 5121L) != 0L) {
                footerValue = actionBarState?.footer
            }
            if ((dirtyFlags and 6145L) != 0L) {
                titleValue = actionBarState?.title
            }
            if ((dirtyFlags and 4609L) != 0L) {
                nameValue = actionBarState?.name
            }
            if ((dirtyFlags and 4105L) != 0L) {
                avatarValue = actionBarState?.avatar
            }
            if ((dirtyFlags and 4161L) != 0L) {
                typeValue = actionBarState?.type
            }
        }
        // When the view model is null the local clickHandler stays null, so the listener on
        // detailLayout is cleared below.
        if ((dirtyFlags and 4100L) != 0L && shiftExchangeWorkflowViewModel != null) {
            clickHandler = this.clickHandler

            if (clickHandler == null) {
                clickHandler = ClickHandler()
                this.clickHandler = clickHandler
            }

            clickHandler!!.viewModel = shiftExchangeWorkflowViewModel
        }
        if ((dirtyFlags and 6145L) != 0L) {
            TextViewBindingAdapter.setText(titleText, titleValue)
        }
        // Watchers and click listeners are attached only on a pass with the initial bit: the first
        // bind and every invalidateAll().
        if ((dirtyFlags and 4096L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(titleText, null, null, null, codeCallback)
            button.setOnSafeClickListener { firstCallback.invoke(it) }
            TextViewBindingAdapter.setTextWatcher(labelText, null, null, null, hostCallback)
            TextViewBindingAdapter.setTextWatcher(valueText, null, null, null, ipCallback)
            TextViewBindingAdapter.setTextWatcher(dateText, null, null, null, typeCallback)
            TextViewBindingAdapter.setTextWatcher(typeText, null, null, null, reasonCallback)
            TextViewBindingAdapter.setTextWatcher(statusText, null, null, null, statusCallback)
            TextViewBindingAdapter.setTextWatcher(nameText, null, null, null, levelCallback)
            contentLayout.setOnSafeClickListener { secondCallback.invoke(it) }
            TextViewBindingAdapter.setTextWatcher(footerText, null, null, null, footerCallback)
        }
        if ((dirtyFlags and 4225L) != 0L) {
            TextViewBindingAdapter.setText(labelText, labelValue)
        }
        if ((dirtyFlags and 4129L) != 0L) {
            TextViewBindingAdapter.setText(valueText, valueValue)
        }
        if ((dirtyFlags and 4113L) != 0L) {
            TextViewBindingAdapter.setText(dateText, dateValue)
        }
        if ((dirtyFlags and 4161L) != 0L) {
            TextViewBindingAdapter.setText(typeText, typeValue)
        }
        if ((dirtyFlags and 4353L) != 0L) {
            TextViewBindingAdapter.setText(statusText, statusValue)
        }
        if ((dirtyFlags and 4105L) != 0L) {
            // The avatar value goes to ImageBindingAdapter.loadImage even when it is null, for
            // example when no item is bound.
            ImageBindingAdapter.loadImage(avatarView, avatarValue)
        }
        if ((dirtyFlags and 4609L) != 0L) {
            TextViewBindingAdapter.setText(nameText, nameValue)
        }
        if ((dirtyFlags and 4100L) != 0L) {
            // clickHandler is null here if the view model is null, which removes the click
            // listener.
            detailLayout.setOnClickListener(clickHandler)
        }
        if ((dirtyFlags and 5121L) != 0L) {
            TextViewBindingAdapter.setText(footerText, footerValue)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed.
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 4096 is part of every mask in executeBindings, so this one bit refreshes all views
            // and reattaches the listeners.
            mDirtyFlags = 4096L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // The casts throw ClassCastException for a wrong type. Unknown ids return false so the
            // caller can tell the variable was not handled.
            228 -> setItem(variable as ActionBarState?)
            561 -> setViewModel(variable as ShiftExchangeWorkflowViewModel?)
            else -> return false
        }
        return true
    }

    // Maps a changed property id of the bound item to its dirty-flag bit.
    override fun onFieldChange(index: Int, value: Any?, flag: Int): Boolean {
        // Slot 0 is the registration made in setItem. Any other slot is ignored.
        if (index != 0) return false
        val actionBarState = value as ActionBarState?
        when (flag) {
            // Property id 0 means the whole item changed, so bit 1 re-reads every item field.
            0 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                return true
            }

            11 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2048L
                return true
            }

            98 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 128L
                return true
            }

            103 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 32L
                return true
            }

            12 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
                return true
            }

            156 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 64L
                return true
            }

            234 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 256L
                return true
            }

            184 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
                return true
            }

            275 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 512L
                return true
            }

            567 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1024L
                return true
            }
        }
        return false
    }

    /**
     * Setting bit 0x1 makes executeBindings() re-read every item property on the next pass.
     */
    override fun setItem(actionBarState: ActionBarState?) {
        // Moves the property-change registration to the new item before it is stored, so its
        // notifications reach onFieldChange.
        updateRegistration(0, actionBarState)
        item = actionBarState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(228)
        requestRebind()
    }

    override fun setViewModel(shiftExchangeWorkflowViewModel: ShiftExchangeWorkflowViewModel?) {
        // The view model gets no registration, so its own changes don't trigger a rebind; only a
        // new call here does.
        viewModel = shiftExchangeWorkflowViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(561)
        requestRebind()
    }

    /**
     * executeBindings() attaches this handler only after assigning it a non-null view model, so the !! in
     * onClick relies on that order.
     */
    class ClickHandler : View.OnClickListener {
        var viewModel: ShiftExchangeWorkflowViewModel? = null

        override fun onClick(view: View) {
            val viewModel = this.viewModel
            // The workflow check mirrors load(2), but here a missing workflow blocks opening the
            // approver dialog.
            val workflowId = viewModel!!.workflowId
            val context = viewModel.context
            if (workflowId == -1) {
                viewModel.pairCallback.let {
                    ResourceUtils.setResourceText(2131887475, it, context, "getString(...)", "w")
                }
            } else {
                val dialog = Dialog(view.context, android.R.style.Theme_NoTitleBar)
                val dialogView = dialog.apply { window!!.setBackgroundDrawable(ColorDrawable(0)); setContentView(2131558575) }.findViewById<View>(2131362470)
                val edtComment = dialogView as EditText
                val rcvDialog = dialog.findViewById<RecyclerView>(2131362943)
                // This overwrites the view model's shared loadingView, the same field load(1)
                // sets.
                viewModel.loadingView = dialog.findViewById(2131364202)
                val cancelBtn = dialog.findViewById<TextView>(2131364206)
                val doneBtn = dialog.findViewById<TextView>(2131364205)
                view.context.let {
                    rcvDialog.setLayoutManager(LinearLayoutManager(it))
                }
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).let {
                    rcvDialog.addItemDecoration(it)
                }
                // This dialog uses workflowListAdapter and fetchApprovers, with a
                // ShiftResultListener instead of the selection callback.
                val adapter = viewModel.workflowListAdapter
                rcvDialog.setAdapter(adapter)
                edtComment.clearFocus()
                edtComment.setVisibility(View.GONE)
                val loadingView = viewModel.loadingView!!
                loadingView.setVisibility(View.VISIBLE)
                cancelBtn.text = view.context.resources.getString(2131887471)
                doneBtn.text = view.context.resources.getString(2131887470)
                viewModel.fetchApprovers(true)
                val listener = ShiftResultListener(viewModel, dialog)
                // The view model's adapter: the dialog opened most recently receives approver picks.
                adapter.approverListener = listener
                // Dismissing detaches the listener, so a closed dialog stops getting picks.
                dialog.setOnDismissListener { adapter.approverListener = null }
                dialog.show()
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(2131361935, 13)
            put(2131364130, 14)
            put(2131363982, 15)
            put(2131364136, 16)
            put(2131364143, 17)
            put(2131362337, 18)
            put(2131362527, 19)
            put(2131362288, 20)
            put(2131362738, 21)
            put(2131363109, 22)
            put(2131363329, 23)
            put(2131364381, 24)
            put(2131361946, 25)
            put(2131364330, 26)
        }
    }
}
