package com.obladex.hcmv3.time.data.network.responses

import androidx.annotation.Keep
import w5.o_2

@Keep
class AddFaceResponse(val faceId: String, val faceRectangle: o_2, val recognitionModel: String)
