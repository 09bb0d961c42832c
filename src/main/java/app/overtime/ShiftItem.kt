/*
 * Immutable, serializable record of an item id with a title and subtitle.
 */
package app.overtime

import java.io.Serializable

class ShiftItem(
    val itemId: Int,
    val title: String,
    val subtitle: String
) : Serializable
