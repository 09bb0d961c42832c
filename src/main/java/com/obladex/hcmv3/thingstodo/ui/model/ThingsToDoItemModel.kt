package com.obladex.hcmv3.thingstodo.ui.model

import java.io.Serializable
import org.json.JSONArray

class ThingsToDoItemModel(
        moduleId: Int,
        objectId: Int,
        objectName: String,
        count: Int,
        childArray: JSONArray,
        isLastRecord: Boolean,
        nextBatch: Int
): Serializable {

    /**
     * Constructor values are copied into mutable vars so callers can update count or paging fields
     * later.
     */
    var moduleId= moduleId
    var objectId= objectId
    var objectName= objectName
    var count= count
    var childArray = childArray
    var isLastRecord= isLastRecord
    var nextBatch= nextBatch
}
