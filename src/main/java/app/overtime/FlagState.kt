/*
 * Observable holder for a nullable flag; assigning enabled sends no change notification itself.
 */
package app.overtime

import androidx.databinding.BaseObservable

class FlagState : BaseObservable() {
    var enabled: Boolean? = null
}
