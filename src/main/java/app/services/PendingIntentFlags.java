package app.services;

import android.os.Build;

/**
 * Utility to hold PendingIntent flags.
 */
public final class PendingIntentFlags {
   /**
    * Below API level S this is 0, so OR-ing it into flags changes nothing.
    */
   public static final int mutablePendingIntentFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? 33554432 : 0;
}
