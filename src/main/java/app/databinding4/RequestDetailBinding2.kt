/*
 * Binds an ApprovalRequestModel and a TravelRequestWorkFlowViewModel to a request detail layout,
 * with two-way binding on seven text fields. Setters and model property notifications set bits in
 * dirtyFlags under the object's lock and request a rebind. executeBindings() later takes those
 * bits and updates only the views whose masks match them. Edits flow back through the
 * InverseBindingListener fields into the model, and the model's notifications return through
 * onFieldChange(). Three nested click listeners hold the view model: two open list dialogs, and
 * the third checks the chosen level and approver before it submits a JSON request.
 */
package app.databinding4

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
import com.google.android.material.appbar.AppBarLayout
import de.hdodenhof.circleimageview.CircleImageView
import org.json.JSONObject
import claim.viewmodel.ApprovalRequestModel
import claim.viewmodel.ResultDialogCallback
import claim.viewmodel.SubmitStateHandler
import claim.viewmodel.TravelRequestWorkFlowViewModel
import claim.viewmodel.WorkflowSelectListener
import app.adapter3.ApproverAdapter
import app.adapter3.WorkflowListAdapter
import app.approval.DialogInflater
import app.approval.DialogViewUtils
import app.approval.JsonUtils
import app.approval.ResourceUtils
import com.google.gson.JsonParser
import app.view.ViewUtils
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.ViewDataBinding

/**
 * Receives the 23-slot array filled by mapBindings() and casts each slot to its view type for the
 * superclass. If the layout puts a view of another type in any cast slot, construction throws
 * ClassCastException.
 */
class RequestDetailBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any>
) : SecondaryScreenBinding(component, view, os[6] as TextView, os[5] as TextView, os[11] as TextView, os[12] as Button, os[7] as TextView, os[18] as View, os[19] as TextView, os[2] as TextView, os[1] as CircleImageView, os[10] as RelativeLayout, os[8] as RelativeLayout, os[3] as TextView, os[14] as Toolbar, os[17] as ScrollView, os[4] as TextView, os[22] as View, os[9] as TextView) {
    /**
     * Bit layout: 1 whole model, 2 view model, 4 imageUrl, 8 approverDisplayName, 16 heading, 32
     * totalPerdiem, 64 isPerdiem, 128 advancePerdiem, 256 currencySymbol, 512 workflowName, 1024
     * approverName, 2048 editEnabled, 4096 full rebind. Every read or write of this field happens
     * under synchronized(this).
     */
    var dirtyFlags: Long = -1L
    /**
     * These three listeners are created on the first pass that has a view model and are reused
     * afterwards. Each pass only repoints their handler.
     */
    var listDialogListener: ApproverDialogListener?=null
    var secondListDialogListener: SecondApproverDialogListener?=null
    var submitListener: SubmitClickListener?=null

    /**
     * Each watcher copies the edited text into the model and notifies with the same field id that
     * onFieldChange() maps to that view's dirty bit. The model value and the view then stay in step without a
     * full rebind.
     */
    val nameTextListener=object: InverseBindingListener {
        override fun onChange() {
            val str=TextViewBindingAdapter.getTextString(nameText)
            val requestModel2=secondaryState
            if(requestModel2 != null) {
                requestModel2.advancePerdiem=str
                requestModel2.notifyPropertyChanged(6)
            }
        }
    }
    val phoneTextListener=object: InverseBindingListener {
        override fun onChange() {
            val str=TextViewBindingAdapter.getTextString(phoneText)
            val requestModel2=secondaryState
            if(requestModel2 != null) {
                requestModel2.approverName=str
                requestModel2.notifyPropertyChanged(11)
            }
        }
    }
    val bioTextListener=object: InverseBindingListener {
        override fun onChange() {
            val str=TextViewBindingAdapter.getTextString(bioText)
            val requestModel2=secondaryState
            if(requestModel2 != null) {
                requestModel2.currencySymbol=str
                requestModel2.notifyPropertyChanged(97)
            }
        }
    }
    val followingTextListener=object: InverseBindingListener {
        override fun onChange() {
            val str=TextViewBindingAdapter.getTextString(followingText)
            val requestModel2=secondaryState
            if(requestModel2 != null) {
                requestModel2.approverDisplayName=str
                requestModel2.notifyPropertyChanged(12)
            }
        }
    }
    val locationTextListener=object: InverseBindingListener {
        override fun onChange() {
            val str=TextViewBindingAdapter.getTextString(locationText)
            val requestModel2=secondaryState
            if(requestModel2 != null) {
                requestModel2.heading=str
                requestModel2.notifyPropertyChanged(298)
            }
        }
    }
    val websiteTextListener=object: InverseBindingListener {
        override fun onChange() {
            val str=TextViewBindingAdapter.getTextString(websiteText)
            val requestModel2=secondaryState
            if(requestModel2 != null) {
                requestModel2.totalPerdiem=str
                requestModel2.notifyPropertyChanged(534)
            }
        }
    }
    val joinedTextListener=object: InverseBindingListener {
        override fun onChange() {
            val str=TextViewBindingAdapter.getTextString(joinedText)
            val requestModel2=secondaryState
            if(requestModel2 != null) {
                requestModel2.workflowName=str
                requestModel2.notifyPropertyChanged(567)
            }
        }
    }

    /**
     * Clearing the tags that mapBindings() read removes the binding markers from the bound views,
     * and setRootTag() links this binding to its root view.
     */
    init {
        val appBarLayout=os[13] as AppBarLayout
        val sectionTitleText=os[21] as TextView
        val toolbarTitleText=os[15] as TextView
        val contentLayout=os[16] as ConstraintLayout
        val footerText=os[20] as TextView
        nameText.setTag(null as Any?)
        emailText.setTag(null as Any?)
        phoneText.setTag(null as Any?)
        editButton.setTag(null as Any?)
        bioText.setTag(null as Any?)
        followingText.setTag(null as Any?)
        val rootLayout=os[0] as ConstraintLayout
        rootLayout.setTag(null as Any?)
        profileImage.setTag(null as Any?)
        statsLayout.setTag(null as Any?)
        menuLayout.setTag(null as Any?)
        locationText.setTag(null as Any?)
        websiteText.setTag(null as Any?)
        joinedText.setTag(null as Any?)
        setRootTag(view)
        // Marks every binding as dirty for the first pass.
        synchronized(this) {
            dirtyFlags=4096L
        }
        requestRebind()
    }

    /**
     * Public entry point: maps the root's views into 23 slots, using viewIndexes for the views
     * found by id.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, ViewDataBinding.mapBindings(component, root, 23, null, viewIndexes))

    /**
     * Each view setter below runs only when the pass's flags intersect that view's mask. Every
     * mask includes 4096, so a full rebind refreshes all of them.
     */
    override fun executeBindings() {
        // The flags are read and cleared under the lock, so changes arriving while executeBindings() runs set
        // fresh bits and are picked up on the next pass.
        var j=synchronized(this) {
            val flags=dirtyFlags
            dirtyFlags=0L
            flags
        }
        val requestModel3=secondaryState
        val secondaryViewModel3=secondaryViewModel
        var i=0
        val bool: Boolean
        val website: String?
        val following: String?
        val location: String?
        val joined: String?
        val bio: String?
        val phone: String?
        val imageUrl: String?
        val name: String?
        if(j and 8189 != 0L) {
            // safeUnbox turns a null editEnabled, or a null model, into false, so the edit button
            // is disabled until the model says otherwise.
            bool=if(j and 6145 != 0L) safeUnbox(requestModel3?.editEnabled) else false
            website=if(j and 4129 != 0L && requestModel3 != null) requestModel3.totalPerdiem else null
            following=if(j and 4105 != 0L && requestModel3 != null) requestModel3.approverDisplayName else null
            location=if(j and 4113 != 0L && requestModel3 != null) requestModel3.heading else null
            // Worked case: isPerdiem true keeps i at 0 (View.VISIBLE). false, null, or a missing
            // model set i to 4 (View.INVISIBLE), which hides nameText and emailText while keeping
            // their space.
            val showMenuFlags=j and 4161
            if(showMenuFlags != 0L) {
                val showMenu=safeUnbox(requestModel3?.isPerdiem)
                if(showMenuFlags != 0L) {
                    j=j or (if(showMenu) 16384L else 8192L)
                }
                if(!showMenu) {
                    i=4
                }
            }
            joined=if(j and 4609 != 0L && requestModel3 != null) requestModel3.workflowName else null
            bio=if(j and 4353 != 0L && requestModel3 != null) requestModel3.currencySymbol else null
            phone=if(j and 5121 != 0L && requestModel3 != null) requestModel3.approverName else null
            // Each value is read only when its own bit, bit 1 or bit 4096 is set. Example: a
            // change to approverName sets 1024, and 1024 and 5121 is nonzero, so only phone is
            // read.
            imageUrl=if(j and 4101 != 0L && requestModel3 != null) requestModel3.imageUrl else null
            name=if(j and 4225 != 0L && requestModel3 != null) requestModel3.advancePerdiem else null
        }
        else {
            bool=false
            i=0
            name=null
            following=null
            website=null
            location=null
            joined=null
            bio=null
            phone=null
            imageUrl=null
        }
        // 4098 is the view-model bit plus the full-rebind bit. Listener wiring is redone only for
        // those.
        val viewModelFlags=j and 4098
        var submitClickListener: SubmitClickListener?=null
        var secondApproverDialogListener: SecondApproverDialogListener?=null
        var approverDialogListener: ApproverDialogListener?=null
        // When the view model is null, the three locals stay null. The block at the
        // setOnClickListener calls then removes the click handlers instead of keeping stale ones.
        if(viewModelFlags != 0L && secondaryViewModel3 != null) {
            approverDialogListener=listDialogListener
            if(approverDialogListener == null) {
                approverDialogListener=ApproverDialogListener()
                listDialogListener=approverDialogListener
            }
            approverDialogListener.handler=secondaryViewModel3
            secondApproverDialogListener=secondListDialogListener
            if(secondApproverDialogListener == null) {
                secondApproverDialogListener=SecondApproverDialogListener()
                secondListDialogListener=secondApproverDialogListener
            }
            secondApproverDialogListener.handler=secondaryViewModel3
            submitClickListener=submitListener
            if(submitClickListener == null) {
                submitClickListener=SubmitClickListener()
                submitListener=submitClickListener
            }
            submitClickListener.handler=secondaryViewModel3
        }
        // Trace: typing into nameText stores advancePerdiem and notifies field 6, which
        // onFieldChange() maps to 128. 128 and 4225 is nonzero, so the next pass writes the value
        // back to nameText and touches no other text view.
        if(j and 4225 != 0L) {
            TextViewBindingAdapter.setText(nameText, name)
        }
        if(j and 4161 != 0L) {
            nameText.setVisibility(i)
            emailText.setVisibility(i)
        }
        // Watchers are installed only on a full rebind, which happens after construction or
        // invalidateAll(). Changes to a single field never reattach them.
        if(j and 4096 != 0L) {
            TextViewBindingAdapter.setTextWatcher(nameText, null, null, null, nameTextListener)
            TextViewBindingAdapter.setTextWatcher(phoneText, null, null, null, phoneTextListener)
            TextViewBindingAdapter.setTextWatcher(bioText, null, null, null, bioTextListener)
            TextViewBindingAdapter.setTextWatcher(followingText, null, null, null, followingTextListener)
            TextViewBindingAdapter.setTextWatcher(locationText, null, null, null, locationTextListener)
            TextViewBindingAdapter.setTextWatcher(websiteText, null, null, null, websiteTextListener)
            TextViewBindingAdapter.setTextWatcher(joinedText, null, null, null, joinedTextListener)
        }
        if(j and 5121 != 0L) {
            TextViewBindingAdapter.setText(phoneText, phone)
        }
        if(j and 6145 != 0L) {
            editButton.setEnabled(bool)
        }
        // Runs whenever the view model bit is set, with either the shared listeners or nulls.
        if(viewModelFlags != 0L) {
            editButton.setOnClickListener(submitClickListener)
            statsLayout.setOnClickListener(approverDialogListener)
            menuLayout.setOnClickListener(secondApproverDialogListener)
        }
        if(j and 4353 != 0L) {
            TextViewBindingAdapter.setText(bioText, bio)
        }
        if(j and 4105 != 0L) {
            TextViewBindingAdapter.setText(followingText, following)
        }
        // The image is reloaded only when imageUrl, the whole model, or a full rebind is flagged.
        if(j and 4101 != 0L) {
            ViewUtils.loadCircleImage(profileImage, imageUrl)
        }
        if(j and 4113 != 0L) {
            TextViewBindingAdapter.setText(locationText, location)
        }
        if(j and 4129 != 0L) {
            TextViewBindingAdapter.setText(websiteText, website)
        }
        if(j and 4609 != 0L) {
            TextViewBindingAdapter.setText(joinedText, joined)
        }
    }

    /**
     * Any set bit, including one that arrived during a running pass, counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if(dirtyFlags != 0L) {
            return true
            }
        }
        return false
    }

    /**
     * Overwrites rather than ORs, which loses no work: 4096 matches every mask in
     * executeBindings().
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4096L
        }
        requestRebind()
    }

    /**
     * Accepts any variable id without storing it. The data reaches this binding only through the
     * two typed setters below.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return true
    }

    /**
     * id is the registration slot from updateRegistration(). Only slot 0, the model, is used. A
     * true result means the field maps to a dirty bit and the base class should rebind. A false
     * result leaves the views untouched.
     */
    override fun onFieldChange(id: Int, sender: Any?, fieldId: Int): Boolean {
        if(id != 0) {
            return false
        }
        val requestModel2=sender as ApprovalRequestModel?
        if(fieldId == 0) {
            synchronized(this) {
                dirtyFlags=dirtyFlags or 1
            }
        }
        else if(fieldId == 184) {
            synchronized(this) {
                dirtyFlags=dirtyFlags or 4
            }
        }
        else if(fieldId == 12) {
            synchronized(this) {
                dirtyFlags=dirtyFlags or 8
            }
        }
        else if(fieldId == 298) {
            synchronized(this) {
                dirtyFlags=dirtyFlags or 16
            }
        }
        else if(fieldId == 534) {
            synchronized(this) {
                dirtyFlags=dirtyFlags or 32
            }
        }
        else if(fieldId == 348) {
            synchronized(this) {
                dirtyFlags=dirtyFlags or 64
            }
        }
        else if(fieldId == 6) {
            synchronized(this) {
                dirtyFlags=dirtyFlags or 128
            }
        }
        else if(fieldId == 97) {
            synchronized(this) {
                dirtyFlags=dirtyFlags or 256
            }
        }
        else if(fieldId == 567) {
            synchronized(this) {
                dirtyFlags=dirtyFlags or 512
            }
        }
        else if(fieldId == 11) {
            synchronized(this) {
                dirtyFlags=dirtyFlags or 1024
            }
        }
        else if(fieldId != 137) {
            return false
        }
        else {
            synchronized(this) {
                dirtyFlags=dirtyFlags or 2048
            }
        }
        return true
    }

    /**
     * Registering in slot 0 is what routes the model's notifyPropertyChanged() calls into
     * onFieldChange(). Assigning the field directly would skip that routing, and edits would no
     * longer refresh the views.
     */
    override fun setSecondaryState(requestModel2: ApprovalRequestModel?) {
        updateRegistration(0, requestModel2)
        secondaryState=requestModel2
        synchronized(this) {
            dirtyFlags=dirtyFlags or 1
        }
        notifyPropertyChanged(228)
        requestRebind()
    }

    /**
     * The view model is not registered for notifications. Its own property changes never trigger a
     * pass. Only calling this setter rewires the click listeners.
     */
    override fun setSecondaryViewModel(secondaryViewModel3: TravelRequestWorkFlowViewModel?) {
        secondaryViewModel=secondaryViewModel3
        synchronized(this) {
            dirtyFlags=dirtyFlags or 2
        }
        notifyPropertyChanged(561)
        requestRebind()
    }

    /**
     * Click handler for statsLayout. It opens the list dialog backed by the view model's
     * approverListAdapter.
     */
    class ApproverDialogListener : View.OnClickListener {
        var handler: TravelRequestWorkFlowViewModel?=null

        override fun onClick(view: View) {
            // executeBindings() installs this listener only after setting its handler to a non-null view model,
            // so the !! holds for any attached listener.
            val selectedLevel=handler!!
            val level=selectedLevel.selectedLevel
            val context=selectedLevel.context
            // A selectedLevel of -1 means no level has been chosen. The dialog is then not built,
            // and a message goes through the view model's navigator instead.
            if(level != -1) {
                val dialog=Dialog(view.getContext(), android.R.style.Theme_NoTitleBar)
                val dialogEditText: View=DialogInflater.inflateAndFind(dialog.getWindow(), 0, dialog, 2131558575, 2131362470) as EditText
                val recyclerView=dialog.findViewById<View>(2131362943) as RecyclerView
                // The view model keeps a reference to this dialog's label view. Each new dialog
                // replaces the label reference held by the earlier one.
                selectedLevel.levelLabel=dialog.findViewById<View>(2131364202) as TextView
                val dialogTitleText=dialog.findViewById<View>(2131364206) as TextView
                val dialogMessageText=dialog.findViewById<View>(2131364205) as TextView
                recyclerView.setLayoutManager(LinearLayoutManager(view.getContext()))
                // Each click builds a new Dialog and RecyclerView, so the divider is added once
                // per list and does not stack.
                recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                val adapter=selectedLevel.approverListAdapter
                recyclerView.setAdapter(adapter)
                dialogEditText.clearFocus()
                // The dialog's edit field takes no space in this list dialog.
                dialogEditText.setVisibility(View.GONE)
                // The returned object supplies the message string. The label and title are set as
                // part of the same call.
                dialogMessageText.setText(DialogViewUtils.setVisibilityAndText(selectedLevel.levelLabel, 0, view, 2131886532, dialogTitleText).getString(2131886531))
                // Runs after the adapter is attached, so whatever the view model loads can show in
                // this dialog's list.
                selectedLevel.submitForm(true)
                // The selection callback is held by the view model's adapter. Opening another dialog
                // replaces it, so only the most recent dialog receives selections.
                adapter.selectionCallback=ResultDialogCallback(selectedLevel, dialog)
                dialog.show()
            }
            else {
                ResourceUtils.setResourceText(2131886535, selectedLevel.navigator, context, "getString(...)", "w")
            }
        }
    }

    /**
     * Click handler for menuLayout. It opens the same dialog layout, filled from approverAdapter.
     * Unlike the first dialog, it opens without checking selectedLevel.
     */
    class SecondApproverDialogListener : View.OnClickListener {
        var handler: TravelRequestWorkFlowViewModel?=null

        override fun onClick(view: View) {
            // Like the other listeners, this one is attached only after executeBindings() gives it
            // a non-null handler.
            val workFlowViewModel=handler!!
            val dialog=Dialog(view.getContext(), android.R.style.Theme_NoTitleBar)
            val dialogEditText: View=DialogInflater.inflateAndFind(dialog.getWindow(), 0, dialog, 2131558575, 2131362470) as EditText
            val recyclerView=dialog.findViewById<View>(2131362943) as RecyclerView
            workFlowViewModel.levelLabel=dialog.findViewById<View>(2131364202) as TextView
            val dialogTitleText=dialog.findViewById<View>(2131364206) as TextView
            val dialogMessageText=dialog.findViewById<View>(2131364205) as TextView
            recyclerView.setLayoutManager(LinearLayoutManager(view.getContext()))
            recyclerView.addItemDecoration(DividerItemDecoration(workFlowViewModel.context, DividerItemDecoration.VERTICAL))
            val adapter2=workFlowViewModel.approverAdapter
            recyclerView.setAdapter(adapter2)
            dialogEditText.clearFocus()
            dialogEditText.setVisibility(View.GONE)
            dialogMessageText.setText(DialogViewUtils.setVisibilityAndText(workFlowViewModel.levelLabel, 0, view, 2131886534, dialogTitleText).getString(2131886533))
            // Called after the adapter is attached, so the approvers it fetches populate this
            // dialog's list.
            workFlowViewModel.fetchApprovers(true)
            // The callback is held by the view model's adapter, so the last dialog opened here owns
            // selections.
            adapter2.selectionCallback=WorkflowSelectListener(workFlowViewModel, dialog)
            dialog.show()
        }
    }

    /**
     * Click handler for editButton. It checks that a level and an approver are chosen, then builds
     * and submits the approval request.
     */
    class SubmitClickListener : View.OnClickListener {
        var handler: TravelRequestWorkFlowViewModel?=null

        override fun onClick(view: View) {
            val secondaryViewModel=handler!!
            val approvalData=secondaryViewModel.approvalData
            // Submit is disabled before validation. Each rejection branch turns it back on, so the
            // user can retry after a warning.
            approvalData.setSubmitEnabled(false)
            val selectedLevel=secondaryViewModel.selectedLevel
            val context=secondaryViewModel.context
            // Both selectedLevel and selectedEmployeeCode use -1 for "nothing chosen". Each has
            // its own warning text.
            if(selectedLevel != -1) {
                if(secondaryViewModel.selectedEmployeeCode != -1) {
                    // formData is reparsed from its string form. getInt() throws JSONException
                    // when ModuleId or ObjectId is missing or not numeric.
                    val jSONObject=JSONObject(secondaryViewModel.formData.toString())
                    val jSONObject2=JSONObject()
                    jSONObject2.put("moduleId", jSONObject.getInt("ModuleId"))
                    jSONObject2.put("objectId", jSONObject.getInt("ObjectId"))
                    // The whole form travels as one nested JSON string inside the request body.
                    jSONObject2.put("requestForm", jSONObject.toString())
                    // Example: with selectedLevel 3, the body carries workflowId 3, requestId 0
                    // and levelId 1, whatever else the form holds.
                    jSONObject2.put("workflowId", secondaryViewModel.selectedLevel)
                    jSONObject2.put("requestId", 0)
                    JsonUtils.putCountAndTimestamp(jSONObject2, "approverCode", secondaryViewModel.selectedEmployeeCode, "reqIpAddress")
                    jSONObject2.put("noOfLevels", secondaryViewModel.noOfLevels)
                    jSONObject2.put("authType", secondaryViewModel.authType)
                    jSONObject2.put("levelId", 1)
                    jSONObject2.put("approvalType", secondaryViewModel.levelType)
                    // Converts the org.json object to a Gson JsonObject, the type
                    // SubmitStateHandler is given.
                    val approvalRequest3Modal=JsonParser.parseString(jSONObject2.toString()).asJsonObject
                    // The request is handed to authSettings together with a SubmitStateHandler
                    // built from the view model and the payload. On this path submit stays
                    // disabled after the click.
                    secondaryViewModel.authSettings.execute(SubmitStateHandler(secondaryViewModel, approvalRequest3Modal))
                }
                else {
                    approvalData.setSubmitEnabled(true)
                    ResourceUtils.setResourceText(2131886536, secondaryViewModel.navigator, context, "getString(...)", "w")
                }
            }
            else {
                approvalData.setSubmitEnabled(true)
                ResourceUtils.setResourceText(2131886537, secondaryViewModel.navigator, context, "getString(...)", "w")
            }
        }
    }

    /**
     * Shared by all instances and filled once, when the class loads.
     */
    companion object {
        // Binding indexes of the views that are looked up by id.
        @JvmField
        val viewIndexes=SparseIntArray()

        init {
            // Each entry maps a view id to its slot in the 23-slot array. The slot numbers must
            // match the casts in the private constructor and init.
            viewIndexes.put(2131361935, 13)
            viewIndexes.put(2131364130, 14)
            viewIndexes.put(2131363982, 15)
            viewIndexes.put(2131364136, 16)
            viewIndexes.put(2131364143, 17)
            viewIndexes.put(2131362281, 18)
            viewIndexes.put(2131362284, 19)
            viewIndexes.put(2131364381, 20)
            viewIndexes.put(2131361946, 21)
            viewIndexes.put(2131364330, 22)
        }
    }
}
