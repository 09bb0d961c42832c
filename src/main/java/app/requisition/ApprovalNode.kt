package app.requisition

import org.json.JSONArray
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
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
    @Transient @JvmField var childArray: JSONArray,
    var expanded: Boolean,
    var level: Int
) : Serializable {

    /** JSONArray is not Serializable: the child entries are written as their JSON text and read back from it. */
    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        out.writeObject(childArray.toString())
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        childArray = JSONArray(input.readObject() as String)
    }
}
