/*
 * Serializable document record that also carries a source string, a position index and a medical
 * flag.
 */
package com.obladex.hcmv3.leave.ui.model

import java.io.Serializable

class LeaveSummaryDocumentModel(var documentID: String,var documentName: String, var documentType: String,var source: String,var position: Int,var isMedical:Boolean):Serializable
