/*
 * Serializable holder that keeps only a name; the label, detail and hint arguments are accepted
 * but not stored.
 */
package app.requisition

import java.io.Serializable

class LabeledValue(name: String, label: String, detail: String, hint: String): Serializable {
    val name: String
    init {
        this.name   = name
    }
}
