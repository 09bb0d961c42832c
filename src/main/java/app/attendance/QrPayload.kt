/*
 * Serializable holder of a type string and a value string; extra is accepted but not stored.
 */
package app.attendance

import java.io.Serializable

class QrPayload(val type: String, val value: String, val extra: String ) : Serializable {

}
