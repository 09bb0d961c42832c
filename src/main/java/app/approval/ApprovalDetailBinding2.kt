/*
 * Binds an approval detail layout to an ApprovalModel, whose text fields are shown and edited
 * two-way, and a PriorOverTimeRequestViewModel, which supplies workflow state, click handlers and
 * submission. Setters and observed property changes OR bits into mDirtyFlags under a lock and
 * request a rebind. executeBindings then takes and clears the flags and updates only the views
 * whose masks match, while bit 4096 forces every view and one-time listener to be set. Text edits
 * flow back through the inverse callbacks into the ApprovalModel, whose property ids onFieldChange
 * turns into dirty bits again.
 */
package app.approval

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
import app.adapter2.ApproverListAdapter
import app.adapter2.CoveringPersonAdapter
import app.overtime.ApprovalModel
import app.overtime.OverTimeRequestSubmitter
import app.overtime.PriorOverTimeRequestViewModel
import app.overtime.ResultDialogListener
import app.overtime.WorkflowPickListener
import app.ui.helpers.setOnSafeClickListener
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import listeners.IndexedLoaderAdapter
import org.json.JSONObject

/**
 * Receives the views found by mapBindings and passes bindings-array entries, by fixed index, to
 * the OvertimeDetailBinding constructor. Each cast fails if the layout puts a different view type
 * at that index. Index 0, the root ConstraintLayout, is used only in the init block.
 */
