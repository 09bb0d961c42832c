// Stand-in for the company's HCM server: the server side of LeaveAPIInterface (leave/data/network/
// LeaveAPIInterface.kt): leave types and balances, day and hour counts, applying, the calendar and summaries,
// cancelling, covering persons, clinics, lieu and day-off days, documents. A leave is a request of object 20
// in State.requests (see Workflow.java, which serves the workflow paths this interface also declares);
// balances are computed from the approved and pending ones.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class LeaveApi {
    static final int LEAVE = 20;
    /** Uploaded documents by document code: {fileName, fileContent (Base64), contentType}. */
    static final Map<Integer, JsonObject> documents = new ConcurrentHashMap<>();
    private static final AtomicInteger docIds = new AtomicInteger(700);
    /** Hourly leave days saved by POST /leave/hourlyleave, by the code it answered. */
    public static final Map<Integer, JsonArray> hourlyDays = new ConcurrentHashMap<>();

    private LeaveApi() {}

    static void register(State state) {
        documents.clear();
        hourlyDays.clear();
        docIds.set(700);
        for (var e : state.companies()) {
            String h = State.host(e.getAsJsonObject(), "serviceProvider");
            StandInServer.route(h, "GET", "/leave/defaultpolicy", false, c -> defaultPolicy(c));
            StandInServer.route(h, "GET", "/leave/types", false, c -> c.ok(types(state, c.user, Workflow.intQ(c, "leaveYear"))));
            StandInServer.route(h, "GET", "/leave/allocations", false, c -> c.ok(allocations(state, c.user, Workflow.intQ(c, "leaveYear"))));
            StandInServer.route(h, "GET", "/leave/allocations/employee/*", false, c -> c.ok(allocations(state, pathEmployee(state, c), Workflow.intQ(c, "leaveYear"))));
            StandInServer.route(h, "GET", "/leave/reasontypes", false, c -> c.ok(type(state, Workflow.intQ(c, "leaveTypeCode")).getAsJsonArray("reasons")));
            StandInServer.route(h, "GET", "/leave/clinic-hospitals", false, c -> clinics(state, c));
            StandInServer.route(h, "GET", "/leave/lieudates", false, c -> c.ok(perEmployee(state, "lieuDays", c.user)));
            StandInServer.route(h, "GET", "/leave/dayoff", false, c -> c.ok(perEmployee(state, "dayOffDays", c.user)));
            StandInServer.route(h, "GET", "/leave/noofdays", false, c -> noOfDays(state, c));
            StandInServer.route(h, "GET", "/leave/noofhours", false, c -> noOfHours(c));
            StandInServer.route(h, "GET", "/leave/whoelseonleave", false, c -> whoElse(state, c));
            StandInServer.route(h, "GET", "/profile/coveringperson", false, c -> coveringPersons(state, c));
            StandInServer.route(h, "GET", "/leave/calendar", false, c -> calendar(state, c));
            StandInServer.route(h, "GET", "/leave/list", false, c -> calendar(state, c));
            StandInServer.route(h, "GET", "/leave/leavesummary", false, c -> c.ok(summary(state, c.user, c)));
            StandInServer.route(h, "GET", "/leave/leavesummary/team/*", false, c -> c.ok(summary(state, pathEmployee(state, c), c)));
            StandInServer.route(h, "GET", "/leave/leavesummary/team", false, c -> teamSummary(state, c));
            StandInServer.route(h, "GET", "/leave/cancellist", false, c -> cancelList(state, c));
            StandInServer.route(h, "DELETE", "/leave/cancelrequest", false, c -> withdraw(state, c));
            StandInServer.route(h, "PUT", "/leave/validate", false, c -> validate(state, c));
            StandInServer.route(h, "POST", "/leave/request", false, c -> apply(state, c));
            StandInServer.route(h, "POST", "/leave/hourlyleave", false, c -> hourly(c));
            StandInServer.route(h, "POST", "/document/upload", false, c -> upload(c));
        }
    }

    private static void defaultPolicy(StandInServer.Call c) throws IOException {
        JsonObject d = new JsonObject();
        d.addProperty("defaultYear", String.valueOf(LocalDate.now().getYear()));
        d.addProperty("enableDefaultYear", true);
        d.addProperty("editable", true);
        c.ok(d);
    }

    static JsonObject type(State state, int code) {
        for (JsonElement t : state.seed.getAsJsonArray("leaveTypes")) if (t.getAsJsonObject().get("leaveTypeCode").getAsInt() == code) return t.getAsJsonObject();
        return new JsonObject();
    }

    private static JsonObject pathEmployee(State state, StandInServer.Call c) {
        String p = c.ex.getRequestURI().getPath();
        return state.employee(Integer.parseInt(p.substring(p.lastIndexOf('/') + 1)));
    }

    /** The employee's leaves (object 20) that are pending or approved, of a year (0: any) and type (0: any). */
    static List<JsonObject> leaves(State state, Integer employeeCode, int year, int typeCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : state.requests) {
            if (r.get("objectId").getAsInt() != LEAVE || !State.str(r, "status").matches("pending|approved")) continue;
            if (employeeCode != null && r.get("employeeCode").getAsInt() != employeeCode) continue;
            JsonObject f = Workflow.form(r);
            if (year != 0 && yearOf(f) != year || typeCode != 0 && f.get("LeaveTypeCode").getAsInt() != typeCode) continue;
            out.add(r);
        }
        return out;
    }

    private static int yearOf(JsonObject form) {
        return form.has("LeaveYear") ? form.get("LeaveYear").getAsInt() : Workflow.day(State.str(form, "StartDate")).getYear();
    }

    private static double days(List<JsonObject> leaves, String status) {
        double n = 0;
        for (JsonObject r : leaves) if (State.str(r, "status").equals(status)) n += Workflow.form(r).get("NoOfDays").getAsDouble();
        return n;
    }

    /** doGetLeaveTypes: the types with the employee's allocation, use and pending days of the year. */
    static JsonArray types(State state, JsonObject user, int year) {
        JsonArray a = new JsonArray();
        for (JsonElement e : state.seed.getAsJsonArray("leaveTypes")) {
            JsonObject t = e.getAsJsonObject();
            List<JsonObject> mine = leaves(state, Workflow.code(user), year, t.get("leaveTypeCode").getAsInt());
            JsonObject o = base(t);
            o.addProperty("used", days(mine, "approved"));
            o.addProperty("pendingLeaveCount", days(mine, "pending"));
            o.addProperty("unlimited", t.get("unlimited").getAsBoolean());
            o.add("needCovering", t.get("needCovering"));
            o.add("hasClinicHospitalSetup", t.get("hasClinicHospitalSetup"));
            String last = Workflow.NONE;
            for (JsonObject r : mine) { String end = State.str(Workflow.form(r), "EndDate"); if (end.compareTo(last) > 0) last = end; }
            o.addProperty("lastLeaveDateTime", last);
            a.add(o);
        }
        return a;
    }

    /** doGetLeaveAllocationTypes: the balance chart's rows. */
    static JsonArray allocations(State state, JsonObject employee, int year) {
        JsonArray a = new JsonArray();
        for (JsonElement e : state.seed.getAsJsonArray("leaveTypes")) {
            JsonObject t = e.getAsJsonObject();
            List<JsonObject> mine = leaves(state, Workflow.code(employee), year, t.get("leaveTypeCode").getAsInt());
            JsonObject o = base(t);
            o.add("shortLeaveTypeName", t.get("shortLeaveTypeName"));
            o.addProperty("used", days(mine, "approved"));
            o.addProperty("pending", days(mine, "pending"));
            o.add("leaveTypeUnlimited", t.get("unlimited"));
            a.add(o);
        }
        return a;
    }

    private static JsonObject base(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"leaveTypeCode", "leaveTypeName", "systemLeaveTypeCode", "allocated"}) o.add(k, t.get(k));
        return o;
    }

    /** Why a leave form can't be taken (days, balance, overlap), or null. */
    static String problem(State state, JsonObject user, JsonObject form) {
        double asked = form.has("NoOfDays") ? form.get("NoOfDays").getAsDouble() : 0;
        if (asked <= 0 && !(form.has("IsHourly") && form.get("IsHourly").getAsBoolean())) return "Number of leave days must be above zero";
        JsonObject t = type(state, form.get("LeaveTypeCode").getAsInt());
        List<JsonObject> mine = leaves(state, Workflow.code(user), yearOf(form), 0);
        if (t.has("unlimited") && !t.get("unlimited").getAsBoolean()) {
            List<JsonObject> ofType = leaves(state, Workflow.code(user), yearOf(form), t.get("leaveTypeCode").getAsInt());
            double left = t.get("allocated").getAsDouble() - days(ofType, "approved") - days(ofType, "pending");
            if (asked > left) return "Insufficient leave balance: " + left + " days left";
        }
        LocalDate from = Workflow.day(State.str(form, "StartDate")), to = Workflow.day(State.str(form, "EndDate"));
        for (JsonObject r : mine) {
            JsonObject f = Workflow.form(r);
            if (!Workflow.day(State.str(f, "StartDate")).isAfter(to) && !Workflow.day(State.str(f, "EndDate")).isBefore(from)) return "Leave already applied for these dates";
        }
        return null;
    }

    private static void clinics(State state, StandInServer.Call c) throws IOException {
        JsonArray a = type(state, Workflow.intQ(c, "leaveTypeCode")).getAsJsonArray("clinics");
        c.ok(a == null ? new JsonArray() : a);
    }

    private static JsonArray perEmployee(State state, String key, JsonObject user) {
        JsonArray a = state.seed.getAsJsonObject(key).getAsJsonArray(String.valueOf(Workflow.code(user)));
        return a == null ? new JsonArray() : a;
    }

    /** Working days (Monday to Friday) from start to end. */
    static List<LocalDate> workDays(LocalDate from, LocalDate to) {
        List<LocalDate> out = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) if (d.getDayOfWeek().getValue() < DayOfWeek.SATURDAY.getValue()) out.add(d);
        return out;
    }

    /** doCalculateLeaveDays: working days in the range less the half days; the shift of each day for hourly leave. */
    private static void noOfDays(State state, StandInServer.Call c) throws IOException {
        Map<String, String> q = c.query();
        LocalDate from = Workflow.day(q.get("StartDate")), to = Workflow.day(q.get("EndDate"));
        List<LocalDate> days = workDays(from, to);
        double n = days.size();
        if (!days.isEmpty() && Boolean.parseBoolean(q.get("StartingHalfDay"))) n -= 0.5;
        if (days.size() > 1 && Boolean.parseBoolean(q.get("EndingHalfDay"))) n -= 0.5;
        JsonObject shift = TimeSheetApi.shift(state, c.user, from);
        JsonArray list = new JsonArray(), hourly = new JsonArray();
        for (LocalDate d : days) {
            list.add(Workflow.iso(d));
            JsonObject h = new JsonObject();
            h.addProperty("leaveDate", Workflow.iso(d));
            h.addProperty("shiftStartTime", d + "T" + State.str(shift, "start") + ":00");
            h.addProperty("shiftEndTime", d + "T" + State.str(shift, "end") + ":00");
            h.addProperty("shiftHourCount", LocalTime.parse(State.str(shift, "start")).until(LocalTime.parse(State.str(shift, "end")), java.time.temporal.ChronoUnit.MINUTES) / 60.0);
            h.addProperty("isMidnightShift", false);
            hourly.add(h);
        }
        JsonObject d = new JsonObject();
        d.addProperty("noOfDays", n);
        d.add("leaveDayList", list);
        d.addProperty("isStartDayMidnight", false);
        d.addProperty("endDate", Workflow.iso(to));
        d.add("hourlyLeaveDayDetail", hourly);
        d.addProperty("flexiShiftIncluded", false);
        c.ok(d);
    }

    /** doCalculateLeaveHours: the hours from start to end, less the lunch hour (12:30-13:30) when the span covers it. */
    private static void noOfHours(StandInServer.Call c) throws IOException {
        Map<String, String> q = c.query();
        LocalDateTime from = Workflow.day(q.getOrDefault("fromDate", q.get("leaveDate"))).atTime(time(q.get("fromTime")));
        LocalDateTime to = Workflow.day(q.getOrDefault("toDate", q.get("leaveDate"))).atTime(time(q.get("toTime")));
        long minutes = java.time.Duration.between(from, to).toMinutes();
        boolean lunch = !from.toLocalTime().isAfter(LocalTime.of(12, 30)) && !to.toLocalTime().isBefore(LocalTime.of(13, 30)) && from.toLocalDate().equals(to.toLocalDate());
        if (lunch) minutes -= 60;
        JsonObject d = new JsonObject();
        d.addProperty("noOfHours", minutes / 60.0);
        d.addProperty("hourString", String.format(Locale.ROOT, "%d:%02d", minutes / 60, minutes % 60));
        d.addProperty("mealBreak", lunch ? "12:30 - 13:30" : "");
        d.addProperty("ignoreMealBreak", false);
        d.addProperty("conflictWithMealBreak", lunch);
        c.ok(d);
    }

    /** A time as the app sends it: "14:30", "2:30 PM" or a date-time. */
    static LocalTime time(String s) {
        String t = s.contains("T") ? s.substring(s.indexOf('T') + 1) : s.trim();
        if (t.toUpperCase(Locale.ROOT).endsWith("M")) return LocalTime.parse(t.toUpperCase(Locale.ROOT), DateTimeFormatter.ofPattern("h:mm a", Locale.ROOT));
        return LocalTime.parse(t.length() == 4 ? "0" + t : t);
    }

    /** doGetWhoElseLeaves: how many colleagues are on leave in the range. */
    private static void whoElse(State state, StandInServer.Call c) throws IOException {
        LocalDate from = Workflow.day(c.query().get("startDate")), to = Workflow.day(c.query().get("endDate"));
        JsonObject d = new JsonObject();
        d.addProperty("count", others(state, Workflow.code(c.user), from, to).size());
        c.ok(d);
    }

    /** Other employees' leaves overlapping the range. */
    static List<JsonObject> others(State state, int me, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : leaves(state, null, 0, 0)) {
            JsonObject f = Workflow.form(r);
            if (r.get("employeeCode").getAsInt() != me && !Workflow.day(State.str(f, "StartDate")).isAfter(to) && !Workflow.day(State.str(f, "EndDate")).isBefore(from)) out.add(r);
        }
        return out;
    }

    /** doGetCoveringPersons: colleagues whose name contains the text. */
    private static void coveringPersons(State state, StandInServer.Call c) throws IOException {
        String text = c.query().getOrDefault("searchText", "").toLowerCase(Locale.ROOT);
        JsonArray a = new JsonArray();
        for (JsonElement e : state.seed.getAsJsonArray("employees")) {
            JsonObject p = e.getAsJsonObject();
            if (p.equals(c.user) || state.companyOf(p) != state.companyOf(c.user) || !Workflow.name(p).toLowerCase(Locale.ROOT).contains(text)) continue;
            JsonObject o = new JsonObject();
            o.add("employeeCode", p.get("employeeCode"));
            o.addProperty("displayName", Workflow.name(p));
            a.add(o);
        }
        c.ok(a);
    }

    /** doGetLeaveRecords / doGetLeaveListRecords: one row per leave day in the month, own (viewMyLeave) or the company's. */
    private static void calendar(State state, StandInServer.Call c) throws IOException {
        boolean mine = Boolean.parseBoolean(c.query().get("viewMyLeave"));
        c.ok(dayRows(state, mine ? Workflow.code(c.user) : null, null, Workflow.intQ(c, "year"), Workflow.intQ(c, "month")));
    }

    private static JsonArray dayRows(State state, Integer employee, Integer managerCode, int year, int month) {
        JsonArray a = new JsonArray();
        for (JsonObject r : leaves(state, employee, 0, 0)) {
            JsonObject who = state.employee(r.get("employeeCode").getAsInt());
            if (managerCode != null && !State.str(who, "managerCode").equals(String.valueOf(managerCode))) continue;
            JsonObject f = Workflow.form(r);
            List<LocalDate> days = workDays(Workflow.day(State.str(f, "StartDate")), Workflow.day(State.str(f, "EndDate")));
            for (LocalDate d : days) {
                if (d.getYear() != year || d.getMonthValue() != month) continue;
                JsonObject o = entry(r, f);
                o.add("employeeCode", who.get("employeeCode"));
                o.addProperty("displayName2", Workflow.name(who));
                o.addProperty("employeeName", Workflow.name(who));
                o.add("imagePath", who.get("imagePath"));
                o.add("leaveTypeCode", f.get("LeaveTypeCode"));
                o.addProperty("leaveDate", Workflow.iso(d));
                o.addProperty("leaveDetailLeaveDate", Workflow.iso(d));
                o.addProperty("leaveDetailsNoOfDays", days.size() == 1 ? f.get("NoOfDays").getAsDouble() : 1.0);
                o.addProperty("leaveEntryNoOfDays", f.get("NoOfDays").getAsDouble());
                o.add("leaveEntryStartDate", o.get("startDate"));
                o.add("leaveEntryEndDate", o.get("endDate"));
                o.addProperty("leaveEntryStartDateSession", State.str(f, "StartDateSession"));
                o.add("leaveEntryIsHourly", o.get("isHourly"));
                o.add("leaveEntryFromTime", o.get("fromTime"));
                o.add("leaveEntryToTime", o.get("toTime"));
                o.add("leaveEntryHourString", o.get("hourString"));
                o.add("leaveEntryHourlyFromDate", o.get("hourlyFromDate"));
                o.add("leaveEntryHourlyToDate", o.get("hourlyToDate"));
                a.add(o);
            }
        }
        return a;
    }

    /** A leave as the summaries and the cancel list show it. */
    private static JsonObject entry(JsonObject r, JsonObject f) {
        JsonObject t = new JsonObject();
        t.addProperty("requestId", r.get("requestId").getAsInt());
        t.addProperty("leaveEntryCode", r.get("requestId").getAsInt());
        t.addProperty("status", Workflow.statusCode(r));
        t.addProperty("leaveTypeName", State.str(f, "LeaveTypeName"));
        t.addProperty("systemLeaveTypeCode", State.str(f, "SystemLeaveTypeCode").isEmpty() ? "ANN" : State.str(f, "SystemLeaveTypeCode"));
        t.addProperty("leaveReasonName", State.str(f, "LeaveReasonName"));
        t.addProperty("startDate", State.str(f, "StartDate"));
        t.addProperty("endDate", State.str(f, "EndDate"));
        t.addProperty("noOfDays", f.get("NoOfDays").getAsDouble());
        t.addProperty("coveringPersonName", State.str(f, "CoveringPersonName"));
        t.addProperty("firstHalf", "1".equals(State.str(f, "StartDateSession")));
        boolean hourly = f.has("IsHourly") && f.get("IsHourly").getAsBoolean();
        t.addProperty("isHourly", hourly);
        for (String[] k : new String[][] {{"fromTime", "FromTime"}, {"toTime", "ToTime"}, {"hourString", "HourString"}, {"hourlyFromDate", "HourlyFromDate"}, {"hourlyToDate", "HourlyToDate"}})
            t.addProperty(k[0], hourly ? State.str(f, k[1]) : Workflow.NONE);
        String docs = State.str(f, "AttachedDocument");
        t.addProperty("attachedDocument", docs.equals("null") ? "" : docs);
        return t;
    }

    /** doGetLeaveHistory / doGetTeamLeaveHistory: {pending[], approved[]} of a year and type. */
    private static JsonObject summary(State state, JsonObject employee, StandInServer.Call c) {
        JsonArray pending = new JsonArray(), approved = new JsonArray();
        for (JsonObject r : leaves(state, Workflow.code(employee), Workflow.intQ(c, "leaveYear"), Workflow.intQ(c, "leaveTypeCode")))
            ("pending".equals(State.str(r, "status")) ? pending : approved).add(entry(r, Workflow.form(r)));
        JsonObject d = new JsonObject();
        d.add("pending", pending);
        d.add("approved", approved);
        return d;
    }

    /** doGetTeamLeaveSummary: the leave days of the signed-in manager's team in the month. */
    private static void teamSummary(State state, StandInServer.Call c) throws IOException {
        c.ok(dayRows(state, null, Workflow.code(c.user), Workflow.intQ(c, "leaveYear"), Workflow.intQ(c, "leaveMonth")));
    }

    /** doGetCancelLeaveRecords: the signed-in employee's leaves of a year and type, of a status (the cancel screen's pages: C approved, P pending). */
    private static void cancelList(State state, StandInServer.Call c) throws IOException {
        String status = c.query().getOrDefault("status", "").replace("C", "A");
        JsonArray a = new JsonArray();
        for (JsonObject r : leaves(state, Workflow.code(c.user), Workflow.intQ(c, "leaveYear"), Workflow.intQ(c, "leaveTypeCode"))) {
            if (!status.isEmpty() && !status.equals(Workflow.statusCode(r))) continue;
            JsonObject f = Workflow.form(r), o = entry(r, f);
            for (String[] k : new String[][] {{"leaveTypeCode", "LeaveTypeCode"}, {"leaveYear", "LeaveYear"}, {"leaveReasonCode", "LeaveReasonCode"}, {"coveringPersonCode", "CoveringPersonCode"}, {"noOfHours", "NoOfHours"}})
                o.add(k[0], f.has(k[1]) ? f.get(k[1]) : new com.google.gson.JsonPrimitive(0));
            for (String[] k : new String[][] {{"startDateSession", "StartDateSession"}, {"endDateSession", "EndDateSession"}, {"remarks", "Remarks"}})
                o.addProperty(k[0], State.str(f, k[1]));
            o.addProperty("startDateString", State.str(f, "StartDate").substring(0, 10));
            o.addProperty("endDateString", State.str(f, "EndDate").substring(0, 10));
            o.addProperty("isHourlyMidnight", f.has("IsHourlyMidnight") && f.get("IsHourlyMidnight").getAsBoolean());
            o.addProperty("baseType", "ess");
            JsonArray sessions = new JsonArray();
            int i = 0;
            for (LocalDate d : workDays(Workflow.day(State.str(f, "StartDate")), Workflow.day(State.str(f, "EndDate")))) {
                JsonObject s = new JsonObject();
                s.addProperty("leaveDetailId", r.get("requestId").getAsInt() * 100 + i++);
                s.addProperty("leaveDate", Workflow.iso(d));
                s.addProperty("firstHalf", true);
                sessions.add(s);
            }
            o.addProperty("sessions", sessions.toString());
            a.add(o);
        }
        c.ok(a);
    }

    /** doCancelLeaveRecordsRequest: the requester withdraws a pending leave. */
    private static void withdraw(State state, StandInServer.Call c) throws IOException {
        JsonObject r = Workflow.request(state, Workflow.intQ(c, "requestId"));
        if (r == null || r.get("employeeCode").getAsInt() != Workflow.code(c.user) || !"pending".equals(State.str(r, "status"))) { c.error(400, "No pending request to withdraw"); return; }
        r.addProperty("status", "cancelled");
        c.ok(r.get("requestId"));
    }

    /** doValidateRequest: the leave form against the balance and the leaves already taken. */
    private static void validate(State state, StandInServer.Call c) throws IOException {
        String p = problem(state, c.user, c.json());
        if (p != null) { c.error(400, p); return; }
        JsonObject o = new JsonObject(); // the app goes on only on status 202 (Accepted)
        o.addProperty("error", false);
        o.addProperty("status", 202);
        o.add("data", JsonNull.INSTANCE);
        c.send(200, o);
    }

    /** doSaveLeaveRequest: checks the form and keeps nothing; the app always goes on to the workflow step, whose POST /workflow/request stores the one request (pending until approved). */
    private static void apply(State state, StandInServer.Call c) throws IOException {
        JsonObject f = new JsonObject(); // the app sends this body's keys in camel case (leaveTypeCode): checked as the forms' LeaveTypeCode
        for (Map.Entry<String, JsonElement> e : c.json().entrySet()) f.add(Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1), e.getValue());
        String p = problem(state, c.user, f);
        if (p != null) { c.error(400, p); return; }
        JsonObject d = new JsonObject();
        d.addProperty("requestId", 0);
        c.ok(d);
    }

    /** doSaveAHourlyLeaveTimeChange: keeps the edited days (as /leave/noofdays gave them) under a new code when each ends after it starts; a lunch hour inside a day is its meal break. */
    private static void hourly(StandInServer.Call c) throws IOException {
        JsonArray days = com.google.gson.JsonParser.parseString(c.body()).getAsJsonArray();
        double meal = 0;
        for (JsonElement e : days) {
            LocalTime from = time(State.str(e.getAsJsonObject(), "shiftStartTime")), to = time(State.str(e.getAsJsonObject(), "shiftEndTime"));
            if (!from.isBefore(to)) { c.error(400, "The end time must be after the start time"); return; }
            if (!from.isAfter(LocalTime.of(12, 30)) && !to.isBefore(LocalTime.of(13, 30))) meal = 60;
        }
        int code = docIds.incrementAndGet();
        hourlyDays.put(code, days);
        JsonObject d = new JsonObject();
        d.addProperty("result", code);
        d.addProperty("mealBreakMinutes", meal);
        d.addProperty("message", "Leave time saved");
        c.ok(d);
    }

    static int nextDocumentCode() { return docIds.incrementAndGet(); }

    /** doFileUpload (LeaveAPIInterface, RecruitmentAPIInterface): keeps the file; its documentCode goes into the form. */
    private static void upload(StandInServer.Call c) throws IOException {
        JsonObject b = c.json(), doc = new JsonObject();
        int code = nextDocumentCode();
        doc.addProperty("documentCode", code);
        doc.addProperty("fileName", State.str(b, "FileName"));
        doc.addProperty("fileContent", State.str(b, "FileContent"));
        doc.addProperty("fileExtension", State.str(b, "FileName").replaceFirst("^.*\\.", ""));
        documents.put(code, doc);
        JsonObject d = new JsonObject();
        d.addProperty("documentCode", code);
        c.ok(d);
    }
}
