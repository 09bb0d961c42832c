/*
 * Static helpers that read a string field from a JSONObject and pass it through a time or date
 * converter, plus one helper that builds a Calendar.
 */
package app.util;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class JsonCalendarUtil {
    /**
     * Returns a Calendar in the default time zone and locale, set to the second Date; the first is
     * only checked for null.
     */
    public static Calendar toCalendar(Date date, Date date2) {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNull(date);
        calendar.setTime(date2);
        return calendar;
    }

    /**
     * getString throws JSONException when the key is missing; the raw text is handed to toAmPm
     * unchanged.
     */
    public static String readDecoded(JSONObject jSONObject, String key, TimeConversion timeConversion) throws JSONException {
        Intrinsics.checkNotNull(jSONObject);
        return timeConversion.toAmPm(jSONObject.getString(key));
    }

    /** The date field's ISO text in the user's date format; getString throws JSONException when the key is absent. */
    public static String formatDate(JSONObject jSONObject, String key, DateFormatter dateFormatter) throws JSONException {
        Intrinsics.checkNotNull(jSONObject);
        return dateFormatter.formatIsoToUk(jSONObject.getString(key));
    }
}
