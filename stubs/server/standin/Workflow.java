// Stand-in for the company's HCM server: the workflow endpoints that several Retrofit interfaces declare
// alike (LeaveAPIInterface, TimeSheetApiInterface, ScanAPIInterface, MealAPIInterface, RecruitmentAPIInterface,
// TeamAPIInterface): form validation, workflows and approvers, submitting a request to the requester's manager,
// role rights. Keeps the request records (State.requests) the requesters' and approvers' screens share:
// {requestId, moduleId, objectId, workflowId, employeeCode, approverCode, status pending|approved|rejected|cancelled,
//  requestForm (the form as JSON text), requestedDate, createdDate, history[]; as sent: noOfLevels, authType,
//  levelId, approvalType}. A feature hears of its own submissions through onSubmit(objectId, ...).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;

final class Workflow {
    /** The server's "no date" value. */
    static final String NONE = "1901-01-01T00:00:00";
    private static final AtomicInteger ids = new AtomicInteger(5000);
    /** What a feature does when one of its requests (by objectId) is submitted: (request, requester). */
    private static final Map<Integer, BiConsumer<JsonObject, JsonObject>> submitted = new ConcurrentHashMap<>();

    private Workflow() {}

    /** Called from a feature's register(), after Workflow.register (which forgets the previous start's hooks). */
    static void onSubmit(int objectId, BiConsumer<JsonObject, JsonObject> f) { submitted.put(objectId, f); }

    static void register(State state) {
        ids.set(5000);
        submitted.clear();
        for (JsonElement r : state.seed.getAsJsonArray("requests")) {
            JsonObject o = r.getAsJsonObject().deepCopy();
            o.addProperty("requestForm", o.get("requestForm").toString());
            JsonArray history = new JsonArray();
            if (!"pending".equals(State.str(o, "status"))) { // a seeded decision by the approver on the day asked
                JsonObject h = new JsonObject();
                h.add("employeeCode", o.get("approverCode"));
                h.addProperty("status", statusCode(o));
                h.add("date", o.get("requestedDate"));
                h.addProperty("comment", "");
                history.add(h);
            }
            o.add("history", history);
            state.requests.add(o);
        }
        for (var e : state.companies()) {
            String host = State.host(e.getAsJsonObject(), "serviceProvider");
            StandInServer.route(host, "GET", "/workflow", false, c -> workflows(state, c));
            StandInServer.route(host, "GET", "/workflow/approver", false, c -> approvers(state, c));
            StandInServer.route(host, "POST", "/workflow/request", false, c -> submit(state, c));
            StandInServer.route(host, "GET", "/form/validate", false, c -> c.ok(validate(state, c.user, c)));
            StandInServer.route(host, "GET", "/mobile/rolerightlist", false, c -> roleRights(state, c));
        }
    }

    /** doGetWorkflows: the seed's workflows of (moduleId, objectId): [{workflowId, workflowName, ...}]. */
    private static void workflows(State state, StandInServer.Call c) throws IOException {
        JsonArray a = new JsonArray();
        for (JsonElement w : state.seed.getAsJsonArray("workflows")) {
            JsonObject o = w.getAsJsonObject();
            if (o.get("moduleId").getAsInt() == Rows.qi(c, "moduleId") && o.get("objectId").getAsInt() == Rows.qi(c, "objectId")) a.add(o);
        }
        c.ok(a);
    }

    /** doGetApprovers: one level (as the workflow says) whose approvers are the workflow's approverCodes, or else the requester's manager. */
    private static void approvers(State state, StandInServer.Call c) throws IOException {
        JsonArray people = new JsonArray();
        JsonObject level = new JsonObject(), w = new JsonObject();
        for (JsonElement e : state.seed.getAsJsonArray("workflows")) if (State.str(e.getAsJsonObject(), "workflowId").equals(c.query().get("workflowId"))) w = e.getAsJsonObject();
        JsonObject m = state.manager(c.user);
        if (w.has("approverCodes")) for (JsonElement a : w.getAsJsonArray("approverCodes")) people.add(person(state.employee(a.getAsInt())));
        else if (m != null) people.add(person(m));
        level.add("approvers", people);
        level.addProperty("levelType", w.has("levelType") ? State.str(w, "levelType") : "S");
        level.addProperty("noOfLevels", w.has("noOfLevels") ? w.get("noOfLevels").getAsInt() : 1);
        level.addProperty("authType", w.has("authType") ? w.get("authType").getAsInt() : 1);
        JsonArray a = new JsonArray();
        a.add(level);
        c.ok(a);
    }

    /** {employeeCode, name, imagePath}: a person as the approver lists show one. */
    static JsonObject person(JsonObject e) {
        JsonObject p = new JsonObject();
        p.addProperty("employeeCode", code(e));
        p.addProperty("name", name(e));
        p.addProperty("imagePath", State.str(e, "imagePath"));
        return p;
    }

    /** doSaveWorkflowRequest: stores the request for the chosen approver (the manager when none is given); the object's hook runs. */
    private static void submit(State state, StandInServer.Call c) throws IOException {
        JsonObject b = c.json(), m = state.manager(c.user);
        int approver = b.has("approverCode") && b.get("approverCode").getAsInt() > 0 ? b.get("approverCode").getAsInt() : m == null ? 0 : code(m);
        if (approver <= 0 || state.employee(approver) == null) { c.error(400, "No approver"); return; }
        JsonObject form = b.has("requestForm") ? JsonParser.parseString(State.str(b, "requestForm")).getAsJsonObject() : new JsonObject();
        JsonObject r = add(state, b.get("moduleId").getAsInt(), b.get("objectId").getAsInt(), c.user, approver, form, b.has("workflowId") ? b.get("workflowId").getAsInt() : 0);
        for (String k : new String[] {"noOfLevels", "authType", "levelId", "approvalType"}) if (b.has(k)) r.add(k, b.get(k));
        BiConsumer<JsonObject, JsonObject> f = submitted.get(r.get("objectId").getAsInt());
        if (f != null) f.accept(r, c.user);
        c.ok(idOf(r));
    }

