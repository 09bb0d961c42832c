// Stand-in for the company's HCM server: the server side of TimeAPIInterface (time/data/network/
// TimeAPIInterface.kt): clocking in and out (the logs the timesheet reads), the day's shift and clock state,
// capture types, the geofence locations, location capture logs and the employee's face person id.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TimeApi {
    /** Clock logs: {timeLogId, employeeCode, logDateTime, inOutType IN|OUT, shiftCode, captureTypeCode, latitude, longitude, location, comment}. */
    public static final List<JsonObject> logs = new CopyOnWriteArrayList<>();
    /** Location capture logs sent after a clocking. */
    public static final List<JsonObject> locationLogs = new CopyOnWriteArrayList<>();

    private TimeApi() {}

    static void register(State state) {
        logs.clear();
        locationLogs.clear();
        int id = 1;
        for (JsonElement l : state.seed.getAsJsonArray("timeLogs")) {
            JsonObject o = l.getAsJsonObject().deepCopy();
            o.addProperty("timeLogId", id++);
            // the seed's logs fall on a day of the current month, so the month's screens show them whatever today is
            o.addProperty("logDateTime", java.time.YearMonth.now().atDay(o.remove("dayOfMonth").getAsInt())
                .atTime(java.time.LocalTime.parse(o.remove("time").getAsString())).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            logs.add(o);
        }
        for (var e : state.companies()) {
            String h = State.host(e.getAsJsonObject(), "serviceProvider");
            StandInServer.route(h, "GET", "/timelogs/capturetypes", false, c -> c.ok(state.seed.getAsJsonArray("captureTypes")));
            StandInServer.route(h, "GET", "/timelogs/geofence", false, c -> geofence(state, c));
            StandInServer.route(h, "GET", "/timelogs/currentinfo", false, c -> currentInfo(state, c));
            StandInServer.route(h, "GET", "/timelogs/inoutstatus", false, c -> inOutStatus(c));
            StandInServer.route(h, "POST", "/timelogs/save", false, c -> save(state, c));
            StandInServer.route(h, "POST", "/timelogs/savelocationcapturelog", false, c -> saveLocation(c));
            StandInServer.route(h, "POST", "/timelogs/faceauth", false, c -> faceAuth(c));
        }
    }

    /** doGetUserEnableLocation: the geofence and its locations (the same for check-in and check-out). */
    private static void geofence(State state, StandInServer.Call c) throws IOException {
        JsonObject g = state.seed.getAsJsonObject("geofence"), d = new JsonObject();
        for (String k : new String[] {"enableGeoFence", "checkInAnyLocation", "checkOutAnyLocation"}) d.add(k, g.get(k));
        d.add("checkInLocations", g.get("locations"));
        d.add("checkOutLocations", g.get("locations"));
        c.ok(d);
    }

    /** doGetShift: the server time and the signed-in employee's shift of the day. */
    private static void currentInfo(State state, StandInServer.Call c) throws IOException {
        String date = c.query().get("date");
        JsonObject s = TimeSheetApi.shift(state, c.user, date == null || date.isBlank() ? LocalDate.now() : Workflow.day(date)), shift = new JsonObject();
        shift.add("shiftCode", s.get("shiftCode"));
        shift.add("shiftName", s.get("shiftName"));
        JsonObject d = new JsonObject();
        d.addProperty("serverDateTime", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        d.add("shift", shift);
        c.ok(d);
    }

    /** doGetTimeLogStatusData: whether the employee has clocked in and out on the date. */
    private static void inOutStatus(StandInServer.Call c) throws IOException {
        int emp = Workflow.intQ(c, "employeeCode") > 0 ? Workflow.intQ(c, "employeeCode") : Workflow.code(c.user);
        LocalDate day = Workflow.day(c.query().get("date"));
        boolean in = false, out = false;
        for (JsonObject l : logs) {
            if (l.get("employeeCode").getAsInt() != emp || !Workflow.day(State.str(l, "logDateTime")).equals(day)) continue;
            if ("IN".equals(State.str(l, "inOutType"))) in = true; else out = true;
        }
        JsonObject d = new JsonObject();
        d.addProperty("isCheckInExists", in);
        d.addProperty("isCheckOutExists", out);
        c.ok(d);
    }

    /** doSaveTimeInOut: stores the clocking for the signed-in employee; result is the new timeLogId. */
    private static void save(State state, StandInServer.Call c) throws IOException {
        JsonObject b = c.json(), l = new JsonObject();
        String at = State.str(b, "logDateTime").replace(' ', 'T');
        l.addProperty("timeLogId", logs.size() + 1);
        l.addProperty("employeeCode", Workflow.code(c.user));
        l.addProperty("logDateTime", at.length() >= 19 ? at.substring(0, 19) : LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        l.addProperty("inOutType", State.str(b, "inOutType"));
        for (String k : new String[] {"shiftCode", "captureTypeCode", "latitude", "longitude", "comment", "deviceId"}) if (b.has(k)) l.add(k, b.get(k));
        JsonObject where = b.has("locationDetails") && b.get("locationDetails").isJsonObject() ? b.getAsJsonObject("locationDetails") : new JsonObject();
        l.addProperty("location", State.str(where, "addressLine"));
        logs.add(l);
        JsonObject d = new JsonObject();
        d.add("result", l.get("timeLogId"));
        c.ok(d);
    }

    /** doSaveLocationcapturelog: {timeLogId, locationServiceName, osType} kept with the log. */
    private static void saveLocation(StandInServer.Call c) throws IOException {
        JsonObject b = c.json();
        b.addProperty("employeeCode", Workflow.code(c.user));
        locationLogs.add(b);
        JsonObject d = new JsonObject();
        d.addProperty("result", locationLogs.size());
        c.ok(d);
    }

    /** doSaveFaceAuthId: the employee's face person id; the initial loading then reports it. */
    private static void faceAuth(StandInServer.Call c) throws IOException {
        String personId = State.str(c.json(), "personId");
        JsonObject face = new JsonObject();
        face.addProperty("personId", personId);
        face.addProperty("hasRegistered", true);
        c.user.add("faceAuthorization", face);
        JsonObject d = new JsonObject();
        d.addProperty("personId", personId);
        d.addProperty("result", 1);
        c.ok(d);
    }
}
