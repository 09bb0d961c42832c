/*
 * Binds an approval screen's views to a WorkflowFormState (userModel) and a
 * RequisitionWorkflowViewModel (profileModel), and copies edits in four text fields back into the
 * form state. Setters and property-change callbacks OR bits into dirtyFlags under the binding's
 * lock, and executeBindings() takes and clears those bits and refreshes only the views whose masks
 * match. Only userModel is registered for property changes, so profileModel changes reach the
 * views only through setProfileModel. The profileModel also backs the two click listeners that
 * open approver and workflow pick-lists in full-screen dialogs, and the submitApproval callback
 * that builds the request JSON.
 */
package app.approval.ui

import androidx.recyclerview.widget.DividerItemDecoration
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
import app.R
import app.adapter.ColoredTextAdapter
import app.adapter.ColoredTextDetailAdapter
import app.approval.DialogInflater
import app.approval.DialogTitleHelper
import app.approval.JsonUtils
import app.approval.ResourceUtils
import app.recruitment.requisition.ApproverSelectListener
import app.recruitment.requisition.DialogSelectionListener
import app.recruitment.requisition.RequisitionWorkflowViewModel
import app.recruitment.requisition.approverCode
import app.recruitment.requisition.approvalType
import app.recruitment.requisition.messageCallback
import app.recruitment.requisition._emptyView
import app.recruitment.requisition.SubmitRequestCallback
import app.recruitment.requisition.WorkflowFormState
import app.ui.helpers.ClickHandler
import app.ui.helpers.setOnSafeClickListener
import com.google.android.material.appbar.AppBarLayout
import de.hdodenhof.circleimageview.CircleImageView
import org.json.JSONObject
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.ViewDataBinding

/**
 * Binding that fills the approval form from the workflow state and writes edited text back to it.
 */
class ApprovalDetailBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ProfileBinding(
    component, view,
    os[7] as TextView?,
    os[8] as Button?,
    os[2] as TextView?,
    os[3] as TextView?,
    os[1] as CircleImageView?,
    os[6] as RelativeLayout?,
    os[4] as RelativeLayout?,
    os[10] as Toolbar?,
    os[13] as ScrollView?,
    os[18] as View?,
    os[5] as TextView?),ClickHandler.ClickListener {

    /**
     * mapBindings collects 19 views into the array that the primary constructor indexes, so the
     * indices here, in the superclass call and in init must all agree with viewIdToIndex.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 19, null, viewIdToIndex))

    /**
     * Created on the first pass that sees a non-null profileModel and then reused; each later
     * profileModel pass only swaps its viewModel.
     */
    @JvmField
    var approverDialogListener:ApproverDialogListener?=null
    /**
     * Held and refreshed the same way as approverDialogListener, but opens the workflow list.
     */
    @JvmField
    var approverListListener:ApproverListListener?=null

    // Two-way bindings that copy the edited text back into the user model.
    @JvmField
    val remarksObserver: InverseBindingListener = object : InverseBindingListener {
        // Runs on each text change of nameText once its watcher is attached on the initial pass;
        // if userModel is null, the edit is not stored anywhere.
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(nameText)
            // The let block ignores the text and only takes a local copy of userModel, so the null
            // check and the write use the same instance.
            val userModel = text.let { userModel }
            if (userModel != null) {
                userModel.approverName = text
                // Field id 11 is mapped back to bit 0x40 in onChangeUserModelWorkflowId, so the
                // next pass writes nameText again; TextViewBindingAdapter.setText does nothing
                // when the text is unchanged, which keeps this from looping.
                userModel.notifyPropertyChanged(11)
            }
        }
    }

    @JvmField
    val statusObserver: InverseBindingListener = object : InverseBindingListener {
        // Copies emailText into approverTitle; field id 12 comes back as bit 0x8.
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(emailText)
            val userModel = text.let { userModel }
            if (userModel != null) {
                userModel.approverTitle = text
                userModel.notifyPropertyChanged(12)
            }
        }
    }

    @JvmField
    val commentObserver: InverseBindingListener = object : InverseBindingListener {
        // Copies phoneText into extraText; field id 209 comes back as bit 0x10.
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(phoneText)
            val userModel = text.let { userModel }
            if (userModel != null) {
                userModel.extraText = text
                userModel.notifyPropertyChanged(209)
            }
        }
    }

    @JvmField
    val titleObserver: InverseBindingListener = object : InverseBindingListener {
        // Copies titleText into workflowName; field id 567 comes back as bit 0x20.
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(titleText)
            val userModel = text.let { userModel }
            if (userModel != null) {
                userModel.workflowName = text
                userModel.notifyPropertyChanged(567)
            }
        }
    }

    // 0x1: userModel, 0x2: profileModel, 0x4..0x40: userModel properties, 0x80: initial binding
    @JvmField
    var dirtyFlags: Long = -1
    /**
     * Built in init with this binding as its listener and id 1, and attached to editButton only on
     * the initial pass.
     */
    @JvmField
    val clickHandler: ClickHandler

    init {
        // These views are looked up only as locals here and are not kept by this class.
        val appBarLayout = os[9] as AppBarLayout?
        val cardText = os[17] as TextView?
        val actionText = os[14] as TextView?
        val descriptionText = os[15] as TextView?
        val phoneLabel = os[11] as TextView?
        val contentLayout = os[12] as androidx.constraintlayout.widget.ConstraintLayout?
        val titleLabel = os[16] as TextView?
        (os[0] as androidx.constraintlayout.widget.ConstraintLayout).setTag(null)
        // Clearing the tags on the mapped views drops the binding tags that mapBindings used to
        // find them.
        nameText.setTag(null)
        editButton.setTag(null)
        emailText.setTag(null)
        phoneText.setTag(null)
        avatarImage.setTag(null)
        headerLayout.setTag(null)
        infoLayout.setTag(null)
        titleText.setTag(null)
        setRootTag(view)
        clickHandler = ClickHandler(this, 1)
        // All reads and writes of dirtyFlags hold this binding's lock, because the change
        // callbacks and setters update it outside executeBindings().
        synchronized(this) {
            // 0x80 is part of every mask in executeBindings, so this single bit makes the first
            // pass bind every view and attach the watchers and the click handler.
            dirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * Returns true whenever profileModel is set, even if only a message is shown, and false
     * without touching anything when it is null.
     */
    override fun submitApproval(it: Int): Any? {
        val viewModel = profileModel
        return if (viewModel != null) {
            val workflowId = viewModel.workflowId
            val context = viewModel.context
            // The workflow check comes before the approver check, so with neither chosen only the
            // missing-workflow message appears.
            if (workflowId != -1) {
                if (viewModel.approverCode != -1) {
                    // requestBody is parsed again from its string form, and getInt throws a
                    // JSONException if "ModuleId" or "ObjectId" is absent or not numeric.
                    val jsonMainObject = JSONObject(viewModel.requestBody.toString())
                    val jsonObject = JSONObject()
                    jsonObject.put("moduleId", jsonMainObject.getInt("ModuleId"))
                    jsonObject.put("objectId", jsonMainObject.getInt("ObjectId"))
                    // The whole request body is stored as one string field, not as a nested
                    // object.
                    jsonObject.put("requestForm", jsonMainObject.toString())
                    jsonObject.put("workflowId", viewModel.workflowId)
                    jsonObject.put("requestId", 0)
                    JsonUtils.putCountAndTimestamp(jsonObject,"approverCode", viewModel.approverCode, "reqIpAddress")
                    jsonObject.put("noOfLevels", viewModel.noOfLevels)
                    jsonObject.put("authType", viewModel.authType)
                    jsonObject.put("levelId", 1)
                    jsonObject.put("approvalType", viewModel.approvalType)
                    // Converts the assembled org.json object into a Gson JsonObject for
                    // SubmitRequestCallback.
                    val jsonData =
                        com.google.gson.JsonParser.parseString(jsonObject.toString()).asJsonObject
                    // The payload goes to refreshAccessToken wrapped in a SubmitRequestCallback;
                    // this method itself sends nothing.
                    viewModel.authSettings.refreshAccessToken(SubmitRequestCallback(
                        viewModel,
                        jsonData
                    ))
                } else {
                    ResourceUtils.setResourceText(2131887206, viewModel.messageCallback, context, "getString(...)", "w")
                }
            } else {
                ResourceUtils.setResourceText(2131887207, viewModel.messageCallback, context, "getString(...)", "w")
            }
            true
        } else {
            false
        }
    }

    /**
     * Runs on the binding's rebind pass; each view is refreshed only when its mask meets the taken
     * flags.
     */
    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // the pass sets new bits for the next pass and is not lost.
            flags = dirtyFlags
            dirtyFlags = 0
        }
        var extraText: String? = null
        var imageUrl: String? = null
        var approverTitle: String? = null
        var workflowName: String? = null
        var approverName: String? = null
        val userModel = userModel
        val viewModel = profileModel
        // 0xfd is every bit except 0x2, so a profileModel-only change skips reading userModel.
        val userModelFlags = flags and 0xfdL
        if (userModelFlags != 0L) {
            // Each mask is 0x80 | 0x1 | one property bit. For example, an edit that sets only 0x10
            // matches 0x91 and no other mask, so only extraText is read and only phoneText is
            // rewritten.
            extraText = if (flags and 0x91L != 0L) {
                if (userModel != null) {
                    userModel.extraText
                } else {
                    null
                }
            } else {
                null
            }
            imageUrl = if (flags and 0x85L != 0L) {
                if (userModel != null) {
                    userModel.imageUrl
                } else {
                    null
                }
            } else {
                null
            }
            approverTitle = if (flags and 0x89L != 0L) {
                if (userModel != null) {
                    userModel.approverTitle
                } else {
                    null
                }
            } else {
                null
            }
            workflowName = if (flags and 0xa1L != 0L) {
                if (userModel != null) {
                    userModel.workflowName
                } else {
                    null
                }
            } else {
                null
            }
            approverName = if (flags and 0xc1L != 0L) {
                if (userModel != null) {
                    userModel.approverName
                } else {
                    null
                }
            } else {
                null
            }
        }
        var viewModel1OnEditClickListener: View.OnClickListener? = null
        var viewModel2OnEditClickListener:View.OnClickListener? = null
        // On a profileModel change or the initial pass, if profileModel is null both listeners
        // stay null here, and setOnClickListener(null) later clears the two layouts' click
        // handling.
        if (flags and 0x82L != 0L) {
            if (viewModel != null) {
                // Reused so the click listener objects stay the same across rebinds; only their
                // viewModel changes.
                if (approverDialogListener == null) {
                    approverDialogListener = ApproverDialogListener()
                }
                approverDialogListener?.viewModel = viewModel
                viewModel1OnEditClickListener = approverDialogListener
                if (approverListListener == null) {
                    approverListListener = ApproverListListener()
                }
                approverListListener?.viewModel = viewModel
                viewModel2OnEditClickListener = approverListListener
            }
        }
        if (flags and 0xc1L != 0L) {
            TextViewBindingAdapter.setText(nameText, approverName)
        }
        // Text watchers and the click handler are attached only on the initial pass or after
        // invalidateAll, so they are not stacked on ordinary updates.
        if (flags and 0x80L != 0L) {
            TextViewBindingAdapter.setTextWatcher(nameText, null, null, null,
                    remarksObserver)
            editButton.setOnSafeClickListener(clickHandler)
            TextViewBindingAdapter.setTextWatcher(emailText, null, null, null,statusObserver)
            TextViewBindingAdapter.setTextWatcher(phoneText, null, null, null,commentObserver)
            TextViewBindingAdapter.setTextWatcher(titleText, null, null, null,titleObserver)


        }
        if (flags and 0x89L != 0L) {
            TextViewBindingAdapter.setText(emailText, approverTitle)
        }
        if (flags and 0x91L != 0L) {
            TextViewBindingAdapter.setText(phoneText, extraText)
        }
        // An empty URL leaves the avatar unchanged; otherwise Picasso loads it with the same
        // drawable as placeholder and error image and no fade.
        if (flags and 0x85L != 0L) {
            val url = imageUrl!!
            if (url != "") {
                val request = com.squareup.picasso.Picasso.get().load(url)
                request.placeholder(2131231178)
                request.error(2131231178)
                request.noFade()
                request.into(avatarImage)
            }
        }
        // Runs under the same 0x82 mask as the listener setup above, so the layouts always get the
        // listeners that pass just built.
        if ((flags and 0x82L) != 0L) {
           headerLayout.setOnClickListener(viewModel1OnEditClickListener)
           infoLayout.setOnClickListener(viewModel2OnEditClickListener)
        }
        if (flags and 0xa1L != 0L) {
            TextViewBindingAdapter.setText(titleText, workflowName)
        }
    }

    /**
     * Any set bit, including the initial 0x80, counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Setting 0x80 alone rebinds everything, because that bit is in every mask, and it also drops
     * any bits that were still pending.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * 228 and 561 are the variable ids for userModel and profileModel; any other id is reported as
     * not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            228 -> setUserModel(variable as WorkflowFormState?)
            561 -> setProfileModel(variable as RequisitionWorkflowViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * Only local field 0 is registered, through setUserModel, so any other local id is ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeUserModelWorkflowId(`object` as WorkflowFormState?, fieldId)
            }
        }
        return false
    }

    /**
     * Maps a userModel property id to its dirty bit: 0 means the whole object changed (0x1), and
     * 184, 12, 209, 567 and 11 map to 0x4, 0x8, 0x10, 0x20 and 0x40. Unknown ids return false and
     * leave the flags alone.
     */
    private fun onChangeUserModelWorkflowId(userModel: WorkflowFormState?,
            fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        } else if (fieldId == 184) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        } else if (fieldId == 12) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        } else if (fieldId == 209) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        } else if (fieldId == 567) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        } else if (fieldId == 11) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    override fun setUserModel(userModel: WorkflowFormState?) {
        // Registering under local id 0 routes the new model's property changes to onFieldChange
        // and replaces the watch on any previous model.
        updateRegistration(0, userModel)
        this.userModel = userModel
        synchronized(this) {
            // Setting 0x1 refreshes every view derived from the userModel; requestRebind() then asks for a new
            // binding pass.
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(228)
        requestRebind()
    }

    override fun setProfileModel(profileModel: RequisitionWorkflowViewModel?) {
        // profileModel is not registered for changes, so only a later call to this setter makes
        // the listeners see a new view model.
        this.profileModel = profileModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyPropertyChanged(561)
        requestRebind()
    }

    companion object {
        @JvmField
        val viewIdToIndex = SparseIntArray()
        init {
            // Only indices 9 to 18 are looked up by id; indices 0 to 8 are the views that carried
            // binding tags.
            viewIdToIndex.put(R.id.appBarLayout, 9)
            viewIdToIndex.put(R.id.toolbar, 10)
            viewIdToIndex.put(R.id.phoneLabel, 11)
            viewIdToIndex.put(R.id.headerLayout, 12)
            viewIdToIndex.put(R.id.infoLayout, 13)
            viewIdToIndex.put(R.id.actionText, 14)
            viewIdToIndex.put(R.id.descriptionText, 15)
            viewIdToIndex.put(R.id.titleLabel, 16)
            viewIdToIndex.put(R.id.cardLayout, 17)
            viewIdToIndex.put(R.id.workflowScrollView, 18)
        }
    }

    /**
     * The first of the two pick-list openers; executeBindings sets viewModel before attaching it,
     * and a click before that would fail on the lateinit field.
     */
    class ApproverDialogListener : View.OnClickListener {
        lateinit var viewModel:RequisitionWorkflowViewModel

        override fun onClick(view: View) {
            val context = viewModel.context
            // The approver list is offered only after a workflow has been chosen; otherwise a
            // message is sent through the view model's messageCallback.
            if(viewModel.workflowId!=-1) {
                val dialog = Dialog(view.context, android.R.style.Theme_NoTitleBar)
                // Inflates the dialog content and returns its search field, which is then hidden
                // because this list is shown without search.
                var searchEditText = DialogInflater.inflateAndFind(
                        dialog.window, 0, dialog,
                    2131558575, R.id.searchEditText
                ) as EditText
                val recyclerView = dialog.findViewById<View>(R.id.recyclerView) as RecyclerView

                // The view model keeps the empty view of the dialog opened last, so an earlier
                // dialog's empty view is no longer updated.
                viewModel._emptyView = dialog.findViewById<View>(R.id.emptyView) as TextView

                var hintText = dialog.findViewById<View>(R.id.messageText) as TextView
                var dialogTitle = dialog.findViewById<View>(R.id.dialogTitle) as TextView
                recyclerView.setLayoutManager(
                        LinearLayoutManager(context))
                recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                // A new RecyclerView is inflated for each dialog, so the divider and layout
                // manager are added once per list; the adapter itself is shared through the view
                // model.
                recyclerView.setAdapter(viewModel.approverAdapter)
                searchEditText.clearFocus()
                searchEditText.setVisibility(View.GONE)
                dialogTitle.setText(DialogTitleHelper.applyTitle(viewModel._emptyView, 0, view,
                    2131887201, hintText).getString(2131887200))
                (viewModel.getApprovers(true))

                // Set on the view model's adapter, so the last dialog opened receives its
                // selection callbacks.
                viewModel.approverAdapter.clickListener = ApproverSelectListener(viewModel,dialog)
                dialog.show()
            }else{
                ResourceUtils.setResourceText(2131887205, viewModel.messageCallback, context, "getString(...)", "w")
            }
        }

    }
    /**
     * Opens the workflow pick-list the same way, but without the workflow check, because it is the
     * step that chooses the workflow.
     */
    class ApproverListListener : View.OnClickListener {
        lateinit var viewModel:RequisitionWorkflowViewModel

        override fun onClick(view: View) {
            val context = viewModel.context
            val dialog = Dialog(view.context, android.R.style.Theme_NoTitleBar)
            var searchEditText = DialogInflater.inflateAndFind(
                    dialog.window, 0, dialog,
                2131558575, R.id.searchEditText
            ) as EditText

            val recyclerView = dialog.findViewById<View>(R.id.recyclerView) as RecyclerView
            // Like the approver dialog, this overwrites the view model's empty view with the one
            // in this dialog.
            viewModel._emptyView = dialog.findViewById<View>(R.id.emptyView) as TextView
            var hintText = dialog.findViewById<View>(R.id.messageText) as TextView
            var dialogTitle = dialog.findViewById<View>(R.id.dialogTitle) as TextView
            recyclerView.setLayoutManager(LinearLayoutManager(context))
            recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // Uses workflowAdapter, and getWorkflows(true) below loads its data before the dialog
            // is shown.
            recyclerView.setAdapter(viewModel.workflowAdapter)
            searchEditText.clearFocus()
            searchEditText.setVisibility(View.GONE)
            dialogTitle.setText(DialogTitleHelper.applyTitle(viewModel._emptyView, 0, view, 2131887203, hintText).getString(2131887202))
            (viewModel.getWorkflows(true))
            // Also on the view model's adapter: the most recently opened workflow dialog takes its
            // selections.
            viewModel.workflowAdapter.clickListener = DialogSelectionListener(viewModel,dialog)
            dialog.show()

        }

    }
}
