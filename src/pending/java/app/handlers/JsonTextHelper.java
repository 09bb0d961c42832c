package app.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.util.JsonReader;
import android.widget.TextView;

import com.obladex.hcmv3.common.data.AuthDataHandler;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u0_2;

import java.io.IOException;

import org.json.JSONObject;

public final class JsonTextHelper implements S4.c_2.a_2 {

    /**
     * Any failure, including the checked JSONException from getString, is rethrown unchanged
     * rather than wrapped.
     */
    public static String getRequiredString(JSONObject jsonObject, String key, String message) {
        try {
            Intrinsics.checkNotNull(jsonObject);
            String parsedString = jsonObject.getString(key);
            Intrinsics.checkNotNullExpressionValue(parsedString, message);
            return parsedString;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void applyTextColor(AuthDataHandler appPreferences, TextView textView) {
        String color = appPreferences.getCustomColor1();
        // Color.parseColor throws IllegalArgumentException for a stored value it cannot parse.
        textView.setTextColor(Color.parseColor(color));
    }

    @Override
    public Object a(JsonReader jsonReader) throws IOException {
        return S4.c_2.a(jsonReader);
    }

    public static int computeTotal(int row, int columnIndex, int width, int margin) {
        int i = u0_2.t(row) + columnIndex + width;
        return i + margin;
    }

    /**
     * The prefix comes first. For example, index 3 with prefix "item" gives "item3".
     */
    public static String appendIndex(int index, String prefix) {
        return new StringBuilder(prefix).append(index).toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
