/*
 * Serializable title and value pair, both nullable and mutable, defaulting to null.
 */
package app.requisition

import java.io.Serializable

class ApprovalSummary(var title:String? = null,
                      var value:String? = null
):Serializable{
}
