// Stand-in for the company's HCM server: the server side of PerformanceAPIInterface (performance/data/network):
// goals with their summary (an employee's own, or an appraisee's for their appraiser), the appraiser's
// groups and team members, progress updates, and feedback threads on a goal.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.LocalDateTime;

final class PerformanceApi {
    private PerformanceApi() {}

    static void register(State state) {
        for (var e : state.companies()) {
            String host = State.host(e.getAsJsonObject(), "serviceProvider");
            StandInServer.route(host, "GET", "/goalassessment/appraisalgroups", false, c -> groups(state, c));
            StandInServer.route(host, "GET", "/goalassessment/teammembers", false, c -> members(state, c));
            StandInServer.route(host, "GET", "/goalassessment/goals", false, c -> goals(state, c));
            StandInServer.route(host, "PUT", "/goalassessment/goalprogress", false, c -> progress(state, c));
            StandInServer.route(host, "GET", "/goalassessment/feedbacks", false, c -> feedbacks(state, c, Rows.qi(c, "goalId"), 0));
            StandInServer.route(host, "GET", "/goalassessment/feedbackcomments", false, c -> feedbacks(state, c, Rows.qi(c, "goalId"), Rows.qi(c, "feedbackId")));
            StandInServer.route(host, "POST", "/goalassessment/feedback", false, c -> feedback(state, c));
        }
    }

    /** [{appraiserType{appraiserTypeId, appraiserTypeName}, appraisers[...]}]: the groups the signed-in employee appraises. */
    private static void groups(State state, StandInServer.Call c) throws IOException {
        JsonArray mine = new JsonArray(), out = new JsonArray();
        for (JsonElement a : Rows.list(state, "appraisers"))
            if (a.getAsJsonObject().get("appraiserEmployeeCode").getAsInt() == Rows.code(c.user)) {
                JsonObject o = a.getAsJsonObject().deepCopy();
                o.remove("members");
                mine.add(o);
            }
        if (!mine.isEmpty()) {
            JsonObject type = new JsonObject(), g = new JsonObject();
            type.addProperty("appraiserTypeId", "APP");
            type.addProperty("appraiserTypeName", "Appraiser");
            g.add("appraiserType", type);
            g.add("appraisers", mine);
            out.add(g);
        }
        c.ok(out);
    }

    private static JsonObject appraiser(State state, int id, JsonObject me) {
        JsonObject a = Rows.find(Rows.list(state, "appraisers"), "appraiserId", id);
        return a != null && a.get("appraiserEmployeeCode").getAsInt() == Rows.code(me) ? a : null;
    }

    private static void members(State state, StandInServer.Call c) throws IOException {
        JsonObject a = appraiser(state, Rows.qi(c, "appraiserId"), c.user);
        if (a == null) { c.error(404, "No such appraisal group"); return; }
        JsonArray out = new JsonArray();
        for (JsonElement code : a.getAsJsonArray("members")) {
            JsonObject e = state.employee(code.getAsInt()), m = new JsonObject();
            m.addProperty("employeeCode", Rows.code(e));
            m.addProperty("employeeId", String.valueOf(Rows.code(e)));
            m.addProperty("displayName", Rows.name(e));
            m.addProperty("displayName2", State.str(e, "designation"));
            m.addProperty("imagePath", State.str(e, "imagePath"));
            m.add("appraiserId", a.get("appraiserId"));
            m.addProperty("templateCode", a.get("templateCode").getAsString());
            out.add(m);
        }
        c.ok(out);
    }

    /** Whether me may see and rate employee's goals: their own, or as one of their appraisers. */
    private static boolean mayRate(State state, JsonObject me, int employee) {
        if (employee == Rows.code(me)) return true;
        for (JsonElement a : Rows.list(state, "appraisers"))
            if (a.getAsJsonObject().get("appraiserEmployeeCode").getAsInt() == Rows.code(me) && Rows.contains(a.getAsJsonObject().getAsJsonArray("members"), employee)) return true;
        return false;
    }

