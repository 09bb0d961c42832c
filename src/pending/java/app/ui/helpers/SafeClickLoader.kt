package app.ui.helpers

import android.view.View
import listeners.IndexedLoaderAdapter

/** The bindings' IndexedLoaderAdapter callbacks are (View) -> Unit functions. */
@Suppress("UNCHECKED_CAST")
fun View.setOnSafeClickListener(onSafeClick: IndexedLoaderAdapter) = setOnSafeClickListener(onSafeClick as (View) -> Unit)

/** The same, in the called-as-static form. */
fun setOnSafeClickListener(view: View, onSafeClick: IndexedLoaderAdapter) = view.setOnSafeClickListener(onSafeClick)
