/*
 * Serializable organisation node: integer structure, node, parent node, reference level and level
 * ids, plus name, description, entity and legislative code strings.
 */
package com.obladex.hcmv3.directory.ui.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class DirectoryOrgLevel (
    val orgStructureId: Int,
    val nodeId: Int,
    val orgLevelName: String,
    val orgLevelDescription: String,
    val parentNodeId: Int,
    val refOrgLevelId: Int,
    val levelId: Int,
    val orgEntity: String,
    val legislativeCode: String
): Serializable
