// Stand-in for the company's HCM server: the server side of TeamAPIInterface (team/data/network) that the
// team screens call: GET /team/members (the signed-in manager's direct reports) and
// GET /team/members/{employeeId} (one member's profile, the shape the profile screen parses).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;

final class TeamApi {
    private TeamApi() {}

    static void register(State state) {
        for (var e : state.companies()) {
            String host = State.host(e.getAsJsonObject(), "serviceProvider");
            StandInServer.route(host, "GET", "/team/members", false, c -> members(state, c));
            StandInServer.route(host, "GET", "/team/members/*", false, c -> profile(state, c));
        }
    }

    private static void members(State state, StandInServer.Call c) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.seed.getAsJsonArray("employees")) {
            JsonObject m = state.manager(e.getAsJsonObject());
            if (m != null && Rows.code(m) == Rows.code(c.user)) out.add(contact(state, e.getAsJsonObject()));
        }
        c.ok(out);
    }

    /** A member's profile (AppApi's profile shape); only the signed-in employee and their reports. */
    private static void profile(State state, StandInServer.Call c) throws IOException {
        JsonObject e = state.employee(Rows.lastId(c));
        JsonObject m = e == null ? null : state.manager(e);
        if (e == null || (e != c.user && (m == null || Rows.code(m) != Rows.code(c.user)))) { c.error(404, "Not a member of your team"); return; }
        c.ok(AppApi.profile(state, e));
    }

    /** TeamContactModel / DirectoryContactModel: contacts, designation, employeeId, employeeName, employeeNumber, imageUrl, orgLevels, reportingPerson. */
    static JsonObject contact(State state, JsonObject e) {
        JsonObject staff = staff(state, Rows.code(e)), m = state.manager(e);
        JsonObject o = new JsonObject();
        o.add("contacts", staff != null ? staff.get("contacts") : new JsonArray());
        o.addProperty("designation", State.str(e, "designation"));
        o.addProperty("employeeId", String.valueOf(Rows.code(e)));
        o.addProperty("employeeName", Rows.name(e));
        o.addProperty("employeeNumber", staff != null ? State.str(staff, "employeeNumber") : "");
        o.addProperty("imageUrl", State.str(e, "imagePath"));
        o.add("orgLevels", e.get("orgLevels"));
        o.addProperty("reportingPerson", m != null ? Rows.name(m) : "");
        return o;
    }

    /** The seed's "staff" entry of an employee (contacts, location, job category, org nodes). */
    static JsonObject staff(State state, int code) { return Rows.find(Rows.list(state, "staff"), "employeeCode", code); }
}
