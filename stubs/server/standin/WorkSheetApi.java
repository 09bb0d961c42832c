// Stand-in for the company's HCM server: the server side of WorkSheetAPIInterface (worksheet/data/network/
// WorkSheetAPIInterface.kt): the signed-in employee's work time items of a day (category, hours, comment):
// list, add or edit, delete, submit the day; and the categories.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps each employee's work-time items in the static items list and serves listing, saving,
 * deleting and submitting them per day. save() with itemId 0 adds an item with the next id from
 * ids, otherwise it edits a matching item of the caller; submitting a day marks its items C, after
 * which save() and delete() refuse them with a 400. register() empties the list and resets ids.
 */
public final class WorkSheetApi {
    /** Items: {itemId, headerId, employeeCode, date, categoryId, categoryName, description, hoursSpent, requestStatus P|C, approverComment}. */
    public static final List<JsonObject> items = new CopyOnWriteArrayList<>();
    private static final AtomicInteger ids = new AtomicInteger();

    private WorkSheetApi() {}

    static void register(State state) {
        items.clear();
        ids.set(0);
        for (var e : state.companies()) {
            String h = State.host(e.getAsJsonObject(), "serviceProvider");
            StandInServer.route(h, "GET", "/worktimesheet", false, c -> list(c));
            StandInServer.route(h, "GET", "/worktimesheet/categories", false, c -> c.ok(state.seed.getAsJsonArray("workSheetCategories")));
            StandInServer.route(h, "POST", "/worktimesheet", false, c -> save(state, c));
            StandInServer.route(h, "DELETE", "/worktimesheet/delete/*", false, c -> delete(c));
            StandInServer.route(h, "POST", "/worktimesheet/submit", false, c -> submit(c));
        }
    }

    private static boolean mineOn(JsonObject item, StandInServer.Call c, String date) {
        return item.get("employeeCode").getAsInt() == Workflow.code(c.user) && (date == null || Workflow.day(State.str(item, "date")).equals(Workflow.day(date)));
    }

    /** doGetTimeSheetItemsList: the items of the date. */
    private static void list(StandInServer.Call c) throws IOException {
        JsonArray a = new JsonArray();
        for (JsonObject i : items) if (mineOn(i, c, c.query().get("date"))) a.add(i);
        c.ok(a);
    }

    /** doSaveTimeSheetItemsRequest: itemId 0 adds an item, another id edits that (unsubmitted) item. */
    private static void save(State state, StandInServer.Call c) throws IOException {
        JsonObject b = c.json(), item = null;
        int id = b.has("itemId") ? b.get("itemId").getAsInt() : 0;
        for (JsonObject i : items) if (id != 0 && i.get("itemId").getAsInt() == id && mineOn(i, c, null)) item = i;
        if (id != 0 && (item == null || "C".equals(State.str(item, "requestStatus")))) { c.error(400, "The item can't be edited"); return; }
        if (item == null) {
            item = new JsonObject();
            item.addProperty("itemId", ids.incrementAndGet());
            item.addProperty("headerId", 1);
            item.addProperty("employeeCode", Workflow.code(c.user));
            items.add(item);
        }
        item.addProperty("date", Workflow.iso(Workflow.day(State.str(b, "date"))));
        item.add("categoryId", b.get("categoryId"));
        for (JsonElement k : state.seed.getAsJsonArray("workSheetCategories"))
            if (k.getAsJsonObject().get("categoryId").equals(b.get("categoryId"))) item.add("categoryName", k.getAsJsonObject().get("categoryName"));
        item.addProperty("description", State.str(b, "description"));
        item.addProperty("hoursSpent", State.str(b, "hoursSpent"));
        item.addProperty("requestStatus", "P");
        item.addProperty("approverComment", "");
        c.ok(item);
    }

    /** doDeleteTimeSheetItemsRequest: drops an unsubmitted item. */
    private static void delete(StandInServer.Call c) throws IOException {
        String p = c.ex.getRequestURI().getPath();
        int id = Integer.parseInt(p.substring(p.lastIndexOf('/') + 1));
        boolean gone = items.removeIf(i -> i.get("itemId").getAsInt() == id && mineOn(i, c, null) && !"C".equals(State.str(i, "requestStatus")));
        if (gone) c.ok(new com.google.gson.JsonPrimitive(id));
        else c.error(400, "The item can't be deleted");
    }

    /** doSubmitTimeSheetItemsRequest: the day's items are submitted (C). */
    private static void submit(StandInServer.Call c) throws IOException {
        int n = 0;
        for (JsonObject i : items) if (mineOn(i, c, c.query().get("date"))) { i.addProperty("requestStatus", "C"); n++; }
        JsonObject d = new JsonObject();
        d.addProperty("submitted", n);
        c.ok(d);
    }
}
