package app.activityfeed;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class JsonUtils {
  public static String getJsonString(String str, String str2, JSONObject jSONObject, String str3, String str4) throws JSONException {
    Intrinsics.checkNotNullExpressionValue(str, str2);
    // JSONObject.getString throws JSONException when the key str3 is missing.
    String string = jSONObject.getString(str3);
    Intrinsics.checkNotNullExpressionValue(string, str4);
    return string;
  }
}
