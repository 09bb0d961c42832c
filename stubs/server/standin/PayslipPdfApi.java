// Stand-in for the company's HCM server: the server side of PayslipPDFAPIInterface (mideria/data/network):
// payslip types, whether a period's payslip may be shown (not on hold), its id, and the payslip itself as
// a small PDF made here from the payslip's lines (Base64 in "fileContent").
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class PayslipPdfApi {
    private PayslipPdfApi() {}

    static void register(State state) {
        for (var e : state.companies()) {
            String host = State.host(e.getAsJsonObject(), "serviceProvider");
            StandInServer.route(host, "GET", "/PaySlip/types", false, c -> c.ok(Rows.list(state, "payslipTypes")));
            StandInServer.route(host, "GET", "/PaySlip/HoldEmployees", false, c -> {
                JsonArray p = PayslipApi.payslips(state, Rows.code(c.user), YearMonth.of(Rows.qi(c, "payPeriodYear"), Rows.qi(c, "payPeriodMonth")), c.query().get("slipType"));
                JsonObject d = new JsonObject();
                d.addProperty("success", p.size() > 0 && !p.get(0).getAsJsonObject().get("onHold").getAsBoolean());
                c.ok(d);
            });
            StandInServer.route(host, "GET", "/PaySlip/month", false, c -> {
                JsonArray p = PayslipApi.payslips(state, Rows.code(c.user), YearMonth.of(Rows.qi(c, "year"), Rows.qi(c, "month")), c.query().get("slipType"));
                if (p.size() == 0) { c.error(404, "No payslip for this month"); return; }
                JsonObject d = new JsonObject();
                d.add("payslipId", p.get(0).getAsJsonObject().get("payslipId"));
                c.ok(d);
            });
            StandInServer.route(host, "GET", "/PaySlip/view", false, c -> view(state, c));
        }
    }

    /** {fileName, fileContent}: the signed-in employee's payslip as a two-page PDF (its lines, then the net pay). */
    private static void view(State state, StandInServer.Call c) throws IOException {
        JsonObject p = null;
        for (JsonElement x : Rows.list(state, "payslips"))
            if (State.str(x.getAsJsonObject(), "payslipId").equals(c.query().get("payslipId")) && x.getAsJsonObject().get("employeeCode").getAsInt() == Rows.code(c.user)) p = x.getAsJsonObject();
        if (p == null) { c.error(404, "No such payslip"); return; }
        YearMonth ym = YearMonth.now().minusMonths(p.get("monthsAgo").getAsInt());
        List<String> lines = new ArrayList<>(List.of("Payslip " + ym + "  " + Rows.name(c.user) + " (" + Rows.code(c.user) + ")", ""));
        for (JsonElement l : p.getAsJsonArray("lines")) {
            JsonObject t = Rows.find(Rows.list(state, "payslipTemplates"), "templateCode", l.getAsJsonObject().get("templateCode").getAsInt());
            lines.add(State.str(t, "transName") + ": " + String.format("%.2f", l.getAsJsonObject().get("amount").getAsDouble()));
        }
        List<String> net = List.of(lines.get(0), "", "Net pay: " + String.format("%.2f", PayslipApi.net(state, p)));
        JsonObject d = new JsonObject();
        d.addProperty("fileName", State.str(p, "payslipId") + ".pdf");
        d.addProperty("fileContent", Base64.getEncoder().encodeToString(pdf(lines, net)));
        c.ok(d);
    }

    /** A valid PDF (Helvetica, A4) with one page per list, each showing its lines. */
    @SafeVarargs
    static byte[] pdf(List<String>... pages) {
        List<String> objects = new ArrayList<>(List.of("<< /Type /Catalog /Pages 2 0 R >>", "", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"));
        StringBuilder kids = new StringBuilder();
        for (List<String> lines : pages) {
            StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL");
            for (String l : lines) text.append(" (").append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
            text.append(" ET");
            kids.append(objects.size() + 1).append(" 0 R ");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents " + (objects.size() + 2) + " 0 R /Resources << /Font << /F1 3 0 R >> >> >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages.length + " >>");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
