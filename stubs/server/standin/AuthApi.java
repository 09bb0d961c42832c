// Stand-in for the global API (company code -> the company's URLs) and the company server's account
// endpoints: the server side of AuthAPIInterface (auth/data/network/AuthAPIInterface.kt).
package standin;

import com.google.gson.JsonObject;
import java.io.IOException;

final class AuthApi {
    private AuthApi() {}

    static void register(State state) {
        StandInServer.route(state.globalHost(), "GET", "/account/getbycompanycode", true, c -> companyUrls(state, c));
        for (var e : state.companies()) {
            JsonObject co = e.getAsJsonObject();
            StandInServer.route(State.host(co, "serviceProvider"), "GET", State.path(co, "serviceProvider") + "/account/sysusers", false, c -> sysUser(state, c));
            String reset = State.path(co, "serviceProvider") + "/account/resetpassword/";
            StandInServer.route(State.host(co, "serviceProvider"), "GET", reset + "mobilenumber", true, c -> mobileNumber(state, co, c));
            StandInServer.route(State.host(co, "serviceProvider"), "PUT", reset + "mobilenumbervalidation", true, c -> sendCode(state, co, c));
            StandInServer.route(State.host(co, "serviceProvider"), "POST", reset + "reset", true, c -> resetPassword(state, co, c));
        }
    }

    /** doGetAPIURL: GlobalResponse {Error, Status, Data{ServiceProvider, ContentProvider, IdentityProvider, AcrConfigs{Idp, Tenant}}}. */
    private static void companyUrls(State state, StandInServer.Call c) throws IOException {
        String code = c.query().getOrDefault("companyCode", "").trim();
        if (!"3.0".equals(c.query().get("api-version"))) { globalError(c, 400, "Unsupported api-version"); return; }
        JsonObject co = code.isEmpty() ? null : state.company(code);
        if (co == null) { globalError(c, 404, "Invalid company code"); return; }
        JsonObject acr = new JsonObject();
        acr.addProperty("Idp", State.str(co, "acrIdp"));
        acr.addProperty("Tenant", State.str(co, "acrTenant"));
        JsonObject data = new JsonObject();
        data.addProperty("CompanyCode", State.str(co, "companyCode"));
        data.addProperty("CompanyName", State.str(co, "name"));
        for (String k : new String[] {"ServiceProvider", "ContentProvider", "IdentityProvider"})
            data.addProperty(k, State.str(co, Character.toLowerCase(k.charAt(0)) + k.substring(1)));
        data.add("AcrConfigs", acr);
        JsonObject o = new JsonObject();
        o.addProperty("Error", false);
        o.addProperty("Status", 200);
        o.add("Data", data);
        c.send(200, o);
    }

    /** The global API's error body, the second shape SafeApiRequest reads: {"Error":{"Message"}}. */
    private static void globalError(StandInServer.Call c, int status, String message) throws IOException {
        JsonObject e = new JsonObject();
        e.addProperty("Message", message);
        JsonObject o = new JsonObject();
        o.add("Error", e);
        o.addProperty("Status", status);
        c.send(status, o);
    }

    /** fetchUserInfo (account/sysusers): the signed-in employee as LoginActivity's "sysuser" branch reads it. */
    private static void sysUser(State state, StandInServer.Call c) throws IOException {
        JsonObject u = c.user, co = state.companyOf(u);
        JsonObject sysUser = new JsonObject();
        sysUser.addProperty("employeeCode", u.get("employeeCode").getAsInt());
        sysUser.addProperty("userName", State.str(u, "login"));
        sysUser.addProperty("firstName", State.str(u, "firstName"));
        sysUser.addProperty("lastName", State.str(u, "lastName"));
        sysUser.addProperty("designationName", State.str(u, "designation"));
        sysUser.addProperty("imagePath", State.str(u, "imagePath"));
        sysUser.addProperty("dbSchemaCode", State.str(co, "dbSchemaCode"));
        JsonObject tenant = new JsonObject();
        tenant.addProperty("tenantCodeName", State.str(co, "tenantCodeName"));
        JsonObject data = new JsonObject();
        data.add("sysUser", sysUser);
        data.add("sysTenant", tenant);
        data.addProperty("encryptDbSchemaCode", State.str(co, "encryptDbSchemaCode"));
        data.addProperty("permissionString", State.str(state.role(u), "permissions"));
        data.addProperty("legislativeCode", State.str(co, "legislativeCode"));
        c.ok(data);
    }

    /** The employee a reset-password step names (username) in the company whose tenant the TenantCode header gives; null after an error answer. */
    private static JsonObject resetUser(State state, JsonObject co, StandInServer.Call c, String login) throws IOException {
        JsonObject u = state.employeeByLogin(login == null ? "" : login.trim());
        if (!State.str(co, "acrTenant").equalsIgnoreCase(String.valueOf(c.ex.getRequestHeaders().getFirst("TenantCode")).trim())
                || u == null || state.companyOf(u) != co) { c.error(404, "User not found"); return null; }
        return u;
    }

    /** doGetMobileNumber: the user's mobile number, all but its last three digits hidden. */
    private static void mobileNumber(State state, JsonObject co, StandInServer.Call c) throws IOException {
        JsonObject u = resetUser(state, co, c, c.query().get("username"));
        if (u == null) return;
        String n = State.str(u, "number");
        c.ok(new com.google.gson.JsonPrimitive(n.substring(0, n.length() - 3).replaceAll("\\d", "*") + n.substring(n.length() - 3)));
    }

    /** doSendVerifyCode: the number given must be the user's (digits compared); a new code is kept on the employee (the SMS). */
    private static void sendCode(State state, JsonObject co, StandInServer.Call c) throws IOException {
        JsonObject b = c.json(), u = resetUser(state, co, c, State.str(b, "username"));
        if (u == null) return;
        if (!State.str(u, "number").replaceAll("\\D", "").endsWith(State.str(b, "userMobileNumber").replaceAll("\\D", "")) || State.str(b, "userMobileNumber").isBlank()) {
            c.error(400, "The mobile number does not match"); return;
        }
        u.addProperty("resetCode", String.valueOf(100000 + new java.security.SecureRandom().nextInt(900000)));
        c.ok(new com.google.gson.JsonPrimitive("sent"));
    }

    /** doResetPassword: the code sent must match; the new password is kept and the code used up. */
    private static void resetPassword(State state, JsonObject co, StandInServer.Call c) throws IOException {
        JsonObject b = c.json(), u = resetUser(state, co, c, State.str(b, "username"));
        if (u == null) return;
        if (!u.has("resetCode") || !State.str(u, "resetCode").equals(State.str(b, "code"))) { c.error(400, "Invalid verification code"); return; }
        u.remove("resetCode");
        u.addProperty("password", State.str(b, "password"));
        c.ok(new JsonObject());
    }
}
