package app.callbacks

/**
 * Receives profile item maps, flag changes by key, and refresh requests.
 */
interface ProfileActionCallback {
    fun setItems(items: Map<*, *>)
    fun updateItems(items: Map<*, *>)
    fun setFlag(key: String, value: Boolean)
    fun refresh()
}
