/*
 * Serializable holder of a flag, count and label, fixed at construction.
 */
package app.timelog

import java.io.Serializable

class ImmutableTriple(
   @JvmField val enabled: Boolean, @JvmField val count: Int, @JvmField val label: String
) : Serializable
