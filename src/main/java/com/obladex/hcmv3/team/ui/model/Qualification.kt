/*
 * One qualification record whose from and to bounds are plain strings, never parsed here.
 */
package com.obladex.hcmv3.team.ui.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Qualification(
    val from: String,
    val  institute: String,
    val qualification: String,
    val to: String,
    val  type: String
): Serializable
