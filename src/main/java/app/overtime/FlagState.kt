package app.overtime

import androidx.databinding.BaseObservable

internal class FlagState : BaseObservable() {
    /**
     * Null until assigned, then true or false.
     */
    var enabled: Boolean? = null
}
