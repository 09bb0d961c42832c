// Stand-in for the company's HCM server: the server side of AppAPIInterface (data/network/AppAPIInterface.kt):
// version check, the dashboard's initial loading (menus by role, settings), profile, timeline, push registration
// and the notification counts; every answer computed from State and the request.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.LocalDate;
import java.time.Period;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

final class AppApi {
    private AppApi() {}

    static void register(State state) {
        for (var e : state.companies()) {
            String host = State.host(e.getAsJsonObject(), "serviceProvider");
            StandInServer.route(host, "GET", "/common/version", false, c -> version(state, c));
            StandInServer.route(host, "PUT", "/home/initialloading", false, c -> initialLoading(state, c));
            StandInServer.route(host, "GET", "/profile", false, c -> c.ok(profile(state, c.user)));
            StandInServer.route(host, "GET", "/timeline", false, c -> c.ok(timeline(state, c.user, Integer.parseInt(c.query().get("year")))));
            StandInServer.route(host, "PUT", "/pushnotification/register", false, c -> registerDevice(state, c));
            StandInServer.route(host, "POST", "/pushnotification/deregister", false, c -> deregisterDevice(state, c));
            StandInServer.route(host, "GET", "/Common/NotificationCount/filter", false, c -> counts(state, c));
            StandInServer.route(host, "GET", "/common/whoareonleave", false, c -> whoIsOnLeave(state, c));
        }
    }