    static JsonObject add(State state, int moduleId, int objectId, JsonObject user, int approverCode, JsonObject form, int workflowId) {
        JsonObject r = new JsonObject();
        r.addProperty("requestId", ids.incrementAndGet());
        r.addProperty("moduleId", moduleId);
        r.addProperty("objectId", objectId);
        r.addProperty("employeeCode", code(user));
        r.addProperty("approverCode", approverCode);
        r.addProperty("status", "pending");
        r.addProperty("requestForm", form.toString());
        r.addProperty("requestedDate", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        r.add("createdDate", r.get("requestedDate"));
        r.addProperty("workflowId", workflowId);
        r.add("history", new JsonArray());
        state.requests.add(r);
        return r;
    }

    private static JsonObject idOf(JsonObject r) {
        JsonObject d = new JsonObject();
        d.add("requestId", r.get("requestId"));
        return d;
    }

    /** The form the app sends Base64-encoded in the "formData" header. */
    static JsonObject formHeader(StandInServer.Call c) {
        String h = c.ex.getRequestHeaders().getFirst("formData");
        if (h == null || h.isBlank()) return new JsonObject();
        return JsonParser.parseString(new String(Base64.getMimeDecoder().decode(h), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** doGetFormValidate: {success, message, actionStatuses[{success, message}]}; an unreadable form fails, leave forms are checked against the balance, time changes and prior overtime against pending ones (TimeSheetApi.problem), claims against their drafts (ScanApi.problem). */
    private static JsonObject validate(State state, JsonObject user, StandInServer.Call c) {
        JsonObject form;
        try { form = formHeader(c); } catch (RuntimeException e) { form = null; }
        String problem = form == null ? "The form could not be read." : form.has("LeaveTypeCode") && State.str(form, "ObjectId").matches("20|") ? LeaveApi.problem(state, user, form) : TimeSheetApi.problem(state, user, form);
        if (problem == null && form != null) problem = ScanApi.problem(state, user, form);
        JsonObject d = new JsonObject();
        d.addProperty("success", problem == null);
        d.addProperty("message", problem == null ? "" : problem);
        JsonArray statuses = new JsonArray();
        if (problem != null) {
            JsonObject s = new JsonObject();
            s.addProperty("success", false);
            s.addProperty("message", problem);
            statuses.add(s);
        }
        d.add("actionStatuses", statuses);
        return d;
    }

    /** doGetMobileRoleRights: [{objectId, viewRight, addRight, editRight, deleteRight}] for the ids asked, from the role's rights. */
    private static void roleRights(State state, StandInServer.Call c) throws IOException {
        JsonArray a = new JsonArray();
        for (String id : c.query().getOrDefault("objectIds", "").split(",")) if (id.trim().matches("\\d+")) a.add(ActivityFeedApi.rights(state, c.user, Integer.parseInt(id.trim())));
        c.ok(a);
    }

    // ---- shared by the feature handlers ----

    static int code(JsonObject employee) { return employee.get("employeeCode").getAsInt(); }

    static String name(JsonObject employee) { return State.str(employee, "firstName") + " " + State.str(employee, "lastName"); }

    static JsonObject form(JsonObject request) { return JsonParser.parseString(State.str(request, "requestForm")).getAsJsonObject(); }

    /** When the request was made (records of other handlers may carry only createdDate). */
    static String requested(JsonObject r) { return State.str(r, r.has("requestedDate") ? "requestedDate" : "createdDate"); }

    /** The actions taken on the request, made on first use. */
    static JsonArray history(JsonObject r) {
        if (!r.has("history")) r.add("history", new JsonArray());
        return r.getAsJsonArray("history");
    }

    static JsonObject request(State state, int requestId) {
        for (JsonObject r : state.requests) if (r.get("requestId").getAsInt() == requestId) return r;
        return null;
    }

    /** The app's status codes: P pending, A approved, D rejected, C cancelled. */
    static String statusCode(JsonObject request) {
        return switch (State.str(request, "status")) { case "approved" -> "A"; case "rejected" -> "D"; case "cancelled" -> "C"; default -> "P"; };
    }

    static String objectName(State state, int objectId) {
        for (JsonElement w : state.seed.getAsJsonArray("workflows"))
            if (w.getAsJsonObject().get("objectId").getAsInt() == objectId) return State.str(w.getAsJsonObject(), "objectName");
        return "Request";
    }

    static String moduleName(State state, int moduleId) {
        for (JsonElement w : state.seed.getAsJsonArray("workflows"))
            if (w.getAsJsonObject().get("moduleId").getAsInt() == moduleId) return State.str(w.getAsJsonObject(), "moduleName");
        return "Module " + moduleId;
    }

    /** The date part of an ISO date or date-time ("2026-11-02T00:00:00", "2026-11-02") or of the app's month-day-year ("11/02/2026"). */
    static LocalDate day(String s) {
        String d = s.trim().split("[ T]")[0];
        if (d.contains("/")) return LocalDate.parse(d, java.time.format.DateTimeFormatter.ofPattern(d.indexOf('/') == 4 ? "yyyy/M/d" : "M/d/yyyy"));
        return LocalDate.parse(d);
    }

    static String iso(LocalDate d) { return d + "T00:00:00"; }

    static int intQ(StandInServer.Call c, String key) { return Integer.parseInt(c.query().getOrDefault(key, "0")); }
}
