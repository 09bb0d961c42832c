/*
 * Describes one skill entry by category, name and description, and is Serializable.
 */
package com.obladex.hcmv3.team.ui.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Skill(
    val category: String,
    val description: String,
    val skill: String
) : Serializable
