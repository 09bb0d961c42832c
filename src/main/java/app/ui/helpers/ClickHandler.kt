package app.ui.helpers

import android.view.View

/** Click function that hands its fixed id to the listener's submitApproval. */
class ClickHandler(val listener: ClickListener, val id: Int) : (View) -> Unit {
    interface ClickListener { fun submitApproval(it: Int): Any? }
    override fun invoke(view: View) { listener.submitApproval(id) }
}
