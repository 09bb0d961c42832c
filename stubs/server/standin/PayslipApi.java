// Stand-in for the company's HCM server: the server side of PayslipAPIInterface (payslip/data/network):
// GET /payslip/me?year&month, the signed-in employee's payslip lines as Payslip{template, transaction} (204 when none).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.time.YearMonth;

final class PayslipApi {
    private PayslipApi() {}

    static void register(State state) {
        for (var e : state.companies())
            StandInServer.route(State.host(e.getAsJsonObject(), "serviceProvider"), "GET", "/payslip/me", false, c -> mine(state, c));
    }

    private static void mine(State state, StandInServer.Call c) throws IOException {
        JsonArray out = new JsonArray();
        YearMonth ym = YearMonth.of(Rows.qi(c, "year"), Rows.qi(c, "month"));
        for (JsonElement p : payslips(state, Rows.code(c.user), ym, null))
            for (JsonElement l : p.getAsJsonObject().getAsJsonArray("lines")) {
                JsonObject line = l.getAsJsonObject(), t = Rows.find(Rows.list(state, "payslipTemplates"), "templateCode", line.get("templateCode").getAsInt());
                JsonObject tx = new JsonObject();
                tx.addProperty("amount", line.get("amount").getAsDouble());
                tx.addProperty("employeeCode", Rows.code(c.user));
                tx.addProperty("other", 0);
                tx.addProperty("payPeriodMonth", ym.getMonthValue());
                tx.addProperty("payPeriodYear", ym.getYear());
                tx.addProperty("transHeaderId", p.getAsJsonObject().get("transHeaderId").getAsInt());
                tx.add("transTypeCode", t.get("transTypeCode"));
                tx.add("transactionCode", t.get("templateCode"));
                JsonObject o = new JsonObject();
                o.add("template", t);
                o.add("transaction", tx);
                out.add(o);
            }
        if (out.isEmpty()) c.ex.sendResponseHeaders(204, -1); // no payslip that month
        else c.ok(out);
    }

    /** The employee's payslips of a period (seed "monthsAgo" from this month), of one slip type when given. */
    static JsonArray payslips(State state, int employee, YearMonth ym, String slipType) {
        JsonArray out = new JsonArray();
        for (JsonElement p : Rows.list(state, "payslips")) {
            JsonObject o = p.getAsJsonObject();
            if (o.get("employeeCode").getAsInt() == employee && YearMonth.now().minusMonths(o.get("monthsAgo").getAsInt()).equals(ym)
                    && (slipType == null || slipType.equals(State.str(o, "slipType")))) out.add(o);
        }
        return out;
    }

    /** Net pay of a payslip: "PAY" lines less the others. */
    static double net(State state, JsonObject payslip) {
        double net = 0;
        for (JsonElement l : payslip.getAsJsonArray("lines")) {
            JsonObject t = Rows.find(Rows.list(state, "payslipTemplates"), "templateCode", l.getAsJsonObject().get("templateCode").getAsInt());
            net += ("PAY".equals(State.str(t, "templateType")) ? 1 : -1) * l.getAsJsonObject().get("amount").getAsDouble();
        }
        return net;
    }
}
