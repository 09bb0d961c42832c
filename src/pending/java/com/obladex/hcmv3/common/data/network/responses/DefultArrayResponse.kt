package com.obladex.hcmv3.common.data.network.responses

import androidx.annotation.Keep
import w5.j

@Keep
data class DefultArrayResponse(
    val error: Boolean,
    val status: Int,
    val data: j
)
