/*
 * Groups small dashboard helpers: a main-dispatcher provider list for coroutines, a pill-shaped
 * outlined background setter, and an activity-result callback that ignores its Boolean.
 */
package app.handlers2;

import app.util.ShapeDrawablesKt;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;


public final class DashBoardHelper implements androidx.activity.result.ActivityResultCallback<Boolean> {
    /**
     * Returns an iterator over a single Android dispatcher factory; any failure while building it
     * is rethrown as ServiceConfigurationError.
     */
    public static Iterator createProviders() {
        try {
            return Arrays.asList(new kotlinx.coroutines.internal.MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }

    public static void applyBackground(Context context, int colorRes, int outlinedRadius, RelativeLayout layout) {
        // The color resource is resolved to a color int first, because pillOutlined takes the
        // color value.
        int color = androidx.core.content.ContextCompat.getColor(context, colorRes);
        layout.setBackground(ShapeDrawablesKt.pillOutlined(outlinedRadius, color));
    }

    @Override
    public void onActivityResult(Boolean o) {
        // Unboxing throws on null; the result is otherwise unused.
        o.booleanValue();
    }

    /** The name the leave lists give applyBackground. */
    public static void applyBackgroundColor(Context context, int colorRes, int outlinedRadius, RelativeLayout layout) {
        applyBackground(context, colorRes, outlinedRadius, layout);
    }
}
