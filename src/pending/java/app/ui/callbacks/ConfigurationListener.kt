/*
 * Callback interface taking a t0.a_2 of Configuration on changes, plus A_2 events.
 */
package app.ui.callbacks

import Q0.A_2
import android.content.res.Configuration

interface ConfigurationListener {
    fun onConfigurationChanged(newConfig: t0.a_2<Configuration>)
    fun onLifecycleEvent(event: A_2)
}
