/*
 * Holds marital state, nic, passport and the dependency count as one immutable Serializable value.
 */
package com.obladex.hcmv3.team.ui.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Living(
    val maritalState: String,
    val nic: String,
    val noOfDependencies: Int,
    val passport: String
): Serializable
