/*
 * Mutable Serializable holder for a claim attachment's document ID, name and type.
 */
package com.obladex.hcmv3.claim.ui.model

import java.io.Serializable

class ClaimAttachmentModel (
        var documentID: Int,
        var documentName: String,
        var documentType: String
) : Serializable
