package app.recruitment.requisition

import java.io.Serializable

/**
 * Serializable id and name pair. name may be null.
 */
internal class IdNamePair(val id: Int, val name: String?) : Serializable
