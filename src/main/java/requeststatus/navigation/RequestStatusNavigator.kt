/*
 * Turns the three row actions of a request-status list into screen launches for a
 * ReimbursementItem. A null item does nothing in every action, and each launch adds
 * FLAG_ACTIVITY_NEW_TASK. The primary action opens the linked travel screen using an id read from
 * the item's details JSON. The secondary action opens the approval view by request id. The
 * tertiary action picks its screen from the item's category and type.
 */
package requeststatus.navigation

import android.content.Intent
import app.approval.adapter.LeaveRequestAdapter
import app.requeststatus.ReimbursementItem
import com.obladex.hcmv3.requeststatus.ui.activity.ReimbursementRViewActivity
import com.obladex.hcmv3.requeststatus.ui.activity.RequestApprovalViewActivity
import com.obladex.hcmv3.requeststatus.ui.activity.RequestStatusActivity
import com.obladex.hcmv3.thingstodo.ui.activity.ReimbursementLinkedTravelActivity
import org.json.JSONObject

class RequestStatusNavigator(private val activity: RequestStatusActivity):
    LeaveRequestAdapter.LeaveActionListener
{

    override fun onPrimaryAction(item: ReimbursementItem?) {
        item?.let {
            val json = JSONObject(item.details)
            val intent = Intent(activity, ReimbursementLinkedTravelActivity::class.java)
            // details must be a JSON object with an integer RefTravelRequestId, or else getInt
            // throws JSONException.
            intent.putExtra("travelId",json.getInt("RefTravelRequestId"))
            intent.putExtra("empCode", item.empCode)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }

    override fun onSecondaryAction(item: ReimbursementItem?) {
        item?.let{
            val intent = Intent(activity, RequestApprovalViewActivity::class.java)
            intent.putExtra("rSRequestId", item.requestId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }

    override fun onTertiaryAction(item: ReimbursementItem?) {
        item?.let{
            // The names are crossed: code holds typeId and type holds categoryId, and the checks
            // below compare them in that form.
            val code = item.typeId
            val type = item.categoryId
            val intent: Intent
            // For example, categoryId 14 with typeId 192 opens the reimbursement view, and 14 with
            // 202 opens linked travel. Any other pair starts nothing.
            if( type == 14 && code == 192 )
            {
                intent = Intent(activity, ReimbursementRViewActivity::class.java)
                // The whole item is passed as the extra instead of single ids.
                intent.putExtra("requestStatusModel", item)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
            else if( type == 14 && code == 202){
                intent = Intent(activity, ReimbursementLinkedTravelActivity::class.java)
                // Here the request id itself is sent as travelId, whereas the primary action reads
                // the travel id from the details JSON.
                intent.putExtra("travelId",item.requestId)
                intent.putExtra("empCode", item.empCode)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
        }
    }



}
