package com.obladex.hcmv3.common.data.network.responses

import androidx.annotation.Keep
import w5.o_2

@Keep
data class GlobalResponse(
    val Error: Boolean,
    val Status: Int,
    val Data: o_2
)
