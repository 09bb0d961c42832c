/*
 * Holds three Level values together as one immutable, serializable value.
 */
package com.obladex.hcmv3.ui.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OrgLevels(
    val level1: Level,
    val level2: Level,
    val level3: Level
) : Serializable
