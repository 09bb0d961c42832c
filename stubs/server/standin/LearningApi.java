// Stand-in for the company's HCM server: the server side of LearningAPIInterface (learning/data/network):
// the signed-in employee's training programmes of a year split into completed / ongoing / scheduled by
// today's date, the notify toggle, and marking attendance (online, or onsite after the QR scan).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.LocalDate;

final class LearningApi {
    private LearningApi() {}

    static void register(State state) {
        for (var e : state.companies()) {
            String host = State.host(e.getAsJsonObject(), "serviceProvider");
            StandInServer.route(host, "GET", "/training/summary", false, c -> summary(state, c));
            StandInServer.route(host, "POST", "/training/notify", false, c -> {
                JsonObject t = batch(state, c);
                if (t == null) return;
                set(t, "notified", c.user, Boolean.parseBoolean(c.query().get("notified")));
                Rows.done(c, "Saved");
            });
            StandInServer.route(host, "POST", "/training/attend/online", false, c -> attend(state, c));
            StandInServer.route(host, "POST", "/training/attend/onsite", false, c -> attend(state, c));
        }
    }

    /** The signed-in attendee's batch of the query's trainingBatchId, or null after answering 404. */
    private static JsonObject batch(State state, StandInServer.Call c) throws IOException {
        JsonObject t = Rows.find(Rows.list(state, "trainings"), "trainingBatchId", Rows.qi(c, "trainingBatchId"));
        if (t != null && Rows.contains(t.getAsJsonArray("attendees"), Rows.code(c.user))) return t;
        c.error(404, "You are not in this training batch");
        return null;
    }

    private static void set(JsonObject t, String key, JsonObject user, boolean on) {
        if (!t.has(key)) t.add(key, new JsonArray());
        t.getAsJsonArray(key).remove(user.get("employeeCode"));
        if (on) t.getAsJsonArray(key).add(user.get("employeeCode"));
    }

    /** Attendance is taken on the batch's days only. */
    private static void attend(State state, StandInServer.Call c) throws IOException {
        JsonObject t = batch(state, c);
        if (t == null) return;
        LocalDate today = LocalDate.now();
        if (today.isBefore(Rows.day(t, "startOffset")) || today.isAfter(Rows.day(t, "endOffset"))) { c.error(400, "This training is not running today"); return; }
        set(t, "attended", c.user, Boolean.parseBoolean(c.query().getOrDefault("attend", "true")));
        Rows.done(c, "Attendance marked");
    }

    /** {completedCount, ongoingCount, scheduledCount, completedTrainings, ongoingTraining, scheduledTraining}. */
    private static void summary(State state, StandInServer.Call c) throws IOException {
        JsonArray completed = new JsonArray(), ongoing = new JsonArray(), scheduled = new JsonArray();
        LocalDate today = LocalDate.now();
        for (JsonElement x : Rows.list(state, "trainings")) {
            JsonObject t = x.getAsJsonObject();
            LocalDate start = Rows.day(t, "startOffset"), end = Rows.day(t, "endOffset");
            if (!Rows.contains(t.getAsJsonArray("attendees"), Rows.code(c.user)) || start.getYear() != Rows.qi(c, "year")) continue;
            (end.isBefore(today) ? completed : start.isAfter(today) ? scheduled : ongoing).add(program(state, t, c.user, start, end));
        }
        JsonObject d = new JsonObject();
        d.addProperty("completedCount", completed.size());
        d.addProperty("ongoingCount", ongoing.size());
        d.addProperty("scheduledCount", scheduled.size());
        d.add("completedTrainings", completed);
        d.add("ongoingTraining", ongoing);
        d.add("scheduledTraining", scheduled);
        c.ok(d);
    }

    private static JsonObject program(State state, JsonObject t, JsonObject me, LocalDate start, LocalDate end) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"trainingBatchId", "trainingHeaderId", "trainingProgramName", "instituteName", "location", "startTime", "endTime", "batchName"}) o.add(k, t.get(k));
        java.time.format.DateTimeFormatter mdy = java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"); // as the screens read it
        o.addProperty("startDateString", start.format(mdy));
        o.addProperty("endDateString", end.format(mdy));
        o.addProperty("notificationEnabled", t.has("notified") && t.getAsJsonArray("notified").contains(me.get("employeeCode")));
        o.addProperty("attend", t.has("attended") && t.getAsJsonArray("attended").contains(me.get("employeeCode")));
        JsonArray schedules = new JsonArray(), attendees = new JsonArray();
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            JsonObject s = new JsonObject();
            s.addProperty("trainingDate", d + "T00:00:00"); // read as yyyy-MM-dd'T'HH:mm:ss
            s.add("startTime", t.get("startTime"));
            s.add("endTime", t.get("endTime"));
            schedules.add(s);
        }
        for (JsonElement code : t.getAsJsonArray("attendees")) {
            JsonObject e = state.employee(code.getAsInt()), a = new JsonObject();
            a.addProperty("name", Rows.name(e));
            a.addProperty("profileImg", State.str(e, "imagePath"));
            attendees.add(a);
        }
        o.addProperty("schedules", schedules.toString());
        o.addProperty("attendees", attendees.toString());
        return o;
    }
}
