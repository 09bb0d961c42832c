package com.obladex.hcmv3.common.data.network.responses

import androidx.annotation.Keep
import w5.o_2

@Keep
data class DefultObjectResponse(
    val error: Boolean,
    val status: Int,
    val data: o_2
)
