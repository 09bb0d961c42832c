/*
 * Gson envelope whose JsonArray payload is left for callers to read.
 */
package com.obladex.hcmv3.common.data.network.responses

import androidx.annotation.Keep
import com.google.gson.JsonArray

@Keep
data class DefultArrayResponse(
    val error: Boolean,
    val status: Int,
    val data: JsonArray
)
