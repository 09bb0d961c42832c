/*
 * Keeps an approval detail record and a shift-change workflow view model in step with one screen,
 * in both directions. Setters and item property callbacks OR bits into mDirtyFlags under a lock
 * and ask for a rebind. executeBindings() takes and clears those bits, then writes only the
 * matching texts, the profile image and the click listeners. The text watchers it installs on the
 * first pass copy user edits back into the item and notify its property ids, which come back
 * through onFieldChange as dirty bits. The approve button is wired to an IndexedLoaderAdapter over
 * this binding, whose load() builds and submits the request, while two nested listeners open
 * picker dialogs backed by the view model's adapters.
 */
package app.approval

import app.ui.helpers.setOnSafeClickListener
import app.view.ViewUtils
import androidx.recyclerview.widget.DividerItemDecoration
import android.app.Dialog
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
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
import listeners.IndexedLoaderAdapter
import app.adapter2.ApproverListAdapter
import app.adapter2.WorkflowListAdapter
import app.overtime.ApprovalDetail
import app.overtime.ItemSelectionListener
import app.overtime.ShiftChangeSubmitCallback
import app.overtime.ShiftChangeWorkflowViewModel
import app.overtime.ShiftPickCallback
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Binds an ApprovalDetail item and a ShiftChangeWorkflowViewModel to the layout. Bits of
 * mDirtyFlags record which parts are stale, and executeBindings() rebinds only those parts.
 */
