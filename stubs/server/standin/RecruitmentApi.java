// Stand-in for the company's HCM server: the server side of RecruitmentAPIInterface (recruitment/data/network)
// that the requisition (RRF) screens call: look-ups (org levels, positions, designations, job descriptions,
// employees for the selector, tags), the manpower budget, saving / loading / listing / deleting one's requisitions,
// the employees a requisition replaces. GET /common/employees is served in ThingsToDoApi, POST /document/upload
// in LeaveApi. Submitting its workflow (11/147) marks it pending.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.time.LocalDate;
import java.util.Locale;
import java.util.Map;

final class RecruitmentApi {
    private RecruitmentApi() {}

    /** Text fields of a requisition the form reads with getString (absent ones are answered as ""). */
    private static final String[] TEXTS = {"recruitmentRequisitionName", "approvalStatus", "attachedDocument", "orgStructure", "designationName", "jobDescriptionName",
        "employmentType", "gradeName", "locationName", "costCenterName", "reportingPersonName", "justificationByName", "justification", "ageText", "experienceYears",
        "commenceWorkOn", "justificationDate", "qualificationsEntryRequirments", "exposure", "skillsRequired", "specialAttributes", "comments", "keyResponsibilities",
        "keyDeliverables", "otherRequirments", "technicalCompetencies", "educationalQualifications", "educationalQualificationsDesirable", "requiredExperiences",
        "requiredExperiencesDesirable", "requiredTrainings", "requiredTrainingsDesirable"};

    static void register(State state) {
        Workflow.onSubmit(147, (request, user) -> {
            JsonObject form = State.str(request, "requestForm").startsWith("{") ? lower(JsonParser.parseString(State.str(request, "requestForm")).getAsJsonObject()) : new JsonObject();
            JsonObject r = form.has("recruitmentRequisitionCode") ? mine(state, user, form.get("recruitmentRequisitionCode").getAsInt()) : null;
            if (r != null) { r.addProperty("approvalStatus", "P"); r.add("requestId", request.get("requestId")); }
        });
        JsonObject lk = state.seed.getAsJsonObject("recruitment");
        for (var e : state.companies()) {
            String host = State.host(e.getAsJsonObject(), "serviceProvider");
            StandInServer.route(host, "GET", "/common/orgstructure", false, c -> DirectoryApi.orgLevels(state, c));
            StandInServer.route(host, "GET", "/common/designations", false, c -> c.ok(search(lk.getAsJsonArray("designations"), "designationName", c)));
            StandInServer.route(host, "GET", "/common/jobdescription", false, c -> c.ok(search(lk.getAsJsonArray("jobDescriptions"), "jdName", c)));
            StandInServer.route(host, "GET", "/requisitionrequest/tags", false, c -> c.ok(search(lk.getAsJsonArray("tags"), "tagName", c)));
            StandInServer.route(host, "GET", "/requisitionrequest/empselector", false, c -> {
                JsonObject d = new JsonObject();
                d.add("pageEmployees", employees(state, c.query().getOrDefault("searchText", ""), "," + c.query().getOrDefault("replaceEmps", "").replace(" ", "") + ",",
                    Boolean.parseBoolean(c.query().get("isAssigned"))));
                c.ok(d);
            });
            StandInServer.route(host, "GET", "/common/positionstructures", false, c -> positions(state, lk, c));
            StandInServer.route(host, "GET", "/common/positionstructures/*", false, c -> position(state, lk, c));
            StandInServer.route(host, "GET", "/requisitionrequest/rrfpositionsvalidation", false, c -> {
                for (String id : c.query().getOrDefault("positionIds", "").split(","))
                    if (!id.isBlank() && taken(state, Integer.parseInt(id.trim()), 0)) { c.error(400, "Position " + id.trim() + " is already in a requisition"); return; }
                Rows.done(c, "Valid");
            });
            StandInServer.route(host, "PUT", "/requisitionrequest/manpowerbudget", false, c -> budget(state, lk, c));
            StandInServer.route(host, "GET", "/profile/designation/*", false, c -> {
                JsonObject p = state.employee(Rows.lastId(c));
                if (p == null) { c.error(404, "No such employee"); return; }
                JsonObject d = new JsonObject();
                d.addProperty("designationName", State.str(p, "designation"));
                c.ok(d);
            });
            StandInServer.route(host, "GET", "/requisitionrequest/searchrequisition", false, c -> {
                JsonArray out = new JsonArray();
                String text = c.query().getOrDefault("searchText", "").toLowerCase(Locale.ROOT);
                for (JsonElement x : Rows.list(state, "requisitions")) {
                    JsonObject r = x.getAsJsonObject();
                    if (r.get("employeeCode").getAsInt() == Rows.code(c.user) && r.get("year").getAsInt() == Rows.qi(c, "year")
                            && State.str(r, "recruitmentRequisitionName").toLowerCase(Locale.ROOT).contains(text)) {
                        JsonObject o = new JsonObject();
                        o.add("recruitmentRequisitionCode", r.get("recruitmentRequisitionCode"));
                        o.add("recruitmentRequisitionName", r.get("recruitmentRequisitionName"));
                        out.add(o);
                    }
                }
                c.ok(out);
            });
            StandInServer.route(host, "GET", "/requisitionrequest/replaceemployees", false, c -> {
                JsonObject r = mine(state, c, Rows.qi(c, "recruitmentRequisitionCode"));
                JsonArray names = new JsonArray();
                if (r != null) for (String code : State.str(r, "replaceEmployeeCodes").split(","))
                    if (!code.isBlank() && state.employee(Integer.parseInt(code.trim())) != null) names.add(Rows.name(state.employee(Integer.parseInt(code.trim()))));
                c.ok(names);
            });
            StandInServer.route(host, "GET", "/requisitionrequest", false, c -> form(state, lk, c));
            StandInServer.route(host, "POST", "/requisitionrequest", false, c -> save(state, lk, c));
            StandInServer.route(host, "DELETE", "/requisitionrequest", false, c -> {
                JsonObject r = mine(state, c, Rows.qi(c, "rrfCode"));
                if (r == null || "P".equals(State.str(r, "approvalStatus"))) { c.error(400, "Only your own draft requisitions can be deleted"); return; }
                Rows.list(state, "requisitions").remove(r);
                Rows.done(c, "Deleted");
            });
        }
    }

