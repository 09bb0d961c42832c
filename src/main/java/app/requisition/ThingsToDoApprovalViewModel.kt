/*
 * Lets a reviewer approve or return pending requests from a grouped list and keeps that list in
 * step with the server. showTypePicker opens a themed confirmation dialog and hands every request
 * object and code to the yes-button listener together with this view model and the dialog.
 * submitApproval builds a JSON body from the one request object that matches the category and
 * voucher type codes. It then refreshes the access token and, once that succeeds, posts the body
 * through the repository. After a successful post it removes the handled item from the matching
 * per-type JSONArray, updates that item's group and the pending total, and re-binds the adapter.
 */
package app.requisition

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import activityfeed.DialogLayoutInflater
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.state.StateCallback
import app.support.WindowStyler
import app.thingstodo.repository.ThingsToDoRepository
import app.ui.adapter.RequestAdapter
import androidx.core.content.ContextCompat
import com.google.gson.JsonParser
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.DateHelper
import app.util.ResponseException
import app.util.roundedButtonStates
import app.util.topCornersThickOutlined
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class ThingsToDoApprovalViewModel(
    @JvmField val context: Context,
    val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences,
    val repository: ThingsToDoRepository
) : ViewModel() {

    /**
     * Its remarks property receives pendingCount as text after each successful action, so whatever
     * observes it always shows the current total.
     */
    @JvmField val tracker = RemarksObservable()
    /**
     * Re-bound with the whole groups list after every successful removal and after a
     * DataReadException.
     */
    @JvmField val listAdapter = RequestAdapter(context)
    /**
     * Receives refresh() before the post starts and setFlag() on failures; while null, those
     * notices are skipped by the safe calls.
     */
    var resultCallback: ProfileActionCallback? = null
  /**
   * Gets ("s", message) after a successful post and ("e", message) on DataReadException; it is
   * read with !!, so it must be set before a post completes.
   */
  var messageSink: PairCallback? = null
    /**
     * One ApprovalNode per list section, indexed by the report argument; a section is removed once
     * its array empties, which shifts every later section down by one index.
     */
    @JvmField val groups=ArrayList<ApprovalNode>()

    /**
     * Pending items per voucher type; submitApproval removes from these by position, so each array
     * must hold the same items, in the same order, as the section the user tapped.
     */
    @JvmField val idsType20 = JSONArray()
    @JvmField val idsType21 = JSONArray()
    @JvmField val idsType24 = JSONArray()
    @JvmField val idsType25 = JSONArray()
    @JvmField val idsType44 = JSONArray()
    @JvmField val idsType22 = JSONArray()
    @JvmField val idsType45 = JSONArray()
    @JvmField val idsType46 = JSONArray()
    @JvmField val idsType106 = JSONArray()
    @JvmField val idsType107 = JSONArray()
    @JvmField val idsType192 = JSONArray()
    @JvmField val idsType202 = JSONArray()
    @JvmField val idsType147 = JSONArray()
    @JvmField val idsTypeOther = JSONArray()

    /**
     * Total of pending items across all sections; submitApproval lowers it by one per successful
     * action and mirrors it into tracker.
     */
    @JvmField var pendingCount: Int=0


    /**
     * The request parameters are nullable; only the one matching ctege and voucherType is used
     * further on, so the others may be null. Nothing here is sent; every value is only forwarded
     * to the dialog's buttons.
     */
    fun showTypePicker(
        view: RecyclerView,
        approvalItemSlab: LeaveItem?,
        approvalItemXlabx: ExpenseItem?,
        approvalItemFlab: ApprovalRecord2?,
        approvalSlabItem: TravelRequestItem?,
        approvalItemSlabb: ShortLeaveDetail?,
        approvalItemSlab2: ApprovalRequest?,
        approvalItemSlab3: PromotionRecord?,
        approvalItemSlab4: ApprovalRequestItem?,
        approvalItemSlab5: TransferRequest?,
        approvalItemSlab6: PromotionRequest?,
        approvalItemSlab7: ReimbursementRecord?,
        approvalItemDaib: ApprovalItem?,
        approvalItemSlabNew: ShiftExchangeDetail?,
        status: Int,
        ctege: Int,
        action: Int,
        voucherType: Int,
        report: Int
    )
    {
        // The dialog is held in reason and passed to both click listeners.
        val reason=Dialog(view.context, R.style.ChalafDialog)
        // The title view that comes back from the inflate call is cast to TextView, and the other
        // views are looked up on the same dialog afterwards.
        val sectionKey=DialogLayoutInflater.inflate(reason,1,"type Picker",R.layout.dialog_reject_request,R.id.title_tv) as TextView
        val okBtn = reason.findViewById<View>(R.id.yes_btn) as Button
        val noBtn = reason.findViewById<View>(R.id.no_btn) as Button
        // These casts assume the dialog's layout holds views with these ids as Button and
        // LinearLayout; any other type would throw ClassCastException here.
        val content = reason.findViewById<View>(R.id.dialog_bottom_lay) as LinearLayout

        // Action 8 gives the return title and 4 gives the approve title; any other code leaves the
        // title text as it was after inflating.
        when(action)
        {
            8->{
                sectionKey.text = context.getString(R.string.return_reason)
            }
            4->{
                sectionKey.text = context.getString(R.string.approve_reason)
            }
        }

        // Color.parseColor throws IllegalArgumentException for text it cannot read, so each stored
        // theme color must be a valid color string.
        sectionKey.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        okBtn.setBackground(roundedButtonStates(Color.parseColor(authDataHandler.primaryColor)))
        noBtn.setBackground(roundedButtonStates(Color.parseColor(authDataHandler.secondaryColor)))
        // The panel uses the background color for its fill and the primary color for its outline.
        content.setBackground(topCornersThickOutlined(Color.parseColor(authDataHandler.backgroundColor),Color.parseColor(authDataHandler.primaryColor)))
        // The arguments are positional and in a different order from this method's own parameters.
        // Any change to either list must be matched in the listener's constructor, or request
        // objects will land in the wrong slots.
        okBtn.setOnClickListener(ActionDispatchClickListener(
            status,
            ctege,
            this,
            approvalItemSlab,
            action,
            voucherType,
            report,
            approvalItemSlabb,
            approvalItemSlab2,
            approvalItemSlab3,
            approvalItemSlab4,
            approvalItemFlab,
            approvalItemSlab7,
            approvalSlabItem,
            approvalItemSlab5,
            approvalItemSlab6,
            approvalItemSlabNew,
            approvalItemXlabx,
            approvalItemDaib,
            reason
        ))
        // The no button gets only this view model and the dialog; it carries no request data.
        noBtn.setOnClickListener(ApprovalCancelClickListener(this,reason))
        // The window is styled only after show(); window!! assumes the dialog has a window at that
        // point.
        reason.show()
        reason.window!!.let{
         // The window gets a transparent background, and the status bar color is then set on the
         // object that style() returns.
         WindowStyler.style(
                it,
                ColorDrawable(
                    ContextCompat.getColor(
                        context,
                        R.color.transparent
                    )
                ),
                reason,
                Int.Companion.MIN_VALUE
            ).setStatusBarColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimaryDark
                )
            )
        }
    }

    /**
     * The slab argument for the chosen branch must be non-null, because each branch dereferences
     * it with !!. Example: ctegeId 2, voucherType 20, action 4 gives {action: approve, approval:
     * C, requestId, reqDetailId, nextApproverCode, authIpAddress, remarks: "", skipped,
     * levelAfterSkipped}, all taken from slab1. position and report are used only after a
     * successful post.
     */
    fun submitApproval  (slab1: LeaveItem?,
                                  slab2: ExpenseItem?,
                                  slab3: ApprovalRecord2?,
                                  slab4: TravelRequestItem?,
                                  slab5: ShortLeaveDetail?,
                                  slab6: ApprovalRequest?,
                                  slab7: PromotionRecord?,
                                  slab8: ApprovalRequestItem?,
                                  slab9: TransferRequest?,
                                  slab10: PromotionRequest?,
                                  slab11: ReimbursementRecord?,
                                  slab12: ApprovalItem?,
                                  slab13: ShiftExchangeDetail?,
                                  ctegeId: Int,
                                  voucherType: Int,
                                  action: Int,
                                  report: Int,
                                  position: Int
    )
    {

       // The body is built in full before the token refresh, so the callback below sends exactly
       // these values.
       val matchCompleted=JSONObject()
        // Action 4 maps to approve/C and 8 maps to reject/R. Any other code adds neither key.
        when(action)
        {
            4->{
                matchCompleted.put("action","approve")
                matchCompleted.put("approval","C")
            }
            8->{
                matchCompleted.put("action","reject")
                matchCompleted.put("approval","R")
            }
        }

        // Supported pairs: category 2 with 20, 21, 22, 24, 25, 44, 45 or 46; category 4 with 106
        // or 107; category 11 with 147; category 14 with 192 or 202. Any other pair leaves only
        // the action keys in the body.
        when(ctegeId)
        {
            2->{
                when(voucherType)
                {
                    20->{
                        matchCompleted.put("requestId",slab1!!.requestId)
                        matchCompleted.put("reqDetailId",slab1.reqDetailId)
                        // The field is parsed as JSON array text, and the first element's
                        // employeeCode becomes nextApproverCode. Example:
                        // [{"employeeCode":512},{"employeeCode":77}] gives 512 and [] gives 0.
                        // Text that is not an array throws JSONException, which is not caught
                        // here.
                        val ledgerPeriod=JSONArray(slab1.workflowSteps)
                        if(ledgerPeriod.length()>0){
                            val voucherRef=ledgerPeriod.getJSONObject(0)
                            matchCompleted.put("nextApproverCode",voucherRef.getInt("employeeCode"))
                        }
                        else
                            matchCompleted.put("nextApproverCode",0)
                        // The local IP comes from DateHelper, and remarks is always sent empty
                        // from this path.
                        matchCompleted.put("authIpAddress",DateHelper.getLocalIpAddress())
                        matchCompleted.put("remarks","")
                        // skipped and levelAfterSkipped are copied unchanged so the server can
                        // place the next approval level.
                        matchCompleted.put("skipped",slab1.skipped)
                        matchCompleted.put("levelAfterSkipped", slab1.levelAfterSkipped)

                    }
                    // Same steps as voucher type 20, but taken from slab5.
                    21->{
                        matchCompleted.put("requestId",slab5!!.requestId)
                        matchCompleted.put("reqDetailId",slab5.reqDetailId)
                        val ledgerPeriod=JSONArray(slab5.approvalStatus)
                        if(ledgerPeriod.length()>0){
                            val voucherRef=ledgerPeriod.getJSONObject(0)
                            matchCompleted.put("nextApproverCode",voucherRef.getInt("employeeCode"))
                        }
                        else
                            matchCompleted.put("nextApproverCode",0)
                        matchCompleted.put("authIpAddress",DateHelper.getLocalIpAddress())
                        matchCompleted.put("remarks","")
                        matchCompleted.put("skipped",slab5.skipped)
                        matchCompleted.put("levelAfterSkipped", slab5.levelAfterSkipped)

                    }
                    // Same steps, taken from slab6.
                    22->{
                        matchCompleted.put("requestId",slab6!!.requestId)
                        matchCompleted.put("reqDetailId",slab6.reqDetailId)
                        val ledgerPeriod=JSONArray(slab6.remarks)
                        if(ledgerPeriod.length()>0){
                            val voucherRef=ledgerPeriod.getJSONObject(0)
                            matchCompleted.put("nextApproverCode",voucherRef.getInt("employeeCode"))
                        }
                        else
                            matchCompleted.put("nextApproverCode",0)
                        matchCompleted.put("authIpAddress",DateHelper.getLocalIpAddress())
                        matchCompleted.put("remarks","")
                        matchCompleted.put("skipped",slab6.skipped)
                        matchCompleted.put("levelAfterSkipped", slab6.levelAfterSkipped)

                    }

                    // Same key set, filled from the PromotionRecord properties named below instead
                    // of requestId and reqDetailId.
                    24->{
                        matchCompleted.put("requestId",slab7!!.id)
                        matchCompleted.put("reqDetailId",slab7.pageNumber)
                        val ledgerPeriod=JSONArray(slab7.status)
                        if(ledgerPeriod.length()>0){
                            val voucherRef=ledgerPeriod.getJSONObject(0)
                            matchCompleted.put("nextApproverCode",voucherRef.getInt("employeeCode"))
                        }
                        else
                            matchCompleted.put("nextApproverCode",0)
                        matchCompleted.put("authIpAddress",DateHelper.getLocalIpAddress())
                        matchCompleted.put("remarks","")
                        matchCompleted.put("skipped",slab7.enabled)
                        matchCompleted.put("levelAfterSkipped", slab7.level)

                    }
                    // Same key set, filled from slab8.
                    25->{
                        matchCompleted.put("requestId",slab8!!.requestId)
                        matchCompleted.put("reqDetailId",slab8.reqDetailId)
                        val ledgerPeriod=JSONArray(slab8.skipped)
                        if(ledgerPeriod.length()>0){
                            val voucherRef=ledgerPeriod.getJSONObject(0)
                            matchCompleted.put("nextApproverCode",voucherRef.getInt("employeeCode"))
                        }
                        else
                            matchCompleted.put("nextApproverCode",0)
                        matchCompleted.put("authIpAddress",DateHelper.getLocalIpAddress())
                        matchCompleted.put("remarks","")
                        matchCompleted.put("skipped",slab8.levelAfterSkipped)
                        matchCompleted.put("levelAfterSkipped", slab8.sequence)

                    }
                    // Same steps, taken from slab3.
                    44->{
                        matchCompleted.put("requestId",slab3!!.requestId)
                        matchCompleted.put("reqDetailId",slab3.reqDetailId)
                        val ledgerPeriod=JSONArray(slab3.imagePath)
                        if(ledgerPeriod.length()>0){
                            val voucherRef=ledgerPeriod.getJSONObject(0)
                            matchCompleted.put("nextApproverCode",voucherRef.getInt("employeeCode"))
                        }
                        else
                            matchCompleted.put("nextApproverCode",0)
                        matchCompleted.put("authIpAddress",DateHelper.getLocalIpAddress())
                        matchCompleted.put("remarks","")
                        matchCompleted.put("skipped",slab3.skipped)
                        matchCompleted.put("levelAfterSkipped", slab3.levelAfterSkipped)

                    }
                    // Same steps, taken from slab11, with its level property used for
                    // levelAfterSkipped.
                    45->{
                        matchCompleted.put("requestId",slab11!!.requestId)
                        matchCompleted.put("reqDetailId",slab11.reqDetailId)
                        val ledgerPeriod=JSONArray(slab11.label)
                        if(ledgerPeriod.length()>0){
                            val voucherRef=ledgerPeriod.getJSONObject(0)
                            matchCompleted.put("nextApproverCode",voucherRef.getInt("employeeCode"))
                        }
                        else
                            matchCompleted.put("nextApproverCode",0)
                        matchCompleted.put("authIpAddress",DateHelper.getLocalIpAddress())
                        matchCompleted.put("remarks","")
                        matchCompleted.put("skipped",slab11.skipped)
                        matchCompleted.put("levelAfterSkipped", slab11.level)

                    }
                    // Same key set, filled from slab4's travel request properties.
                    46->{
                        matchCompleted.put("requestId",slab4!!.requestNumber)
                        matchCompleted.put("reqDetailId",slab4.statusCode)
                        val ledgerPeriod=JSONArray(slab4.purpose)
                        if(ledgerPeriod.length()>0){
                            val voucherRef=ledgerPeriod.getJSONObject(0)
                            matchCompleted.put("nextApproverCode",voucherRef.getInt("employeeCode"))
                        }
                        else
                            matchCompleted.put("nextApproverCode",0)
                        matchCompleted.put("authIpAddress",DateHelper.getLocalIpAddress())
                        matchCompleted.put("remarks","")
                        matchCompleted.put("skipped",slab4.approved)
                        matchCompleted.put("levelAfterSkipped", slab4.travelerCount)

                    }
                }
            }
            // Category 4 covers voucher types 106 (slab9) and 107 (slab10), with identical steps.
            4->{
                when(voucherType)
                {
                    106->{
                        matchCompleted.put("requestId",slab9!!.requestId)
                        matchCompleted.put("reqDetailId",slab9.reqDetailId)
                        val ledgerPeriod=JSONArray(slab9.workflowSteps)
                        if(ledgerPeriod.length()>0){
                            val voucherRef=ledgerPeriod.getJSONObject(0)
                            matchCompleted.put("nextApproverCode",voucherRef.getInt("employeeCode"))
                        }
                        else
                            matchCompleted.put("nextApproverCode",0)
                        matchCompleted.put("authIpAddress",DateHelper.getLocalIpAddress())
                        matchCompleted.put("remarks","")
                        matchCompleted.put("skipped",slab9.skipped)
                        matchCompleted.put("levelAfterSkipped", slab9.levelAfterSkipped)
                    }

                    107->{
                        matchCompleted.put("requestId",slab10!!.requestId)
                        matchCompleted.put("reqDetailId",slab10.reqDetailId)
                        val ledgerPeriod=JSONArray(slab10.workflowSteps)
                        if(ledgerPeriod.length()>0){
                            val voucherRef=ledgerPeriod.getJSONObject(0)
                            matchCompleted.put("nextApproverCode",voucherRef.getInt("employeeCode"))
                        }
                        else
                            matchCompleted.put("nextApproverCode",0)
                        matchCompleted.put("authIpAddress",DateHelper.getLocalIpAddress())
                        matchCompleted.put("remarks","")
                        matchCompleted.put("skipped",slab10.skipped)
                        matchCompleted.put("levelAfterSkipped", slab10.levelAfterSkipped)
                    }
                }
            }

            // Category 11 has a single voucher type, 147, taken from slab13.
            11->{
                when(voucherType)
                {
                    147->{
                        matchCompleted.put("requestId",slab13!!.requestId)
                        matchCompleted.put("reqDetailId",slab13.reqDetailId)
                        val ledgerPeriod=JSONArray(slab13.approvalStatus)
                        if(ledgerPeriod.length()>0){
                            val voucherRef=ledgerPeriod.getJSONObject(0)
                            matchCompleted.put("nextApproverCode",voucherRef.getInt("employeeCode"))
                        }
                        else
                            matchCompleted.put("nextApproverCode",0)
                        matchCompleted.put("authIpAddress",DateHelper.getLocalIpAddress())
                        matchCompleted.put("remarks","")
                        matchCompleted.put("skipped",slab13.skipped)
                        matchCompleted.put("levelAfterSkipped", slab13.levelAfterSkipped)

                    }
                }
            }

            // Category 14 covers 192 (slab2) and 202 (slab12).
            14->{
                when(voucherType)
                {
                    192->{
                        matchCompleted.put("requestId",slab2!!.requestId)
                        matchCompleted.put("reqDetailId",slab2.reqDetailId)
                        val ledgerPeriod=JSONArray(slab2.workflowSteps)
                        if(ledgerPeriod.length()>0){
                            val voucherRef=ledgerPeriod.getJSONObject(0)
                            matchCompleted.put("nextApproverCode",voucherRef.getInt("employeeCode"))
                        }
                        else
                            matchCompleted.put("nextApproverCode",0)
                        matchCompleted.put("authIpAddress",DateHelper.getLocalIpAddress())
                        matchCompleted.put("remarks","")
                        matchCompleted.put("skipped",slab2.skipped)
                        matchCompleted.put("levelAfterSkipped", slab2.levelAfterSkipped)
                    }

                    202->{
                        matchCompleted.put("requestId",slab12!!.requestId)
                        matchCompleted.put("reqDetailId",slab12.reqDetailId)
                        val ledgerPeriod=JSONArray(slab12.requestCode)
                        if(ledgerPeriod.length()>0){
                            val voucherRef=ledgerPeriod.getJSONObject(0)
                            matchCompleted.put("nextApproverCode",voucherRef.getInt("employeeCode"))
                        }
                        else
                            matchCompleted.put("nextApproverCode",0)
                        matchCompleted.put("authIpAddress",DateHelper.getLocalIpAddress())
                        matchCompleted.put("remarks","")
                        matchCompleted.put("skipped",slab12.skipped)
                        matchCompleted.put("levelAfterSkipped", slab12.levelAfterSkipped)
                    }
                }
            }

        }

        // The org.json object is turned into a Gson JsonObject by a string round trip, because
        // that is the form passed to repository.postAction.
        val approvalRequest=JsonParser.parseString(matchCompleted.toString()).asJsonObject


        // Handed to refreshAccessToken, so the post only happens from onStateSuccess.
        val method=object: StateCallback {
            // A failed token refresh shows the generic error through resultCallback, with the flag
            // set to true.
            override fun onStateFailure() {
                resultCallback?.let { listener -> listener.setFlag(
                    context.getString(R.string.something_went_wrong), true) }


            }

            // A sign-out result ends the session through authSettings and posts nothing.
            override fun onStateSignout() {
                authSettings.logout()
            }

            // refresh() is called before the post, then the post and the list update run in a
            // coroutine on the main dispatcher, so the adapter and groups change on the main
            // thread.
            override fun onStateSuccess() {
                resultCallback?.refresh()
                CoroutineScope(Dispatchers.Main).launch {
                try {
                    // The list is changed only if postAction returns normally. An exception of any
                    // of the four caught types skips the removal, so the item stays in the list.
                    repository.postAction(approvalRequest)
                    when(action)
                    {
                        4->{
                            // "s" marks a success message; only actions 4 and 8 produce one.
                            messageSink!!.onPair("s",context.resources.getString(R.string.request_approved))
                        }

                        8->{
                            messageSink!!.onPair("s",context.resources.getString(R.string.request_returned))
                        }
                    }
                    // remove the handled request from its list and refresh the group counters
                    when(ctegeId)
                    {
                        // The removal follows the same category and voucher type pairs as the body
                        // above, so the right array shrinks.
                        2->{
                            when(voucherType)
                            {
                                20->{
                                    // position is an index into this type's array. Example:
                                    // idsType20 has 3 items, position 1 is removed, the length
                                    // becomes 2, the group's employeeCode goes from 3 to 2, and
                                    // pendingCount goes from 10 to 9, so tracker shows "9".
                                    idsType20.remove(position)
                                    // The shortened array is written back before any possible
                                    // removal of the group, so a surviving section shows the
                                    // remaining items.
                                    groups[report].childArray=idsType20
                                    groups[report].employeeCode-=1
                                    pendingCount-=1
                                    tracker.remarks = pendingCount.toString()

                                    // Once the last item is gone, the section at report is
                                    // dropped, and every later section's index moves down by one.
                                    if(idsType20.length()==0)
                                    {
                                        groups.removeAt(report)
                                    }

                                    // The whole list is re-bound so that counts and sections match
                                    // the arrays.
                                    listAdapter.setItems(context, groups)

                                }

                                // Same steps as type 20, applied to idsType21.
                                21->{
                                    idsType21.remove(position)
                                    groups[report].childArray=idsType21
                                    groups[report].employeeCode-=1
                                    pendingCount-=1
                                    tracker.remarks = pendingCount.toString()

                                    if(idsType21.length()==0)
                                    {
                                        groups.removeAt(report)
                                    }

                                    listAdapter.setItems(context, groups)
                                }

                                // Same steps, applied to idsType22.
                                22->{
                                    idsType22.remove(position)
                                    groups[report].childArray=idsType22
                                    groups[report].employeeCode-=1
                                    pendingCount-=1
                                    tracker.remarks = pendingCount.toString()

                                    if(idsType22.length()==0)
                                    {
                                        groups.removeAt(report)
                                    }

                                    listAdapter.setItems(context, groups)
                                }

                                // Same steps, applied to idsType24.
                                24->{
                                    idsType24.remove(position)
                                    groups[report].childArray=idsType24
                                    groups[report].employeeCode-=1
                                    pendingCount-=1
                                    tracker.remarks = pendingCount.toString()

                                    if(idsType24.length()==0)
                                    {
                                        groups.removeAt(report)
                                    }

                                    listAdapter.setItems(context, groups)
                                }
                                // Same steps, applied to idsType25.
                                25->{
                                    idsType25.remove(position)
                                    groups[report].childArray=idsType25
                                    groups[report].employeeCode-=1
                                    pendingCount-=1
                                    tracker.remarks = pendingCount.toString()

                                    if(idsType25.length()==0)
                                    {
                                        groups.removeAt(report)
                                    }

                                    listAdapter.setItems(context, groups)
                                }

                                // Same steps, applied to idsType44.
                                44->{
                                    idsType44.remove(position)
                                    groups[report].childArray=idsType44
                                    groups[report].employeeCode-=1
                                    pendingCount-=1
                                    tracker.remarks = pendingCount.toString()

                                    if(idsType44.length()==0)
                                    {
                                        groups.removeAt(report)
                                    }

                                    listAdapter.setItems(context, groups)
                                }

                                // Same steps, applied to idsType45.
                                45->{
                                    idsType45.remove(position)
                                    groups[report].childArray=idsType45
                                    groups[report].employeeCode-=1
                                    pendingCount-=1
                                    tracker.remarks = pendingCount.toString()

                                    if(idsType45.length()==0)
                                    {
                                        groups.removeAt(report)
                                    }

                                    listAdapter.setItems(context, groups)
                                }

                                // Same steps, applied to idsType46.
                                46->{
                                    idsType46.remove(position)
                                    groups[report].childArray=idsType46
                                    groups[report].employeeCode-=1
                                    pendingCount-=1
                                    tracker.remarks = pendingCount.toString()

                                    if(idsType46.length()==0)
                                    {
                                        groups.removeAt(report)
                                    }

                                    listAdapter.setItems(context, groups)
                                }

                            }
                        }
                        4->{
                            when(voucherType)
                            {
                                // Same steps, applied to idsType106.
                                106->{
                                    idsType106.remove(position)
                                    groups[report].childArray=idsType106
                                    groups[report].employeeCode-=1
                                    pendingCount-=1
                                    tracker.remarks = pendingCount.toString()

                                    if(idsType106.length()==0)
                                    {
                                        groups.removeAt(report)
                                    }

                                    listAdapter.setItems(context, groups)
                                }
                                // Same steps, applied to idsType107.
                                107->{
                                    idsType107.remove(position)
                                    groups[report].childArray=idsType107
                                    groups[report].employeeCode-=1
                                    pendingCount-=1
                                    tracker.remarks = pendingCount.toString()

                                    if(idsType107.length()==0)
                                    {
                                        groups.removeAt(report)
                                    }

                                    listAdapter.setItems(context, groups)

                                }
                            }

                        }
                        11->{
                            when(voucherType)
                            {
                                // Same steps, applied to idsType147.
                                147->{
                                    idsType147.remove(position)
                                    groups[report].childArray=idsType147
                                    groups[report].employeeCode-=1
                                    pendingCount-=1
                                    tracker.remarks = pendingCount.toString()

                                    if(idsType147.length()==0)
                                    {
                                        groups.removeAt(report)
                                    }

                                    listAdapter.setItems(context, groups)
                                }
                            }
                        }

                        14->{
                            when(voucherType)
                            {
                                // Same steps, applied to idsType192.
                                192->{
                                    idsType192.remove(position)
                                    groups[report].childArray=idsType192
                                    groups[report].employeeCode-=1
                                    pendingCount-=1
                                    tracker.remarks = pendingCount.toString()

                                    if(idsType192.length()==0)
                                    {
                                        groups.removeAt(report)
                                    }

                                    listAdapter.setItems(context, groups)
                                }
                                // Same steps, applied to idsType202.
                                202->{
                                    idsType202.remove(position)
                                    groups[report].childArray=idsType202
                                    groups[report].employeeCode-=1
                                    pendingCount-=1
                                    tracker.remarks = pendingCount.toString()

                                    if(idsType202.length()==0)
                                    {
                                        groups.removeAt(report)
                                    }

                                    listAdapter.setItems(context, groups)
                                }
                            }
                        }
                    }
                } catch (e: DataReadException) {
                    // The unchanged groups are re-bound, and the exception message goes out tagged
                    // "e"; message!! assumes the exception carries one.
                    listAdapter.setItems(context,groups)
                    messageSink!!.onPair("e",e.message!!)

                } catch (e: ResponseException) {
                    // Response, content and write failures clear the flag with an empty message
                    // and leave the list unchanged.
                    resultCallback?.setFlag("", false)
                } catch (e: ContentException) {
                    resultCallback?.setFlag("", false)
                } catch (e: DataWriteException) {
                    resultCallback?.setFlag("", false)
                }
            }
            }
        }
        // The token refresh comes first; the post and the list update happen only through the
        // callback above.
        authSettings.refreshAccessToken(method)
    }

}
