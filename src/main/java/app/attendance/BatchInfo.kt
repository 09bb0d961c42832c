/*
 * Serializable holder of a verification number, batch id and token; extra is accepted but not
 * stored.
 */
package app.attendance

import java.io.Serializable

class BatchInfo(val verification: Int, val batchId: Int, val token: String, extra: String ) : Serializable {

}
