// Stand-in for the company's HCM server: the server side of ScanAPIInterface (claim/data/network), which also
// answers ClaimAPIInterface's one endpoint (POST /reimbursement/upload). Reimbursement: claim types, periods,
// currencies, the item form with its budget, draft items (save, list, delete), whether a type's drafts carry a
// document, a type's family-member and linked-travel switches, uploads, receipt analysis; travel: the request form,
// regions and their currency and per diem, destinations.
// Submitting a reimbursement (14/192) or travel (14/202) workflow moves the drafts into the request.
// The workflow and role-rights endpoints themselves are in Workflow.java.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.Map;

final class ScanApi {
    private ScanApi() {}

    static void register(State state) {
        Workflow.onSubmit(192, (r, u) -> submitDrafts(state, "claimItems", r, u));
        Workflow.onSubmit(202, (r, u) -> submitDrafts(state, "travelRequests", r, u));
        JsonObject cl = state.seed.getAsJsonObject("claims");
        for (var e : state.companies()) {
            String host = State.host(e.getAsJsonObject(), "serviceProvider");
            StandInServer.route(host, "GET", "/common/currency", false, c -> c.ok(cl.get("currencies")));
            StandInServer.route(host, "GET", "/reimbursement/period", false, c -> c.ok(cl.get("periods")));
            StandInServer.route(host, "GET", "/reimbursement/type", false, c -> {
                JsonArray out = new JsonArray();
                for (JsonElement t : cl.getAsJsonArray("types")) {
                    JsonObject o = t.getAsJsonObject().deepCopy();
                    o.remove("documents");
                    o.remove("allocation");
                    o.remove("isEnableFamily");
                    o.remove("isEnableTravelLink");
                    out.add(o);
                }
                c.ok(out);
            });
            StandInServer.route(host, "GET", "/reimbursement/requestform", false, c -> requestForm(state, cl, c));
            StandInServer.route(host, "GET", "/reimbursement", false, c -> {
                JsonArray out = new JsonArray();
                for (JsonObject i : drafts(state, "claimItems", c.user))
                    if (Boolean.parseBoolean(c.query().get("isMultiple")) || i.get("reimbursementId").getAsInt() == Rows.qi(c, "reimbursementId")) out.add(i);
                c.ok(out);
            });
            StandInServer.route(host, "POST", "/reimbursement", false, c -> saveItem(state, cl, c));
            StandInServer.route(host, "DELETE", "/reimbursement/item/*", false, c -> {
                JsonObject i = Rows.find(Rows.list(state, "claimItems"), "reimburshmentOtherId", Rows.lastId(c));
                if (i == null || i.get("employeeCode").getAsInt() != Rows.code(c.user) || i.get("requestId").getAsInt() != 0) { c.error(404, "No such draft item"); return; }
                Rows.list(state, "claimItems").remove(i);
                Rows.done(c, "Deleted");
            });
            StandInServer.route(host, "GET", "/reimbursement/reimbursementdetails", false, c -> claimDetails(state, cl, c));
            StandInServer.route(host, "GET", "/reimbursement/documentexists", false, c -> documentsAttached(state, cl, c));
            StandInServer.route(host, "POST", "/reimbursement/upload", false, c -> c.ok(store(state, c)));
            StandInServer.route(host, "POST", "/reimbursement/receipt/analyze", false, c -> c.ok(analyze(cl, c)));
            StandInServer.route(host, "GET", "/reimbursement/travel/requestform", false, c -> travelForm(state, cl, c));
            StandInServer.route(host, "GET", "/reimbursement/travel/region", false, c -> {
                JsonArray out = new JsonArray();
                for (JsonElement r : cl.getAsJsonArray("regions"))
                    if (State.str(r.getAsJsonObject(), "regionType").equals(c.query().get("regionType"))) out.add(r);
                c.ok(out);
            });
            StandInServer.route(host, "GET", "/reimbursement/travel/region/currency", false, c -> {
                JsonObject r = region(cl, c.query().get("regionType"), Rows.qi(c, "regionId"));
                if (r == null) { c.error(404, "No such region"); return; }
                c.ok(currency(cl, r.get("currencyCode").getAsInt()));
            });
            StandInServer.route(host, "GET", "/reimbursement/travel/destination/requestform", false, c -> {
                JsonObject r = region(cl, c.query().get("regionType"), Rows.qi(c, "regionId"));
                if (r == null) { c.error(404, "No such region"); return; }
                JsonObject d = cl.getAsJsonObject("destinationForm").deepCopy(), cost = new JsonObject();
                cost.add("amount", r.get("perdiem"));
                d.add("costDetails", cost);
                c.ok(d);
            });
            StandInServer.route(host, "POST", "/reimbursement/travel", false, c -> saveTravel(state, c));
            StandInServer.route(host, "POST", "/reimbursement/travel/destination", false, c -> saveDestination(state, cl, c));
            StandInServer.route(host, "GET", "/reimbursement/travel/destination/*", false, c -> {
                JsonObject d = destination(state, c);
                if (d != null) c.ok(d);
            });
            StandInServer.route(host, "DELETE", "/reimbursement/travel/destination/*", false, c -> {
                JsonObject d = destination(state, c);
                if (d == null) return;
                for (JsonElement t : Rows.list(state, "travelRequests")) t.getAsJsonObject().getAsJsonArray("destinations").remove(d);
                Rows.done(c, "Deleted");
            });
        }
    }

