package app.callbacks

import java.util.LinkedHashMap

/**
 * Receives profile item maps, flag changes by key, and refresh requests.
 */
interface ProfileActionCallback {
    fun setItems(items: java.util.LinkedHashMap<*,*>)
    fun updateItems(items: LinkedHashMap<*,*>)
    fun setFlag(key: String, value: Boolean)
    fun refresh()
}
