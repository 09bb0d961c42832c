// Stand-in for the company's HCM server: the server side of ThingsToDoApiInterface (thingstodo/data/network/
// ThingsToDoApiInterface.kt) for the approver: the pending requests (State.requests) addressed to the signed-in
// employee, grouped by object and paged; approving or rejecting them; the details the request screens load
// (who else is on leave, documents, post-overtime rows, employees, a claim's items and its linked travel request).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registers the approver's routes on each company's serviceProvider host and answers them from the
 * shared State. Pending work is the requests whose status is "pending" and whose approverCode is
 * the caller's. These are grouped by objectId in first-seen order and paged in 1-based batches, so
 * the list and per-object routes give the same pages. A decision sets the request's status and
 * appends a history entry; an approved request with objectId 22 also marks the leave request named
 * in its form as cancelled. Uploaded documents live in LeaveApi.documents, shared with the leave
 * routes. Post-overtime and claim-item decisions are written onto the rows that TimeSheetApi and
 * the "claimItems" list return, and the reply gives how many rows were matched.
 */
final class ThingsToDoApi {
    private ThingsToDoApi() {}

    static void register(State state) {
        for (var e : state.companies()) {
            String h = State.host(e.getAsJsonObject(), "serviceProvider");
            StandInServer.route(h, "GET", "/thingstodo", false, c -> all(state, c));
            StandInServer.route(h, "GET", "/thingstodo/*", false, c -> c.ok(group(state, c.user, Integer.parseInt(last(c)), Workflow.intQ(c, "batch"), Workflow.intQ(c, "batchSize"))));
            StandInServer.route(h, "POST", "/workflow/approve", false, c -> act(state, c, c.json()));
            StandInServer.route(h, "POST", "/priorotauthorization", false, c -> authorize(state, c));
            StandInServer.route(h, "POST", "/requisitionrequest/authorization", false, c -> authorize(state, c));
            StandInServer.route(h, "GET", "/requisitionrequest/requisitionapprovallevel", false, c -> requisitionLevel(state, c));
            StandInServer.route(h, "GET", "/requisitionrequest/view", false, c -> requisition(state, c));
            StandInServer.route(h, "GET", "/common/whoelseonleave", false, c -> whoElse(state, c));
            StandInServer.route(h, "GET", "/document/view", false, c -> document(c));
            StandInServer.route(h, "GET", "/reimbursement/document/view", false, c -> document(c)); // doGetReimAttachments: the same store
            StandInServer.route(h, "POST", "/document/approvaldocument", false, c -> attach(c));
            StandInServer.route(h, "GET", "/document/samelevelapprovaldocuments", false, c -> attached(c));
            StandInServer.route(h, "DELETE", "/document/approvaldocument", false, c -> c.ok(new com.google.gson.JsonPrimitive(LeaveApi.documents.remove(Workflow.intQ(c, "documentCode")) != null)));
            StandInServer.route(h, "GET", "/postotauthorization/requests", false, c -> postOts(state, c));
            StandInServer.route(h, "POST", "/postotauthorization", false, c -> approvePostOts(state, c));
            StandInServer.route(h, "GET", "/common/employees", false, c -> employees(state, c));
            StandInServer.route(h, "GET", "/thingstodo/oldneworglevels/*", false, c -> orgLevels(state, c));
            StandInServer.route(h, "GET", "/profile/details/*", false, c -> c.ok(person(state.employee(Integer.parseInt(last(c))))));
            StandInServer.route(h, "GET", "/reimbursement/item/*", false, c -> claimItem(state, c));
            StandInServer.route(h, "POST", "/reimbursement/approve", false, c -> claimDecisions(state, c));
            StandInServer.route(h, "GET", "/reimbursement/linkedtravelrequests", false, c -> linkedTravel(state, c));
        }
    }

    private static String last(StandInServer.Call c) {
        String p = c.ex.getRequestURI().getPath();
        return p.substring(p.lastIndexOf('/') + 1);
    }

