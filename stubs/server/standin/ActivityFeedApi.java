// Stand-in for the company's HCM server: the server side of ActivityFeedAPIInterface (activityfeed/data/network):
// the feed up to a date (posts kept in memory, plus that day's birthdays computed from the employees),
// new posts, likes, comments, comment likes, deleting one's own post, post types, and the feed's rights.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.LocalDate;
import java.time.MonthDay;

final class ActivityFeedApi {
    private ActivityFeedApi() {}

    static void register(State state) {
        for (var e : state.companies()) {
            String host = State.host(e.getAsJsonObject(), "serviceProvider");
            StandInServer.route(host, "GET", "/activityfeed/list", false, c -> list(state, c));
            StandInServer.route(host, "GET", "/activityfeed/types", false, c -> c.ok(Rows.list(state, "activityTypes")));
            StandInServer.route(host, "GET", "/mobile/coreroleright", false, c -> c.ok(rights(state, c.user, Rows.qi(c, "objectId"))));
            StandInServer.route(host, "POST", "/activityfeed", false, c -> post(state, c));
            StandInServer.route(host, "POST", "/activityfeed/like", false, c -> {
                JsonObject a = Rows.find(Rows.list(state, "activities"), "activityId", Integer.parseInt(c.body().trim()));
                if (a == null) { c.error(404, "No such activity"); return; }
                answer(c, toggle(a.getAsJsonArray("likes"), c.user) ? "Liked" : "Like removed");
            });
            StandInServer.route(host, "POST", "/activityfeed/comment", false, c -> {
                JsonObject b = c.json(), a = Rows.find(Rows.list(state, "activities"), "activityId", b.get("activityId").getAsInt());
                if (a == null) { c.error(404, "No such activity"); return; }
                int id = 1;
                for (JsonElement x : Rows.list(state, "activities")) id = Math.max(id, Rows.nextId(x.getAsJsonObject().getAsJsonArray("comments"), "commentId"));
                JsonObject m = new JsonObject();
                m.addProperty("commentId", id);
                m.addProperty("commentBy", Rows.code(c.user));
                m.addProperty("comment", State.str(b, "message"));
                m.add("likes", new JsonArray());
                a.getAsJsonArray("comments").add(m);
                answer(c, "Comment added");
            });
            StandInServer.route(host, "POST", "/activityfeed/comment/like", false, c -> {
                JsonObject b = c.json(), a = Rows.find(Rows.list(state, "activities"), "activityId", b.get("activityId").getAsInt());
                JsonObject m = a == null ? null : Rows.find(a.getAsJsonArray("comments"), "commentId", b.get("commentId").getAsInt());
                if (m == null) { c.error(404, "No such comment"); return; }
                answer(c, toggle(m.getAsJsonArray("likes"), c.user) ? "Liked" : "Like removed");
            });
            StandInServer.route(host, "DELETE", "/activityfeed/*", false, c -> {
                JsonObject a = Rows.find(Rows.list(state, "activities"), "activityId", Rows.lastId(c));
                if (a == null || a.get("employeeCode").getAsInt() != Rows.code(c.user)) { c.error(403, "You can delete only your own posts"); return; }
                Rows.list(state, "activities").remove(a);
                Rows.done(c, "Deleted");
            });
        }
    }

    /** The role's rights on an object id: {objectId, viewRight, addRight, editRight, deleteRight} (all false when not granted). */
    static JsonObject rights(State state, JsonObject user, int objectId) {
        JsonObject r = Rows.find(state.seed.getAsJsonObject("roleRights").getAsJsonArray(State.str(user, "role")), "objectId", objectId);
        if (r != null) return r;
        r = new JsonObject();
        r.addProperty("objectId", objectId);
        for (String k : new String[] {"viewRight", "addRight", "editRight", "deleteRight"}) r.addProperty(k, false);
        return r;
    }

    private static boolean toggle(JsonArray likes, JsonObject user) {
        if (likes.remove(user.get("employeeCode"))) return false;
        likes.add(user.get("employeeCode"));
        return true;
    }

    private static void answer(StandInServer.Call c, String message) throws IOException {
        JsonObject d = new JsonObject();
        d.addProperty("message", message);
        c.ok(d);
    }