    /** {goals[...], goalRatingSummary{averageGoalScore}, the status counts, goalScoreType, goalAcceptance, goalWeightEnable}. */
    private static void goals(State state, StandInServer.Call c) throws IOException {
        String id = c.query().getOrDefault("employeeId", "null");
        int employee = id.isBlank() || id.equals("null") ? Rows.code(c.user) : Integer.parseInt(id);
        if (!mayRate(state, c.user, employee)) { c.error(403, "Not your appraisee"); return; }
        JsonArray goals = new JsonArray();
        int completed = 0, progress = 0, pending = 0;
        double total = 0;
        for (JsonElement x : Rows.list(state, "goals")) {
            JsonObject g = x.getAsJsonObject();
            if (g.get("employeeCode").getAsInt() != employee) continue;
            JsonObject o = g.deepCopy();
            double score = g.get("employeeScore").getAsDouble();
            o.remove("targetOffset");
            o.addProperty("targetDate", Rows.day(g, "targetOffset") + "T00:00:00");
            o.addProperty("goalStatus", score >= 100 ? "Completed" : score > 0 ? "In Progress" : "Pending");
            o.addProperty("isCompleted", score >= 100);
            o.addProperty("createdByMe", g.get("employeeCode").getAsInt() == Rows.code(c.user));
            o.addProperty("isSignedoffByEmployee", g.has("isSignedoffByEmployee") && g.get("isSignedoffByEmployee").getAsBoolean());
            goals.add(o);
            total += score;
            if (score >= 100) completed++; else if (score > 0) progress++; else pending++;
        }
        JsonObject summary = new JsonObject(), d = new JsonObject();
        summary.addProperty("averageGoalScore", goals.isEmpty() ? 0 : Math.round(total / goals.size()));
        d.add("goals", goals);
        d.add("goalRatingSummary", summary);
        d.addProperty("goalScoreType", "P");
        d.addProperty("goalAcceptance", false);
        d.addProperty("goalWeightEnable", true);
        d.addProperty("completedGoalsCount", completed);
        d.addProperty("inprogressGoalsCount", progress);
        d.addProperty("pendingGoalsCount", pending);
        d.addProperty("pendingAcceptanceGoalsCount", 0);
        d.addProperty("pendingSubmitAcceptanceGoalsCount", 0);
        c.ok(d);
    }

    /** {goalId, employeeScore} (0-100): the goal's progress; by its owner or their appraiser, until the goal is signed off. */
    private static void progress(State state, StandInServer.Call c) throws IOException {
        JsonObject b = c.json(), g = Rows.find(Rows.list(state, "goals"), "goalId", b.get("goalId").getAsInt());
        if (g == null || !mayRate(state, c.user, g.get("employeeCode").getAsInt())) { c.error(404, "No such goal"); return; }
        if (g.getAsJsonObject("goalSignOff").get("isSignedOff").getAsBoolean()) { c.error(400, "The goal is signed off"); return; }
        double score = b.get(b.has("employeeScore") ? "employeeScore" : "score").getAsDouble();
        g.addProperty("employeeScore", Math.max(0, Math.min(100, score)));
        Rows.done(c, "Saved");
    }

    /** The goal's feedback (replyTo 0) or the replies to one feedback, each with its author and reply count. */
    private static void feedbacks(State state, StandInServer.Call c, int goalId, int replyTo) throws IOException {
        JsonArray all = Rows.list(state, "feedbacks"), out = new JsonArray();
        for (JsonElement x : all) {
            JsonObject f = x.getAsJsonObject();
            if (f.get("refGoalId").getAsInt() != goalId || f.get("replyFeedbackId").getAsInt() != replyTo) continue;
            int replies = 0;
            for (JsonElement y : all) if (y.getAsJsonObject().get("replyFeedbackId").getAsInt() == f.get("feedbackId").getAsInt()) replies++;
            JsonObject o = f.deepCopy(), by = state.employee(f.get("createdBy").getAsInt());
            o.addProperty("createdByName", Rows.name(by));
            o.addProperty("createdByImagePath", State.str(by, "imagePath"));
            o.addProperty("commentsCount", replies);
            out.add(o);
        }
        c.ok(out);
    }

    /** {feedbackText, refGoalId, replyFeedbackId, refType}: stored; answers the new feedbackId. */
    private static void feedback(State state, StandInServer.Call c) throws IOException {
        JsonObject b = c.json(), g = Rows.find(Rows.list(state, "goals"), "goalId", b.get("refGoalId").getAsInt());
        if (g == null || !mayRate(state, c.user, g.get("employeeCode").getAsInt())) { c.error(404, "No such goal"); return; }
        JsonArray all = Rows.list(state, "feedbacks");
        JsonObject f = new JsonObject();
        f.addProperty("feedbackId", Rows.nextId(all, "feedbackId"));
        f.add("refGoalId", b.get("refGoalId"));
        f.addProperty("replyFeedbackId", b.has("replyFeedbackId") ? b.get("replyFeedbackId").getAsInt() : 0);
        f.addProperty("refType", b.has("refType") ? State.str(b, "refType") : "goal");
        f.addProperty("createdBy", Rows.code(c.user));
        f.addProperty("createdDate", LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        f.addProperty("feedbackText", State.str(b, "feedbackText"));
        all.add(f);
        c.ok(f.get("feedbackId"));
    }
}