    /** The employee's drafts (requestId 0) under a seed key. */
    private static java.util.List<JsonObject> drafts(State state, String key, JsonObject user) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement x : Rows.list(state, key))
            if (x.getAsJsonObject().get("employeeCode").getAsInt() == Rows.code(user) && x.getAsJsonObject().get("requestId").getAsInt() == 0) out.add(x.getAsJsonObject());
        return out;
    }

    /** Form validation (Workflow.validate): a reimbursement (object 192) is refused while the employee has no draft item. */
    static String problem(State state, JsonObject user, JsonObject form) {
        return State.str(form, "ObjectId").equals("192") && drafts(state, "claimItems", user).isEmpty() ? "Add a claim item before submitting." : null;
    }

    private static void submitDrafts(State state, String key, JsonObject request, JsonObject user) {
        for (JsonObject d : drafts(state, key, user)) d.add("requestId", request.get("requestId"));
    }

    /** An upload ({fileName, FileContent (Base64), ContentType, FileSize, FileSource}), kept in "documents": {documentCode, fileName, contentType}. */
    private static JsonObject store(State state, StandInServer.Call c) throws IOException {
        JsonObject b = c.json(), doc = new JsonObject(), out = new JsonObject();
        JsonArray docs = Rows.list(state, "documents");
        for (Map.Entry<String, JsonElement> en : b.entrySet()) doc.add(Character.toLowerCase(en.getKey().charAt(0)) + en.getKey().substring(1), en.getValue());
        doc.addProperty("documentCode", Rows.nextId(docs, "documentCode"));
        doc.addProperty("employeeCode", Rows.code(c.user));
        docs.add(doc);
        out.add("documentCode", doc.get("documentCode"));
        out.addProperty("fileName", State.str(doc, "fileName"));
        out.addProperty("contentType", State.str(doc, "contentType"));
        return out;
    }

    /**
     * {total, receiptDate, merchantName, merchantAddress}. No recogniser here: the receipt's text is read as lines
     * "key: value" (these keys), from an image whose rows of eight dark (1) or light (0) square cells are its
     * characters' bits (the camera path sends a JPEG), or from plain text; anything else gets the seed's receipt.
     */
    private static JsonObject analyze(JsonObject cl, StandInServer.Call c) throws IOException {
        JsonObject out = cl.getAsJsonObject("receipt").deepCopy();
        String text;
        try { text = new String(Base64.getMimeDecoder().decode(State.str(c.json(), "receiptContent")), StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { text = ""; }
        java.awt.image.BufferedImage img = text.isEmpty() ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(Base64.getMimeDecoder().decode(State.str(c.json(), "receiptContent"))));
        if (img != null) {
            StringBuilder read = new StringBuilder();
            for (int cell = img.getWidth() / 8, y = cell / 2; y < img.getHeight(); y += cell) {
                int ch = 0;
                for (int x = 0; x < 8; x++) ch = ch << 1 | ((img.getRGB(x * cell + cell / 2, y) & 0xff) < 128 ? 1 : 0);
                read.append((char) ch);
            }
            text = read.toString();
        }
        for (String line : text.split("\n")) {
            String[] kv = line.split(":", 2);
            if (kv.length != 2 || !out.has(kv[0].trim())) continue;
            if (kv[0].trim().equals("total")) out.addProperty("total", Double.parseDouble(kv[1].trim()));
            else out.addProperty(kv[0].trim(), kv[1].trim());
        }
        return out;
    }

    private static JsonObject currency(JsonObject cl, int code) {
        JsonObject cur = Rows.find(cl.getAsJsonArray("currencies"), "currencyCode", code), o = new JsonObject();
        o.addProperty("currencyCode", code);
        o.addProperty("currency", State.str(cur, "currencySymbol"));
        return o;
    }

    private static JsonObject type(JsonObject cl, int id) { return Rows.find(cl.getAsJsonArray("types"), "reimbursementId", id); }

    /** What the employee has claimed (drafts and submitted) of a type in a budget period. */
    private static double used(State state, JsonObject user, int type, int period, int exceptItem) {
        double sum = 0;
        for (JsonElement x : Rows.list(state, "claimItems")) {
            JsonObject i = x.getAsJsonObject();
            if (i.get("employeeCode").getAsInt() == Rows.code(user) && i.get("reimbursementId").getAsInt() == type && i.get("budgetPeriodId").getAsInt() == period
                    && i.get("reimburshmentOtherId").getAsInt() != exceptItem) sum += i.get("totalAmount").getAsDouble();
        }
        return sum;
    }

    private static int defaultPeriod(JsonObject cl) {
        for (JsonElement p : cl.getAsJsonArray("periods")) if ("Yes".equals(State.str(p.getAsJsonObject(), "displayIsDefault"))) return p.getAsJsonObject().get("budgetPeriodId").getAsInt();
        return 0;
    }

    /** The item form of a type: its switches, its budget in the period ({allocatedAmount, usedAmount}), its documents, its custom fields with an item's values. */
    private static void requestForm(State state, JsonObject cl, StandInServer.Call c) throws IOException {
        JsonObject t = type(cl, Rows.qi(c, "reimbursementId"));
        if (t == null) { c.error(404, "No such claim type"); return; }
        JsonObject d = cl.getAsJsonObject("itemForm").deepCopy();
        d.add("enableTax", t.get("enableTax"));
        d.add("allocationEnable", t.get("allocationEnable"));
        if (t.get("allocationEnable").getAsBoolean()) {
            int period = Rows.qi(c, "reimbursementPeriodId") > 0 ? Rows.qi(c, "reimbursementPeriodId") : defaultPeriod(cl);
            JsonObject a = new JsonObject();
            a.add("allocatedAmount", t.get("allocation"));
            a.addProperty("usedAmount", used(state, c.user, t.get("reimbursementId").getAsInt(), period, Rows.qi(c, "reimbursementOtherId")));
            d.add("allocation", a);
        }
        d.add("reimbursementItems", t.get("documents"));
        JsonObject item = Rows.find(Rows.list(state, "claimItems"), "reimburshmentOtherId", Rows.qi(c, "reimbursementOtherId"));
        if (item != null && item.has("reimbursementControlField") && d.get("customFields").isJsonArray())
            for (JsonElement f : d.getAsJsonArray("customFields")) {   // a draft item's own text and date values (textField1, dateField1 ...)
                JsonObject o = f.getAsJsonObject();
                JsonElement v = item.getAsJsonObject("reimbursementControlField").get(State.str(o, "fieldType") + "Field" + State.str(o, "fieldId"));
                if (v != null) o.add(State.str(o, "fieldType").equals("date") ? "dateValue" : "value", v);
            }
        c.ok(d);
    }

    /** POST /reimbursement: a new or edited draft item; the total (amount x exchange rate) must fit the type's budget. */
    private static void saveItem(State state, JsonObject cl, StandInServer.Call c) throws IOException {
        JsonObject b = c.json(), t = type(cl, b.has("reimbursementId") ? b.get("reimbursementId").getAsInt() : 0);
        if (t == null) { c.error(400, "Choose a claim type"); return; }
        JsonArray items = Rows.list(state, "claimItems");
        int id = b.has("reimburshmentOtherId") ? b.get("reimburshmentOtherId").getAsInt() : 0;
        JsonObject old = id > 0 ? Rows.find(items, "reimburshmentOtherId", id) : null;
        if (id > 0 && (old == null || old.get("employeeCode").getAsInt() != Rows.code(c.user) || old.get("requestId").getAsInt() != 0)) { c.error(404, "No such draft item"); return; }
        double rate = b.has("exchangeRate") && !State.str(b, "exchangeRate").isBlank() ? b.get("exchangeRate").getAsDouble() : 1, total = b.get("amount").getAsDouble() * rate;
        int period = b.has("budgetPeriodId") ? b.get("budgetPeriodId").getAsInt() : defaultPeriod(cl);
        if (t.get("allocationEnable").getAsBoolean() && used(state, c.user, t.get("reimbursementId").getAsInt(), period, id) + total > t.get("allocation").getAsDouble()) {
            c.error(400, "The amount exceeds the remaining budget for " + State.str(t, "reimbursementName")); return;
        }
        JsonObject i = b.deepCopy();
        i.addProperty("reimburshmentOtherId", old != null ? id : Rows.nextId(items, "reimburshmentOtherId"));
        i.addProperty("employeeCode", Rows.code(c.user));
        i.addProperty("requestId", 0);
        i.addProperty("budgetPeriodId", period);
        i.addProperty("exchangeRate", rate);
        i.addProperty("totalAmount", total);
        i.add("reimbursementName", t.get("reimbursementName"));
        i.addProperty("currencySymbol", State.str(Rows.find(cl.getAsJsonArray("currencies"), "currencyCode", b.has("currencyCode") ? b.get("currencyCode").getAsInt() : 0), "currencySymbol"));
        i.addProperty("legislativeCode", State.str(state.companyOf(c.user), "legislativeCode"));
        for (String k : new String[] {"receiptDate", "receiptNo", "taxNo", "attachedDocument", "comment"}) if (!i.has(k) || i.get(k).isJsonNull()) i.addProperty(k, "");
        for (String k : new String[] {"billAmount", "taxRate", "taxAmount"}) if (!i.has(k) || State.str(i, k).isBlank()) i.addProperty(k, 0);
        if (!i.has("enableTax")) i.add("enableTax", t.get("enableTax"));
        if (old != null) items.remove(old);
        items.add(i);
        Rows.done(c, "Saved");
    }

    /** DataNullResponse "true"/"false": a document is already attached to one of the employee's draft items of the type. */
    private static void documentsAttached(State state, JsonObject cl, StandInServer.Call c) throws IOException {
        JsonObject t = type(cl, Rows.qi(c, "reimbursementId"));
        if (t == null) { c.error(404, "No such claim type"); return; }
        boolean attached = false;
        for (JsonObject i : drafts(state, "claimItems", c.user))
            if (i.get("reimbursementId").equals(t.get("reimbursementId")) && State.str(i, "attachedDocument").startsWith("["))
                attached |= JsonParser.parseString(State.str(i, "attachedDocument")).getAsJsonArray().size() > 0;
        Rows.done(c, String.valueOf(attached));
    }

    /**
     * The claim summary's switches for a type: whether it is claimed for a family member (the employee's in "family":
     * {id, value, category}) and whether it links a travel request (the employee's sent and not rejected or cancelled:
     * {id = travelRequestId, value = its route, category = its region type}).
     */
    private static void claimDetails(State state, JsonObject cl, StandInServer.Call c) throws IOException {
        JsonObject t = type(cl, Rows.qi(c, "reimbursementId")), d = new JsonObject();
        if (t == null) { c.error(404, "No such claim type"); return; }
        JsonArray family = new JsonArray(), trips = new JsonArray();
        for (JsonElement f : cl.getAsJsonArray("family"))
            if (f.getAsJsonObject().get("employeeCode").getAsInt() == Rows.code(c.user)) { JsonObject o = f.getAsJsonObject().deepCopy(); o.remove("employeeCode"); family.add(o); }
        for (JsonElement x : Rows.list(state, "travelRequests")) {
            JsonObject tr = x.getAsJsonObject(), o = new JsonObject();
            if (tr.get("employeeCode").getAsInt() != Rows.code(c.user) || !tr.has("requestId") || tr.get("requestId").getAsInt() == 0
                    || state.requests.stream().anyMatch(r -> r.get("requestId").equals(tr.get("requestId")) && State.str(r, "status").matches("rejected|cancelled"))) continue;
            StringBuilder route = new StringBuilder();
            for (JsonElement s : tr.getAsJsonArray("destinations"))
                route.append(route.length() == 0 ? State.str(s.getAsJsonObject(), "travelFrom") : "").append(" - ").append(State.str(s.getAsJsonObject(), "travelTo"));
            o.add("id", tr.get("travelRequestId"));
            o.addProperty("value", route.toString());
            o.addProperty("category", State.str(tr, "regionType"));
            trips.add(o);
        }
        d.add("isEnableFamily", t.get("isEnableFamily"));
        d.add("familyMembers", family);
        d.add("isEnableTravelLink", t.get("isEnableTravelLink"));
        d.add("travelRequests", trips);
        c.ok(d);
    }

    private static JsonObject region(JsonObject cl, String type, int id) {
        JsonObject r = Rows.find(cl.getAsJsonArray("regions"), "regionId", id);
        return r != null && State.str(r, "regionType").equals(type) ? r : null;
    }

    /** The travel form: switches, currency, and the employee's draft travel request (its region and destinations) if it has destinations. */
    private static void travelForm(State state, JsonObject cl, StandInServer.Call c) throws IOException {
        JsonObject d = cl.getAsJsonObject("travelForm").deepCopy();
        java.util.List<JsonObject> drafts = drafts(state, "travelRequests", c.user);
        JsonObject t = drafts.isEmpty() ? null : drafts.get(drafts.size() - 1);
        d.add("currency", currency(cl, d.get("currencyCode").getAsInt()));
        boolean available = t != null && t.getAsJsonArray("destinations").size() > 0; // the form's save reads a destination then
        d.addProperty("isPreviousRequestsAvailable", available);
        d.addProperty("travelRequestId", t == null ? 0 : t.get("travelRequestId").getAsInt());
        if (available) {
            JsonObject prev = new JsonObject();
            JsonArray dests = new JsonArray();
            prev.addProperty("selectedRegionId", t.has("regionId") ? t.get("regionId").getAsInt() : 0);
            prev.addProperty("selectedTravelRequestType", t.has("regionType") ? State.str(t, "regionType") : "dom");
            for (JsonElement x : t.getAsJsonArray("destinations")) {
                JsonObject s = x.getAsJsonObject(), o = new JsonObject();
                o.add("ticketInfoId", s.get("ticketInfoId"));
                o.add("travelFrom", s.get("travelFrom"));
                o.add("travelTo", s.get("travelTo"));
                o.add("travelFromDate", s.getAsJsonObject("departure").get("date"));
                o.add("travelToDate", s.getAsJsonObject("arrival").get("date"));
                o.addProperty("selectedTravelIconCode", s.has("selectedTravelMethod") ? s.getAsJsonObject("selectedTravelMethod").get("id").getAsInt() : 0);
                o.add("totalAmount", s.getAsJsonObject("totalAmount").get("amount"));
                dests.add(o);
            }
            prev.add("destinations", dests);
            d.add("previousRequests", prev);
        }
        c.ok(d);
    }

    /** POST /reimbursement/travel: creates or updates the employee's draft travel request; answers its id. */
    private static void saveTravel(State state, StandInServer.Call c) throws IOException {
        JsonObject b = c.json();
        JsonArray all = Rows.list(state, "travelRequests");
        int id = b.has("travelRequestId") ? b.get("travelRequestId").getAsInt() : 0;
        JsonObject t = id > 0 ? Rows.find(all, "travelRequestId", id) : null;
        if (t == null || t.get("employeeCode").getAsInt() != Rows.code(c.user) || t.get("requestId").getAsInt() != 0) t = newTrip(state, c.user);
        for (Map.Entry<String, JsonElement> en : b.entrySet())
            if (!en.getKey().equals("travelRequestId") && !en.getKey().equals("requestId")) t.add(Character.toLowerCase(en.getKey().charAt(0)) + en.getKey().substring(1), en.getValue());
        c.ok(t.get("travelRequestId"));
    }

    /** A new draft travel request of the employee's, with no destinations yet. */
    private static JsonObject newTrip(State state, JsonObject user) {
        JsonArray all = Rows.list(state, "travelRequests");
        JsonObject t = new JsonObject();
        t.addProperty("travelRequestId", Rows.nextId(all, "travelRequestId"));
        t.addProperty("employeeCode", Rows.code(user));
        t.addProperty("requestId", 0);
        t.add("destinations", new JsonArray());
        all.add(t);
        return t;
    }

    /**
     * POST /reimbursement/travel/destination: a destination of the employee's draft, which the first destination starts
     * (the form sends travelRequestId 0 then: its save needs a draft with destinations); per diem x days when not given.
     */
    private static void saveDestination(State state, JsonObject cl, StandInServer.Call c) throws IOException {
        JsonObject b = c.json();
        java.util.List<JsonObject> drafts = drafts(state, "travelRequests", c.user);
        if (!b.has("departure") || !b.has("arrival")) { c.error(400, "Enter the departure and arrival"); return; }
        JsonObject t = drafts.isEmpty() ? newTrip(state, c.user) : drafts.get(drafts.size() - 1), r = region(cl, State.str(t, "regionType"), t.has("regionId") ? t.get("regionId").getAsInt() : 0);
        JsonArray dests = t.getAsJsonArray("destinations");
        int id = b.has("ticketInfoId") ? b.get("ticketInfoId").getAsInt() : 0;
        JsonObject old = id > 0 ? Rows.find(dests, "ticketInfoId", id) : null;
        if (old != null) dests.remove(old);
        int next = 1;
        for (JsonElement x : Rows.list(state, "travelRequests")) next = Math.max(next, Rows.nextId(x.getAsJsonObject().getAsJsonArray("destinations"), "ticketInfoId"));
        b.addProperty("ticketInfoId", old != null ? id : next);
        if (!b.has("totalAmount")) {
            long days = ChronoUnit.DAYS.between(LocalDate.parse(State.str(b.getAsJsonObject("departure"), "date").substring(0, 10)), LocalDate.parse(State.str(b.getAsJsonObject("arrival"), "date").substring(0, 10))) + 1;
            JsonObject total = new JsonObject();
            total.addProperty("amount", (r == null ? 0 : r.get("perdiem").getAsDouble()) * days);
            b.add("totalAmount", total);
        }
        dests.add(b);
        Rows.done(c, "Saved");
    }

    /** One of the employee's destinations by the path's ticketInfoId, or null after answering 404. */
    private static JsonObject destination(State state, StandInServer.Call c) throws IOException {
        for (JsonElement x : Rows.list(state, "travelRequests")) {
            JsonObject t = x.getAsJsonObject(), d = Rows.find(t.getAsJsonArray("destinations"), "ticketInfoId", Rows.lastId(c));
            JsonObject who = state.employee(t.get("employeeCode").getAsInt()); // the requester, or their manager approving it
            if (d != null && (Rows.code(who) == Rows.code(c.user) || who.get("managerCode").getAsInt() == Rows.code(c.user))) return d;
        }
        c.error(404, "No such destination");
        return null;
    }
}