    private static void post(State state, StandInServer.Call c) throws IOException {
        JsonObject b = c.json();
        if (State.str(b, "objectText").isBlank()) { c.error(400, "Enter some text"); return; }
        JsonArray all = Rows.list(state, "activities");
        JsonObject a = new JsonObject();
        a.addProperty("activityId", Rows.nextId(all, "activityId"));
        a.addProperty("employeeCode", Rows.code(c.user));
        a.addProperty("activityType", b.has("activityType") && !b.get("activityType").isJsonNull() ? b.get("activityType").getAsString() : "post");
        a.addProperty("content", State.str(b, "objectText"));
        a.addProperty("visibility", b.has("visibility") ? State.str(b, "visibility") : "pub");
        a.addProperty("dayOffset", 0);
        a.add("likes", new JsonArray());
        a.add("comments", new JsonArray());
        all.add(a);
        JsonObject d = new JsonObject();
        d.addProperty("message", "Added");
        d.add("activityId", a.get("activityId"));
        c.ok(d);
    }

    /** {activities: [...], nextActivityDate: null}: that day's birthdays first, then posts up to the date, newest first. */
    private static void list(State state, StandInServer.Call c) throws IOException {
        String q = c.query().getOrDefault("date", "");
        LocalDate day = q.contains("/") ? LocalDate.parse(q, java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"))
            : q.length() >= 10 ? LocalDate.parse(q.substring(0, 10)) : LocalDate.now(); // the screen sends MM/dd/yyyy
        JsonArray out = new JsonArray(), birthdays = new JsonArray();
        for (JsonElement x : state.seed.getAsJsonArray("employees")) {
            JsonObject e = x.getAsJsonObject();
            if (MonthDay.from(LocalDate.parse(State.str(e, "dateOfBirth"))).equals(MonthDay.from(day))) {
                JsonObject b = item(state, e, "Happy birthday " + Rows.name(e) + "!", day);
                b.addProperty("activityId", 0);
                birthdays.add(b);
            }
        }
        if (!birthdays.isEmpty()) {
            JsonObject b = item(state, null, "Birthdays today", day);
            b.addProperty("activityId", 0);
            b.addProperty("activityType", "birthday");
            b.add("birthdays", birthdays);
            out.add(b);
        }
        JsonArray all = Rows.list(state, "activities");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject a = all.get(i).getAsJsonObject();
            LocalDate d = Rows.day(a, "dayOffset");
            if (d.isAfter(day)) continue;
            JsonObject o = item(state, state.employee(a.get("employeeCode").getAsInt()), State.str(a, "content"), d);
            o.add("activityId", a.get("activityId"));
            o.add("activityType", a.get("activityType"));
            o.add("visibility", a.get("visibility"));
            o.addProperty("isDeletable", a.get("employeeCode").getAsInt() == Rows.code(c.user));
            o.addProperty("isLiked", a.getAsJsonArray("likes").contains(c.user.get("employeeCode")));
            o.add("likes", people(state, a.getAsJsonArray("likes")));
            JsonArray comments = new JsonArray();
            for (JsonElement m : a.getAsJsonArray("comments")) {
                JsonObject cm = m.getAsJsonObject().deepCopy();
                cm.addProperty("commentByName", Rows.name(state.employee(cm.get("commentBy").getAsInt())));
                cm.addProperty("isLiked", cm.getAsJsonArray("likes").contains(c.user.get("employeeCode")));
                comments.add(cm);
            }
            o.add("comments", comments);
            out.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("activities", out);
        d.add("nextActivityDate", JsonNull.INSTANCE);
        c.ok(d);
    }

    /** The fields every feed entry carries; by is the author (null for the day's birthday group). */
    private static JsonObject item(State state, JsonObject by, String text, LocalDate day) {
        JsonObject o = new JsonObject(), json = new JsonObject();
        json.addProperty("text", text);
        o.addProperty("name", by == null ? "" : Rows.name(by));
        o.addProperty("userImagePath", by == null ? "" : State.str(by, "imagePath"));
        o.addProperty("pictureURL", "");
        o.addProperty("content", text);
        o.addProperty("contentHtml", "<p>" + text + "</p>");
        o.add("contentJson", json);
        o.addProperty("activityDate", day + "T00:00:00");
        o.addProperty("activityType", "birthday");
        o.addProperty("visibility", "pub");
        o.addProperty("isDeletable", false);
        o.addProperty("isLiked", false);
        o.add("likes", new JsonArray());
        o.add("comments", new JsonArray());
        o.add("birthdays", new JsonArray());
        return o;
    }

    private static JsonArray people(State state, JsonArray codes) {
        JsonArray out = new JsonArray();
        for (JsonElement code : codes) out.add(Workflow.person(state.employee(code.getAsInt())));
        return out;
    }
}
