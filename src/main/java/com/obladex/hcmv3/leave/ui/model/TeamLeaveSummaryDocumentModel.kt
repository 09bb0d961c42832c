/*
 * Holds one document's ID, name, type, source, position and medical flag; implementing
 * Serializable lets instances go through Java serialization.
 */
package com.obladex.hcmv3.leave.ui.model

import java.io.Serializable

class TeamLeaveSummaryDocumentModel : Serializable {
     var documentID: String
     var documentName: String
     var documentType: String
     var source: String
     var position:Int = 0
     var isMedical:Boolean = false

    /**
     * All six fields are set here, so the 0 and false defaults on position and isMedical are
     * always overwritten.
     */
    constructor(documentID:String, documentName:String, documentType:String, source:String, position:Int,isMedical: Boolean){
        this.documentID = documentID
        this.documentName = documentName
        this.documentType = documentType
        this.source = source
        this.position = position
        this.isMedical = isMedical
    }
}
