/*
 * Gson envelope with error flag, status code and integer payload.
 */
package com.obladex.hcmv3.common.data.network.responses

import androidx.annotation.Keep

@Keep
data class DataIntResponse(
    val error: Boolean,
    val status: Int,
    val data: Int
)
