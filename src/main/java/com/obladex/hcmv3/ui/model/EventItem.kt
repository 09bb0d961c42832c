/*
 * Immutable, serializable record of one life event, with its descriptive texts, dates and integer
 * identifiers.
 */
package com.obladex.hcmv3.ui.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EventItem(
    val employeeCode: Int,
    val lifeEventCategory: String,
    val lifeEventDescription: String,
    val lifeEventEndDate: String,
    val lifeEventHeader: String,
    val lifeEventName: String,
    val lifeEventStartDate: String,
    val lifeEventType: String,
    val manualRequestId: Int,
    val objectId: Int,
    val requestId: Int,
) : Serializable
