/*
 * Immutable, serializable personal status fields: marital state, nic and passport strings, plus a
 * dependency count.
 */
package com.obladex.hcmv3.ui.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Living(
    val maritalState: String,
    val nic: String,
    val noOfDependencies: Int,
    val passport: String
) : Serializable
