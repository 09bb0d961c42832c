/*
 * Holds one workflow entry. The id stays 0 and the name stays null until they are assigned.
 */
package claim.viewmodel

import java.io.Serializable

class WorkflowItem : Serializable {
	
	var workflowId : Int = 0
	var workflowName : String? = null
	
	
	
}
