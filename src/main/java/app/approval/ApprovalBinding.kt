/*
 * Binds a profile-and-approval screen layout to two models: a ShiftExchangeInfo profile, whose
 * text fields it shows and writes back two-way, and an OverTimeRequestViewModel that drives the
 * save button and two list dialogs. Setters and property-change callbacks set bits in _dirtyFlags
 * and request a rebind. executeBindings then reads those bits under a lock, clears them and
 * touches only the views whose masks match. The save button's click goes through an
 * IndexedLoaderAdapter back into load, which builds the approval request. The two nested click
 * listeners each open a dialog that shares an adapter with the view model, wiring a selection
 * callback for as long as that dialog is open.
 */
package app.approval

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import app.adapter2.ApproverListAdapter
import app.adapter2.CoveringPersonAdapter
import com.obladex.hcmv3.attendance.utils.views.ImageBindingAdapter
import app.overtime.OverTimeRequestViewModel
import app.overtime.PostOverTimeCallback
import app.overtime.ShiftDialogCallback
import app.overtime.ShiftExchangeInfo
import app.overtime.ShiftQrResultListener
import app.ui.helpers.setOnSafeClickListener
import com.google.gson.JsonParser
import de.hdodenhof.circleimageview.CircleImageView
import listeners.IndexedLoaderAdapter
import listeners.IndexedLoaderAdapter.IndexLoader
import org.json.JSONObject

/**
 * The os array comes from mapBindings, and the constructor picks views from it by fixed index, so
 * the order of these casts must match the layout's binding tags and the sViewsWithIds table below.
 */
class ApprovalBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View?,
    os: Array<Any?>
) : ProfileBinding(
    bindingComponent, root,
    os[9] as TextView,
    os[10] as Button,
    os[2] as TextView,
    os[4] as TextView,
    os[5] as TextView,
    os[18] as View,
    os[1] as CircleImageView,
    os[8] as RelativeLayout,
    os[6] as RelativeLayout,
    os[12] as Toolbar,
    os[15] as ScrollView,
    os[22] as View,
    os[7] as TextView,
    os[3] as TextView
), IndexLoader {
    /**
     * Created in init with this instance and index 1; the save button's click handler invokes it,
     * and load is the method it calls back into.
     */
    val _loader: IndexedLoaderAdapter

    /**
     * Bit meanings, taken from the setters and onChangeProfile: 0x1 whole profile, 0x2 summary
     * model, 0x4 to 0x100 single profile properties (BR ids 184, 12, 568, 229, 530, 567, 11),
     * 0x200 full rebind. Starting at all ones, the value is replaced with 0x200 in init.
     */
    var _dirtyFlags = -0x1L

    /**
     * Cached across rebinds and only re-pointed at the current summary model, so rebinding does
     * not allocate a new listener each time.
     */
    @Nullable
    var approverListener: ApproveClickListener? = null

    @Nullable
    var rejectListener: RejectClickListener? = null

    /**
     * Inverse half of the two-way binding for nameText: user edits are copied into employeeName,
     * and notifying id 11 makes onChangeProfile set bit 0x100, the same bit that pushes
     * employeeName back into nameText. The five listeners below follow this pattern for their own
     * field and id. Each one does nothing while no profile model is set.
     */
    val nameTextandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString: String? = TextViewBindingAdapter.getTextString(nameText)
            val model: ShiftExchangeInfo? = profileModel
            if (model != null) {
                model.employeeName = textString
                model.notifyPropertyChanged(11)
            }
        }
    }
    val emailTextandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString: String? = TextViewBindingAdapter.getTextString(emailText)
            val model: ShiftExchangeInfo? = profileModel
            if (model != null) {
                model.displayName = textString
                model.notifyPropertyChanged(12)
            }
        }
    }
    val phoneTextandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString: String? = TextViewBindingAdapter.getTextString(phoneText)
            val model: ShiftExchangeInfo? = profileModel
            if (model != null) {
                model.remarks = textString
                model.notifyPropertyChanged(229)
            }
        }
    }
    val addressTextandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString: String? = TextViewBindingAdapter.getTextString(addressText)
            val model: ShiftExchangeInfo? = profileModel
            if (model != null) {
                model.statusText = textString
                model.notifyPropertyChanged(530)
            }
        }
    }
    val statusTextandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString: String? = TextViewBindingAdapter.getTextString(statusText)
            val model: ShiftExchangeInfo? = profileModel
            if (model != null) {
                model.imageUrl = textString
                model.notifyPropertyChanged(567)
            }
        }
    }
    val infoTextandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString: String? = TextViewBindingAdapter.getTextString(infoText)
            val model: ShiftExchangeInfo? = profileModel
            if (model != null) {
                model.shiftName = textString
                model.notifyPropertyChanged(568)
            }
        }
    }

    /**
     * Maps 23 views from the inflated root, using sViewsWithIds for views that have ids but no
     * binding expression, then hands the array to the primary constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds)
    ) {
    }

    /**
     * Clearing the tags removes the binding markers that mapBindings read, so the views carry no
     * stale tags after mapping.
     */
    init {
        nameText.setTag(null)
        saveButton.setTag(null)
        emailText.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        phoneText.setTag(null)
        addressText.setTag(null)
        avatarImage.setTag(null)
        headerLayout.setTag(null)
        contentLayout.setTag(null)
        statusText.setTag(null)
        infoText.setTag(null)
        setRootTag(root)
        _loader = IndexedLoaderAdapter(this, 1)
        // Setting 0x200 before the first rebind makes every mask in executeBindings match, because
        // each mask includes 0x200, so the first pass fills every view and installs all watchers
        // and click handlers.
        synchronized(this) { _dirtyFlags = 0x200L }
        requestRebind()
    }

    /**
     * Click callback of the save button: posts the approval request, or warns when no
     * workflow or no approver is selected. Returns false only when there is no summary model.
     */
    override fun load(index: Int): Any? {
        // Without a summary model the click is reported as unhandled by returning false; every
        // other path returns true, including the two warning paths.
        val model: OverTimeRequestViewModel? = this.summaryModel
        if (model == null) return false
        // The workflow check comes before the approver check, so with neither selected, only the
        // workflow warning resource is shown.
        if (model.selectedWorkflowId != -1) {
            if (model.selectedApproverId != -1) {
                // Copies formData by parsing its string form. getInt throws JSONException if
                // ModuleId or ObjectId is missing or not numeric, which aborts the post.
                val formData: JSONObject = JSONObject(model.formData.toString())
                val approvalRequestJson = JSONObject().apply {
                    put("moduleId", formData.getInt("ModuleId"))
                    put("objectId", formData.getInt("ObjectId"))
                    // The whole form is embedded as a string, not as a nested object.
                    put("requestForm", formData.toString())
                    put("workflowId", model.selectedWorkflowId)
                    put("requestId", 0)

                    JsonUtils.putCountAndTimestamp(this, "approverCode", model.selectedApproverId, "reqIpAddress")
                    put("noOfLevels", model.noOfLevels)
                    put("authType", model.authType)
                    put("levelId", 1)
                    put("approvalType", model.levelType)
                }
                // Re-parses the finished org.json request into a Gson JsonObject, the type
                // PostOverTimeCallback is built with.
                val res = JsonParser.parseString(approvalRequestJson.toString()).asJsonObject
                model.authSettings.execute(PostOverTimeCallback(model, res))
            } else ResourceUtils.setResourceText(
                2131886968,
                model.uiCallback,
                model.context,
                "getString(...)",
                "w"
            )
        } else ResourceUtils.setResourceText(2131886969, model.uiCallback, model.context, "getString(...)", "w")
        return true
    }

    /**
     * Reads the models, computes only the values whose dirty bits are set, then applies them to
     * the views; a null profile model yields null text for every field it feeds.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        var statusTextPropertyChange: String? = null
        var qrUrl: String? = null
        var status: String? = null
        var profileName: String? = null
        var profileRemarks: String? = null
        var profileInfo: String? = null
        var profileShiftName: String? = null
        var approveClick: ApproveClickListener? = null
        var rejectClick: RejectClickListener? = null
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0L
        }
        val summaryModel = this.summaryModel
        val profileModel = this.profileModel
        // 0x3fd is every bit except 0x2, so a pass caused only by a new summary model skips
        // reading the profile. For example, an edit in emailText notifies id 12, which sets 0x8.
        // 0x8 matches 0x3fd and 0x209, so only displayName is read and written to emailText.
        if ((dirtyFlags and 0x3fdL) != 0L) {
            if ((dirtyFlags and 0x205L) != 0L) {
                qrUrl = if (profileModel != null) profileModel.qrUrl else null
            }
            if ((dirtyFlags and 0x241L) != 0L) {
                profileName = if (profileModel != null) profileModel.statusText else null
            }
            if ((dirtyFlags and 0x209L) != 0L) {
                profileRemarks = if (profileModel != null) profileModel.displayName else null
            }
            if ((dirtyFlags and 0x221L) != 0L) {
                profileShiftName = if (profileModel != null) profileModel.remarks else null
            }
            if ((dirtyFlags and 0x281L) != 0L) {
                profileInfo = if (profileModel != null) profileModel.imageUrl else null
            }
            if ((dirtyFlags and 0x211L) != 0L) {
                status =
                    if (profileModel != null) profileModel.shiftName else null
            }
            if ((dirtyFlags and 0x301L) != 0L) {
                statusTextPropertyChange =
                    if (profileModel != null) profileModel.employeeName else null
            }
        }
        // If the summary model is null here, approveClick and rejectClick stay null, and the
        // setOnClickListener calls below clear both layouts' click handlers.
        if ((dirtyFlags and 0x202L) != 0L && summaryModel != null) {
            if (approverListener == null) {
                approverListener = ApproveClickListener()
            }
            approverListener!!.viewModel = summaryModel
            approveClick = approverListener
            if (rejectListener == null) {
                rejectListener = RejectClickListener()
            }
            rejectListener!!.viewModel = summaryModel
            rejectClick = rejectListener
        }
        if ((dirtyFlags and 0x301L) != 0L) {
            TextViewBindingAdapter.setText(nameText, statusTextPropertyChange)
        }
        // Watchers and the save handler are installed only on a full rebind (init or
        // invalidateAll), never on per-property updates, so each is attached once per full rebind
        // rather than once per change.
        if ((dirtyFlags and 0x200L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(nameText, null, null, null, nameTextandroidTextAttrChanged)
            // The handler passes the clicked view to _loader, not to load directly.
            saveButton.setOnSafeClickListener { _loader.invoke(it) }
            TextViewBindingAdapter.setTextWatcher(
                emailText,
                null,
                null,
                null,
                emailTextandroidTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                phoneText,
                null,
                null,
                null,
                phoneTextandroidTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                addressText,
                null,
                null,
                null,
                addressTextandroidTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                statusText,
                null,
                null,
                null,
                statusTextandroidTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                infoText,
                null,
                null,
                null,
                infoTextandroidTextAttrChanged
            )
        }
        if ((dirtyFlags and 0x209L) != 0L) {
            TextViewBindingAdapter.setText(emailText, profileRemarks)
        }
        if ((dirtyFlags and 0x221L) != 0L) {
            TextViewBindingAdapter.setText(phoneText, profileShiftName)
        }
        if ((dirtyFlags and 0x241L) != 0L) {
            TextViewBindingAdapter.setText(addressText, profileName)
        }
        if ((dirtyFlags and 0x205L) != 0L) {
            // The image comes from qrUrl, which changes with bit 0x4, set when the profile
            // notifies id 184.
            ImageBindingAdapter.loadImage(avatarImage, qrUrl)
        }
        if ((dirtyFlags and 0x202L) != 0L) {
            headerLayout.setOnClickListener(approveClick)
            contentLayout.setOnClickListener(rejectClick)
        }
        if ((dirtyFlags and 0x281L) != 0L) {
            TextViewBindingAdapter.setText(statusText, profileInfo)
        }
        if ((dirtyFlags and 0x211L) != 0L) {
            TextViewBindingAdapter.setText(infoText, status)
        }
    }

    /**
     * Any set bit counts as pending, including bits set by a property change while no profile is
     * bound.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces, rather than ORs, the flags with 0x200; since every mask includes 0x200, earlier
     * partial bits add nothing.
     */
    override fun invalidateAll() {
        synchronized(this) {
            _dirtyFlags = 0x200L
        }
        requestRebind()
    }

    /**
     * Returns false for any other id, telling the caller this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            228 -> setProfileModel(variable as ShiftExchangeInfo?)
            561 -> setSummaryModel(variable as OverTimeRequestViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * Only observable slot 0, the profile registered in setProfileModel, is watched; other slots
     * return false and leave the bindings unchanged.
     */
    override fun onFieldChange(index: Int, observable: Any?, fieldId: Int): Boolean {
        when (index) {
            0 -> return onChangeProfile(
                profile = observable as ShiftExchangeInfo?,
                fieldId = fieldId
            )
        }
        return false
    }

    // fieldId is the BR id of the changed profile property, 0 for all of them
    private fun onChangeProfile(profile: ShiftExchangeInfo?, fieldId: Int): Boolean {
        // Each known property id sets its own bit and returns true; an unknown id returns false
        // and sets no bit, so that property's change does not touch any view.
        if (fieldId == 0) {
            synchronized(this) { _dirtyFlags = _dirtyFlags or 0x1L }
            return true
        }
        if (fieldId == 184) {
            synchronized(this) { _dirtyFlags = _dirtyFlags or 0x4L }
            return true
        }
        if (fieldId == 12) {
            synchronized(this) { _dirtyFlags = _dirtyFlags or 0x8L }
            return true
        }
        if (fieldId == 568) {
            synchronized(this) { _dirtyFlags = _dirtyFlags or 0x10L }
            return true
        }
        if (fieldId == 229) {
            synchronized(this) { _dirtyFlags = _dirtyFlags or 0x20L }
            return true
        }
        if (fieldId == 530) {
            synchronized(this) { _dirtyFlags = _dirtyFlags or 0x40L }
            return true
        }
        if (fieldId == 567) {
            synchronized(this) { _dirtyFlags = _dirtyFlags or 0x80L }
            return true
        }
        if (fieldId == 11) {
            synchronized(this) { _dirtyFlags = _dirtyFlags or 0x100L }
            return true
        }
        return false
    }

    /**
     * updateRegistration(0, …) swaps the observer from the previous profile to this one, so only
     * the current profile's property changes reach onFieldChange. Bit 0x1 then refreshes every
     * profile-bound view.
     */
    override fun setProfileModel(@Nullable profile: ShiftExchangeInfo?) {
        updateRegistration(0, profile)
        profileModel = profile
        synchronized(this) { _dirtyFlags = _dirtyFlags or 0x1L }
        notifyPropertyChanged(228)
        super.requestRebind()
    }

    /**
     * The summary model is not registered as an observable, so changes inside it never trigger a
     * rebind; only calling this setter does, through bit 0x2.
     */
    override fun setSummaryModel(@Nullable summaryModel: OverTimeRequestViewModel?) {
        this.summaryModel = summaryModel
        synchronized(this) { _dirtyFlags = _dirtyFlags or 0x2L }
        notifyPropertyChanged(561)
        super.requestRebind()
    }

    /**
     * viewModel is assigned in executeBindings before this listener is attached to headerLayout,
     * so it is initialized before any click arrives.
     */
    class ApproveClickListener : View.OnClickListener {
        lateinit var viewModel: OverTimeRequestViewModel

        override fun onClick(v: View) {
            // Without a selected workflow, no dialog opens and a warning resource is shown
            // instead.
            if (viewModel.selectedWorkflowId != -1) {
                Dialog(v.context, android.R.style.Theme_NoTitleBar).let {
                    // Gives the dialog window a fully transparent ColorDrawable background and
                    // then inflates the content. The filter EditText is fetched only so it can be
                    // hidden below.
                    val editText = it.apply { window!!.setBackgroundDrawable(ColorDrawable(0)); setContentView(2131558575) }.findViewById<View>(R.id.my_filter) as EditText
                    val coveringsList = it.findViewById<View>(R.id.coverings_list) as RecyclerView
                    // The message view is stored on the view model, so code outside this listener
                    // can write into the open dialog.
                    viewModel.errorView = it.findViewById<View>(R.id.message) as TextView
                    val titleMessage = it.findViewById<View>(R.id.title_message) as TextView
                    val title = it.findViewById<View>(R.id.title) as TextView

                    coveringsList.apply {
                        layoutManager = LinearLayoutManager(v.context)
                        addItemDecoration(DividerItemDecoration(viewModel.context, DividerItemDecoration.VERTICAL))
                        adapter = viewModel.workflowAdapter
                    }
                    editText.clearFocus()
                    editText.visibility = View.GONE
                    title.text =
                        ViewUtils.setVisibilityAndText(
                            viewModel.errorView,
                            View.VISIBLE,
                            v,
                            2131886963,
                            titleMessage
                        )
                            .getString(2131886962)
                    // Loads approvers into the list only after the adapter and title are in place.
                    viewModel.loadApprovers(true)

                    // This is set on the view model's adapter, so the most recently opened dialog
                    // receives approver selections.
                    viewModel.workflowAdapter.approverListener =
                        ShiftQrResultListener(viewModel, it)
                    // Clearing the callback on dismiss stops a closed dialog from receiving
                    // selections from the shared adapter.
                    it.setOnDismissListener { viewModel.workflowAdapter.approverListener = null }
                    it.show()
                }
            } else ResourceUtils.setResourceText(
                2131886967,
                viewModel.uiCallback,
                viewModel.context,
                "getString(...)",
                "w"
            )
        }
    }

    /**
     * Like ApproveClickListener, but with no selection check, so it opens its dialog on every
     * click. It shows approverAdapter, loads workflows and installs a ShiftDialogCallback.
     */
    class RejectClickListener : View.OnClickListener {
        lateinit var viewModel: OverTimeRequestViewModel

        override fun onClick(v: View) {
            Dialog(v.context, android.R.style.Theme_NoTitleBar).let {
                val editText = it.apply { window!!.setBackgroundDrawable(ColorDrawable(0)); setContentView(2131558575) }.findViewById<View>(R.id.my_filter) as EditText
                val coveringsList = it.findViewById<View>(R.id.coverings_list) as RecyclerView
                viewModel.errorView = it.findViewById<View>(R.id.message) as TextView
                val titleMessage = it.findViewById<View>(R.id.title_message) as TextView
                val title = it.findViewById<View>(R.id.title) as TextView

                coveringsList.apply {
                    layoutManager = LinearLayoutManager(v.context)
                    addItemDecoration(DividerItemDecoration(viewModel.context, DividerItemDecoration.VERTICAL))
                    adapter = viewModel.approverAdapter
                }
                editText.clearFocus()
                editText.visibility = View.GONE
                title.text =
                    ViewUtils.setVisibilityAndText(
                        viewModel.errorView,
                        View.VISIBLE,
                        v,
                        2131886965,
                        titleMessage
                    )
                        .getString(2131886964)
                // The passed true matches ApproveClickListener's loadApprovers call.
                viewModel.loadWorkflows(true)

                // Set on the view model's adapter, so the callback belongs to whichever dialog was
                // opened last.
                viewModel.approverAdapter.listener =
                    ShiftDialogCallback(viewModel, it)
                // Clearing the callback on dismiss stops a closed dialog from receiving selections
                // from the shared adapter.
                it.setOnDismissListener { viewModel.approverAdapter.listener = null }
                it.show()
            }
        }
    }

    companion object {
        /**
         * Maps layout ids to slots 11 to 22 of the 23-slot array built by mapBindings; constructor
         * indices 12, 15, 18 and 22 read from these slots.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.messageLayout, 11)
            sViewsWithIds.put(R.id.sch_header, 12)
            sViewsWithIds.put(R.id.contentLayout, 13)
            sViewsWithIds.put(R.id.name_layout, 14)
            sViewsWithIds.put(R.id.nameSub_layout, 15)
            sViewsWithIds.put(R.id.textInputLayout3, 16)
            sViewsWithIds.put(R.id.disabled_checkbox, 17)
            sViewsWithIds.put(R.id.divider_layout, 18)
            sViewsWithIds.put(R.id.divide, 19)
            sViewsWithIds.put(R.id.textInputLayout2, 20)
            sViewsWithIds.put(R.id.button3, 21)
            sViewsWithIds.put(R.id.footer, 22)
        }
    }
}