    private static JsonArray search(JsonArray items, String nameKey, StandInServer.Call c) {
        String text = c.query().getOrDefault("searchText", "").toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonElement x : items) if (State.str(x.getAsJsonObject(), nameKey).toLowerCase(Locale.ROOT).contains(text)) out.add(x);
        return out;
    }

    /** [{employeeCode, displayName}] whose names hold the text: the ",codes," given when assigned (the form's list), else the others (to pick from). */
    private static JsonArray employees(State state, String text, String codes, boolean assigned) {
        JsonArray out = new JsonArray();
        for (JsonElement x : state.seed.getAsJsonArray("employees")) {
            JsonObject e = x.getAsJsonObject(), o = new JsonObject();
            if (!Rows.name(e).toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT)) || codes.contains("," + Rows.code(e) + ",") != assigned) continue;
            o.addProperty("employeeCode", Rows.code(e));
            o.addProperty("displayName", Rows.name(e));
            out.add(o);
        }
        return out;
    }

    private static JsonObject mine(State state, StandInServer.Call c, int code) { return mine(state, c.user, code); }

    private static JsonObject mine(State state, JsonObject user, int code) {
        JsonObject r = Rows.find(Rows.list(state, "requisitions"), "recruitmentRequisitionCode", code);
        return r != null && r.get("employeeCode").getAsInt() == Rows.code(user) ? r : null;
    }

    /** Whether another requisition than this one already asks for the position. */
    private static boolean taken(State state, int positionId, int rrf) {
        for (JsonElement x : Rows.list(state, "requisitions")) {
            JsonObject r = x.getAsJsonObject();
            if (r.get("recruitmentRequisitionCode").getAsInt() != rrf && ("," + State.str(r, "positionIds").replace(" ", "") + ",").contains("," + positionId + ",")) return true;
        }
        return false;
    }

    /** [{positionId, positionName}]: all, or only those no requisition asks for yet. */
    private static void positions(State state, JsonObject lk, StandInServer.Call c) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement x : search(lk.getAsJsonArray("positions"), "positionName", c)) {
            JsonObject p = x.getAsJsonObject(), o = new JsonObject();
            if (!Boolean.parseBoolean(c.query().get("isAllPosition")) && taken(state, p.get("positionId").getAsInt(), 0)) continue;
            o.add("positionId", p.get("positionId"));
            o.add("positionName", p.get("positionName"));
            out.add(o);
        }
        c.ok(out);
    }

    /** A position's structure: its codes and the names they stand for, its org levels, its reporting person. */
    private static void position(State state, JsonObject lk, StandInServer.Call c) throws IOException {
        JsonObject p = Rows.find(lk.getAsJsonArray("positions"), "positionId", Rows.lastId(c));
        if (p == null) { c.error(404, "No such position"); return; }
        JsonObject d = p.deepCopy(), boss = state.employee(p.get("reportingPersonCode").getAsInt());
        for (int i = 1; i <= 10; i++) if (!d.has("level" + i + "Code")) d.addProperty("level" + i + "Code", 0);
        d.addProperty("designationName", State.str(Rows.find(lk.getAsJsonArray("designations"), "designationCode", p.get("designationCode").getAsInt()), "designationName"));
        d.addProperty("jobDescriptionName", State.str(Rows.find(lk.getAsJsonArray("jobDescriptions"), "jdId", p.get("jobDescriptionId").getAsInt()), "jdName"));
        d.addProperty("gradeName", State.str(Rows.find(lk.getAsJsonArray("grades"), "id", p.get("gradeCode").getAsInt()), "value"));
        d.addProperty("costCenterName", State.str(Rows.find(lk.getAsJsonArray("costCenters"), "id", p.get("costCentreCode").getAsInt()), "value"));
        d.addProperty("reportingPersonName", Rows.name(boss));
        d.addProperty("reportingDesignationName", State.str(boss, "designation"));
        JsonArray levels = new JsonArray();
        JsonObject node = Rows.find(Rows.list(state, "orgStructure"), "refOrgLevelId", p.get("level1Code").getAsInt());
        if (node != null) {
            JsonObject l = new JsonObject();
            l.add("orgEntity", node.get("orgEntity"));
            l.add("levelName", node.get("orgLevelName"));
            levels.add(l);
        }
        d.add("orgLevels", levels);
        c.ok(d);
    }

    /** {budgetd, avaliable}: vacancies already asked for with the body's designation, and its budget. */
    private static void budget(State state, JsonObject lk, StandInServer.Call c) throws IOException {
        JsonObject b = lower(c.json());
        int designation = b.has("designationCode") ? b.get("designationCode").getAsInt() : 0;
        JsonObject des = Rows.find(lk.getAsJsonArray("designations"), "designationCode", designation);
        JsonObject d = new JsonObject();
        d.addProperty("budgetd", used(state, designation, b.has("recruitmentRequisitionCode") ? b.get("recruitmentRequisitionCode").getAsInt() : 0));
        d.addProperty("avaliable", des == null ? 0 : des.get("budget").getAsInt());
        c.ok(d);
    }

    /** The vacancies the other requisitions than rrf ask for with this designation. */
    private static int used(State state, int designation, int rrf) {
        int used = 0;
        for (JsonElement x : Rows.list(state, "requisitions")) {
            JsonObject r = x.getAsJsonObject();
            if (r.has("designationCode") && r.get("designationCode").getAsInt() == designation && r.get("recruitmentRequisitionCode").getAsInt() != rrf)
                used += r.has("vacancies") ? r.get("vacancies").getAsInt() : 0;
        }
        return used;
    }

    /** The body's keys with their first letter in lower case (the form posts Pascal case and reads camel case). */
    private static JsonObject lower(JsonObject b) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : b.entrySet()) o.add(Character.toLowerCase(en.getKey().charAt(0)) + en.getKey().substring(1), en.getValue());
        return o;
    }

    /** POST /requisitionrequest: creates (code 0) or updates one's draft, within its designation's budget when the form budgets by designation; answers its code. */
    private static void save(State state, JsonObject lk, StandInServer.Call c) throws IOException {
        JsonObject r = lower(c.json());
        JsonArray all = Rows.list(state, "requisitions");
        int code = r.has("recruitmentRequisitionCode") ? r.get("recruitmentRequisitionCode").getAsInt() : 0;
        JsonObject old = code > 0 ? mine(state, c, code) : null;
        if (code > 0 && old == null) { c.error(404, "No such requisition"); return; }
        if (old != null && "P".equals(State.str(old, "approvalStatus"))) { c.error(400, "This requisition is waiting for approval"); return; }
        JsonObject des = Rows.find(lk.getAsJsonArray("designations"), "designationCode", r.has("designationCode") ? r.get("designationCode").getAsInt() : 0);
        int left = des == null ? 0 : des.get("budget").getAsInt() - used(state, des.get("designationCode").getAsInt(), code);
        if (des != null && r.has("enableDesignationWiseBudget") && r.get("enableDesignationWiseBudget").getAsBoolean() && r.get("vacancies").getAsInt() > left) {
            c.error(400, "Vacancies left in the budget of " + State.str(des, "designationName") + ": " + left); return;
        }
        if (old != null) all.remove(old);
        else code = Rows.nextId(all, "recruitmentRequisitionCode");
        int year = old != null ? old.get("year").getAsInt() : LocalDate.now().getYear();
        r.addProperty("recruitmentRequisitionCode", code);
        r.addProperty("recruitmentRequisitionName", "RRF/" + year + "/" + code);
        r.addProperty("year", year);
        r.addProperty("employeeCode", Rows.code(c.user));
        r.addProperty("approvalStatus", "S");
        JsonObject boss = r.has("reportingPersonCode") ? state.employee(r.get("reportingPersonCode").getAsInt()) : null, just = r.has("justificationBy") ? state.employee(r.get("justificationBy").getAsInt()) : null;
        r.addProperty("reportingPersonName", boss == null ? "" : Rows.name(boss));
        r.addProperty("justificationByName", just == null ? "" : Rows.name(just));
        JsonArray tags = new JsonArray(), positions = new JsonArray();
        for (String t : State.str(r, "tagList").split(",")) {
            if (t.isBlank()) continue;
            JsonObject tag = t.trim().matches("\\d+") ? Rows.find(lk.getAsJsonArray("tags"), "tagId", Integer.parseInt(t.trim())) : null;
            if (tag == null) { tag = new JsonObject(); tag.addProperty("tagId", 0); tag.addProperty("sysTagCode", "NEW"); tag.addProperty("tagName", t.trim()); }
            tags.add(tag);
        }
        for (String p : State.str(r, "positionIds").split(",")) {
            JsonObject pos = p.isBlank() ? null : Rows.find(lk.getAsJsonArray("positions"), "positionId", Integer.parseInt(p.trim()));
            if (pos == null) continue;
            JsonObject o = new JsonObject();
            o.add("id", pos.get("positionId"));
            o.add("value", pos.get("positionName"));
            positions.add(o);
        }
        r.add("tags", tags);
        r.add("positions", positions);
        all.add(r);
        c.ok(r.get("recruitmentRequisitionCode"));
    }

    /** GET /requisitionrequest: the form's look-ups and budget switches, with the requisition (null for code 0). */
    private static void form(State state, JsonObject lk, StandInServer.Call c) throws IOException {
        JsonObject d = new JsonObject();
        for (String k : new String[] {"employmentTypeWiseBudget", "designationWiseBudgetEnable", "positionEnabled", "budgetPeriods", "jobCategories", "grades", "locations", "costCenters", "employmentTypes"})
            d.add(k, lk.get(k));
        int code = Rows.qi(c, "recruitmentRequisitionCode");
        JsonObject r = code > 0 ? mine(state, c, code) : null;
        if (code > 0 && r == null) { c.error(404, "No such requisition"); return; }
        if (r != null) {
            r = r.deepCopy();
            for (String k : TEXTS) if (!r.has(k) || r.get(k).isJsonNull()) r.addProperty(k, k.equals("orgStructure") ? "[]" : "");
            for (String k : new String[] {"vacancies", "salary"}) r.addProperty(k, r.has(k) ? r.get(k).getAsInt() : 0);
            for (int i = 1; i <= 10; i++) if (!r.has("level" + i + "Code")) r.addProperty("level" + i + "Code", 0);
            if (!r.has("replacement")) r.addProperty("replacement", false);
        }
        d.add("recruitmentRequisition", r == null ? JsonNull.INSTANCE : r);
        c.ok(d);
    }
}
