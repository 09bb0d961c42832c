// Stand-in for the company's HCM server: the server side of DirectoryAPIInterface (directory/data/network):
// the staff directory with its filters (org levels, locations, job categories), searched and paged.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.Locale;

final class DirectoryApi {
    private DirectoryApi() {}

    static void register(State state) {
        for (var e : state.companies()) {
            String host = State.host(e.getAsJsonObject(), "serviceProvider");
            StandInServer.route(host, "GET", "/staff/orgstructures", false, c -> orgLevels(state, c));
            StandInServer.route(host, "GET", "/staff/locations", false, c -> c.ok(Rows.list(state, "staffLocations")));
            StandInServer.route(host, "GET", "/staff/jobcategories", false, c -> c.ok(Rows.list(state, "jobCategories")));
            StandInServer.route(host, "GET", "/staff/directory", false, c -> directory(state, c));
        }
    }

    /** The org nodes of a level under a parent node (any parent when 0). */
    static void orgLevels(State state, StandInServer.Call c) throws IOException {
        int level = Rows.qi(c, c.query().containsKey("level") ? "level" : "levelId"), parent = Rows.qi(c, c.query().containsKey("level") ? "levelId" : "parentNodeId");
        JsonArray out = new JsonArray();
        for (JsonElement n : Rows.list(state, "orgStructure")) {
            JsonObject o = n.getAsJsonObject();
            if (o.get("levelId").getAsInt() == level && (parent == 0 || o.get("parentNodeId").getAsInt() == parent)) out.add(o);
        }
        c.ok(out);
    }

    /** {staffDirectory: [DirectoryContactModel]}: name search, location, job category and org-level filters (0 = any), skip/take. */
    private static void directory(State state, StandInServer.Call c) throws IOException {
        String text = c.query().getOrDefault("searchText", "").trim().toLowerCase(Locale.ROOT);
        int skip = Rows.qi(c, "skipCount"), take = Rows.qi(c, "takeCount"), seen = 0;
        JsonArray out = new JsonArray();
        for (JsonElement x : state.seed.getAsJsonArray("employees")) {
            JsonObject e = x.getAsJsonObject(), s = TeamApi.staff(state, Rows.code(e));
            if (s == null || !Rows.name(e).toLowerCase(Locale.ROOT).contains(text)) continue;
            if (!match(c, "locationCode", s.get("locationCode").getAsInt()) || !match(c, "jobCategoryCode", s.get("jobCategoryCode").getAsInt())) continue;
            boolean levels = true;
            for (String k : new String[] {"level1Code", "level2Code", "level3Code"})
                levels &= Rows.qi(c, k) == 0 || Rows.contains(s.getAsJsonArray("orgNodes"), Rows.qi(c, k));
            if (!levels || seen++ < skip || (take > 0 && out.size() >= take)) continue;
            out.add(TeamApi.contact(state, e));
        }
        JsonObject d = new JsonObject();
        d.add("staffDirectory", out);
        c.ok(d);
    }

    private static boolean match(StandInServer.Call c, String key, int value) { return Rows.qi(c, key) == 0 || Rows.qi(c, key) == value; }
}
