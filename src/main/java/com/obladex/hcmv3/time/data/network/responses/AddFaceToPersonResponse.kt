/*
 * Gson model holding one persistedFaceId string returned after adding a face.
 */
package com.obladex.hcmv3.time.data.network.responses

import androidx.annotation.Keep

@Keep
class AddFaceToPersonResponse(val persistedFaceId: String)
