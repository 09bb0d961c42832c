package app.attendance.listeners;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Compares a JSON string field with an expected value.
 */
public final class JsonFieldChecker {
    public static boolean equalsField(JSONObject state, String resultFieldName, String value) throws JSONException {
        Intrinsics.checkNotNull(state);
        // getString throws JSONException when the field is absent, so a missing field fails rather
        // than comparing unequal.
        String string = state.getString(resultFieldName);
        return Intrinsics.areEqual(string, value);
    }
}
