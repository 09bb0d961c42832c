/*
 * Holds three organisational level names, with the same fields as OrgLevels.
 */
package com.obladex.hcmv3.team.ui.model

data class OrgLevelsX(
    val level1: String,
    val level2: String,
    val level3: String
)
