package app.attendance.listeners;

import app.rx.ErrorCodeProvider;
import app.rx.ResultSource;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Compares a JSON string field with an expected value; as a provider it always yields 403.
 */
public final class JsonFieldChecker implements ErrorCodeProvider {
    public static boolean equalsField(JSONObject state, String resultFieldName, String value) throws JSONException {
        Intrinsics.checkNotNull(state);
        // getString throws JSONException when the field is absent, so a missing field fails rather
        // than comparing unequal.
        String string = state.getString(resultFieldName);
        return Intrinsics.areEqual(string, value);
    }

    /**
     * Ignores the source and always reports 403.
     */
    @Override
    public Object errorCode(ResultSource throwable) {
        return 403;
    }
}
