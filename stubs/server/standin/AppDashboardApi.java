// Stand-in for the company's HCM server: the server side of AppDashboardAPIInterface (myapps/data/network):
// GET /externalapps, the "my apps" list (appName, androidId, huaweiId, externalAppCode, appIcon) of the
// signed-in employee's role.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AppDashboardApi {
    private AppDashboardApi() {}

    static void register(State state) {
        for (var e : state.companies()) {
            StandInServer.route(State.host(e.getAsJsonObject(), "serviceProvider"), "GET", "/externalapps", false, c -> {
                JsonArray out = new JsonArray();
                for (JsonElement a : Rows.list(state, "externalApps")) {
                    JsonArray roles = a.getAsJsonObject().getAsJsonArray("roles");
                    if (roles.contains(c.user.get("role"))) {
                        JsonObject o = a.getAsJsonObject().deepCopy();
                        o.remove("roles");
                        out.add(o);
                    }
                }
                c.ok(out);
            });
        }
    }
}
