/*
 * Shared map from wake locks to tag strings; weak keys drop an entry once its lock is collected.
 */
package app.util2

import android.os.PowerManager
import java.util.WeakHashMap

object WakeLockTags {

    val wakeLockTags = WeakHashMap<PowerManager.WakeLock, String>()
}
