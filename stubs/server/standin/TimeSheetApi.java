// Stand-in for the company's HCM server: the server side of TimeSheetApiInterface (attendance/data/network/
// TimeSheetApiInterface.kt): the monthly timesheet and a day's times (from the clock logs of TimeApi.java, with
// approved time changes and leaves), time change reasons, post-overtime rows, shifts (with approved shift
// changes and exchanges), shift and exchange eligibility, exchange persons. Its workflow, form validation and
// role-right paths are served by Workflow.java (which asks problem() here about time changes and prior overtime); POST /shift/changerequest and /shift/exchangerequest are
// declared but never called, so not served.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves the signed-in employee's timesheet month, a day's in and out times, post-overtime rows,
 * and shift lookups and eligibility checks, mostly read from TimeApi.logs and the request records
 * in State.requests. times() fills four in/out slots from the day's clock logs in log order, then
 * lets approved object-44 requests replace slots; shift() takes the seeded assignment and applies
 * approved object-24 and object-25 requests in list order. Post-overtime rows are built for days
 * worked past the shift length and cached in postOts, so requestPostOt only updates rows that
 * postOtRows has already cached; register() empties that cache.
 */
public final class TimeSheetApi {
    /** Post-overtime rows by postOverTimeId, made from the clock logs when first asked for. */
    private static final Map<Integer, JsonObject> postOts = new ConcurrentHashMap<>();

    private TimeSheetApi() {}

    static void register(State state) {
        postOts.clear();
        for (var e : state.companies()) {
            String h = State.host(e.getAsJsonObject(), "serviceProvider");
            StandInServer.route(h, "GET", "/timelogs/history", false, c -> history(state, c));
            StandInServer.route(h, "GET", "/timelogs/sheet", false, c -> sheet(state, c));
            StandInServer.route(h, "GET", "/timelogs/timechangereasons", false, c -> c.ok(state.seed.getAsJsonArray("timeChangeReasons")));
            StandInServer.route(h, "GET", "/postot", false, c -> postOtMonth(state, c));
            StandInServer.route(h, "PUT", "/postot", false, c -> requestPostOt(c));
            StandInServer.route(h, "GET", "/shift/currentshift", false, c -> c.ok(shiftInfo(state, c.user, LocalDate.now())));
            StandInServer.route(h, "GET", "/shift/currentshift/*", false, c -> c.ok(shiftInfo(state, state.employee(Integer.parseInt(last(c))), LocalDate.now())));
            StandInServer.route(h, "GET", "/shift/shiftbydate", false, c -> c.ok(shiftInfo(state, c.user, Workflow.day(c.query().get("date")))));
            StandInServer.route(h, "GET", "/shift/employeeshiftbydate", false, c -> c.ok(shiftInfo(state, state.employee(Workflow.intQ(c, "id")), Workflow.day(c.query().get("date")))));
            StandInServer.route(h, "GET", "/shift/permittedshifts", false, c -> permitted(state, c));
            StandInServer.route(h, "GET", "/shift/eligibility", false, c -> eligibility(state, c));
            StandInServer.route(h, "GET", "/shift/exhangepersons", false, c -> exchangePersons(state, c));
            StandInServer.route(h, "GET", "/shift/exchangeeligibility", false, c -> exchangeEligibility(state, c));
        }
    }

    private static String last(StandInServer.Call c) {
        String p = c.ex.getRequestURI().getPath();
        return p.substring(p.lastIndexOf('/') + 1);
    }

