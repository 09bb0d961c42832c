/*
 * Gson model with a face id, its rectangle as raw JSON and a model name.
 */
package com.obladex.hcmv3.time.data.network.responses

import androidx.annotation.Keep
import com.google.gson.JsonObject

@Keep
class AddFaceResponse(val faceId: String, val faceRectangle: JsonObject, val recognitionModel: String)
