/*
 * Gson envelope with error flag, status code and string payload.
 */
package com.obladex.hcmv3.common.data.network.responses

import androidx.annotation.Keep

@Keep
data class DataNullResponse(
    val error: Boolean,
    val status: Int,
    val data: String
)
