package app.activityfeed;

import org.json.JSONException;
import org.json.JSONObject;

import E9.i_2;

public final class JsonUtils {
  public static String getJsonString(String str, String str2, JSONObject jSONObject, String str3, String str4) throws JSONException {
    i_2.d(str, str2);
    // JSONObject.getString throws JSONException when the key str3 is missing.
    String string = jSONObject.getString(str3);
    i_2.d(string, str4);
    return string;
  }
}