    /** doGetAppUpdateStatus: needToUpdate when older than the latest, forceUpdate when older than the minimum. */
    private static void version(State state, StandInServer.Call c) throws IOException {
        JsonObject v = state.companyOf(c.user).getAsJsonObject("appVersion");
        String mine = c.query().getOrDefault("version", "0");
        boolean need = compare(mine, State.str(v, "latest")) < 0, force = compare(mine, State.str(v, "minimum")) < 0;
        JsonObject d = new JsonObject();
        d.addProperty("version", State.str(v, "latest"));
        d.addProperty("needToUpdate", need);
        d.addProperty("forceUpdate", force);
        d.addProperty("recommendUpdate", need && !force);
        c.ok(d);
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String s) {
        String digits = s.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * doGetInitialDetails: the settings asked for in "keys", the role's menus, consent notices, face data. A company's
     * "loadingRefusal" ({errorValue, message}, set by a test) refuses it, its JSON text as the error's message.
     */
    private static void initialLoading(State state, StandInServer.Call c) throws IOException {
        JsonObject co = state.companyOf(c.user), body = c.json();
        if (co.has("loadingRefusal")) { c.error(400, co.get("loadingRefusal").toString()); return; }
        if (!State.str(body, "deviceToken").isBlank()) state.devices.put(State.str(body, "deviceToken"), c.user.get("employeeCode").getAsInt()); // the push registration it carries
        Set<String> keys = new HashSet<>();
        if (body.has("keys")) body.getAsJsonArray("keys").forEach(k -> keys.add(k.getAsString()));
        JsonArray settings = new JsonArray();
        for (JsonElement s : co.getAsJsonArray("appSettings"))
            if (keys.isEmpty() || keys.contains(State.str(s.getAsJsonObject(), "keyName"))) settings.add(s);
        JsonArray notices = new JsonArray();
        for (JsonElement n : state.seed.getAsJsonArray("notices"))
            if (n.getAsJsonObject().has("consent") && n.getAsJsonObject().get("consent").getAsBoolean() && !readBy(n, c.user)) notices.add(n);
        JsonObject d = new JsonObject();
        d.addProperty("logoPath", State.str(co, "logoPath"));
        d.add("appSettings", settings);
        d.add("menus", state.role(c.user).getAsJsonArray("menus"));
        d.add("noticeBoardDocuments", notices);
        d.add("faceAuthorization", c.user.has("faceAuthorization") ? c.user.get("faceAuthorization") : JsonNull.INSTANCE);
        d.addProperty("faceAuthRightsAssigned", c.user.has("faceAuthRights") && c.user.get("faceAuthRights").getAsBoolean());
        c.ok(d);
    }

    private static boolean readBy(JsonElement notice, JsonObject user) {
        JsonArray r = notice.getAsJsonObject().getAsJsonArray("readBy");
        return r != null && r.contains(user.get("employeeCode"));
    }

    /** doGetProfile: the ui.model.Profile the profile screen parses. */
    static JsonObject profile(State state, JsonObject u) {
        LocalDate born = LocalDate.parse(State.str(u, "dateOfBirth")), joined = LocalDate.parse(State.str(u, "dateOfAppointment"));
        Period service = Period.between(joined, LocalDate.now());
        JsonObject info = new JsonObject();
        info.addProperty("employeeId", String.valueOf(u.get("employeeCode").getAsInt()));
        info.addProperty("employeeName", name(u));
        info.addProperty("designation", State.str(u, "designation"));
        info.addProperty("number", State.str(u, "number"));
        info.addProperty("imageUrl", State.str(u, "imagePath"));
        info.addProperty("dateOfBirth", born + "T00:00:00");
        info.addProperty("dateOfAppointment", joined + "T00:00:00");
        info.addProperty("age", Period.between(born, LocalDate.now()).getYears());
        info.addProperty("serviceYears", service.getYears());
        info.addProperty("serviceString", service.getYears() + " Years " + service.getMonths() + " Months");
        info.add("orgLevels", u.getAsJsonArray("orgLevels"));
        JsonObject m = state.manager(u);
        JsonArray reporting = new JsonArray();
        if (m != null) reporting.add(person(m));
        JsonObject p = new JsonObject();
        p.add("personalInfo", info);
        p.add("emergency", u.get("emergency"));
        p.add("living", u.get("living"));
        p.add("reportingPerson", m != null ? person(m) : JsonNull.INSTANCE);
        p.add("reportingPersons", reporting);
        p.add("qualifications", u.getAsJsonArray("qualifications"));
        p.add("skills", u.getAsJsonArray("skills"));
        return p;
    }

    /** doGetTimeline: the year's life events (ui.model.EventItem) of the signed-in employee, by date: service anniversary, birthday, approved requests. */
    static JsonArray timeline(State state, JsonObject u, int year) {
        int me = u.get("employeeCode").getAsInt(), served = year - LocalDate.parse(State.str(u, "dateOfAppointment")).getYear();
        java.util.List<JsonObject> events = new java.util.ArrayList<>();
        if (served >= 0) events.add(event(me, "Service", served == 0 ? "Joined as " + State.str(u, "designation") : served + " years of service",
                year + State.str(u, "dateOfAppointment").substring(4), "", 0, 0));
        events.add(event(me, "Personal", "Birthday", year + State.str(u, "dateOfBirth").substring(4), "", 0, 0));
        for (JsonObject r : state.requests) {
            JsonObject f = Workflow.form(r);
            if (r.get("employeeCode").getAsInt() == me && "approved".equals(State.str(r, "status")) && f.has("LeaveTypeName") && State.str(f, "StartDate").startsWith(year + "-"))
                events.add(event(me, "Leave", State.str(f, "LeaveTypeName"), State.str(f, "StartDate").substring(0, 10), State.str(f, "Remarks"), r.get("requestId").getAsInt(), r.get("objectId").getAsInt()));
        }
        events.sort(java.util.Comparator.comparing(e -> State.str(e, "lifeEventStartDate")));
        JsonArray a = new JsonArray();
        events.forEach(a::add);
        return a;
    }

    private static JsonObject event(int employee, String category, String header, String day, String description, int requestId, int objectId) {
        JsonObject e = new JsonObject();
        e.addProperty("employeeCode", employee);
        e.addProperty("lifeEventCategory", category);
        e.addProperty("lifeEventType", category);
        e.addProperty("lifeEventName", header);
        e.addProperty("lifeEventHeader", header);
        e.addProperty("lifeEventDescription", description);
        e.addProperty("lifeEventStartDate", day + "T00:00:00");
        e.addProperty("lifeEventEndDate", day + "T00:00:00");
        e.addProperty("manualRequestId", 0);
        e.addProperty("requestId", requestId);
        e.addProperty("objectId", objectId);
        return e;
    }

    private static JsonObject person(JsonObject e) {
        JsonObject o = new JsonObject();
        o.addProperty("employeeId", String.valueOf(e.get("employeeCode").getAsInt()));
        o.addProperty("employeeName", name(e));
        o.addProperty("designation", State.str(e, "designation"));
        o.addProperty("imageUrl", State.str(e, "imagePath"));
        return o;
    }

    private static String name(JsonObject e) { return State.str(e, "firstName") + " " + State.str(e, "lastName"); }

    /** doSaveRegistrationToken: {platform, employeeCode, deviceToken}; the device then belongs to the signed-in employee. */
    private static void registerDevice(State state, StandInServer.Call c) throws IOException {
        JsonObject b = c.json();
        String token = b.has("deviceToken") ? State.str(b, "deviceToken") : "";
        if (token.isBlank()) { c.error(400, "deviceToken is required"); return; }
        int me = c.user.get("employeeCode").getAsInt();
        state.devices.put(token, me);
        JsonObject d = new JsonObject();
        d.addProperty("deviceToken", token);
        d.addProperty("employeeCode", me);
        d.addProperty("platform", State.str(b, "platform"));
        c.ok(d);
    }

    /** doPushDeRegister: drops the given device of the signed-in employee, or all of theirs when none is given. */
    private static void deregisterDevice(State state, StandInServer.Call c) throws IOException {
        JsonObject b = c.json();
        String token = b.has("deviceToken") ? State.str(b, "deviceToken") : "";
        int me = c.user.get("employeeCode").getAsInt(), before = state.devices.size();
        state.devices.entrySet().removeIf(e -> e.getValue() == me && (token.isBlank() || e.getKey().equals(token)));
        JsonObject d = new JsonObject();
        d.addProperty("removed", before - state.devices.size());
        c.ok(d);
    }

    /** doGetNotificationsCount: pending requests the user approves (of the given object ids) and unread notices. */
    private static void counts(State state, StandInServer.Call c) throws IOException {
        Set<String> ids = new HashSet<>(Arrays.asList(c.query().getOrDefault("objectIds", "").split(",")));
        JsonElement me = c.user.get("employeeCode");
        long todo = state.requests.stream().filter(r -> me.equals(r.get("approverCode")) && "pending".equalsIgnoreCase(State.str(r, "status"))
                && ids.contains(State.str(r, "objectId"))).count();
        long notices = 0;
        for (JsonElement n : state.seed.getAsJsonArray("notices")) if (!readBy(n, c.user)) notices++;
        JsonObject d = new JsonObject();
        d.addProperty("toDoCount", todo);
        d.addProperty("noticeBoardCount", notices);
        d.addProperty("notificationCount", todo + notices);
        c.ok(d);
    }

    /** doGetWhoElseLeaves (the dashboard's dialog): the colleagues on leave on startDate (M/d/yyyy). */
    private static void whoIsOnLeave(State state, StandInServer.Call c) throws IOException {
        LocalDate day = Workflow.day(c.query().get("startDate"));
        JsonArray a = new JsonArray();
        for (JsonObject r : LeaveApi.others(state, c.user.get("employeeCode").getAsInt(), day, day)) {
            JsonObject who = state.employee(r.get("employeeCode").getAsInt()), i = new JsonObject();
            i.addProperty("displayName2", Workflow.name(who));
            i.add("imagePath", who.get("imagePath"));
            a.add(i);
        }
        c.ok(a);
    }
}
