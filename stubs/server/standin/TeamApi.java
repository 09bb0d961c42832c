// Stand-in for the company's HCM server: the server side of TeamAPIInterface (team/data/network) that the
// team screens call: GET /team/members (the signed-in manager's direct reports), their profiles
// (GET /team/members/{employeeId}, GET /thingstodo/profile/{employeeCode}), GET /Team/attendance?date=MM/dd/yyyy
// (the reports' time logs and leave that day, from the seed's attendanceLogs) and GET /mobile/rolerightlist
// (served in Workflow).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

final class TeamApi {
    private TeamApi() {}

    static void register(State state) {
        for (var e : state.companies()) {
            String host = State.host(e.getAsJsonObject(), "serviceProvider");
            StandInServer.route(host, "GET", "/team/members", false, c -> members(state, c));
            StandInServer.route(host, "GET", "/team/members/*", false, c -> profile(state, c));
            StandInServer.route(host, "GET", "/thingstodo/profile/*", false, c -> profile(state, c));
            StandInServer.route(host, "GET", "/Team/attendance", false, c -> attendance(state, c));
        }
    }

    private static void members(State state, StandInServer.Call c) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.seed.getAsJsonArray("employees")) {
            JsonObject m = state.manager(e.getAsJsonObject());
            if (m != null && Rows.code(m) == Rows.code(c.user)) out.add(contact(state, e.getAsJsonObject()));
        }
        c.ok(out);
    }

    private static final String[] LOG_FIELDS = {"inTime", "outTime", "inAddress", "outAddress", "inDeviceType", "outDeviceType", "inTime2", "outTime2", "in2Address", "out2Address", "leaveTypeName"};

    /** The reports' day: time logs and leave ({isLeave, leaveTypeName, leaveDay{isHourly, fullDay, firstHalf, secondHalf, isHourlyMidnight}}). */
    private static void attendance(State state, StandInServer.Call c) throws IOException {
        String q = c.query().getOrDefault("date", "");
        LocalDate day = q.contains("/") ? LocalDate.parse(q, DateTimeFormatter.ofPattern("MM/dd/yyyy")) : LocalDate.parse(q.substring(0, 10));
        JsonArray out = new JsonArray();
        for (JsonElement x : state.seed.getAsJsonArray("employees")) {
            JsonObject e = x.getAsJsonObject(), m = state.manager(e), log = null;
            if (m == null || Rows.code(m) != Rows.code(c.user)) continue;
            for (JsonElement l : Rows.list(state, "attendanceLogs"))
                if (l.getAsJsonObject().get("employeeCode").getAsInt() == Rows.code(e) && Rows.day(l.getAsJsonObject(), "dayOffset").equals(day)) log = l.getAsJsonObject();
            JsonObject o = new JsonObject(), leave = new JsonObject();
            o.addProperty("displayName2", Rows.name(e));
            o.addProperty("imagePath", State.str(e, "imagePath"));
            o.addProperty("designationName", State.str(e, "designation"));
            for (String k : LOG_FIELDS) o.addProperty(k, log == null ? "" : State.str(log, k));
            for (String k : new String[] {"inTime", "outTime", "inTime2", "outTime2"}) // ISO date-times; a missing punch is 1901-01-01T00:00:00
                o.addProperty(k, o.get(k).getAsString().isEmpty() ? "1901-01-01T00:00:00" : day + "T" + o.get(k).getAsString() + ":00");
            boolean isLeave = log != null && !State.str(log, "leaveTypeName").isEmpty();
            o.addProperty("isLeave", isLeave);
            for (String k : new String[] {"isHourly", "firstHalf", "secondHalf", "isHourlyMidnight"}) leave.addProperty(k, isLeave && log.has(k) && log.get(k).getAsBoolean());
            leave.addProperty("fullDay", isLeave && !leave.get("isHourly").getAsBoolean() && !leave.get("firstHalf").getAsBoolean() && !leave.get("secondHalf").getAsBoolean());
            o.add("leaveDay", leave);
            out.add(o);
        }
        c.ok(out);
    }

    /** A member's profile (AppApi's profile shape); only the signed-in employee and their reports. */
    private static void profile(State state, StandInServer.Call c) throws IOException {
        JsonObject e = state.employee(Rows.lastId(c));
        JsonObject m = e == null ? null : state.manager(e);
        if (e == null || (e != c.user && (m == null || Rows.code(m) != Rows.code(c.user)))) { c.error(404, "Not a member of your team"); return; }
        c.ok(AppApi.profile(state, e));
    }

    /** TeamContactModel / DirectoryContactModel: contacts, designation, employeeId, employeeName, employeeNumber, imageUrl, orgLevels, reportingPerson. */
    static JsonObject contact(State state, JsonObject e) {
        JsonObject staff = staff(state, Rows.code(e)), m = state.manager(e);
        JsonObject o = new JsonObject();
        o.add("contacts", staff != null ? staff.get("contacts") : new JsonArray());
        o.addProperty("designation", State.str(e, "designation"));
        o.addProperty("employeeId", String.valueOf(Rows.code(e)));
        o.addProperty("employeeName", Rows.name(e));
        o.addProperty("employeeNumber", staff != null ? State.str(staff, "employeeNumber") : "");
        o.addProperty("imageUrl", State.str(e, "imagePath"));
        o.add("orgLevels", e.get("orgLevels"));
        o.addProperty("reportingPerson", m != null ? Rows.name(m) : "");
        return o;
    }

    /** The seed's "staff" entry of an employee (contacts, location, job category, org nodes). */
    static JsonObject staff(State state, int code) { return Rows.find(Rows.list(state, "staff"), "employeeCode", code); }
}
