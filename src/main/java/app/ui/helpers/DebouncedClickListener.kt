/*
 * Ignores a click that arrives less than one second after the last accepted one.
 */
package app.ui.helpers

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val action: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0
    private val minIntervalMillis = 1000

    override fun onClick(v: View) {
        // Dropped clicks keep the old time: after a click accepted at 5000 ms, a click at 5600 is
        // dropped and one at 6000 passes.
        if (SystemClock.elapsedRealtime() - lastClickTime < minIntervalMillis) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        action(v)
    }
}
