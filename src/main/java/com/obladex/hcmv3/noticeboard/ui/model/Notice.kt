/*
 * Groups the notice documents that share one document type, identified by its id and name.
 */
package com.obladex.hcmv3.noticeboard.ui.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Notice(
    val noticeDocumentTypeId: Int,
    val noticeDocumentTypeName: String,
    val noticeDocuments: List<NoticeDocument>
): Serializable
