/*
 * Holds three organisational level names as a plain immutable value.
 */
package com.obladex.hcmv3.team.ui.model

data class OrgLevels(
    val level1: String,
    val level2: String,
    val level3: String
)
