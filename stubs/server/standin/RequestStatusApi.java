// Stand-in for the company's HCM server: the server side of RequestStatusAPIInterface (requeststatus/data/
// network/RequestStatusAPIInterface.kt): the requester follows their own requests (State.requests): counts
// per module and object, the rows of a date range, and each request's approval history.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RequestStatusApi {
    private RequestStatusApi() {}

    static void register(State state) {
        for (var e : state.companies()) {
            String h = State.host(e.getAsJsonObject(), "serviceProvider");
            StandInServer.route(h, "GET", "/workflow/objectdetails", false, c -> counts(state, c));
            StandInServer.route(h, "GET", "/workflow/requeststatus", false, c -> rows(state, c));
            StandInServer.route(h, "GET", "/workflow/approvalhistory", false, c -> history(state, c));
            StandInServer.route(h, "GET", "/reimbursement/byrequest", false, c -> claimItems(state, c)); // also ThingsToDoApiInterface's
        }
    }

    /** The signed-in employee's requests made in [fromDate, toDate] of the module and object (0: any) and status ("A": any). */
    private static List<JsonObject> mine(State state, StandInServer.Call c) {
        Map<String, String> q = c.query();
        LocalDate from = Workflow.day(q.get("fromDate")), to = Workflow.day(q.get("toDate"));
        int module = Workflow.intQ(c, "moduleId"), object = Workflow.intQ(c, "objectId");
        String status = q.getOrDefault("status", "A");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : state.requests) {
            LocalDate d = Workflow.day(Workflow.requested(r));
            if (r.get("employeeCode").getAsInt() != Workflow.code(c.user) || d.isBefore(from) || d.isAfter(to)) continue;
            if (module != 0 && r.get("moduleId").getAsInt() != module || object != 0 && r.get("objectId").getAsInt() != object) continue;
            if (!"A".equals(status) && !status.equals(Workflow.statusCode(r))) continue;
            out.add(r);
        }
        return out;
    }

    /** doGetRequestStatusObjectsItemsList: per module (moduleId 0) or per object of the module, with the count. */
    private static void counts(State state, StandInServer.Call c) throws IOException {
        boolean byModule = Workflow.intQ(c, "moduleId") == 0;
        Map<Integer, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject r : mine(state, c)) {
            int key = r.get(byModule ? "moduleId" : "objectId").getAsInt();
            JsonObject g = groups.computeIfAbsent(key, k -> {
                JsonObject o = new JsonObject();
                o.add("moduleId", r.get("moduleId"));
                o.addProperty("moduleName", Workflow.moduleName(state, r.get("moduleId").getAsInt()));
                if (!byModule) {
                    o.add("objectId", r.get("objectId"));
                    o.addProperty("objectName", Workflow.objectName(state, r.get("objectId").getAsInt()));
                }
                o.addProperty("requestCount", 0);
                return o;
            });
            g.addProperty("requestCount", g.get("requestCount").getAsInt() + 1);
        }
        JsonArray a = new JsonArray();
        groups.values().forEach(a::add);
        c.ok(a);
    }

    /** doGetRequestStatusItemsList: the rows, newest first. */
    private static void rows(State state, StandInServer.Call c) throws IOException {
        JsonArray a = new JsonArray();
        List<JsonObject> mine = mine(state, c);
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject r = mine.get(i), o = new JsonObject();
            for (String k : new String[] {"requestId", "objectId", "moduleId", "requestForm", "employeeCode"}) o.add(k, r.get(k));
            o.addProperty("requestedDate", Workflow.requested(r));
            o.addProperty("levelId", 1);
            o.addProperty("requestStatus", Workflow.statusCode(r));
            o.addProperty("objectName", Workflow.objectName(state, r.get("objectId").getAsInt()));
            o.addProperty("requestedBy", Workflow.name(c.user));
            o.addProperty("requestedFor", Workflow.name(c.user));
            a.add(o);
        }
        c.ok(a);
    }

    /** doGetApprovalHistoryItems: each action taken, then the approver still to act. */
    private static void history(State state, StandInServer.Call c) throws IOException {
        JsonObject r = Workflow.request(state, Workflow.intQ(c, "requestId"));
        JsonArray a = new JsonArray();
        if (r != null) {
            for (JsonElement e : Workflow.history(r)) {
                JsonObject h = e.getAsJsonObject();
                a.add(step(state.employee(h.get("employeeCode").getAsInt()), State.str(h, "date"), State.str(h, "comment"), State.str(h, "status"), 0));
            }
            JsonObject approver = state.employee(r.get("approverCode").getAsInt());
            if ("pending".equals(State.str(r, "status")) && approver != null)
                a.add(step(approver, Workflow.NONE, "", "P", ChronoUnit.DAYS.between(Workflow.day(Workflow.requested(r)), LocalDate.now())));
        }
        c.ok(a);
    }

    /** doGetRReimbursementRequestItems: the claim items (ScanApi's "claimItems") submitted with the request, with its status. */
    private static void claimItems(State state, StandInServer.Call c) throws IOException {
        JsonObject r = Workflow.request(state, Workflow.intQ(c, "requestId"));
        JsonArray a = new JsonArray();
        if (r != null) for (JsonElement e : Rows.list(state, "claimItems")) {
            JsonObject i = e.getAsJsonObject().deepCopy();
            if (i.get("requestId").getAsInt() != r.get("requestId").getAsInt()) continue;
            i.addProperty("approved", "approved".equals(State.str(r, "status")));
            i.addProperty("approvalStatus", Workflow.statusCode(r));
            a.add(i);
        }
        c.ok(a);
    }

    private static JsonObject step(JsonObject approver, String date, String comment, String status, long pendingDays) {
        JsonObject o = new JsonObject();
        o.addProperty("approverName", Workflow.name(approver));
        o.add("approverImagePath", approver.get("imagePath"));
        o.addProperty("actionDate", date);
        o.addProperty("approverComment", comment);
        o.addProperty("requestStatus", status);
        o.addProperty("pendingDaysCount", String.valueOf(pendingDays));
        return o;
    }
}
