/*
 * Serializable option that carries display text and a selected flag.
 */
package claim.viewmodel

import java.io.Serializable

class SelectableOption(val text: String?, trx: String?, val isSelected: Boolean) :
    Serializable
