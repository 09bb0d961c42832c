package app.noticeboard.pdfviewer

import androidx.lifecycle.v_2

/**
 * Used as a lazy initializer. Each call returns a new instance.
 */
object LiveDataSupplier : () -> v_2<Any?> {
    override fun invoke(): v_2<Any?> {
        return v_2<Any?>()
    }
}
