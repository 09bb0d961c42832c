/*
 * Stand-in for androidx.slice.builders.SliceAction (slice-builders, not served): the action a
 * slice's header or row opens. Only the constructor the app calls.
 */
package androidx.slice.builders

import android.app.PendingIntent
import androidx.core.graphics.drawable.IconCompat

class SliceAction(val action: PendingIntent, val icon: IconCompat, val title: CharSequence)
