/*
 * Serializable pair of organisation entity and level name, annotated @Keep for shrinkers.
 */
package com.obladex.hcmv3.directory.ui.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class Level (
    val orgEntity: String,
    val levelName: String
): Serializable
