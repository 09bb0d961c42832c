// Stand-in for the sign-in service: a plain OpenID Connect provider under each company's
// IdentityProvider URL (discovery, JWKS, authorize, token for authorization_code with PKCE and
// refresh_token, end-session). Tokens are opaque and the company API accepts them as Bearer tokens; ID
// tokens are RS256-signed with a key made at start and published at jwks_uri. The run plays the browser
// through StandInServer.authorize(...), which does what the authorize endpoint does.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.Map;

final class SignIn {
    private static final long TOKEN_SECONDS = 3600;
    private static KeyPair key;

    private SignIn() {}

    static void register(State state) throws GeneralSecurityException {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        key = g.generateKeyPair();
        for (var e : state.companies()) {
            JsonObject co = e.getAsJsonObject();
            String host = State.host(co, "identityProvider"), p = State.path(co, "identityProvider");
            StandInServer.route(host, "GET", p + "/.well-known/openid-configuration", true, c -> c.send(200, discovery(co)));
            StandInServer.route(host, "GET", p + "/.well-known/openid-configuration/jwks", true, c -> c.send(200, jwks()));
            StandInServer.route(host, "GET", p + "/connect/authorize", true, c -> {
                try { c.redirect(authorize(state, c.host, c.query(), null)); }
                catch (IllegalArgumentException ex) { c.error(400, ex.getMessage()); }
            });
            StandInServer.route(host, "POST", p + "/connect/token", true, c -> token(state, co, c));
            StandInServer.route(host, "GET", p + "/connect/endsession", true, c -> endSession(state, co, c));
        }
    }

    private static JsonObject discovery(JsonObject co) {
        String iss = State.str(co, "identityProvider");
        JsonObject d = new JsonObject();
        d.addProperty("issuer", iss);
        d.addProperty("authorization_endpoint", iss + "/connect/authorize");
        d.addProperty("token_endpoint", iss + "/connect/token");
        d.addProperty("end_session_endpoint", iss + "/connect/endsession");
        d.addProperty("jwks_uri", iss + "/.well-known/openid-configuration/jwks");
        d.add("response_types_supported", array("code"));
        d.add("subject_types_supported", array("public"));
        d.add("id_token_signing_alg_values_supported", array("RS256"));
        d.add("grant_types_supported", array("authorization_code", "refresh_token"));
        d.add("code_challenge_methods_supported", array("S256", "plain"));
        d.add("token_endpoint_auth_methods_supported", array("none"));
        d.add("scopes_supported", array("openid", "profile", "offline_access", "tenant_code", "employee_code", "webapi"));
        return d;
    }

    private static JsonObject jwks() {
        RSAPublicKey pub = (RSAPublicKey) key.getPublic();
        JsonObject k = new JsonObject();
        k.addProperty("kty", "RSA");
        k.addProperty("use", "sig");
        k.addProperty("alg", "RS256");
        k.addProperty("kid", "stand-in");
        k.addProperty("n", b64(unsigned(pub.getModulus())));
        k.addProperty("e", b64(unsigned(pub.getPublicExponent())));
        JsonObject o = new JsonObject();
        o.add("keys", new JsonArray());
        o.getAsJsonArray("keys").add(k);
        return o;
    }

    /** The authorize step: checks the client, signs the employee in, returns redirect_uri?code=..&state=.. */
    static String authorize(State state, String host, Map<String, String> q, String login) {
        JsonObject co = state.companyByHost(host);
        if (co == null) throw new IllegalArgumentException("no company on " + host);
        JsonObject client = co.getAsJsonObject("client");
        if (!State.str(client, "clientId").equals(q.get("client_id"))) throw new IllegalArgumentException("unknown client_id");
        String redirect = q.get("redirect_uri");
        if (!State.str(client, "redirectUri").equals(redirect)) throw new IllegalArgumentException("redirect_uri not registered");
        String st = q.containsKey("state") ? "&state=" + enc(q.get("state")) : "";
        String sep = redirect.contains("?") ? "&" : "?";
        if (!"code".equals(q.get("response_type"))) return redirect + sep + "error=unsupported_response_type" + st;
        String acr = q.getOrDefault("acr_values", "");
        if (acr.contains("tenant:") && !acr.contains("tenant:" + State.str(co, "acrTenant"))) return redirect + sep + "error=access_denied" + st;
        // Unlike a real sign-in service, which makes the user prove who they are, this stub signs
        // someone in without any credential or login page. It uses the login passed by the run or
        // the request's login_hint, and falls back to the company's signInAs employee. Any such
        // user of the same company is accepted.
        if (login == null) login = q.getOrDefault("login_hint", "");
        if (login.isEmpty()) login = State.str(co, "signInAs");
        JsonObject user = state.employeeByLogin(login);
        if (user == null || state.companyOf(user) != co) return redirect + sep + "error=access_denied" + st;
        String code = state.newToken();
        state.codes.put(code, new State.Grant(user.get("employeeCode").getAsInt(), q.get("client_id"), redirect,
                q.get("nonce"), q.get("code_challenge"), q.getOrDefault("code_challenge_method", "plain"), q.getOrDefault("scope", "")));
        return redirect + sep + "code=" + enc(code) + st;
    }

