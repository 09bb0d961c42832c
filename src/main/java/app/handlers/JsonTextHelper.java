/*
 * Static helpers used by the request screens. getRequiredString reads a string from a JSONObject
 * behind Kotlin null checks and rethrows any failure unchecked through sneakyThrow. applyTextColor
 * colours a TextView from the stored custom colour, applyTheme delegates to it, and appendIndex
 * joins a prefix and an int.
 */
package app.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.widget.TextView;

import com.obladex.hcmv3.common.data.AuthDataHandler;


import org.json.JSONObject;

public final class JsonTextHelper {

    public static String getRequiredString(JSONObject jsonObject, String key, String message) {
        try {
            Intrinsics.checkNotNull(jsonObject);
            String parsedString = jsonObject.getString(key);
            // The caller's message becomes the text of the null-check failure if the value is
            // null.
            Intrinsics.checkNotNullExpressionValue(parsedString, message);
            return parsedString;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void applyTextColor(AuthDataHandler appPreferences, TextView textView) {
        String color = appPreferences.getCustomColor1();
        // Color.parseColor throws IllegalArgumentException when the stored text is not a parseable
        // colour.
        textView.setTextColor(Color.parseColor(color));
    }

    public static String appendIndex(int index, String prefix) {
        // For example, appendIndex(3, "item") returns "item3".
        return new StringBuilder(prefix).append(index).toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

    /** The name the request lists give applyTextColor. */
    public static void applyTheme(AuthDataHandler appPreferences, TextView textView) {
        applyTextColor(appPreferences, textView);
    }
}
