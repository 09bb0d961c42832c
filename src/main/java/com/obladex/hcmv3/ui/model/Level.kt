/*
 * Immutable, serializable pairing of an organisation entity string with a level name.
 */
package com.obladex.hcmv3.ui.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Level(
    val orgEntity: String,
    val levelName: String
) : Serializable
