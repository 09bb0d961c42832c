package app.callbacks

/**
 * Receives profile item maps, flag changes by key, and refresh requests.
 */
interface ProfileActionCallback {
    fun setItems(items: Map<*, *>)
    fun updateItems(data: Map<*, *>)
    fun setFlag(key: String, value: Boolean)
    /** setFlag under the name the leave and request screens' callbacks use. */
    fun setResourceFlag(key: String, value: Boolean) = setFlag(key, value)
    fun refresh()
    /** Before a time log is saved: the screen shows its progress, as refresh does. */
    fun setStatusText() = refresh()
    /** Asks the screen to load its selection lists; the travel form calls it when its form arrives. */
    fun getSelectionList() {}
}
