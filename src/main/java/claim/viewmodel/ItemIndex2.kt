/*
 * Serializable holder of one mutable integer index, starting at 0.
 */
package claim.viewmodel

import java.io.Serializable

class ItemIndex2 : Serializable { var index = 0
}
