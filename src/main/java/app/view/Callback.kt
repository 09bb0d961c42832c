package app.view

/** A callback kept in a view's CallbackHolder, run when the view is detached. */
fun interface Callback {
    fun run()
}