    private static void token(State state, JsonObject co, StandInServer.Call c) throws IOException {
        Map<String, String> f = c.form();
        String clientId = State.str(co.getAsJsonObject("client"), "clientId");
        if (!clientId.equals(f.get("client_id"))) { oauthError(c, 401, "invalid_client"); return; }
        int employee;
        String nonce = null, scope;
        if ("authorization_code".equals(f.get("grant_type"))) {
            State.Grant g = state.codes.remove(String.valueOf(f.get("code")));
            if (g == null || !g.clientId().equals(clientId) || !g.redirectUri().equals(f.get("redirect_uri")) || !pkce(g, f.get("code_verifier"))) {
                oauthError(c, 400, "invalid_grant");
                return;
            }
            employee = g.employeeCode();
            nonce = g.nonce();
            scope = g.scope();
        } else if ("refresh_token".equals(f.get("grant_type"))) {
            Integer e = state.refreshTokens.get(String.valueOf(f.get("refresh_token")));
            if (e == null || state.companyOf(state.employee(e)) != co) { oauthError(c, 400, "invalid_grant"); return; }
            employee = e;
            scope = f.getOrDefault("scope", "openid profile offline_access tenant_code employee_code webapi");
        } else {
            oauthError(c, 400, "unsupported_grant_type");
            return;
        }
        String refresh = "refresh_token".equals(f.get("grant_type")) ? f.get("refresh_token") : state.newToken();
        String access = state.newToken();
        state.refreshTokens.put(refresh, employee);
        state.accessTokens.put(access, new State.Session(employee, clientId, refresh, System.currentTimeMillis() + TOKEN_SECONDS * 1000));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", TOKEN_SECONDS);
        o.addProperty("refresh_token", refresh);
        o.addProperty("scope", scope);
        o.addProperty("id_token", idToken(state, co, employee, clientId, nonce));
        c.ex.getResponseHeaders().set("Cache-Control", "no-store");
        c.send(200, o);
    }

    private static boolean pkce(State.Grant g, String verifier) {
        if (g.challenge() == null) return true;
        if (verifier == null) return false;
        if ("plain".equals(g.method())) return g.challenge().equals(verifier);
        try {
            return b64(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII))).equals(g.challenge());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String idToken(State state, JsonObject co, int employee, String clientId, String nonce) {
        JsonObject u = state.employee(employee);
        long now = System.currentTimeMillis() / 1000;
        JsonObject h = new JsonObject();
        h.addProperty("alg", "RS256");
        h.addProperty("typ", "JWT");
        h.addProperty("kid", "stand-in");
        JsonObject p = new JsonObject();
        p.addProperty("iss", State.str(co, "identityProvider"));
        p.addProperty("sub", String.valueOf(employee));
        p.addProperty("aud", clientId);
        p.addProperty("iat", now);
        p.addProperty("exp", now + TOKEN_SECONDS);
        if (nonce != null) p.addProperty("nonce", nonce);
        p.addProperty("name", State.str(u, "firstName") + " " + State.str(u, "lastName"));
        p.addProperty("tenant_code", State.str(co, "tenantCodeName"));
        p.addProperty("employee_code", employee);
        String signed = b64(h.toString().getBytes(StandardCharsets.UTF_8)) + "." + b64(p.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initSign(key.getPrivate());
            s.update(signed.getBytes(StandardCharsets.US_ASCII));
            return signed + "." + b64(s.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends the sessions of the employee the (verified) id_token_hint names; returns to the registered post-logout URI. */
    private static void endSession(State state, JsonObject co, StandInServer.Call c) throws IOException {
        Map<String, String> q = c.query();
        String[] t = q.getOrDefault("id_token_hint", "").split("\\.");
        try {
            if (t.length != 3) throw new IllegalArgumentException();
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initVerify(key.getPublic());
            s.update((t[0] + "." + t[1]).getBytes(StandardCharsets.US_ASCII));
            if (!s.verify(Base64.getUrlDecoder().decode(t[2]))) throw new IllegalArgumentException();
        } catch (GeneralSecurityException | RuntimeException e) {
            oauthError(c, 400, "invalid_request");
            return;
        }
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        state.signOut(Integer.parseInt(claims.get("sub").getAsString()));
        String back = q.get("post_logout_redirect_uri");
        if (back != null && back.equals(State.str(co.getAsJsonObject("client"), "postLogoutRedirectUri")))
            c.redirect(back + (q.containsKey("state") ? (back.contains("?") ? "&" : "?") + "state=" + enc(q.get("state")) : ""));
        else {
            JsonObject o = new JsonObject();
            o.addProperty("signedOut", true);
            c.send(200, o);
        }
    }

    private static void oauthError(StandInServer.Call c, int status, String error) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        c.send(status, o);
    }

    private static JsonArray array(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    private static byte[] unsigned(BigInteger i) {
        byte[] b = i.toByteArray();
        return b[0] == 0 ? java.util.Arrays.copyOfRange(b, 1, b.length) : b;
    }

    private static String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
}
