/*
 * Serializable mutable holder for one nullable string, initially null.
 */
package dashboard

import java.io.Serializable

class StringHolder : Serializable {
    var value: String? = null
}
