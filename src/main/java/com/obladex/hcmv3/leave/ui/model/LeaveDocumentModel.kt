/*
 * Mutable, Serializable record of one document's identifier, name and type.
 */
package com.obladex.hcmv3.leave.ui.model

import java.io.Serializable

class LeaveDocumentModel(var documentID:String, var documentName:String, var documentType:String) : Serializable
