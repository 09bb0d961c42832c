// Stand-in for the company's HCM server: the workflow endpoints that ScanAPIInterface (reimbursement 14/192,
// travel 14/202), MealAPIInterface (2/46) and RecruitmentAPIInterface (11/147) each redeclare:
// GET /form/validate, GET /workflow, GET /workflow/approver, POST /workflow/request. A submitted request
// goes into State.requests for the requester's manager (the approver); features hear of their own.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

final class Workflow {
    private Workflow() {}

    /** What a feature does when one of its requests (by objectId) is submitted: (request, requester). */
    private static final Map<Integer, BiConsumer<JsonObject, JsonObject>> submitted = new ConcurrentHashMap<>();

    static void onSubmit(int objectId, BiConsumer<JsonObject, JsonObject> f) { submitted.put(objectId, f); }

    static void register(State state) {
        submitted.clear();
        for (var e : state.companies()) {
            String host = State.host(e.getAsJsonObject(), "serviceProvider");
            StandInServer.route(host, "GET", "/form/validate", false, Workflow::validate);
            StandInServer.route(host, "GET", "/workflow", false, c -> workflows(state, c));
            StandInServer.route(host, "GET", "/workflow/approver", false, c -> approvers(state, c));
            StandInServer.route(host, "POST", "/workflow/request", false, c -> submit(state, c));
        }
    }

    /** {success, actionStatuses[{success, message}]}: the form (header formData, Base64 JSON) must be a JSON object. */
    private static void validate(StandInServer.Call c) throws IOException {
        String message = null;
        try {
            String raw = new String(Base64.getDecoder().decode(String.valueOf(c.ex.getRequestHeaders().getFirst("formData")).trim()), StandardCharsets.UTF_8);
            if (!JsonParser.parseString(raw).isJsonObject()) message = "The form is empty.";
        } catch (RuntimeException e) {
            message = "The form could not be read.";
        }
        JsonObject s = new JsonObject();
        s.addProperty("success", message == null);
        s.addProperty("message", message == null ? "Valid" : message);
        JsonArray statuses = new JsonArray();
        statuses.add(s);
        JsonObject d = new JsonObject();
        d.addProperty("success", message == null);
        d.add("actionStatuses", statuses);
        c.ok(d);
    }

    /** The seed's workflows for (moduleId, objectId): [{workflowId, workflowName, ...}]. */
    private static void workflows(State state, StandInServer.Call c) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement w : Rows.list(state, "workflows")) {
            JsonObject o = w.getAsJsonObject();
            if (o.get("moduleId").getAsInt() == Rows.qi(c, "moduleId") && o.get("objectId").getAsInt() == Rows.qi(c, "objectId")) out.add(o);
        }
        c.ok(out);
    }

    /** [{approvers[{employeeCode, name, imagePath}], levelType, noOfLevels, authType}]: the requester's manager. */
    private static void approvers(State state, StandInServer.Call c) throws IOException {
        JsonObject w = Rows.find(Rows.list(state, "workflows"), "workflowId", Rows.qi(c, "workflowId"));
        if (w == null) { c.error(404, "No such workflow"); return; }
        JsonArray people = new JsonArray();
        JsonObject m = state.manager(c.user);
        if (m != null) people.add(person(m));
        JsonObject level = new JsonObject();
        level.add("approvers", people);
        level.add("levelType", w.get("levelType"));
        level.add("noOfLevels", w.get("noOfLevels"));
        level.add("authType", w.get("authType"));
        JsonArray out = new JsonArray();
        out.add(level);
        c.ok(out);
    }

    static JsonObject person(JsonObject e) {
        JsonObject p = new JsonObject();
        p.addProperty("employeeCode", Rows.code(e));
        p.addProperty("name", Rows.name(e));
        p.addProperty("imagePath", State.str(e, "imagePath"));
        return p;
    }

    /** Stores {requestId, moduleId, objectId, workflowId, employeeCode, approverCode, status, requestForm, ...} in State.requests. */
    private static void submit(State state, StandInServer.Call c) throws IOException {
        JsonObject b = c.json();
        int approver = b.has("approverCode") ? b.get("approverCode").getAsInt() : 0;
        JsonObject m = state.manager(c.user);
        if (approver <= 0 && m != null) approver = Rows.code(m);
        if (approver <= 0 || state.employee(approver) == null) { c.error(400, "No approver"); return; }
        JsonObject r = new JsonObject();
        int id = 1;
        for (JsonObject x : state.requests) if (x.has("requestId")) id = Math.max(id, x.get("requestId").getAsInt() + 1);
        r.addProperty("requestId", id);
        for (String k : new String[] {"moduleId", "objectId", "workflowId", "noOfLevels", "authType", "levelId", "approvalType", "requestForm"})
            if (b.has(k)) r.add(k, b.get(k));
        r.addProperty("employeeCode", Rows.code(c.user));
        r.addProperty("approverCode", approver);
        r.addProperty("status", "pending");
        r.addProperty("createdDate", LocalDateTime.now().withNano(0).toString());
        state.requests.add(r);
        BiConsumer<JsonObject, JsonObject> f = submitted.get(b.has("objectId") ? b.get("objectId").getAsInt() : 0);
        if (f != null) f.accept(r, c.user);
        JsonObject d = new JsonObject();
        d.addProperty("requestId", id);
        c.ok(d);
    }
}
