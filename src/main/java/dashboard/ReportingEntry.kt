/*
 * Serializable holder for an optional title and detail text.
 */
package dashboard

import java.io.Serializable

class ReportingEntry : Serializable {

    var title: String? = null
    var detail: String? = null
}
