package app.util;

import android.hardware.camera2.TotalCaptureResult;

import camera.CaptureConfig;

import functions.Mapper;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class JsonCalendarUtil implements Mapper {
    /**
     * The result holds date2's time in the default zone and locale; date is only null-checked.
     */
    public static Calendar toCalendar(Date date, Date date2) {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNull(date);
        calendar.setTime(date2);
        return calendar;
    }

    public static String readDecoded(JSONObject jSONObject, String str, TimeConversion timeConversion) throws JSONException {
        Intrinsics.checkNotNull(jSONObject);
        // getString throws JSONException when the key is absent.
        return timeConversion.toAmPm(jSONObject.getString(str));
    }

    @Override // functions.Mapper
    public Object apply(Object obj) {
        TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
        int code = CaptureConfig.Defaults.code;
        return Boolean.FALSE;
    }
}