    /** Requests waiting for this approver, oldest first. */
    private static List<JsonObject> pending(State state, JsonObject approver) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : state.requests)
            if ("pending".equals(State.str(r, "status")) && r.get("approverCode").getAsInt() == Workflow.code(approver)) out.add(r);
        return out;
    }

    /** doGetThingsToDoItems: one group per object with its first batch. */
    private static void all(State state, StandInServer.Call c) throws IOException {
        Map<Integer, Boolean> objects = new LinkedHashMap<>();
        for (JsonObject r : pending(state, c.user)) objects.put(r.get("objectId").getAsInt(), true);
        JsonArray a = new JsonArray();
        for (int objectId : objects.keySet()) a.add(group(state, c.user, objectId, 1, Workflow.intQ(c, "batchSize")));
        c.ok(a);
    }

    /** doGetThingsToDoItemsByType: batch n (from 1) of one object's requests. */
    private static JsonObject group(State state, JsonObject approver, int objectId, int batch, int size) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : pending(state, approver)) if (r.get("objectId").getAsInt() == objectId) mine.add(r);
        int from = Math.min(mine.size(), Math.max(0, batch - 1) * Math.max(size, 1)), to = Math.min(mine.size(), from + Math.max(size, 1));
        JsonArray items = new JsonArray();
        for (JsonObject r : mine.subList(from, to)) {
            JsonObject who = state.employee(r.get("employeeCode").getAsInt()), i = new JsonObject();
            i.add("requestId", r.get("requestId"));
            i.add("requestQDetailId", r.get("requestId"));
            i.add("requestForm", r.get("requestForm"));
            i.addProperty("requestedDate", Workflow.requested(r));
            i.add("employeeCode", who.get("employeeCode"));
            i.addProperty("displayName", Workflow.name(who));
            i.add("imageUrl", who.get("imagePath"));
            i.addProperty("skipped", false);
            i.addProperty("levelAfterSkipped", 0);
            i.add("nextLevelApprovers", new JsonArray());
            items.add(i);
        }
        JsonObject g = new JsonObject();
        g.addProperty("moduleId", mine.isEmpty() ? 2 : mine.get(0).get("moduleId").getAsInt());
        g.addProperty("objectId", objectId);
        g.addProperty("objectName", Workflow.objectName(state, objectId));
        g.add("requestItems", items);
        g.addProperty("isLastRecord", to >= mine.size());
        g.addProperty("nextBatch", Math.max(batch, 1) + 1);
        g.addProperty("totalPendingRequest", mine.size());
        return g;
    }

    /** dopostAction: approval "C" approves, "R" rejects; only the request's approver may act. */
    private static void act(State state, StandInServer.Call c, JsonObject b) throws IOException {
        JsonObject r = Workflow.request(state, b.get("requestId").getAsInt());
        if (r == null || !"pending".equals(State.str(r, "status")) || r.get("approverCode").getAsInt() != Workflow.code(c.user)) {
            c.error(400, "The request is not waiting for you");
            return;
        }
        boolean approve = !"R".equalsIgnoreCase(State.str(b, "approval"));
        r.addProperty("status", approve ? "approved" : "rejected");
        JsonObject h = new JsonObject();
        h.addProperty("employeeCode", Workflow.code(c.user));
        h.addProperty("status", approve ? "A" : "D");
        h.addProperty("date", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        h.addProperty("comment", State.str(b, "remarks"));
        Workflow.history(r).add(h);
        if (approve && r.get("objectId").getAsInt() == 22) { // an approved cancellation cancels the leave it names
            JsonObject f = Workflow.form(r);
            for (String k : new String[] {"LeaveEntryCode", "RequestId", "requestId", "leaveEntryCode"}) {
                JsonObject leave = f.has(k) && f.get(k).getAsInt() > 0 ? Workflow.request(state, f.get(k).getAsInt()) : null;
                if (leave != null && leave.get("objectId").getAsInt() == LeaveApi.LEAVE) { leave.addProperty("status", "cancelled"); break; }
            }
        }
        JsonObject d = new JsonObject();
        d.add("requestId", r.get("requestId"));
        d.addProperty("requestStatus", Workflow.statusCode(r));
        c.ok(d);
    }

    /**
     * doPriorOTConfirmations / doRRFConfirmations: what the approver sets on the request at their level (prior
     * overtime's times and hours, a requisition's start date and reporting person), kept on it; the decision follows
     * on /workflow/approve.
     */
    private static void authorize(State state, StandInServer.Call c) throws IOException {
        JsonObject b = c.json(), r = Workflow.request(state, b.get("requestId").getAsInt());
        if (r == null) { c.error(404, "No such request"); return; }
        r.add("authorization", b);
        JsonObject d = new JsonObject();
        d.add("requestId", r.get("requestId"));
        c.ok(d);
    }

    /** doGetRequisitionView: a requisition (RecruitmentApi's "requisitions") as the approver reads it, with its reporting person. */
    private static void requisition(State state, StandInServer.Call c) throws IOException {
        JsonObject r = Rows.find(Rows.list(state, "requisitions"), "recruitmentRequisitionCode", Rows.qi(c, "recruitmentRequisitionCode"));
        if (r == null) { c.error(404, "No such requisition"); return; }
        JsonObject d = r.deepCopy(), lk = state.seed.getAsJsonObject("recruitment");
        for (String k : new String[] {"recruitmentRequisitionName", "designationName", "gradeName", "locationName", "employmentType", "experienceYears", "ageText",
                "commenceWorkOn", "reportingPersonName", "jobDescriptionName", "justification", "justificationByName", "justificationDate", "salary", "comments",
                "qualificationsEntryRequirments", "exposure", "skillsRequired", "specialAttributes", "keyResponsibilities", "keyDeliverables", "otherRequirments",
                "technicalCompetencies", "educationalQualifications", "educationalQualificationsDesirable", "requiredExperiences", "requiredExperiencesDesirable",
                "requiredTrainings", "requiredTrainingsDesirable", "orgStructure", "positions"})
            if (!d.has(k) || d.get(k).isJsonNull()) d.addProperty(k, k.equals("orgStructure") || k.equals("positions") ? "[]" : "");
        JsonObject cat = Rows.find(lk.getAsJsonArray("jobCategories"), "id", d.has("jobCategoryCode") ? d.get("jobCategoryCode").getAsInt() : 0);
        d.addProperty("jobCategoryName", cat == null ? "" : State.str(cat, "value"));
        d.addProperty("vacancies", State.str(d, "vacancies"));
        if (!d.has("gradeCode")) d.addProperty("gradeCode", 0);
        if (!d.has("reportingPersonCode")) d.addProperty("reportingPersonCode", 0);
        JsonObject boss = state.employee(d.get("reportingPersonCode").getAsInt());
        d.add("reportingEmail", boss == null ? new com.google.gson.JsonPrimitive("") : person(boss).get("email"));
        d.addProperty("reportingImageUrl", boss == null ? "" : State.str(boss, "imagePath"));
        if (!d.has("replacement")) d.addProperty("replacement", false);
        if (!d.has("replaceEmployees")) d.add("replaceEmployees", new JsonArray());
        c.ok(d);
    }

    /** doGetReportLevel: a requisition's start date and reporting person as last set (by an approver, else the form; the requester's approver reports). */
    private static void requisitionLevel(State state, StandInServer.Call c) throws IOException {
        JsonObject r = Workflow.request(state, Workflow.intQ(c, "requestId"));
        if (r == null) { c.error(404, "No such request"); return; }
        JsonObject f = r.has("authorization") ? r.getAsJsonObject("authorization") : Workflow.form(r), d = new JsonObject();
        d.addProperty("commenceWorkOn", f.has("commenceWorkOn") ? State.str(f, "commenceWorkOn") : f.has("CommenceWorkOn") ? State.str(f, "CommenceWorkOn") : Workflow.requested(r));
        d.add("reportingPersonCode", f.has("reportingPersonCode") ? f.get("reportingPersonCode") : f.has("ReportingPersonCode") ? f.get("ReportingPersonCode") : r.get("approverCode"));
        c.ok(d);
    }

    /** doGetWhoElseLeaves: colleagues on leave during the request's dates. */
    private static void whoElse(State state, StandInServer.Call c) throws IOException {
        JsonObject r = Workflow.request(state, Workflow.intQ(c, "requestId"));
        JsonArray a = new JsonArray();
        if (r != null) {
            JsonObject f = Workflow.form(r);
            for (JsonObject o : LeaveApi.others(state, r.get("employeeCode").getAsInt(), Workflow.day(State.str(f, "StartDate")), Workflow.day(State.str(f, "EndDate")))) {
                JsonObject who = state.employee(o.get("employeeCode").getAsInt()), i = new JsonObject();
                i.add("employeeCode", who.get("employeeCode"));
                i.addProperty("displayName2", Workflow.name(who));
                i.addProperty("name", Workflow.name(who));
                i.add("imagePath", who.get("imagePath"));
                i.addProperty("leaveTypeName", State.str(Workflow.form(o), "LeaveTypeName"));
                i.addProperty("requestedDate", Workflow.requested(o));
                a.add(i);
            }
        }
        c.ok(a);
    }

    /** doGetLeaveAttachments / doGetRRFAttachments: an uploaded document. */
    private static void document(StandInServer.Call c) throws IOException {
        JsonObject d = LeaveApi.documents.get(Workflow.intQ(c, "documentCode"));
        if (d == null) c.error(404, "No such document");
        else c.ok(d);
    }

    /** doFileUpload: a document the approver adds to a request at their level; data is its documentCode. */
    private static void attach(StandInServer.Call c) throws IOException {
        JsonObject b = c.json(), doc = new JsonObject();
        int code = LeaveApi.nextDocumentCode();
        doc.addProperty("documentCode", code);
        doc.addProperty("fileName", State.str(b, "fileName"));
        doc.addProperty("fileContent", State.str(b, "fileContent"));
        doc.addProperty("fileExtension", State.str(b, "fileName").replaceFirst("^.*\\.", ""));
        doc.add("requestId", b.get("requestId"));
        doc.add("approvalLevel", b.get("approvalLevel"));
        LeaveApi.documents.put(code, doc);
        c.ok(new com.google.gson.JsonPrimitive(code));
    }

    /** doGetApprovalAttachments: the documents added to the request at the level. */
    private static void attached(StandInServer.Call c) throws IOException {
        JsonArray a = new JsonArray();
        for (JsonObject d : LeaveApi.documents.values())
            if (State.str(d, "requestId").equals(c.query().get("requestId")) && State.str(d, "approvalLevel").equals(c.query().get("level"))) {
                JsonObject o = new JsonObject();
                for (String k : new String[] {"documentCode", "fileName", "fileExtension"}) o.add(k, d.get(k));
                a.add(o);
            }
        c.ok(a);
    }

    /** doGetPostOts: the requester's overtime rows asked for in the post-overtime request. */
    private static void postOts(State state, StandInServer.Call c) throws IOException {
        JsonObject r = Workflow.request(state, Workflow.intQ(c, "requestId"));
        JsonArray a = new JsonArray();
        if (r != null) for (JsonObject row : TimeSheetApi.postOtRows(state, r.get("employeeCode").getAsInt())) if ("P".equals(State.str(row, "requestStatus"))) a.add(row);
        c.ok(a);
    }

    /** doPostOTConfirmations: the approved hours per rate, the decision (C or R) and the approver's remarks, by postOverTimeId. */
    private static void approvePostOts(State state, StandInServer.Call c) throws IOException {
        int n = 0;
        for (JsonElement e : JsonParser.parseString(c.body()).getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject(), row = TimeSheetApi.postOt(in.has("postOverTimeId") ? in.get("postOverTimeId").getAsInt() : in.get("PostOverTimeId").getAsInt());
            if (row == null) continue;
            for (int i = 1; i <= 10; i++) {
                String k = "overtimeRate" + i + "Approved";
                JsonElement v = in.has(k) ? in.get(k) : in.get("O" + k.substring(1));
                row.addProperty(k, v == null ? State.str(row, "overtimeRate" + i + "Requested") : v.getAsString());
            }
            row.addProperty("overtimeApprovalDone", true);
            row.addProperty("requestStatus", "R".equals(State.str(in, "approvalStatus")) ? "R" : "A");
            for (String k : new String[] {"approvalStatus", "approverRemarks"}) row.addProperty(k, State.str(in, k));
            n++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("approved", n);
        c.ok(d);
    }

    /** doGetRRFEmployeesList (and RecruitmentAPIInterface.doGetEmployeesList): employees of the company whose name contains the text. */
    private static void employees(State state, StandInServer.Call c) throws IOException {
        String text = c.query().getOrDefault("searchText", "").toLowerCase(Locale.ROOT);
        JsonArray a = new JsonArray();
        for (JsonElement e : state.seed.getAsJsonArray("employees"))
            if (Workflow.name(e.getAsJsonObject()).toLowerCase(Locale.ROOT).contains(text) && state.companyOf(e.getAsJsonObject()) == state.companyOf(c.user)) a.add(person(e.getAsJsonObject()));
        c.ok(a);
    }

    /** doGetReportDetail and the employee rows: {employeeCode, displayName, email, imagePath}. */
    private static JsonObject person(JsonObject e) {
        JsonObject o = new JsonObject();
        o.add("employeeCode", e.get("employeeCode"));
        o.addProperty("displayName", Workflow.name(e));
        o.addProperty("email", State.str(e, "login") + "@acme.example");
        o.add("imagePath", e.get("imagePath"));
        return o;
    }

    /**
     * doGetOrgLevelsList: a transfer or promotion request's organisation levels, old (the employee's
     * own) and new (the form's "NewOrgLevels", {orgEntity, levelName} like the employee's; the old
     * ones where the form names none).
     */
    private static void orgLevels(State state, StandInServer.Call c) throws IOException {
        JsonObject r = Workflow.request(state, Integer.parseInt(last(c)));
        if (r == null) { c.error(404, "No such request"); return; }
        JsonArray old = state.employee(r.get("employeeCode").getAsInt()).getAsJsonArray("orgLevels");
        JsonObject f = Workflow.form(r), d = new JsonObject();
        d.add("oldOrgLevels", levels(old));
        d.add("newOrgLevels", levels(f.has("NewOrgLevels") ? f.getAsJsonArray("NewOrgLevels") : old));
        c.ok(d);
    }

    private static JsonArray levels(JsonArray from) {
        JsonArray a = new JsonArray();
        if (from != null) for (var e : from) {
            JsonObject l = new JsonObject();
            l.add("entityName", e.getAsJsonObject().get("orgEntity"));
            l.add("levelName", e.getAsJsonObject().get("levelName"));
            a.add(l);
        }
        return a;
    }

    /** doGetReimbursementRequestItemsDetails: one claim item (ScanApi's "claimItems") with the item form's switches. */
    private static void claimItem(State state, StandInServer.Call c) throws IOException {
        JsonObject i = Rows.find(Rows.list(state, "claimItems"), "reimburshmentOtherId", Rows.lastId(c)), cl = state.seed.getAsJsonObject("claims");
        if (i == null) { c.error(404, "No such claim item"); return; }
        JsonObject d = i.deepCopy();
        for (var e : cl.getAsJsonObject("itemForm").entrySet()) if (e.getKey().startsWith("isEnable")) d.add(e.getKey(), e.getValue());
        for (String k : new String[] {"currencySymbol", "taxNo", "costCenterName", "creditCardNumber", "internalOrderName", "vendorName"}) if (!d.has(k)) d.addProperty(k, "");
        for (String k : new String[] {"taxRate", "taxAmount"}) if (!d.has(k)) d.addProperty(k, 0);
        if (!d.has("enableTax")) d.addProperty("enableTax", false);
        c.ok(d);
    }

    /** doClaimConfirmations: the approver's decision and remarks on each claim item of the request. */
    private static void claimDecisions(State state, StandInServer.Call c) throws IOException {
        int n = 0;
        for (JsonElement e : JsonParser.parseString(c.body()).getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject(), i = Rows.find(Rows.list(state, "claimItems"), "reimburshmentOtherId", in.get("reimburshmentOtherId").getAsInt());
            if (i == null || i.get("requestId").getAsInt() != in.get("requestId").getAsInt()) continue;
            i.add("approverApproved", in.get("approved"));
            i.add("approverRemarks", in.get("approverRemarks"));
            n++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("confirmed", n);
        c.ok(d);
    }

    /**
     * doGetLinkedTravelRequestDetails: the travel request (ScanApi's "travelRequests") a claim names, its destinations as
     * tickets. The app sends the travel request's id as employeeCode and the employee as requestId; either order is taken.
     */
    private static void linkedTravel(State state, StandInServer.Call c) throws IOException {
        int a = Rows.qi(c, "employeeCode"), b = Rows.qi(c, "requestId");
        JsonObject t = null, cl = state.seed.getAsJsonObject("claims"), form = cl.getAsJsonObject("destinationForm");
        for (JsonElement e : Rows.list(state, "travelRequests")) {
            JsonObject x = e.getAsJsonObject();
            int id = x.get("travelRequestId").getAsInt(), emp = x.get("employeeCode").getAsInt();
            if (id == a && emp == b || id == b && emp == a) t = x;
        }
        if (t == null) { c.error(404, "No such travel request"); return; }
        JsonObject region = Rows.find(cl.getAsJsonArray("regions"), "regionId", t.has("regionId") ? t.get("regionId").getAsInt() : 0);
        JsonObject cur = region == null ? null : Rows.find(cl.getAsJsonArray("currencies"), "currencyCode", region.get("currencyCode").getAsInt());
        JsonArray tickets = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("destinations")) {
            JsonObject s = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("travelMethodCode", s.has("selectedTravelMethod") ? s.getAsJsonObject("selectedTravelMethod").get("id").getAsInt() : 0);
            o.addProperty("regionName", region == null ? "" : State.str(region, "regionName"));
            o.addProperty("fromIataCode", State.str(s, "travelFrom"));
            o.addProperty("toIataCode", State.str(s, "travelTo"));
            o.addProperty("departure", State.str(s.getAsJsonObject("departure"), "date"));
            o.addProperty("arrival", State.str(s.getAsJsonObject("arrival"), "date"));
            o.addProperty("className", s.has("selectedTravelClass") ? State.str(s.getAsJsonObject("selectedTravelClass"), "value") : "");
            o.addProperty("perdiem", region == null ? 0 : region.get("perdiem").getAsDouble());
            o.addProperty("currencySymbol", cur == null ? "" : State.str(cur, "currencySymbol"));
            o.addProperty("totalPerDiem", s.has("totalAmount") ? s.getAsJsonObject("totalAmount").get("amount").getAsDouble() : 0);
            o.addProperty("reason", s.has("selectedTravelPurpose") ? State.str(s.getAsJsonObject("selectedTravelPurpose"), "value") : "");
            o.addProperty("comment", State.str(s, "comment"));
            o.addProperty("attachedDocuments", State.str(s, "attachedDocuments"));
            tickets.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("costType", form.get("costType"));
        d.add("isTravelMethodEnable", form.get("isTravelMethodEnable"));
        d.add("ticketInformations", tickets);
        d.add("accommodationInformations", new JsonArray());
        c.ok(d);
    }
}