class ApprovalDetailBinding2 private constructor(
  param0: DataBindingComponent?,
  param1: View,
  bindings: Array<out Any?>
) : OvertimeDetailBinding(param0, param1, bindings[12] as TextView?, bindings[13] as Button?, bindings[2] as TextView?, bindings[5] as TextView?, bindings[22] as TextView?, bindings[6] as TextView?, bindings[23] as View?, bindings[7] as TextView?, bindings[1] as CircleImageView?, bindings[8] as TextView?, bindings[11] as RelativeLayout?, bindings[9] as RelativeLayout?, bindings[20] as View?, bindings[3] as TextView?, bindings[4] as TextView?, bindings[15] as Toolbar?, bindings[18] as ScrollView?, bindings[28] as View?, bindings[10] as TextView?), IndexedLoaderAdapter.IndexLoader {

  /**
   * mapBindings walks the view tree under param1 into a 29-slot array, indexes 0 to 28, and places
   * the views listed in sViewsWithIds at the slots that map gives.
   */
  constructor(param0: DataBindingComponent?, param1: View) : this(param0, param1, ViewDataBinding.mapBindings(null, param1, 29, null, sViewsWithIds))

  /**
   * Cached between rebinds, so a new detail model only swaps this listener's mWorkflow instead of
   * creating a new listener. It stays null until detail data is first bound non-null.
   */
  var mLevelClickListener: LevelClickListener? = null

  /**
   * Cached the same way as mLevelClickListener, for the listener set on contentLayout.
   */
  var mDialogClickListener: DialogClickListener? = null

  /**
   * Each inverse callback writes the edited text back into the request model. It then notifies the
   * property id that onFieldChange maps to that field's dirty bit, for example 11 to 2048 and then name's mask
   * 0x1801. Changing one id without the other stops the view from refreshing.
   */
  val mNameCallback = object : InverseBindingListener {
    override fun onChange() {
      val text = TextViewBindingAdapter.getTextString(nameText)
      val viewModel = viewModelRequest
      // With no request model bound, the edit is dropped and nothing is notified.
      if(viewModel != null) {
        viewModel.name = text
        viewModel.notifyPropertyChanged(11)
      }
    }
  }

  /**
   * Reads timeFromText, stores it as approverName and raises 12, which onFieldChange turns into
   * bit 8. Mask 0x1009 then rewrites timeFromText with the same value.
   */
  val mDescriptionCallback = object : InverseBindingListener {
    override fun onChange() {
      val text = TextViewBindingAdapter.getTextString(timeFromText)
      val viewModel = viewModelRequest
      if(viewModel != null) {
        viewModel.approverName = text
        viewModel.notifyPropertyChanged(12)
      }
    }
  }

  /**
   * timeToText is written into toDate. Property 142 sets bit 64, so only timeToText is refreshed,
   * through mask 0x1041.
   */
  val mStatusCallback = object : InverseBindingListener {
    override fun onChange() {
      val text = TextViewBindingAdapter.getTextString(timeToText)
      val viewModel = viewModelRequest
      if(viewModel != null) {
        viewModel.toDate = text
        viewModel.notifyPropertyChanged(142)
      }
    }
  }

  /**
   * dateFromText goes to overTimeTo, and 143 becomes bit 128, matched by mask 0x1081.
   */
  val mDateFromCallback = object : InverseBindingListener {
    override fun onChange() {
      val text = TextViewBindingAdapter.getTextString(dateFromText)
      val viewModel = viewModelRequest
      if(viewModel != null) {
        viewModel.overTimeTo = text
        viewModel.notifyPropertyChanged(143)
      }
    }
  }

  /**
   * dateToText goes to hourString, and 242 becomes bit 256, matched by mask 0x1101.
   */
  val mTitleCallback = object : InverseBindingListener {
    override fun onChange() {
      val text = TextViewBindingAdapter.getTextString(dateToText)
      val viewModel = viewModelRequest
      if(viewModel != null) {
        viewModel.hourString = text
        viewModel.notifyPropertyChanged(242)
      }
    }
  }

  /**
   * statusText goes to remarks, and 275 becomes bit 512, matched by mask 0x1201.
   */
  val mAmountCallback = object : InverseBindingListener {
    override fun onChange() {
      val text = TextViewBindingAdapter.getTextString(statusText)
      val viewModel = viewModelRequest
      if(viewModel != null) {
        viewModel.remarks = text
        viewModel.notifyPropertyChanged(275)
      }
    }
  }

  /**
   * hoursText goes to date, and 421 becomes bit 16, matched by mask 0x1011.
   */
  val mTypeCallback = object : InverseBindingListener {
    override fun onChange() {
      val text = TextViewBindingAdapter.getTextString(hoursText)
      val viewModel = viewModelRequest
      if(viewModel != null) {
        viewModel.date = text
        viewModel.notifyPropertyChanged(421)
      }
    }
  }

  /**
   * remarksText goes to overTimeFrom, and 422 becomes bit 32, matched by mask 0x1021.
   */
  val mRemarksCallback = object : InverseBindingListener {
    override fun onChange() {
      val text = TextViewBindingAdapter.getTextString(remarksText)
      val viewModel = viewModelRequest
      if(viewModel != null) {
        viewModel.overTimeFrom = text
        viewModel.notifyPropertyChanged(422)
      }
    }
  }

  /**
   * approverText goes to workflowName, and 567 becomes bit 1024, matched by mask 0x1401.
   */
  val mCommentCallback = object : InverseBindingListener {
    override fun onChange() {
      val text = TextViewBindingAdapter.getTextString(approverText)
      val viewModel = viewModelRequest
      if(viewModel != null) {
        viewModel.workflowName = text
        viewModel.notifyPropertyChanged(567)
      }
    }
  }

  /**
   * There is one bit per source of change: 1 for the whole request model, 2 for the detail data, 4
   * to 2048 for single request properties and 4096 for a full bind. The field is only read and
   * written inside synchronized(this), and init replaces the -1 start value with 4096.
   */
  var mDirtyFlags: Long = -1L

  /**
   * Assigned in init before the first rebind is requested, because executeBindings installs it on
   * actionButton when bit 4096 is set.
   */
  val mCallback1: IndexedLoaderAdapter

  init {
    // Each bound view's tag, the root's included, is reset to null once mapBindings has placed the
    // views in the array.
    this.nameText.setTag(null)
    val button = this.actionButton
    button.setTag(null)
    this.timeFromText.setTag(null)
    this.timeToText.setTag(null)
    this.dateFromText.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.dateToText.setTag(null)
    this.profileImage.setTag(null)
    this.statusText.setTag(null)
    this.headerLayout.setTag(null)
    this.contentLayout.setTag(null)
    this.hoursText.setTag(null)
    this.remarksText.setTag(null)
    this.approverText.setTag(null)
    // setRootTag links the root view to this binding.
    setRootTag(param1)
    this.mCallback1 = IndexedLoaderAdapter(this, 1)
    // Only bit 4096 is set, so the first executeBindings installs the text watchers and click
    // handlers and sets every text and the image from whichever models are bound by then.
    synchronized(this) {
      mDirtyFlags = 4096L
    }
    requestRebind()
  }

  // Submits the approval request built from the detail view model, or shows a message when no workflow or approver is chosen.
  override fun load(sourceId: Int): Any {
    val detail = viewModelDetail
    var handled = false
    // With no detail data the method does nothing and returns false. Otherwise it returns true,
    // whether it submitted or only showed a message.
    if (detail != null) {
      val workflowId = detail.workflowId
      val context = detail.context
      // The workflow is checked before the approver, so when both are -1 only the workflow message
      // appears.
      if (workflowId != -1) {
        if (detail.approverCode != -1) {
          // formData is reparsed from its string form. getInt throws a JSONException if ModuleId
          // or ObjectId is absent or can't be read as an int, and this happens before anything is
          // submitted.
          val form = JSONObject(detail.formData.toString())
          val request = JSONObject()
          request.put("moduleId", form.getInt("ModuleId"))
          request.put("objectId", form.getInt("ObjectId"))
          request.put("requestForm", form.toString())
          request.put("workflowId", detail.workflowId)
          // requestId 0 and levelId 1 are fixed values for every submission made here.
          request.put("requestId", 0)
          JsonHelper.putWithIpAddress(request, "approverCode", detail.approverCode, "reqIpAddress")
          request.put("noOfLevels", detail.noOfLevels)
          request.put("authType", detail.authType)
          request.put("levelId", 1)
          request.put("approvalType", detail.approvalType)
          // The org.json object is converted through its string into a Gson JsonObject, which is
          // the form OverTimeRequestSubmitter takes. The submitter is then handed to the detail
          // model's requestExecutor.
          val body = JsonParser.parseString(request.toString()).asJsonObject
          val submitter = OverTimeRequestSubmitter(detail, body)
          detail.requestExecutor.execute(submitter)
        } else {
          MessageHelper.showString(2131886994, detail.messages, context, "getString(...)", "w")
        }
      } else {
        MessageHelper.showString(2131886995, detail.messages, context, "getString(...)", "w")
      }
      handled = true
    }
    return handled
  }

  /**
   * Returns true while any dirty bit remains, including right after construction, since init sets
   * 4096.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags == 0L)
        return false
    }
    return true
  }

  /**
   * Resets the flags to 4096 alone. That bit is part of every mask in executeBindings, so all
   * views and listeners are bound again.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4096L
    }
    requestRebind()
  }

  /**
   * 228 binds the ApprovalModel and 561 binds the detail data, and any other id returns false. A
   * value of the wrong type throws ClassCastException at the cast.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    when (variableId) {
      228 -> setDetailViewModel(variable as ApprovalModel?)
      561 -> setDetailData(variable as PriorOverTimeRequestViewModel?)
      else -> return false
    }
    return true
  }

  override fun executeBindings() {
    // The flags are copied and cleared in one locked step, so a change raised during binding sets
    // fresh bits and is applied by the next pass.
    val l: Long = synchronized(this) {
      val flags = mDirtyFlags
      mDirtyFlags = 0L
      flags
    }
    val viewModel = viewModelRequest
    val detail = viewModelDetail
    var timeFrom: String? = null
    var remarks: String? = null
    var dateFrom: String? = null
    var approver: String? = null
    var name: String? = null
    var status: String? = null
    var imageUrl: String? = null
    var dateTo: String? = null
    var hours: String? = null
    var timeTo: String? = null
    // 0x1ffd covers every bit except 2, so a detail-only change skips reading the request model.
    // For example, a name edit gives l = 2048. 2048 and 0x1801 is non-zero, so only name is read
    // and only nameText is set, while the other masks, such as 0x1009, give 0.
    if ((l and 0x1ffdL) != 0L) {
      // A null request model leaves every value null, which clears the matching texts below.
      timeFrom = if ((l and 0x1009L) != 0L && viewModel != null) viewModel.approverName else null
      remarks = if ((l and 0x1021L) != 0L && viewModel != null) viewModel.overTimeFrom else null
      dateFrom = if ((l and 0x1081L) != 0L && viewModel != null) viewModel.overTimeTo else null
      approver = if ((l and 0x1401L) != 0L && viewModel != null) viewModel.workflowName else null
      name = if ((l and 0x1801L) != 0L && viewModel != null) viewModel.name else null
      status = if ((l and 0x1201L) != 0L && viewModel != null) viewModel.remarks else null
      imageUrl = if ((l and 0x1005L) != 0L && viewModel != null) viewModel.imageUrl else null
      dateTo = if ((l and 0x1101L) != 0L && viewModel != null) viewModel.hourString else null
      hours = if ((l and 0x1011L) != 0L && viewModel != null) viewModel.date else null
      timeTo = if ((l and 0x1041L) != 0L && viewModel != null) viewModel.toDate else null
    }
    // Bit 2 or 4096 selects the listener work. With null detail data both listeners stay null.
    val l1 = l and 0x1002L
    var viewClickListener: LevelClickListener? = null
    var viewDialogClickListener: DialogClickListener? = null
    if (l1 != 0L && detail != null) {
      viewClickListener = mLevelClickListener
      if (viewClickListener == null) {
        viewClickListener = LevelClickListener()
        mLevelClickListener = viewClickListener
      }
      viewClickListener.mWorkflow = detail
      viewDialogClickListener = mDialogClickListener
      if (viewDialogClickListener == null) {
        viewDialogClickListener = DialogClickListener()
        mDialogClickListener = viewDialogClickListener
      }
      viewDialogClickListener.mWorkflow = detail
    }
    if ((l and 0x1801L) != 0L) {
      TextViewBindingAdapter.setText(nameText, name)
    }
    // The watchers and the action button handler are installed only on a full bind, because the
    // callback objects they hold never change.
    if ((l and 0x1000L) != 0L) {
      TextViewBindingAdapter.setTextWatcher(nameText, null, null, null, mNameCallback)
      // Clicks on actionButton go to mCallback1, which was built with this binding and index 1.
      @Suppress("UNCHECKED_CAST") actionButton.setOnSafeClickListener(mCallback1 as (View) -> Unit)
      TextViewBindingAdapter.setTextWatcher(timeFromText, null, null, null, mDescriptionCallback)
      TextViewBindingAdapter.setTextWatcher(timeToText, null, null, null, mStatusCallback)
      TextViewBindingAdapter.setTextWatcher(dateFromText, null, null, null, mDateFromCallback)
      TextViewBindingAdapter.setTextWatcher(dateToText, null, null, null, mTitleCallback)
      TextViewBindingAdapter.setTextWatcher(statusText, null, null, null, mAmountCallback)
      TextViewBindingAdapter.setTextWatcher(hoursText, null, null, null, mTypeCallback)
      TextViewBindingAdapter.setTextWatcher(remarksText, null, null, null, mRemarksCallback)
      TextViewBindingAdapter.setTextWatcher(approverText, null, null, null, mCommentCallback)
    }
    if ((l and 0x1009L) != 0L) {
      TextViewBindingAdapter.setText(timeFromText, timeFrom)
    }
    if ((l and 0x1041L) != 0L) {
      TextViewBindingAdapter.setText(timeToText, timeTo)
    }
    if ((l and 0x1081L) != 0L) {
      TextViewBindingAdapter.setText(dateFromText, dateFrom)
    }
    if ((l and 0x1101L) != 0L) {
      TextViewBindingAdapter.setText(dateToText, dateTo)
    }
    // Bit 4 is raised by property 184 and selects the image, together with bits 1 and 4096.
    if ((l and 0x1005L) != 0L) {
      val imageView = this.profileImage
      // Only an empty string skips the request, and the image view then keeps whatever it showed
      // before. The same drawable id serves as placeholder and error image, and noFade shows the
      // result without Picasso's fade-in.
      if (imageUrl != "") {
        val imageRequest = Picasso.get().load(imageUrl)
        imageRequest.placeholder(2131231178)
        imageRequest.error(2131231178)
        imageRequest.noFade()
        imageRequest.into(imageView)
      }
    }
    if ((l and 0x1201L) != 0L) {
      TextViewBindingAdapter.setText(statusText, status)
    }
    // Reached when the detail data changed or on a full bind. Null listeners here remove the click
    // handlers from both layouts.
    if (l1 != 0L) {
      headerLayout.setOnClickListener(viewClickListener)
      contentLayout.setOnClickListener(viewDialogClickListener)
    }
    if ((l and 0x1011L) != 0L) {
      TextViewBindingAdapter.setText(hoursText, hours)
    }
    if ((l and 0x1021L) != 0L) {
      TextViewBindingAdapter.setText(remarksText, remarks)
    }
    if ((l and 0x1401L) != 0L) {
      TextViewBindingAdapter.setText(approverText, approver)
    }
  }

  /**
   * Only local field 0, the ApprovalModel registered in setDetailViewModel, is watched. Property 0
   * marks the whole model dirty with bit 1, and each other listed id sets its own bit. Returning
   * true lets ViewDataBinding schedule the rebind, while an unknown id returns false and schedules
   * nothing.
   */
  override fun onFieldChange(paramInt1: Int, param1: Any?, paramInt2: Int): Boolean {
    if (paramInt1 != 0)
      return false
    when (paramInt2) {
      0 -> synchronized(this) {
        this.mDirtyFlags = mDirtyFlags or 1L
      }
      184 -> synchronized(this) {
        this.mDirtyFlags = mDirtyFlags or 4L
      }
      12 -> synchronized(this) {
        this.mDirtyFlags = mDirtyFlags or 8L
      }
      421 -> synchronized(this) {
        this.mDirtyFlags = mDirtyFlags or 16L
      }
      422 -> synchronized(this) {
        this.mDirtyFlags = mDirtyFlags or 32L
      }
      142 -> synchronized(this) {
        this.mDirtyFlags = mDirtyFlags or 64L
      }
      143 -> synchronized(this) {
        this.mDirtyFlags = mDirtyFlags or 128L
      }
      242 -> synchronized(this) {
        this.mDirtyFlags = mDirtyFlags or 256L
      }
      275 -> synchronized(this) {
        this.mDirtyFlags = mDirtyFlags or 512L
      }
      567 -> synchronized(this) {
        this.mDirtyFlags = mDirtyFlags or 1024L
      }
      11 -> synchronized(this) {
        this.mDirtyFlags = mDirtyFlags or 2048L
      }
      else -> return false
    }
    return true
  }

  override fun setDetailViewModel(paramApprovalModel: ApprovalModel?) {
    // updateRegistration on slot 0 starts observing the new model and stops observing the previous
    // one, so the model's notifyPropertyChanged calls reach onFieldChange with field id 0.
    updateRegistration(0, paramApprovalModel)
    viewModelRequest = paramApprovalModel
    // Bit 1 makes the next bind reread every request field.
    synchronized(this) {
      this.mDirtyFlags = mDirtyFlags or 1L
    }
    notifyPropertyChanged(228)
    requestRebind()
  }

  override fun setDetailData(paramPriorOverTimeRequestViewModel: PriorOverTimeRequestViewModel?) {
    // The detail data is not registered for observation. Changes inside it don't rebind; only
    // passing a new object here does, through bit 2, which refreshes the two click listeners.
    viewModelDetail = paramPriorOverTimeRequestViewModel
    synchronized(this) {
      this.mDirtyFlags = mDirtyFlags or 2L
    }
    notifyPropertyChanged(561)
    requestRebind()
  }

  /**
   * Opens a full-screen dialog listing approvers for the bound detail model. It needs a workflow
   * first, and when workflowId is -1 it only shows a message.
   */
  class LevelClickListener : View.OnClickListener {
    var mWorkflow: PriorOverTimeRequestViewModel? = null

    override fun onClick(param1: View) {
      // mWorkflow is set in executeBindings before this listener is attached, and the !! throws if
      // it is still null.
      val viewModel = mWorkflow!!
      val workflowId = viewModel.workflowId
      val context = viewModel.context
      if (workflowId != -1) {
        val dialogContext = param1.getContext()
        // The dialog uses the clicked view's context, while the list's layout manager and divider
        // use the model's context.
        val dialog = Dialog(dialogContext, android.R.style.Theme_NoTitleBar)
        val searchInput = DialogInflater.inflateAndFind(dialog.window, 0, dialog, 2131558575, 2131362470) as EditText
        val recyclerview = dialog.findViewById<View>(2131362943) as RecyclerView
        // loadingView is replaced on the model each time a dialog opens, so the model always holds
        // the newest dialog's view.
        viewModel.loadingView = dialog.findViewById<View>(2131364202) as TextView
        val titleText = dialog.findViewById<View>(2131364206) as TextView
        val messageText = dialog.findViewById<View>(2131364205) as TextView
        recyclerview.setLayoutManager(LinearLayoutManager(context))
        recyclerview.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        val adapter = viewModel.approverListAdapter
        recyclerview.setAdapter(adapter)
        searchInput.clearFocus()
        // The search box is hidden and unfocused, so the dialog shows only the
        // list.
        searchInput.setVisibility(View.GONE)
        messageText.setText(ViewUtils.setVisibilityAndText(viewModel.loadingView, 0, param1, 2131886989, titleText).getString(2131886988))
        // The fetch is requested only after the adapter and loading view are in place.
        viewModel.fetchApprovers(true)
        val listener = ResultDialogListener(viewModel, dialog)
        // The pick listener is stored on the view model's adapter. Whichever dialog opened most
        // recently receives the selection.
        adapter.approverListener = listener
        // Dismissing clears the adapter's listener, so a closed dialog receives no further picks.
        dialog.setOnDismissListener { adapter.approverListener = null }
        dialog.show()
      } else {
        MessageHelper.showString(2131886993, viewModel.messages, context, "getString(...)", "w")
      }
    }
  }

  /**
   * Opens the workflow picker the same way as LevelClickListener, but with no workflowId check,
   * using workflowListAdapter, fetchWorkflows and a WorkflowPickListener.
   */
  class DialogClickListener : View.OnClickListener {
    var mWorkflow: PriorOverTimeRequestViewModel? = null

    override fun onClick(param1: View) {
      // As in LevelClickListener, mWorkflow must have been set by executeBindings, or the !!
      // throws.
      val viewModel = mWorkflow!!
      val context = param1.getContext()
      val dialog = Dialog(context, android.R.style.Theme_NoTitleBar)
      val searchInput = DialogInflater.inflateAndFind(dialog.window, 0, dialog, 2131558575, 2131362470) as EditText
      val recyclerview = dialog.findViewById<View>(2131362943) as RecyclerView
      viewModel.loadingView = dialog.findViewById<View>(2131364202) as TextView
      val titleText = dialog.findViewById<View>(2131364206) as TextView
      val messageText = dialog.findViewById<View>(2131364205) as TextView
      recyclerview.setLayoutManager(LinearLayoutManager(viewModel.context))
      recyclerview.addItemDecoration(DividerItemDecoration(viewModel.context, DividerItemDecoration.VERTICAL))
      val adapter = viewModel.workflowListAdapter
      recyclerview.setAdapter(adapter)
      searchInput.clearFocus()
      searchInput.setVisibility(View.GONE)
      messageText.setText(ViewUtils.setVisibilityAndText(viewModel.loadingView, 0, param1, 2131886991, titleText).getString(2131886990))
      viewModel.fetchWorkflows(true)
      val listener = WorkflowPickListener(viewModel, dialog)
      // As with the approver dialog, the adapter's listener is replaced every time a dialog
      // opens.
      adapter.listener = listener
      // Clearing the listener on dismiss keeps a closed dialog from receiving workflow picks.
      dialog.setOnDismissListener { adapter.listener = null }
      dialog.show()
    }
  }

  companion object {
    /**
     * Maps view ids to slots 14 to 28 of the bindings array, and mapBindings reads it in the
     * public constructor. Several of these slots, for example 15 and 18, are passed on to the
     * superclass constructor.
     */
    @JvmField
    val sViewsWithIds = SparseIntArray()

    init {
      sViewsWithIds.put(2131361935, 14)
      sViewsWithIds.put(2131364130, 15)
      sViewsWithIds.put(2131363982, 16)
      sViewsWithIds.put(2131364136, 17)
      sViewsWithIds.put(2131364143, 18)
      sViewsWithIds.put(2131363691, 19)
      sViewsWithIds.put(2131363687, 20)
      sViewsWithIds.put(2131361797, 21)
      sViewsWithIds.put(2131362507, 22)
      sViewsWithIds.put(2131363112, 23)
      sViewsWithIds.put(2131363119, 24)
      sViewsWithIds.put(2131363329, 25)
      sViewsWithIds.put(2131364381, 26)
      sViewsWithIds.put(2131361946, 27)
      sViewsWithIds.put(2131364330, 28)
    }
  }

}
