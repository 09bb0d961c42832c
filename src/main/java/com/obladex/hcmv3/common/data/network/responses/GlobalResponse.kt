/*
 * Capitalised property names make default Gson read the keys Error, Status and Data.
 */
package com.obladex.hcmv3.common.data.network.responses

import androidx.annotation.Keep
import com.google.gson.JsonObject

@Keep
data class GlobalResponse(
    val Error: Boolean,
    val Status: Int,
    val Data: JsonObject
)
