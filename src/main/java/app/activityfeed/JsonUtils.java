/*
 * Reads a required string field from a JSON object.
 */
package app.activityfeed;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class JsonUtils {
  /**
   * value is null-checked first, under the name valueExpression; getString throws JSONException
   * when key str3 is absent.
   */
  public static String getJsonString(String value, String valueExpression, JSONObject jSONObject, String str3, String resultExpression) throws JSONException {
    Intrinsics.checkNotNullExpressionValue(value, valueExpression);
    String string = jSONObject.getString(str3);
    Intrinsics.checkNotNullExpressionValue(string, resultExpression);
    return string;
  }
}