class ApprovalDetailBinding3 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : ShiftRequestBindingBase(
    bindingComponent,
    root,
    bindings[10] as TextView,
    bindings[11] as Button,
    bindings[4] as TextView,
    bindings[3] as TextView,
    bindings[2] as TextView,
    bindings[5] as TextView,
    bindings[1] as CircleImageView,
    bindings[6] as TextView,
    bindings[9] as RelativeLayout,
    bindings[7] as RelativeLayout,
    bindings[13] as Toolbar,
    bindings[16] as ScrollView,
    bindings[24] as View,
    bindings[8] as TextView
), IndexedLoaderAdapter.IndexLoader {

    /**
     * One id-to-slot map is shared by every instance and filled once when the class is loaded; the
     * secondary constructor passes it to mapBindings.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Maps a view id to its slot in the bindings array. Slots 12 to 24 are views found by id,
         * so every slot must stay below the 25 passed to mapBindings.
         */
        init {
            // Slots 0 to 11 are not listed here, yet the primary constructor casts each of them to
            // a concrete view, so the layout must supply views of those exact types there.
            sViewsWithIds.put(2131361935, 12)
            sViewsWithIds.put(2131364130, 13)
            sViewsWithIds.put(2131363982, 14)
            sViewsWithIds.put(2131364136, 15)
            sViewsWithIds.put(2131364143, 16)
            sViewsWithIds.put(2131362337, 17)
            sViewsWithIds.put(2131362288, 18)
            sViewsWithIds.put(2131362738, 19)
            sViewsWithIds.put(2131363109, 20)
            sViewsWithIds.put(2131363329, 21)
            sViewsWithIds.put(2131364381, 22)
            sViewsWithIds.put(2131361946, 23)
            sViewsWithIds.put(2131364330, 24)
        }
    }

    /**
     * The array from mapBindings has 25 slots and is cast slot by slot in the primary constructor;
     * a view of another type in any slot throws ClassCastException during construction.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds))

    /**
     * Cached and reused across rebinds; it holds a HistoryClickListener and is created lazily in
     * executeBindings the first time a view model is present.
     */
    var workflowListener: HistoryClickListener? = null
    /**
     * Holds a WorkflowClickListener, cached the same way; each rebind with a view model only
     * repoints its request field.
     */
    var historyListener: WorkflowClickListener? = null

    /**
     * Copies the approverCode view's text into item.approverName and notifies id 11. onFieldChange
     * maps 11 to bit 0x200, so the next pass writes approverName back to that view. With no item
     * bound, the edit is dropped.
     */
    val approverCodeListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(approverCode)
            val currentItem = item
            if (currentItem != null) {
                currentItem.approverName = value
                currentItem.notifyPropertyChanged(11)
            }
        }
    }

    /**
     * status text goes to currentShiftName; id 98 becomes bit 0x20 in onFieldChange.
     */
    val statusListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(status)
            val currentItem = item
            if (currentItem != null) {
                currentItem.currentShiftName = value
                currentItem.notifyPropertyChanged(98)
            }
        }
    }

    /**
     * remarks view text goes to item.date; id 103 becomes bit 0x10.
     */
    val remarksListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(remarks)
            val currentItem = item
            if (currentItem != null) {
                currentItem.date = value
                currentItem.notifyPropertyChanged(103)
            }
        }
    }

    /**
     * mode view text goes to approverTitle; id 12 becomes bit 0x8.
     */
    val modeListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(mode)
            val currentItem = item
            if (currentItem != null) {
                currentItem.approverTitle = value
                currentItem.notifyPropertyChanged(12)
            }
        }
    }

    /**
     * type view text goes to newShiftName; id 234 becomes bit 0x40.
     */
    val typeListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(type)
            val currentItem = item
            if (currentItem != null) {
                currentItem.newShiftName = value
                currentItem.notifyPropertyChanged(234)
            }
        }
    }

    /**
     * address view text goes to item.remarks; id 275 becomes bit 0x80.
     */
    val addressListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(address)
            val currentItem = item
            if (currentItem != null) {
                currentItem.remarks = value
                currentItem.notifyPropertyChanged(275)
            }
        }
    }

    /**
     * title view text goes to workflowName; id 567 becomes bit 0x100.
     */
    val titleListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val value = TextViewBindingAdapter.getTextString(title)
            val currentItem = item
            if (currentItem != null) {
                currentItem.workflowName = value
                currentItem.notifyPropertyChanged(567)
            }
        }
    }

    /**
     * Dirty bits: 0x1 item replaced, 0x2 view model replaced, 0x4 image, 0x8 approverTitle,
     * 0x10 date, 0x20 currentShiftName, 0x40 newShiftName, 0x80 remarks, 0x100 workflowName,
     * 0x200 approverName, 0x400 first bind.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Assigned in init before the first rebind is requested, because the first-pass branch of
     * executeBindings hands it to the approve button.
     */
    val mCallback: IndexedLoaderAdapter

    /**
     * The casts on unbound slots keep no reference; they only make a wrong view type fail here.
     */
    init {
        // views that only carry an id and are not bound
        bindings[12] as AppBarLayout
        bindings[23] as TextView
        bindings[18] as TextView
        bindings[17] as TextView
        bindings[19] as ImageView
        bindings[20] as TextView
        bindings[21] as TextView
        bindings[14] as TextView
        bindings[15] as ConstraintLayout
        bindings[22] as TextView
        // Bound views have their layout tags cleared to null once mapping is done.
        approverCode.setTag(null)
        approveButton.setTag(null)
        status.setTag(null)
        remarks.setTag(null)
        mode.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        type.setTag(null)
        profileImage.setTag(null)
        address.setTag(null)
        approverLayout.setTag(null)
        workflowLayout.setTag(null)
        title.setTag(null)
        setRootTag(root)
        mCallback = IndexedLoaderAdapter(this, 1)
        // Only bit 0x400 is set, so the first executeBindings() runs every branch, including the one-time
        // listener hookup.
        synchronized(this) {
            mDirtyFlags = 1024L
        }
        // This schedules the first pass; it is not run inline.
        requestRebind()
    }

    // Submits the request form once a workflow and an approver are chosen
    override fun load(index: Int): Any {
        // The view model is read once. If it is null, the method returns false and nothing is sent
        // or shown.
        val viewModel = viewModel
        var handled = false
        if (viewModel != null) {
            val workflowId = viewModel.selectedWorkflowId
            val context = viewModel.context
            // -1 marks "no workflow chosen yet". That case and a missing approver only show a
            // warning and send nothing.
            if (workflowId != -1) {
                if (viewModel.approverCode != -1) {
                    // Parses a fresh copy of the stored form. getInt throws JSONException if
                    // ModuleId or ObjectId is missing or not numeric.
                    val requestForm = JSONObject(viewModel.requestForm.toString())
                    val request = JSONObject()
                    request.put("moduleId", requestForm.getInt("ModuleId"))
                    request.put("objectId", requestForm.getInt("ObjectId"))
                    // The whole form is embedded as a string inside the request, not as a nested
                    // object.
                    request.put("requestForm", requestForm.toString())
                    request.put("workflowId", viewModel.selectedWorkflowId)
                    // requestId is always 0 and levelId always 1 here. Only the workflow,
                    // approver, level count, auth type and approval type come from the view model.
                    request.put("requestId", 0)
                    ApprovalRequestJson.putApproverCode(request, "approverCode", viewModel.approverCode, "reqIpAddress")
                    request.put("noOfLevels", viewModel.noOfLevels)
                    request.put("authType", viewModel.authType)
                    request.put("levelId", 1)
                    request.put("approvalType", viewModel.approvalType)
                    // The org.json object is turned into a Gson JsonObject by round-tripping
                    // through its text, since the submit callback takes the Gson form.
                    val body = com.google.gson.JsonParser.parseString(request.toString()).asJsonObject
                    val callback = ShiftChangeSubmitCallback(viewModel, body)
                    viewModel.launcher.launch(callback)
                } else {
                    viewModel.messenger.onPair("w", context.getString(2131887438))
                }
            } else {
                viewModel.messenger.onPair("w", context.getString(2131887439))
            }
            // Any path with a view model counts as handled. For example, workflow 5 with approver
            // -1 shows the approver warning and still returns true.
            handled = true
        }
        return handled
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Bits are taken and cleared under the lock. A change arriving during this pass sets fresh
        // bits and gets its own later pass, not a lost update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val item = item
        val viewModel = viewModel
        val statusText: String?
        val modeText: String?
        val typeText: String?
        val remarksText: String?
        val titleText: String?
        val approverCodeText: String?
        val addressText: String?
        val imageUrl: String?
        if ((0x7fdL and dirtyFlags) != 0L) {
            // Each mask is first bind 0x400, item replaced 0x1, plus one property bit. After a
            // status edit alone (0x20), only statusText is read; the other values stay null, but
            // their setText calls are skipped because their masks do not match.
            statusText = if ((dirtyFlags and 0x421L) != 0L && item != null) item.currentShiftName else null
            modeText = if ((dirtyFlags and 0x409L) != 0L && item != null) item.approverTitle else null
            typeText = if ((dirtyFlags and 0x441L) != 0L && item != null) item.newShiftName else null
            remarksText = if ((dirtyFlags and 0x411L) != 0L && item != null) item.date else null
            titleText = if ((dirtyFlags and 0x501L) != 0L && item != null) item.workflowName else null
            approverCodeText = if ((dirtyFlags and 0x601L) != 0L && item != null) item.approverName else null
            addressText = if ((dirtyFlags and 0x481L) != 0L && item != null) item.remarks else null
            imageUrl = if ((dirtyFlags and 0x405L) != 0L && item != null) item.imageUrl else null
        } else {
            imageUrl = null
            statusText = null
            typeText = null
            modeText = null
            remarksText = null
            titleText = null
            approverCodeText = null
            addressText = null
        }
        // Nonzero on the first bind or when the view model is replaced; these are the only cases
        // where click listeners are rebound.
        val viewModelFlags = dirtyFlags and 0x402L
        var approverClickListener: HistoryClickListener?
        var workflowClickListener: WorkflowClickListener?
        if (viewModelFlags != 0L && viewModel != null) {
            approverClickListener = workflowListener
            if (approverClickListener == null) {
                approverClickListener = HistoryClickListener()
                workflowListener = approverClickListener
            }
            approverClickListener.request = viewModel
            workflowClickListener = historyListener
            if (workflowClickListener == null) {
                workflowClickListener = WorkflowClickListener()
                historyListener = workflowClickListener
            }
            workflowClickListener.request = viewModel
        } else {
            approverClickListener = null
            workflowClickListener = null
        }
        // The approverCode view shows item.approverName; 0x601 is first bind, item replaced or
        // approverName changed.
        if ((0x601L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(approverCode, approverCodeText)
        }
        // Runs only when bit 0x400 is set, on the first pass or after invalidateAll. The watchers
        // and the button handler are therefore attached once, not on every item change.
        if ((0x400L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(approverCode, null, null, null, approverCodeListener)
            @Suppress("UNCHECKED_CAST") approveButton.setOnSafeClickListener(mCallback as (View) -> Unit)
            TextViewBindingAdapter.setTextWatcher(status, null, null, null, statusListener)
            TextViewBindingAdapter.setTextWatcher(remarks, null, null, null, remarksListener)
            TextViewBindingAdapter.setTextWatcher(mode, null, null, null, modeListener)
            TextViewBindingAdapter.setTextWatcher(type, null, null, null, typeListener)
            TextViewBindingAdapter.setTextWatcher(address, null, null, null, addressListener)
            TextViewBindingAdapter.setTextWatcher(title, null, null, null, titleListener)
        }
        if ((dirtyFlags and 0x421L) != 0L) {
            TextViewBindingAdapter.setText(status, statusText)
        }
        if ((dirtyFlags and 0x411L) != 0L) {
            TextViewBindingAdapter.setText(remarks, remarksText)
        }
        if ((dirtyFlags and 0x409L) != 0L) {
            TextViewBindingAdapter.setText(mode, modeText)
        }
        if ((dirtyFlags and 0x441L) != 0L) {
            TextViewBindingAdapter.setText(type, typeText)
        }
        // The image is reloaded when the item is replaced or property 184 (bit 0x4) changes; a
        // null item passes a null URL.
        if ((0x405L and dirtyFlags) != 0L) {
            ViewUtils.loadCircleImage(profileImage, imageUrl)
        }
        if ((0x481L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(address, addressText)
        }
        // The listener objects are reused, so setting them again only matters when they change
        // between present and null.
        if (viewModelFlags != 0L) {
            approverLayout.setOnClickListener(approverClickListener)
            workflowLayout.setOnClickListener(workflowClickListener)
        }
        if ((dirtyFlags and 0x501L) != 0L) {
            TextViewBindingAdapter.setText(title, titleText)
        }
    }

    /**
     * Any set bit, including a lone 0x400 from invalidateAll, counts as pending.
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
     * Assigns rather than ORs. No pending change is lost, because 0x400 is inside every mask
     * executeBindings tests.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1024L
        }
        requestRebind()
    }

    /**
     * 228 binds the item and 561 the view model; other ids return false. A variable of the wrong
     * type throws ClassCastException at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            228 -> setItem(variable as ApprovalDetail?)
            561 -> setViewModel(variable as ShiftChangeWorkflowViewModel?)
            else -> return false
        }
        return true
    }

    // Marks the bound view of the changed item property as dirty
    override fun onFieldChange(localFieldId: Int, changed: Any?, fieldId: Int): Boolean {
        // Only local field 0, the item registered in setItem, is observed. Property changes on the
        // view model never arrive here.
        if (localFieldId != 0) {
            return false
        }
        changed as ApprovalDetail?
        when (fieldId) {
            // Field 0 means the whole item changed, so it sets the same bit as replacing the item
            // and every item-backed view is rewritten.
            0 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            184 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            12 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            103 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            98 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            234 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            275 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            567 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            11 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            else -> return false
        }
        return true
    }

    /**
     * Bit 0x1 makes every item-backed view rebind in the next executeBindings().
     */
    override fun setItem(item: ApprovalDetail?) {
        // Moves observation from the previous item to this one, so later property notifications
        // from it reach onFieldChange. A null item just stops observing.
        updateRegistration(0, item)
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        // Lets observers of this binding know its own item variable changed.
        notifyPropertyChanged(228)
        requestRebind()
    }

    /**
     * The view model is not registered for observation. Only replacing it (bit 0x2) triggers a
     * pass, and that pass rebinds only the two click listeners.
     */
    override fun setViewModel(viewModel: ShiftChangeWorkflowViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(561)
        requestRebind()
    }

    class HistoryClickListener : View.OnClickListener {
        /**
         * Set by executeBindings before the listener is attached; a click before that would throw
         * UninitializedPropertyAccessException.
         */
        lateinit var request: ShiftChangeWorkflowViewModel

        // Opens the approver picker; a workflow has to be chosen first
        override fun onClick(view: View) {
            val request = request
            val context = request.context
            // The approver picker needs a chosen workflow; -1 shows a warning instead of a dialog.
            if (request.selectedWorkflowId != -1) {
                val dialog = Dialog(view.context, android.R.style.Theme_NoTitleBar)
                val searchInput = DialogHelper.prepare(dialog.window, 0, dialog, 2131558575, 2131362470) as EditText
                val approverList = dialog.findViewById<View>(2131362943) as RecyclerView
                // The dialog's header TextView is stored on the view model; the workflow picker
                // assigns the same field, so it points at whichever dialog opened last.
                request.approversView = dialog.findViewById<View>(2131364202) as TextView
                val dialogTitle = dialog.findViewById<View>(2131364206) as TextView
                val dialogSubtitle = dialog.findViewById<View>(2131364205) as TextView
                approverList.layoutManager = LinearLayoutManager(view.context)
                approverList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                val approverAdapter = request.approverAdapter
                // The adapter belongs to the view model, not the dialog, so its rows outlive the
                // dialog and are shared with any later one.
                approverList.adapter = approverAdapter
                searchInput.clearFocus()
                // The search field is hidden and takes no space.
                searchInput.visibility = View.GONE
                dialogSubtitle.text = DialogHeaderHelper.setHeader(request.approversView, 0, view, 2131887434, dialogTitle)
                    .getString(2131887433)
                request.setVisible(true)
                // The selection listener receives this dialog along with the view model.
                val selectionListener = ItemSelectionListener(request, dialog)
                // Set on the view model's adapter. The most recently opened dialog receives the
                // selections.
                approverAdapter.selectionListener = selectionListener
                dialog.show()
            } else {
                request.messenger.onPair("w", context.getString(2131887437))
            }
        }
    }

    class WorkflowClickListener : View.OnClickListener {
        lateinit var request: ShiftChangeWorkflowViewModel

        // Opens the workflow picker
        override fun onClick(view: View) {
            // Unlike the approver picker, this dialog opens with no precondition.
            val request = request
            val dialog = Dialog(view.context, android.R.style.Theme_NoTitleBar)
            val searchInput = DialogHelper.prepare(dialog.window, 0, dialog, 2131558575, 2131362470) as EditText
            val workflowList = dialog.findViewById<View>(2131362943) as RecyclerView
            request.approversView = dialog.findViewById<View>(2131364202) as TextView
            val dialogTitle = dialog.findViewById<View>(2131364206) as TextView
            val dialogSubtitle = dialog.findViewById<View>(2131364205) as TextView
            workflowList.layoutManager = LinearLayoutManager(view.context)
            // The divider uses the view model's context, while the layout manager uses the clicked
            // view's context.
            workflowList.addItemDecoration(DividerItemDecoration(request.context, DividerItemDecoration.VERTICAL))
            val workflowAdapter = request.workflowAdapter
            workflowList.adapter = workflowAdapter
            searchInput.clearFocus()
            searchInput.visibility = View.GONE
            dialogSubtitle.text = DialogHeaderHelper.setHeader(request.approversView, 0, view, 2131887436, dialogTitle)
                .getString(2131887435)
            // Only the workflow visibility flag is raised here; the approver picker raises its own
            // flag with setVisible.
            request.setWorkflowVisible(true)
            // The callback receives this dialog along with the view model.
            val selectionListener = ShiftPickCallback(request, dialog)
            // Set on the view model's adapter, like the approver listener. Each open replaces the
            // previous callback.
            workflowAdapter.selectionListener = selectionListener
            dialog.show()
        }
    }
}
