/*
 * Serializable, mutable record for one request-status row: ids, requested date, status, form and
 * object name.
 */
package com.obladex.hcmv3.requeststatus.ui.model

import java.io.Serializable

class RequestStatusModel(
        var objectId:Int,
        var moduleId:Int,
        var requestedDate:String,
        var requestStatus:String,
        var requestForm:String,
        var objectName:String): Serializable
