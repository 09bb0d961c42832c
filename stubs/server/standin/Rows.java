// Stand-in for the company's HCM server: small helpers the feature handlers share (seed lists kept
// in memory, query values, the signed-in employee as the app's lists show a person).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;

final class Rows {
    private Rows() {}

    /** The seed's top-level array under key (created empty if the seed has none); edits stay in memory. */
    static JsonArray list(State s, String key) {
        if (!s.seed.has(key)) s.seed.add(key, new JsonArray());
        return s.seed.getAsJsonArray(key);
    }

    /** The first object of a whose int field key is v, or null. */
    static JsonObject find(JsonArray a, String key, int v) {
        for (JsonElement e : a) if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsInt() == v) return e.getAsJsonObject();
        return null;
    }

    /** One more than the largest int field key in a. */
    static int nextId(JsonArray a, String key) {
        int max = 0;
        for (JsonElement e : a) if (e.getAsJsonObject().has(key)) max = Math.max(max, e.getAsJsonObject().get(key).getAsInt());
        return max + 1;
    }

    static int code(JsonObject employee) { return employee.get("employeeCode").getAsInt(); }

    static String name(JsonObject e) { return State.str(e, "firstName") + " " + State.str(e, "lastName"); }

    static int qi(StandInServer.Call c, String key) {
        String v = c.query().getOrDefault(key, "0");
        return v.isBlank() || v.equals("null") ? 0 : Integer.parseInt(v.trim());
    }

    /** The last path segment as an int (the {id} of "/x/{id}"). */
    static int lastId(StandInServer.Call c) {
        String p = c.ex.getRequestURI().getRawPath();
        return Integer.parseInt(p.substring(p.lastIndexOf('/') + 1));
    }

    /** Today shifted by the seed's "dayOffset" (seed dates are kept relative so lists stay current). */
    static LocalDate day(JsonObject o, String offsetKey) { return LocalDate.now().plusDays(o.get(offsetKey).getAsInt()); }

    static boolean contains(JsonArray a, int v) {
        for (JsonElement e : a) if (e.getAsInt() == v) return true;
        return false;
    }

    /** The company API answers for Response<Any> / DataNullResponse saves: {"error":false,"status":200,"data":message}. */
    static void done(StandInServer.Call c, String message) throws java.io.IOException { c.ok(new com.google.gson.JsonPrimitive(message)); }
}