    private static List<JsonObject> approved(State state, int objectId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : state.requests) if (r.get("objectId").getAsInt() == objectId && "approved".equals(State.str(r, "status"))) out.add(r);
        return out;
    }

    /** The employee's shift on a day: the assigned one, unless an approved shift change or exchange says otherwise. */
    static JsonObject shift(State state, JsonObject employee, LocalDate day) {
        int me = Workflow.code(employee), code = state.seed.getAsJsonObject("employeeShifts").get(String.valueOf(me)).getAsInt();
        for (JsonObject r : approved(state, 24)) {
            JsonObject f = Workflow.form(r);
            if (r.get("employeeCode").getAsInt() == me && !day.isBefore(Workflow.day(State.str(f, "FromDate"))) && !day.isAfter(Workflow.day(State.str(f, "ToDate"))))
                code = f.get("NewShiftCode").getAsInt();
        }
        for (JsonObject r : approved(state, 25)) {
            JsonObject f = Workflow.form(r);
            if (!day.equals(Workflow.day(State.str(f, "Date")))) continue;
            if (r.get("employeeCode").getAsInt() == me) code = f.get("NewShiftCode").getAsInt();
            else if (State.str(f, "ShiftChangeWith").equals(String.valueOf(me))) code = f.get("CurrentShiftCode").getAsInt();
        }
        for (JsonElement s : state.seed.getAsJsonArray("shifts")) if (s.getAsJsonObject().get("shiftCode").getAsInt() == code) return s.getAsJsonObject();
        return state.seed.getAsJsonArray("shifts").get(0).getAsJsonObject();
    }

    private static JsonObject shiftInfo(State state, JsonObject employee, LocalDate day) {
        JsonObject s = shift(state, employee, day), o = new JsonObject();
        o.addProperty("companyId", 1);
        o.add("currentShiftCode", s.get("shiftCode"));
        o.add("currentShiftName", s.get("shiftName"));
        o.addProperty("displayName2", Workflow.name(employee));
        o.add("imagePath", employee.get("imagePath"));
        return o;
    }

    /** The day's in and out times: [in, out, in2, out2] (null when none), from the logs or an approved time change. */
    static LocalDateTime[] times(State state, int employee, LocalDate day) {
        LocalDateTime[] t = new LocalDateTime[4];
        int i = 0;
        for (JsonObject l : TimeApi.logs) {
            LocalDateTime at = LocalDateTime.parse(State.str(l, "logDateTime"));
            if (l.get("employeeCode").getAsInt() != employee || !at.toLocalDate().equals(day) || i > 3) continue;
            boolean in = "IN".equals(State.str(l, "inOutType"));
            if (in && i % 2 == 1) i++;
            if (!in && i % 2 == 0) i++;
            if (i < 4) t[i] = at;
        }
        for (JsonObject r : approved(state, 44)) {
            JsonObject f = Workflow.form(r);
            if (r.get("employeeCode").getAsInt() != employee || !f.has("Date") || !day.equals(Workflow.day(State.str(f, "Date")))) continue;
            String[][] k = {{"NewInDate", "NewInTime"}, {"NewOutDate", "NewOutTime"}, {"NewInDate2", "NewInTime2"}, {"NewOutDate2", "NewOutTime2"}};
            for (int j = 0; j < 4; j++)
                if (f.has(k[j][1]) && !State.str(f, k[j][1]).isEmpty() && !Workflow.NONE.equals(State.str(f, k[j][1])))
                    t[j] = Workflow.day(f.has(k[j][0]) ? State.str(f, k[j][0]) : State.str(f, "Date")).atTime(LeaveApi.time(State.str(f, k[j][1])));
        }
        return t;
    }

    private static String iso(LocalDateTime t) { return t == null ? Workflow.NONE : t.withNano(0).toString().length() == 16 ? t + ":00" : t.withNano(0).toString(); }

    private static String hm(LocalDateTime t) { return t == null ? "" : String.format(Locale.ROOT, "%02d:%02d", t.getHour(), t.getMinute()); }

    /** doGetTimeSheetItems: one row per day of the month up to today. */
    private static void history(State state, StandInServer.Call c) throws IOException {
        LocalDate first = LocalDate.of(Workflow.intQ(c, "year"), Workflow.intQ(c, "month"), 1);
        int me = Workflow.code(c.user);
        JsonArray a = new JsonArray();
        for (LocalDate d = first; d.getMonth() == first.getMonth() && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
            LocalDateTime[] t = times(state, me, d);
            JsonObject s = shift(state, c.user, d), row = new JsonObject();
            row.addProperty("attendanceCode", (int) d.toEpochDay());
            row.add("shiftCode", s.get("shiftCode"));
            row.add("shiftName", s.get("shiftName"));
            row.add("fitstInOut", inOut(t[0], t[1]));
            row.add("secondInOut", inOut(t[2], t[3]));
            JsonArray leaveNames = new JsonArray();
            for (JsonObject r : LeaveApi.leaves(state, me, 0, 0)) {
                JsonObject f = Workflow.form(r);
                if ("approved".equals(State.str(r, "status")) && LeaveApi.workDays(Workflow.day(State.str(f, "StartDate")), Workflow.day(State.str(f, "EndDate"))).contains(d))
                    leaveNames.add(State.str(f, "LeaveTypeName"));
            }
            JsonArray colors = new JsonArray();
            if (!leaveNames.isEmpty()) colors.add("#F5A623");
            else if (t[0] == null && d.getDayOfWeek().getValue() < 6 && d.isBefore(LocalDate.now())) colors.add("#D0021B");
            row.add("colorCodes", colors);
            row.addProperty("isLeave", !leaveNames.isEmpty());
            row.addProperty("isShortLeave", false);
            row.add("leaveTypeName", leaveNames);
            JsonObject leaveDay = new JsonObject();
            leaveDay.addProperty("isHourly", false);
            leaveDay.addProperty("fullDay", !leaveNames.isEmpty());
            leaveDay.addProperty("firstHalf", false);
            leaveDay.addProperty("secondHalf", false);
            leaveDay.addProperty("isHourlyMidnight", false);
            row.add("leaveDay", leaveDay);
            a.add(row);
        }
        c.ok(a);
    }

    private static JsonObject inOut(LocalDateTime in, LocalDateTime out) {
        JsonObject o = new JsonObject();
        o.addProperty("inDate", in == null ? Workflow.NONE : Workflow.iso(in.toLocalDate()));
        o.addProperty("inTime", iso(in));
        o.addProperty("inLocation", in == null ? "" : "Head Office");
        o.addProperty("outDate", out == null ? Workflow.NONE : Workflow.iso(out.toLocalDate()));
        o.addProperty("outTime", iso(out));
        o.addProperty("outLocation", out == null ? "" : "Head Office");
        o.addProperty("isNightShit", in != null && out != null && !in.toLocalDate().equals(out.toLocalDate()));
        return o;
    }

    /** doGetTimeDetailData: {attendance{inTime, inTimeString, outTime, …}} of the day. */
    private static void sheet(State state, StandInServer.Call c) throws IOException {
        LocalDateTime[] t = times(state, Workflow.code(c.user), Workflow.day(c.query().get("date")));
        String[] k = {"inTime", "outTime", "inTime2", "outTime2"};
        JsonObject att = new JsonObject();
        for (int i = 0; i < 4; i++) {
            att.addProperty(k[i], iso(t[i]));
            att.addProperty(k[i] + "String", t[i] == null ? "00:00" : hm(t[i]));
        }
        JsonObject d = new JsonObject();
        d.add("attendance", att);
        c.ok(d);
    }

    /** Form validation of a time change or prior overtime (objects 44, 45): refused while one of its kind waits for the same day. */
    static String problem(State state, JsonObject user, JsonObject form) {
        String o = State.str(form, "ObjectId");
        if (!o.matches("44|45") || State.str(form, "Date").isEmpty()) return null;
        for (JsonObject r : state.requests) {
            String day = o.equals(State.str(r, "objectId")) && r.get("employeeCode").getAsInt() == Workflow.code(user) && "pending".equals(State.str(r, "status")) ? State.str(Workflow.form(r), "Date") : "";
            if (!day.isEmpty() && Workflow.day(day).equals(Workflow.day(State.str(form, "Date")))) return "A request for this day is already pending";
        }
        return null;
    }

    public static JsonObject postOt(int id) { return postOts.get(id); }

    /** The employee's post-overtime rows: one per day whose worked time passes the shift's length. */
    static List<JsonObject> postOtRows(State state, int employee) {
        List<JsonObject> out = new ArrayList<>();
        List<LocalDate> days = new ArrayList<>();
        for (JsonObject l : TimeApi.logs)
            if (l.get("employeeCode").getAsInt() == employee) { LocalDate d = LocalDateTime.parse(State.str(l, "logDateTime")).toLocalDate(); if (!days.contains(d)) days.add(d); }
        for (LocalDate d : days) {
            LocalDateTime[] t = times(state, employee, d);
            if (t[0] == null || t[1] == null) continue;
            JsonObject s = shift(state, state.employee(employee), d);
            long worked = Duration.between(t[0], t[1]).toMinutes(), shiftLength = Duration.between(LocalTime.parse(State.str(s, "start")), LocalTime.parse(State.str(s, "end"))).toMinutes();
            if (worked <= shiftLength) continue;
            int id = (int) d.toEpochDay() * 10000 + employee;
            out.add(postOts.computeIfAbsent(id, k -> postOtRow(k, employee, d, t, s, worked, worked - shiftLength)));
        }
        return out;
    }

    private static JsonObject postOtRow(int id, int employee, LocalDate d, LocalDateTime[] t, JsonObject s, long worked, long ot) {
        JsonObject o = new JsonObject();
        o.addProperty("postOverTimeId", id);
        o.addProperty("employeeCode", employee);
        o.addProperty("date", Workflow.iso(d));
        o.addProperty("year", d.getYear());
        o.addProperty("month", d.getMonthValue());
        o.addProperty("moduleId", 2);
        o.addProperty("objectId", 46);
        o.addProperty("requestId", 0);
        o.addProperty("dayTypeCode", d.getDayOfWeek().getValue() < 6 ? 1 : 2);
        o.add("shiftName", s.get("shiftName"));
        o.addProperty("inTime", iso(t[0]));
        o.addProperty("inTimeString", hm(t[0]));
        o.addProperty("outDate", Workflow.iso(t[1].toLocalDate()));
        o.addProperty("outTime", iso(t[1]));
        o.addProperty("outTimeString", hm(t[1]));
        o.addProperty("inTime2", iso(t[2]));
        o.addProperty("inTime2String", hm(t[2]));
        o.addProperty("outDate2", t[3] == null ? Workflow.NONE : Workflow.iso(t[3].toLocalDate()));
        o.addProperty("outTime2", iso(t[3]));
        o.addProperty("outTime2String", hm(t[3]));
        o.addProperty("workHours", String.format(Locale.ROOT, "%d:%02d", worked / 60, worked % 60));
        o.addProperty("totalOvertime", String.format(Locale.ROOT, "%d:%02d", ot / 60, ot % 60));
        for (int i = 1; i <= 10; i++) {
            o.addProperty("overtimeRate" + i, i == 1 ? String.format(Locale.ROOT, "%d:%02d", ot / 60, ot % 60) : "0:00");
            o.addProperty("overtimeRate" + i + "Requested", "0:00");
            o.addProperty("overtimeRate" + i + "Approved", "0:00");
        }
        for (String k : new String[] {"present", "status"}) o.addProperty(k, true);
        for (String k : new String[] {"lieu", "dayOff", "deleted", "overtimeApprovalDone"}) o.addProperty(k, false);
        for (String k : new String[] {"late", "lieuPayment", "dayOffPayment"}) o.addProperty(k, 0.0);
        for (String k : new String[] {"createdBy", "updatedBy", "deletedBy"}) o.addProperty(k, 0);
        for (String k : new String[] {"createdDate", "updatedDate", "deletedDate"}) o.addProperty(k, Workflow.NONE);
        for (String k : new String[] {"remarks", "approverRemarks", "requestStatus", "requestString", "requestedDates"}) o.addProperty(k, "");
        return o;
    }

    /** doGetPostOTs: the signed-in employee's rows of the month. */
    private static void postOtMonth(State state, StandInServer.Call c) throws IOException {
        JsonArray a = new JsonArray();
        for (JsonObject r : postOtRows(state, Workflow.code(c.user)))
            if (r.get("year").getAsInt() == Workflow.intQ(c, "year") && r.get("month").getAsInt() == Workflow.intQ(c, "month")) a.add(r);
        c.ok(a);
    }

    /** doSubmitPostOt: the requested hours per rate of the rows sent (by postOverTimeId); they then wait for approval. */
    private static void requestPostOt(StandInServer.Call c) throws IOException {
        for (JsonElement e : JsonParser.parseString(c.body()).getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject(), row = postOts.get((in.has("postOverTimeId") ? in.get("postOverTimeId") : in.get("PostOverTimeId")).getAsInt());
            if (row == null) continue;
            for (int i = 1; i <= 10; i++) {
                String k = "overtimeRate" + i + "Requested";
                JsonElement v = in.has(k) ? in.get(k) : in.get("O" + k.substring(1));
                if (v != null) { row.addProperty(k, v.getAsString()); row.addProperty("overtimeRate" + i + "Approved", v.getAsString()); }
            }
            row.addProperty("requestStatus", "P"); // the approver starts from the requested hours
            row.addProperty("remarks", State.str(in, in.has("remarks") ? "remarks" : "Remarks"));
        }
        c.ok(JsonNull.INSTANCE);
    }

    private static void permitted(State state, StandInServer.Call c) throws IOException {
        int current = shift(state, c.user, Workflow.day(c.query().get("date"))).get("shiftCode").getAsInt();
        JsonArray a = new JsonArray();
        for (JsonElement s : state.seed.getAsJsonArray("shifts")) {
            if (s.getAsJsonObject().get("shiftCode").getAsInt() == current) continue;
            JsonObject o = new JsonObject();
            o.add("shiftCode", s.getAsJsonObject().get("shiftCode"));
            o.add("shiftName", s.getAsJsonObject().get("shiftName"));
            a.add(o);
        }
        c.ok(a);
    }

    private static JsonObject verdict(String problem) {
        JsonObject d = new JsonObject();
        d.addProperty("success", problem == null);
        d.addProperty("message", problem == null ? "" : problem);
        return d;
    }

    /** doGetShiftEligibility: not the shift already worked, and no shift change pending for the range. */
    private static void eligibility(State state, StandInServer.Call c) throws IOException {
        LocalDate from = Workflow.day(c.query().get("fromDate")), to = Workflow.day(c.query().get("toDate"));
        String problem = shift(state, c.user, from).get("shiftCode").getAsInt() == Workflow.intQ(c, "shiftCode") ? "You already work this shift" : null;
        for (JsonObject r : state.requests) {
            if (r.get("objectId").getAsInt() != 24 || r.get("employeeCode").getAsInt() != Workflow.code(c.user) || !"pending".equals(State.str(r, "status"))) continue;
            JsonObject f = Workflow.form(r);
            if (!Workflow.day(State.str(f, "FromDate")).isAfter(to) && !Workflow.day(State.str(f, "ToDate")).isBefore(from)) problem = "A shift change is already pending for these dates";
        }
        c.ok(verdict(problem));
    }

    /** doGetExchangePersonList: colleagues whose name contains the text. */
    private static void exchangePersons(State state, StandInServer.Call c) throws IOException {
        String text = c.query().getOrDefault("searchText", "").toLowerCase(Locale.ROOT);
        JsonArray a = new JsonArray();
        for (JsonElement e : state.seed.getAsJsonArray("employees")) {
            JsonObject p = e.getAsJsonObject();
            if (p.equals(c.user) || state.companyOf(p) != state.companyOf(c.user) || !Workflow.name(p).toLowerCase(Locale.ROOT).contains(text)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("employeeId", String.valueOf(Workflow.code(p)));
            o.addProperty("displayName2", Workflow.name(p));
            o.addProperty("companyNumber", String.valueOf(Workflow.code(p)));
            a.add(o);
        }
        c.ok(a);
    }

    /** doGetShiftExchangeEligibility: the colleague works another shift on the first day. */
    private static void exchangeEligibility(State state, StandInServer.Call c) throws IOException {
        LocalDate from = Workflow.day(c.query().get("fromDate"));
        JsonObject other = state.employee(Workflow.intQ(c, "coveringPersonId"));
        String problem = other == null ? "No such colleague" : shift(state, other, from).equals(shift(state, c.user, from)) ? "You both work the same shift" : null;
        c.ok(verdict(problem));
    }
}
