// Stand-in for the company's HCM server: the server side of SyveTecAPIInterface (syvetec/data/network): an
// employee's HR inquiries with HR's responses, a response's attachment, and the inquiry's rating.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class ReachHrApi {
    private ReachHrApi() {}

    static void register(State state) {
        for (var e : state.companies()) {
            String host = State.host(e.getAsJsonObject(), "serviceProvider");
            StandInServer.route(host, "GET", "/reachhr/responses", false, c -> responses(state, c));
            StandInServer.route(host, "GET", "/reachhr/attachment", false, c -> attachment(state, c));
            StandInServer.route(host, "POST", "/reachhr/rating", false, c -> rating(state, c));
        }
    }

    /** The signed-in employee's inquiry by its id, or null. */
    private static JsonObject mine(State state, StandInServer.Call c, int id) {
        JsonObject q = Rows.find(Rows.list(state, "inquiries"), "requestId", id);
        return q != null && q.get("employeeCode").getAsInt() == Rows.code(c.user) ? q : null;
    }

    /** [{EmployeeName, EmployeeId, Response, ResponseDate, Attachments[{DocumentId, DocumentName, DocumentType}]}]. */
    private static void responses(State state, StandInServer.Call c) throws IOException {
        JsonObject q = mine(state, c, Rows.qi(c, "requestId"));
        if (q == null) { c.error(404, "No such inquiry"); return; }
        JsonArray out = new JsonArray();
        for (JsonElement x : q.getAsJsonArray("responses")) {
            JsonObject r = x.getAsJsonObject(), by = state.employee(r.get("responderCode").getAsInt()), o = new JsonObject();
            o.addProperty("EmployeeName", Rows.name(by));
            o.addProperty("EmployeeId", String.valueOf(Rows.code(by)));
            o.add("Response", r.get("response"));
            o.add("ResponseDate", r.get("responseDate"));
            JsonArray docs = new JsonArray();
            for (JsonElement d : r.getAsJsonArray("attachments")) {
                JsonObject doc = d.getAsJsonObject().deepCopy();
                doc.remove("text");
                docs.add(doc);
            }
            o.add("Attachments", docs);
            out.add(o);
        }
        c.ok(out);
    }

    /** {fileName, fileContent (Base64)}: an attachment of a response to one of the employee's inquiries. */
    private static void attachment(State state, StandInServer.Call c) throws IOException {
        String id = c.query().getOrDefault("documentId", "");
        for (JsonElement x : Rows.list(state, "inquiries"))
            if (x.getAsJsonObject().get("employeeCode").getAsInt() == Rows.code(c.user))
                for (JsonElement r : x.getAsJsonObject().getAsJsonArray("responses"))
                    for (JsonElement d : r.getAsJsonObject().getAsJsonArray("attachments"))
                        if (d.getAsJsonObject().get("DocumentId").getAsString().equals(id)) {
                            JsonObject o = new JsonObject();
                            o.add("fileName", d.getAsJsonObject().get("DocumentName"));
                            o.addProperty("fileContent", Base64.getEncoder().encodeToString(
                                    d.getAsJsonObject().get("text").getAsString().getBytes(StandardCharsets.UTF_8)));
                            c.ok(o);
                            return;
                        }
        c.error(404, "No such attachment");
    }

    /** {requestId, rating, comment}: kept on the inquiry, which then counts as rated. */
    private static void rating(State state, StandInServer.Call c) throws IOException {
        JsonObject b = c.json(), q = mine(state, c, b.get("requestId").getAsInt());
        if (q == null) { c.error(404, "No such inquiry"); return; }
        q.add("rating", b.get("rating"));
        q.add("ratingComment", b.get("comment"));
        q.addProperty("submitted", true);
        Rows.done(c, "Saved");
    }
}
