/*
 * Serializable, read-only approval request row with ids, display text, skip state, sequence and
 * code.
 */
package app.requisition

import java.io.Serializable

class ApprovalRequestItem(val requestId:Int,
                          val reqDetailId:Int,
                          val title:String,
                          val subtitle:String,
                          val description:String,
                          val skipped: String,
                          val levelAfterSkipped:Boolean,
                          val sequence: Int,
                          val code: String
):Serializable{
    /**
     * The constructor never sets either paging value, so they are the same fixed numbers on every
     * instance.
     */
    val pageSize: Int = 2
    val pageIndex: Int = 25
}
