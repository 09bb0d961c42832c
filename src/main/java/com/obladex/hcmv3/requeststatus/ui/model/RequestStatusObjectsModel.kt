/*
 * Serializable record of one request object type: id, count and name.
 */
package com.obladex.hcmv3.requeststatus.ui.model

import java.io.Serializable

class RequestStatusObjectsModel(
        var objectId:Int,
        var objectCount:Int,
        var objectName:String): Serializable
