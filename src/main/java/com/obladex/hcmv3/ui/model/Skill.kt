/*
 * Holds one skill with its category and description as Serializable strings.
 */
package com.obladex.hcmv3.ui.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Skill(
    val category: String,    val description: String,    val skill: String
) : Serializable
