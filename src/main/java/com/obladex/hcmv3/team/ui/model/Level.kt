/*
 * Names one organisational level; a plain class, so equality is by identity, not by field values.
 */
package com.obladex.hcmv3.team.ui.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class Level(val orgEntity: String, val levelName: String):Serializable
