/*
 * Describes one to-do group: ids, name, count, child entries as a JSONArray, and paging state in
 * isLastRecord and nextBatch.
 */
package com.obladex.hcmv3.thingstodo.ui.model

import java.io.ObjectInputStream
import java.io.ObjectOutputStream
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

    var moduleId= moduleId
    var objectId= objectId
    var objectName= objectName
    var count= count
    /**
     * Transient, so defaultWriteObject skips it and writeObject appends its JSON text instead.
     */
    @Transient var childArray = childArray
    var isLastRecord= isLastRecord
    var nextBatch= nextBatch

    /** JSONArray is not Serializable: the child entries are written as their JSON text and read back from it. */
    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        out.writeObject(childArray.toString())
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        // Reads mirror writeObject's order: default fields first, then the JSON string parsed back
        // into childArray.
        childArray = JSONArray(input.readObject() as String)
    }
}
