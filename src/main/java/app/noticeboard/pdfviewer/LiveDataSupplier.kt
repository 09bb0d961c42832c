/*
 * Serves as a lazy initializer; every invoke returns a new, empty MutableLiveData.
 */
package app.noticeboard.pdfviewer

import androidx.lifecycle.MutableLiveData

object LiveDataSupplier : () -> MutableLiveData<Any?> {
    override fun invoke(): MutableLiveData<Any?> {
        return MutableLiveData<Any?>()
    }
}
