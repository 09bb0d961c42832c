/*
 * Serializable holder pairing an integer id and index with a label string.
 */
package dashboard

import java.io.Serializable

class IndexedLabel(
    @JvmField val id: Int, @JvmField val index: Int, @JvmField val label: String
) : Serializable
