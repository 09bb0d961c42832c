package app.requisition

import org.json.JSONArray
import java.io.Serializable

/**
 * Approval-tree node carrying the employee code, its child entries as JSON,
 * the expanded state and a level value.
 */
class ApprovalNode(
    @JvmField val nodeId: Int,
    @JvmField val parentId: Int,
    @JvmField val name: String?,
    @JvmField var employeeCode: Int,
    @JvmField var childArray: JSONArray,
    var expanded: Boolean,
    var level: Int
) : Serializable
