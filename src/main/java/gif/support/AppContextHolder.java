/*
 * Shares one Context process-wide through a static field.
 */
package gif.support;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppContextHolder {

    /**
     * Public and non-final, so any code may replace it; it is null until assigned.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context context;
}
