// Stand-in for the company's HCM server, the global API and the sign-in service: their data, in memory,
// seeded from seed.json at each start (companies, employees with roles and managers, menus), plus what
// requests add (sign-in codes, tokens, registered devices, and each feature's records).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URI;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class State {
    /** A sign-in: the employee, the client it was issued to and when the access token expires. */
    public record Session(int employeeCode, String clientId, String refreshToken, long expiresAtMillis) {}
    /** An authorization code waiting for the token request. */
    record Grant(int employeeCode, String clientId, String redirectUri, String nonce, String challenge, String method, String scope) {}

    public final JsonObject seed;
    public final Map<String, Session> accessTokens = new ConcurrentHashMap<>();
    public final Map<String, Integer> refreshTokens = new ConcurrentHashMap<>();
    /** Push registrations: device token to employee code. */
    public final Map<String, Integer> devices = new ConcurrentHashMap<>();
    /** Requests waiting for an approver (each: objectId, employeeCode, approverCode, status); features add them. */
    public final java.util.List<JsonObject> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    final Map<String, Grant> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    State(JsonObject seed) { this.seed = seed; }

    public String globalHost() { return str(seed, "globalApiHost"); }

    public JsonArray companies() { return seed.getAsJsonArray("companies"); }

    public JsonObject company(String code) {
        for (JsonElement c : companies()) if (str(c.getAsJsonObject(), "companyCode").equalsIgnoreCase(code)) return c.getAsJsonObject();
        return null;
    }

    /** The company whose API or identity URL is on this host. */
    public JsonObject companyByHost(String host) {
        for (JsonElement c : companies())
            if (host.equals(host(c.getAsJsonObject(), "serviceProvider")) || host.equals(host(c.getAsJsonObject(), "identityProvider"))) return c.getAsJsonObject();
        return null;
    }

    public JsonObject employee(int code) {
        for (JsonElement e : seed.getAsJsonArray("employees")) if (e.getAsJsonObject().get("employeeCode").getAsInt() == code) return e.getAsJsonObject();
        return null;
    }

    public JsonObject employeeByLogin(String login) {
        for (JsonElement e : seed.getAsJsonArray("employees")) if (str(e.getAsJsonObject(), "login").equalsIgnoreCase(login)) return e.getAsJsonObject();
        return null;
    }

    /** The employee's approver (their manager), or null. */
    public JsonObject manager(JsonObject employee) {
        JsonElement m = employee.get("managerCode");
        return m == null || m.isJsonNull() ? null : employee(m.getAsInt());
    }

    public JsonObject role(JsonObject employee) { return seed.getAsJsonObject("roles").getAsJsonObject(str(employee, "role")); }

    public JsonObject companyOf(JsonObject employee) { return company(str(employee, "company")); }

    /** The employee an "Authorization: Bearer <token>" header signs in, if the token is live and of this host's company. */
    public JsonObject userForBearer(String header, String host) {
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        Session s = accessTokens.get(header.substring(7).trim());
        if (s == null || s.expiresAtMillis < System.currentTimeMillis()) return null;
        JsonObject user = employee(s.employeeCode);
        return user != null && companyOf(user) == companyByHost(host) ? user : null;
    }

    /** Ends every session of this employee. */
    public void signOut(int employeeCode) {
        accessTokens.values().removeIf(s -> s.employeeCode == employeeCode);
        refreshTokens.values().removeIf(c -> c == employeeCode);
    }

    String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String host(JsonObject o, String urlKey) { return URI.create(str(o, urlKey)).getHost(); }

    static String path(JsonObject o, String urlKey) { return URI.create(str(o, urlKey)).getRawPath(); }
}
