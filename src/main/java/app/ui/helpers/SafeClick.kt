/*
 * Attaches a one-second debounced click handler to any View.
 */
package app.ui.helpers

import android.view.View

fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    this.setOnClickListener(DebouncedClickListener(onSafeClick))
}
