/*
 * Gson model holding the personId returned when a person is created.
 */
package com.obladex.hcmv3.time.data.network.responses

import androidx.annotation.Keep

@Keep
class CreatePersonResponse(val personId: String)
