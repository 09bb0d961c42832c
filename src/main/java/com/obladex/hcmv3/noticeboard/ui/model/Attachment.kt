/*
 * Immutable record of one attached document, with its content, name, title, size and type, plus
 * the created, updated and deleted audit fields.
 */
package com.obladex.hcmv3.noticeboard.ui.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Attachment(
    val commonDocumentId: String,
    val contentType: String,
    val createdBy: Int,
    val createdDate: String,
    val deleted: Boolean,
    val deletedBy: Int,
    val deletedDate: String,
    val documentCode: Int,
    val fileContent: String,
    val fileExtension: Any,
    val fileName: String,
    val fileSize: Int,
    val fileTitle: String,
    val noticeDocumentId: Int,
    val status: Boolean,
    val updatedBy: Int,
    val updatedDate: String
): Serializable
