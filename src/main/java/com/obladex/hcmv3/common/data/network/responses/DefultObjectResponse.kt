/*
 * Gson envelope whose JsonObject payload is left unparsed for callers to read.
 */
package com.obladex.hcmv3.common.data.network.responses

import androidx.annotation.Keep
import com.google.gson.JsonObject

@Keep
data class DefultObjectResponse(
    val error: Boolean,
    val status: Int,
    val data: JsonObject
)
