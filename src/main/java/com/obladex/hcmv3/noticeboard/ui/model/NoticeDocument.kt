/*
 * Holds one notice document: its name, code and attached document, a type id matching a Notice's,
 * and flags for the acknowledgement message and required consents.
 */
package com.obladex.hcmv3.noticeboard.ui.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NoticeDocument(
    val ackMessage: String,
    val attachedDocument: String,
    val customAckMessage: Boolean,
    val documentCode: Int,
    val documentName: String,
    val noticeDocumentId: Int,
    val noticeDocumentTypeId: Int,
    val requiredConsents: Boolean

): Serializable
