package app.approval;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DateHelper;

public final class JsonUtils {
    /** Concatenates {@code prefix} with {@code suffix}. */
    public static String concat(String prefix, String suffix) {
	// A null prefix throws NullPointerException, while a null suffix is appended as the text
	// "null".
	return new StringBuilder(prefix).append(suffix).toString();
    }

    /** Writes count under the given key and the value from DateHelper under the second key. */
    public static void putCountAndTimestamp(JSONObject j, String key,
	    int count, String timestamp) throws JSONException {
	// JSONObject.put replaces any earlier value under the same key.
	j.put(key, count);
	j.put(timestamp, DateHelper.getLocalIpAddress());
    }

    /** The name the reimbursement workflow binding gives putCountAndTimestamp. */
    public static void putWithAddress(JSONObject j, String key, int count, String ipKey) throws JSONException {
	putCountAndTimestamp(j, key, count, ipKey);
    }
}
