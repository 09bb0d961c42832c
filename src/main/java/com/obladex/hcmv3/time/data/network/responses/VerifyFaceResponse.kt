/*
 * Gson model for a verification reply: an isIdentical flag and a confidence double.
 */
package com.obladex.hcmv3.time.data.network.responses

import androidx.annotation.Keep

@Keep
class VerifyFaceResponse(val isIdentical: Boolean, val confidence: Double)
