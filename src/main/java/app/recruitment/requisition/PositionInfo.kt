/*
 * Serializable pair of a position number and its display name.
 */
package app.recruitment.requisition

import java.io.Serializable

class PositionInfo(val position: Int, val positionName: String) : Serializable
