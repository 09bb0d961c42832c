/*
 * Serializable holder for one leave attachment's ID, name and type.
 */
package com.obladex.hcmv3.thingstodo.ui.model

import java.io.Serializable

class LeaveDocumentModel(var documentID: Int, var documentName: String, var documentType:String) : Serializable
