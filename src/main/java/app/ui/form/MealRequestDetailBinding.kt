/*
 * Binds an ApprovalDetails approver and a workflow view model to the meal request workflow screen,
 * with five two-way text fields, an approve button and two rows that open picker dialogs. The
 * setters and field-change notifications OR bits into mDirtyFlags under a lock. executeBindings()
 * takes and clears that set, then rereads and writes only the views whose masks match. Each text
 * watcher copies edits back into the approver and notifies a field id that onFieldChange turns
 * into that view's bit. The approve button invokes an IndexedFunction that holds this object as
 * ValueProvider, and valueAt checks the model's selections and submits the approval request.
 */
package app.ui.form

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import android.graphics.drawable.ColorDrawable
import app.approval.JsonUtils
import app.approval.ResourceUtils
import app.approval.ViewUtils
import app.meal.workflow.ApprovalDetails
import app.meal.workflow.ApprovalDialogCallback
import app.meal.workflow.DialogResultListener
import app.meal.workflow.MealRequestWorkflowViewModel
import app.meal.workflow.RequestSubmitListener
import app.ui.callbacks2.IndexedFunction
import app.ui.helpers.setOnSafeClickListener
import de.hdodenhof.circleimageview.CircleImageView
import org.json.JSONObject
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The primary constructor indexes the 21-slot array and hands fixed slots to the superclass. Slots
 * 10, 12, 13 and 15 are not passed on. A cast throws ClassCastException if the layout puts a
 * different view type in a slot.
 */
class MealRequestDetailBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    objects: Array<Any?>
) : ActivityMealRequestWorkflowBinding(
    bindingComponent,
    root,
    objects[8] as TextView,
    objects[9] as Button,
    objects[4] as TextView,
    objects[3] as TextView,
    objects[2] as TextView,
    objects[16] as View,
    objects[1] as CircleImageView,
    objects[7] as RelativeLayout,
    objects[5] as RelativeLayout,
    objects[11] as Toolbar,
    objects[14] as ScrollView,
    objects[20] as View,
    objects[6] as TextView,
    objects[17] as TextView,
    objects[18] as TextView,
    objects[19] as TextView
), IndexedFunction.ValueProvider {

    /**
     * Bit set of pending work, always read and written inside synchronized(this). Bit 1 covers
     * every approver field and bit 2 the workflow listeners. Bits 4 to 128 each cover one approver
     * field, and 256 covers the first bind or invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Invoked by approveButton clicks, with index 1 and this object as the value provider.
     */
    val callback: IndexedFunction
    /**
     * Both listeners are created lazily in executeBindings() and reused afterwards. Later binds
     * only update their model.
     */
    var editApproverListener: ApproverEditListener? = null
    var selectWorkflowListener: WorkflowSelectListener? = null

    /**
     * The views are stored by the superclass first, so the callback and the starting flags are set
     * here before requestRebind() schedules the first bind.
     */
    init {
        (objects[0] as ConstraintLayout).tag = null
        statusTextView.tag = null
        approveButton.tag = null
        approverStatusView.tag = null
        changedDateView.tag = null
        changedReasonView.tag = null
        imageView.tag = null
        editApproverLayout.tag = null
        selectWorkflowLayout.tag = null
        titleView.tag = null
        setRootTag(root)
        callback = IndexedFunction(this, 1)
        synchronized(this) {
            // Starting at 256 makes the first executeBindings() attach the text watchers and click callback, and
            // also refresh every approver-dependent view.
            mDirtyFlags = 256L
        }
        requestRebind()
    }

    /**
     * Inflation entry point. The array from mapBindings(root, 21, viewIndexMap) is what the
     * primary constructor indexes.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        ActivityMealRequestWorkflowBinding.mapBindings(root, 21, viewIndexMap)
    )

    /**
     * Each watcher copies edited text into approver and notifies with the same field id that onFieldChange
     * maps to a dirty bit. For example, notifyPropertyChanged(11) sets 128, and 385 rebinds statusTextView.
     */
    val statusTextViewStatusTextViewAT: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(statusTextView)
            val approver = approver
            if (approver != null) {
                approver.statusText = text
                approver.notifyPropertyChanged(11)
            }
        }
    }

    /**
     * approverStatusView edits date. notifyPropertyChanged(532) sets 32, and mask 289 (256+32+1)
     * rebinds this view. Like every watcher here, it drops the edit while approver is null.
     */
    val approverStatusViewApproverStatusViewAT: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(approverStatusView)
            val approver = approver
            if (approver != null) {
                approver.date = text
                approver.notifyPropertyChanged(532)
            }
        }
    }

    /**
     * changedDateView edits subtitle. notifyPropertyChanged(273) sets 16, which mask 273
     * (256+16+1) contains.
     */
    val changedDateViewChangedDateViewAT: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(changedDateView)
            val approver = approver
            if (approver != null) {
                approver.subtitle = text
                approver.notifyPropertyChanged(273)
            }
        }
    }

    /**
     * changedReasonView edits statusColor, and notifyPropertyChanged(12) sets bit 8, matching the 265 mask that binds
     * it.
     */
    val changedReasonViewChangedReasonViewAT: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(changedReasonView)
            val approver = approver
            if (approver != null) {
                approver.statusColor = text
                approver.notifyPropertyChanged(12)
            }
        }
    }

    /**
     * titleView edits title. notifyPropertyChanged(567) sets 64, which mask 321 (256+64+1)
     * contains.
     */
    val titleViewTitleViewAT: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(titleView)
            val approver = approver
            if (approver != null) {
                approver.title = text
                approver.notifyPropertyChanged(567)
            }
        }
    }

    /**
     * Ignores index. Returns false only when workflow is null. Otherwise it returns true after
     * either showing a message through approversCallback or handing the request on. Submitting
     * needs requestForm to be non-null JSON with integer ModuleId and ObjectId; otherwise !! or
     * getInt throws.
     */
    override fun valueAt(index: Int): Any? {
        var handled = false
        val model = workflow
        if (model != null) {
            val appContext: Context = model.context
            // -1 means nothing is selected. The workflow is checked before the approver, and each
            // missing selection shows its own message.
            if (model.selectedWorkflowId != -1) {
                if (model.selectedApproverId != -1) {
                    val requestForm = JSONObject(model.requestForm!!)
                    val dataProvider = JSONObject()
                    dataProvider.put("moduleId", requestForm.getInt("ModuleId"))
                    dataProvider.put("objectId", requestForm.getInt("ObjectId"))
                    dataProvider.put("requestForm", requestForm.toString())
                    dataProvider.put("workflowId", model.selectedWorkflowId)
                    dataProvider.put("requestId", 0)
                    JsonUtils.putCountAndTimestamp(dataProvider, "approverCode", model.selectedApproverId, "reqIpAddress")
                    dataProvider.put("noOfLevels", model.levelCount)
                    dataProvider.put("authType", model.authType)
                    dataProvider.put("levelId", 1)
                    dataProvider.put("approvalType", model.levelType)
                    // The payload is built with org.json but handed on as a Gson JsonObject, so it
                    // is serialised and parsed again.
                    val request = com.google.gson.JsonParser.parseString(dataProvider.toString()).asJsonObject
                    // Nothing is sent from here. refreshAccessToken receives the payload wrapped
                    // in RequestSubmitListener together with the model.
                    model.authSettings.refreshAccessToken(RequestSubmitListener(model, request))
                } else {
                    ResourceUtils.setResourceText(2131886772, model.approversCallback, appContext, "getString(...)", "w")
                }
            } else {
                ResourceUtils.setResourceText(2131886773, model.approversCallback, appContext, "getString(...)", "w")
            }
            handled = true
        }
        return handled
    }

    override fun executeBindings() {
        // Reading and zeroing the flags in one locked step means changes made during this pass set
        // fresh bits for the next pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val approver: ApprovalDetails? = this.approver
        val workflow: MealRequestWorkflowViewModel? = this.workflow
        var imageUrl: String? = null
        var statusColor: String? = null
        var date: String? = null
        var title: String? = null
        var statusText: String? = null
        var subtitle: String? = null
        // 509 is every approver bit plus 256, so approver reads are skipped when only workflow bit
        // 2 is set. Each local stays null unless its mask matches, and each view write below uses
        // the same mask. A view that is not dirty is therefore never overwritten, while dirty
        // views get null text when approver is null.
        if (dirtyFlags and 509L != 0L) {
            // For example, fieldId 184 sets 4. Since 4 and 261 is nonzero while every other
            // approver mask lacks 4, only imageUrl is reread and the image reloaded.
            if (dirtyFlags and 261L != 0L && approver != null) {
                imageUrl = approver.imageUrl
            }
            if (dirtyFlags and 265L != 0L && approver != null) {
                statusColor = approver.statusColor
            }
            if (dirtyFlags and 289L != 0L && approver != null) {
                date = approver.date
            }
            if (dirtyFlags and 321L != 0L && approver != null) {
                title = approver.title
            }
            if (dirtyFlags and 385L != 0L && approver != null) {
                statusText = approver.statusText
            }
            if (dirtyFlags and 273L != 0L && approver != null) {
                subtitle = approver.subtitle
            }
        }
        // 258 is 256+2, so listeners are refreshed on the first bind and after each setWorkflow
        // call.
        val listenerFlags = dirtyFlags and 258L
        var approverListener: ApproverEditListener? = null
        var workflowListener: WorkflowSelectListener? = null
        // If workflow is null, both locals stay null and the setOnClickListener calls below clear
        // the click handlers of both rows.
        if (listenerFlags != 0L && workflow != null) {
            approverListener = editApproverListener
            if (approverListener == null) {
                approverListener = ApproverEditListener()
                editApproverListener = approverListener
            }
            approverListener.model = workflow
            workflowListener = selectWorkflowListener
            if (workflowListener == null) {
                workflowListener = WorkflowSelectListener()
                selectWorkflowListener = workflowListener
            }
            workflowListener.model = workflow
        }
        if (dirtyFlags and 385L != 0L) {
            TextViewBindingAdapter.setText(statusTextView, statusText)
        }
        // Bit 0x100 is only set for the first bind: attach the two-way watchers and the click callback once.
        if (dirtyFlags and 256L != 0L) {
            TextViewBindingAdapter.setTextWatcher(statusTextView, null, null, null, statusTextViewStatusTextViewAT)
            approveButton.setOnSafeClickListener { callback.invoke(it) }
            TextViewBindingAdapter.setTextWatcher(approverStatusView, null, null, null, approverStatusViewApproverStatusViewAT)
            TextViewBindingAdapter.setTextWatcher(changedDateView, null, null, null, changedDateViewChangedDateViewAT)
            TextViewBindingAdapter.setTextWatcher(changedReasonView, null, null, null, changedReasonViewChangedReasonViewAT)
            TextViewBindingAdapter.setTextWatcher(titleView, null, null, null, titleViewTitleViewAT)
        }
        if (dirtyFlags and 289L != 0L) {
            TextViewBindingAdapter.setText(approverStatusView, date)
        }
        if (dirtyFlags and 273L != 0L) {
            TextViewBindingAdapter.setText(changedDateView, subtitle)
        }
        if (dirtyFlags and 265L != 0L) {
            TextViewBindingAdapter.setText(changedReasonView, statusColor)
        }
        // Picasso uses one drawable as both placeholder and error image, with the fade disabled.
        if (dirtyFlags and 261L != 0L) {
            val imageView = this.imageView
            if (imageUrl != "") {
                val request = com.squareup.picasso.Picasso.get().load(imageUrl)
                request.placeholder(2131231178)
                request.error(2131231178)
                request.noFade()
                request.into(imageView)
            }
        }
        if (listenerFlags != 0L) {
            editApproverLayout.setOnClickListener(approverListener)
            selectWorkflowLayout.setOnClickListener(workflowListener)
        }
        if (dirtyFlags and 321L != 0L) {
            TextViewBindingAdapter.setText(titleView, title)
        }
    }

    /**
     * Any set bit counts as pending, including the 256 left by the constructor or invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Setting only 256 is enough because every mask in executeBindings contains it. All text views
     * are rewritten, the watchers and approve click are attached again, and the row listeners are
     * refreshed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 256L
        }
        requestRebind()
    }

    /**
     * Accepts only ids 228 for the approver and 561 for the workflow; any other id returns false.
     * A value of the wrong type throws ClassCastException from the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            228 -> setApprover(variable as ApprovalDetails?)
            561 -> setWorkflow(variable as MealRequestWorkflowViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * Only local field 0, the approver registered in setApprover, is observed. fieldId 0 marks
     * every approver field through bit 1. Each known id marks one field's bit, and unknown ids
     * return false without marking anything.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        obj as ApprovalDetails?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
        } else {
            if (fieldId == 184) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4L
                }
            } else {
                if (fieldId == 12) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8L
                    }
                } else {
                    if (fieldId == 273) {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 16L
                        }
                    } else {
                        // 532 maps to date, 273 to subtitle, 12 to statusColor, 567 to title and
                        // 11 to statusText, the same ids the watchers notify. 184 maps to bit 4,
                        // which only the imageUrl mask contains.
                        if (fieldId == 532) {
                            synchronized(this) {
                                mDirtyFlags = mDirtyFlags or 32L
                            }
                        } else {
                            if (fieldId == 567) {
                                synchronized(this) {
                                    mDirtyFlags = mDirtyFlags or 64L
                                }
                            } else {
                                if (fieldId == 11) {
                                    synchronized(this) {
                                        mDirtyFlags = mDirtyFlags or 128L
                                    }
                                } else {
                                    return false
                                }
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    override fun setApprover(approver: ApprovalDetails?) {
        // updateRegistration(0, approver) runs before the field is replaced. Bit 1 makes executeBindings() reread every approver
        // field.
        updateRegistration(0, approver)
        this.approver = approver
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(228)
        requestRebind()
    }

    /**
     * Unlike setApprover, nothing is registered here. Property changes inside the workflow model
     * mark no bits; only a new setWorkflow call sets bit 2 and refreshes the listeners.
     */
    override fun setWorkflow(workflow: MealRequestWorkflowViewModel?) {
        this.workflow = workflow
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(561)
        requestRebind()
    }

    /**
     * Opens the approver picker dialog only after a workflow has been chosen. Otherwise it shows a
     * message through approversCallback.
     */
    class ApproverEditListener : View.OnClickListener {
        /**
         * Set by executeBindings() before this listener is attached, so a click always finds it initialised.
         */
        lateinit var model: MealRequestWorkflowViewModel

        override fun onClick(v: View) {
            val appContext: Context = model.context
            if (model.selectedWorkflowId != -1) {
                // Creates a full-screen dialog with no title bar. ColorDrawable(0) makes the
                // window background transparent, so only the inflated layout shows.
                val dialog = Dialog(v.context, android.R.style.Theme_NoTitleBar)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                dialog.setContentView(2131558575)
                val searchEditText = dialog.findViewById<View>(2131362470) as EditText
                val solutions = dialog.findViewById<View>(2131362943) as RecyclerView
                // The dialog's view is stored on the shared model, replacing any earlier dialog's.
                // Code that uses model.loadingView then acts on the most recently opened dialog.
                model.loadingView = dialog.findViewById<View>(2131364202) as TextView
                val summaryView = dialog.findViewById<View>(2131364206) as TextView
                val titleView = dialog.findViewById<View>(2131364205) as TextView
                solutions.setLayoutManager(
                    LinearLayoutManager(
                        v.context
                    )
                )
                solutions.addItemDecoration(
                    DividerItemDecoration(
                        appContext, DividerItemDecoration.VERTICAL
                    )
                )
                // The adapter belongs to the model and outlives each dialog; the same instance is
                // attached to every new RecyclerView.
                val adapter = model.approverAdapter
                solutions.setAdapter(adapter)
                searchEditText.clearFocus()
                // The search box is hidden, not just unfocused.
                searchEditText.setVisibility(View.GONE)
                val contextText =
                    ViewUtils.setVisibilityAndText(model.loadingView, 0, v, 2131886768, summaryView)
                        .getString(2131886767)
                titleView.setText(contextText)
                // The approver load starts before the dialog is shown.
                model.getApprovers(true)
                val dialogClickListener = ApprovalDialogCallback(model, dialog)
                // Each dialog that opens replaces the item click handler of the previous one.
                adapter.onItemClickListener = dialogClickListener
                dialog.show()
                return
            }
            ResourceUtils.setResourceText(2131886771, model.approversCallback, appContext, "getString(...)", "w")
        }
    }

    /**
     * Opens the workflow picker the same way but with no precondition. It uses
     * coveringPersonAdapter, getWorkflows(true) and DialogResultListener in place of their
     * approver counterparts.
     */
    class WorkflowSelectListener : View.OnClickListener {
        /**
         * Assigned in executeBindings() before this listener is attached to selectWorkflowLayout.
         */
        lateinit var model: MealRequestWorkflowViewModel

        override fun onClick(v: View) {
            // Inside apply, context, loadingView and coveringPersonAdapter are the model's
            // members, and the this passed to DialogResultListener is the model.
            model.apply {
                val dialog = Dialog(v.context, android.R.style.Theme_NoTitleBar)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                dialog.setContentView(2131558575)
                val searchEditText = dialog.findViewById<View>(2131362470) as EditText
                val solutions = dialog.findViewById<View>(2131362943) as RecyclerView
                loadingView = dialog.findViewById<View>(2131364202) as TextView
                val summaryView = dialog.findViewById<View>(2131364206) as TextView
                val titleView = dialog.findViewById<View>(2131364205) as TextView
                solutions.setLayoutManager(
                    LinearLayoutManager(
                        v.context
                    )
                )
                solutions.addItemDecoration(
                    DividerItemDecoration(
                        context, DividerItemDecoration.VERTICAL
                    )
                )
                val adapter = coveringPersonAdapter
                solutions.setAdapter(adapter)
                searchEditText.clearFocus()
                searchEditText.setVisibility(View.GONE)
                val contextText =
                    ViewUtils.setVisibilityAndText(loadingView, 0, v, 2131886770, summaryView)
                        .getString(2131886769)
                titleView.setText(contextText)
                getWorkflows(true)
                val dialogClickListener = DialogResultListener(this, dialog)
                // The same applies here: the latest dialog owns the item click handler.
                adapter.onItemClickListener = dialogClickListener
                dialog.show()
            }
        }
    }

    companion object {
        /**
         * Maps view ids to slots 10 to 20 of the 21-entry objects array filled by mapBindings.
         */
        val viewIndexMap = SparseIntArray().apply {
            put(2131361935, 10)
            put(2131364130, 11)
            put(2131363982, 12)
            put(2131364136, 13)
            put(2131364143, 14)
            put(2131362337, 15)
            put(2131363120, 16)
            put(2131363121, 17)
            put(2131364381, 18)
            put(2131361946, 19)
            put(2131364330, 20)
        }
    }
}
