/*
 * Serializable holder of three Level values, kept intact by @Keep.
 */
package com.obladex.hcmv3.directory.ui.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class OrgLevels(
    val level1: Level,
    val level2: Level,
    val level3: Level
):Serializable
