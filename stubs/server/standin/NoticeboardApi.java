// Stand-in for the company's HCM server: the server side of NoticeboardAPIInterface (noticeboard/data/network):
// notices grouped by type, a notice's attachment (a small two-page PDF made here: the notice's name, then its text), marking a
// notice read, and consent to it (both kept on the seed's notice: readBy / consentedBy, which AppApi's
// counts and consent list read too).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.List;

final class NoticeboardApi {
    private NoticeboardApi() {}

    private static final String[] DOCUMENT_FIELDS = {"ackMessage", "attachedDocument", "customAckMessage", "documentCode", "documentName", "noticeDocumentId", "noticeDocumentTypeId", "requiredConsents"};

    static void register(State state) {
        for (var e : state.companies()) {
            String host = State.host(e.getAsJsonObject(), "serviceProvider");
            StandInServer.route(host, "GET", "/noticeboard", false, c -> notices(state, c));
            StandInServer.route(host, "GET", "/noticeboard/attachment/*", false, c -> attachmentOrConsent(state, c));
            StandInServer.route(host, "POST", "/noticeboard/read", false, c -> {
                JsonObject n = Rows.find(Rows.list(state, "notices"), "noticeDocumentId", c.json().get("noticeDocumentId").getAsInt());
                if (n == null) { c.error(404, "No such notice"); return; }
                mark(n, "readBy", c.user);
                Rows.done(c, "Saved");
            });
            StandInServer.route(host, "PUT", "/noticeboard/attachment/consent/*", false, c -> {
                JsonObject n = Rows.find(Rows.list(state, "notices"), "documentCode", Rows.lastId(c));
                if (n == null) { c.error(404, "No such notice"); return; }
                mark(n, "readBy", c.user);
                mark(n, "consentedBy", c.user);
                Rows.done(c, "Accepted");
            });
        }
    }

    private static void mark(JsonObject notice, String key, JsonObject user) {
        if (!notice.has(key)) notice.add(key, new JsonArray());
        if (!notice.getAsJsonArray(key).contains(user.get("employeeCode"))) notice.getAsJsonArray(key).add(user.get("employeeCode"));
    }

    /** [Notice{noticeDocumentTypeId, noticeDocumentTypeName, noticeDocuments[NoticeDocument]}], types with notices only. */
    private static void notices(State state, StandInServer.Call c) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement t : Rows.list(state, "noticeTypes")) {
            JsonArray docs = new JsonArray();
            for (JsonElement n : Rows.list(state, "notices"))
                if (n.getAsJsonObject().get("noticeDocumentTypeId").equals(t.getAsJsonObject().get("noticeDocumentTypeId"))) {
                    JsonObject d = new JsonObject();
                    for (String k : DOCUMENT_FIELDS) d.add(k, n.getAsJsonObject().get(k));
                    docs.add(d);
                }
            if (docs.isEmpty()) continue;
            JsonObject o = t.getAsJsonObject().deepCopy();
            o.add("noticeDocuments", docs);
            out.add(o);
        }
        c.ok(out);
    }

    /** GET attachment/{documentCode}: the Attachment with the PDF; GET attachment/consent/{documentCode}: the signed-in employee's consent. */
    private static void attachmentOrConsent(State state, StandInServer.Call c) throws IOException {
        JsonObject n = Rows.find(Rows.list(state, "notices"), "documentCode", Rows.lastId(c));
        if (n == null) { c.error(404, "No such notice"); return; }
        JsonObject d = new JsonObject();
        if (c.ex.getRequestURI().getRawPath().contains("/consent/")) {
            d.add("documentCode", n.get("documentCode"));
            d.add("noticeDocumentId", n.get("noticeDocumentId"));
            d.add("requiredConsents", n.get("requiredConsents"));
            d.addProperty("accepted", n.has("consentedBy") && n.getAsJsonArray("consentedBy").contains(c.user.get("employeeCode")));
            c.ok(d);
            return;
        }
        byte[] pdf = PayslipPdfApi.pdf(List.of(State.str(n, "documentName")), List.of(State.str(n, "text")));
        String now = LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        d.addProperty("commonDocumentId", "DOC-" + n.get("documentCode").getAsInt());
        d.addProperty("contentType", "application/pdf");
        d.addProperty("createdBy", 0);
        d.addProperty("createdDate", now);
        d.addProperty("deleted", false);
        d.addProperty("deletedBy", 0);
        d.addProperty("deletedDate", now);
        d.add("documentCode", n.get("documentCode"));
        d.addProperty("fileContent", Base64.getEncoder().encodeToString(pdf));
        d.addProperty("fileExtension", ".pdf");
        d.add("fileName", com.google.gson.JsonParser.parseString(State.str(n, "attachedDocument")).getAsJsonArray().get(0).getAsJsonObject().get("DocumentName"));
        d.addProperty("fileSize", pdf.length);
        d.add("fileTitle", n.get("documentName"));
        d.add("noticeDocumentId", n.get("noticeDocumentId"));
        d.addProperty("status", true);
        d.addProperty("updatedBy", 0);
        d.addProperty("updatedDate", now);
        c.ok(d);
    }
}
