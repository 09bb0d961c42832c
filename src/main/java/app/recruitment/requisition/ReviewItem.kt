/*
 * Serializable review row with fixed identifying fields; only comment and exposition, copied from
 * txtComment and txtExpo, can change afterwards.
 */
package app.recruitment.requisition

import java.io.Serializable

class ReviewItem(
    val number: Int,
    val name: String?,
    val rank: Int,
    val category: String?,
    val code: String?,
    val kind: String?,
    val source: String?,
    txtComment: String,
    txtExpo: String
) : Serializable {
    var comment = txtComment
    var exposition = txtExpo
}
