/*
 * Serializable pair of nullable strings, both null until assigned, freely reassignable.
 */
package app.timelog

import java.io.Serializable

class StringPair : Serializable {
   @JvmField
   var first: String? = null
   @JvmField
   var second: String? = null
}
