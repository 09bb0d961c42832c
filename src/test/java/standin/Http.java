package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.URI;
import java.util.Map;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Test helper: signs an employee in through the sign-in stand-in and calls the company API as them. */
final class Http {
    static final String API = "https://acme-hcm.example";
    private static final OkHttpClient client = new OkHttpClient();
    final String token;

    private Http(String token) { this.token = token; }

    /** Authorization code with PKCE (plain), then the token request. */
    static Http as(String login) throws IOException {
        String redirect = StandInServer.authorize(API + "/identity/connect/authorize?client_id=hcmv3-android&redirect_uri=com.obladex.hcmv3:/oauth2redirect"
                + "&response_type=code&scope=openid&code_challenge=verifier-0123456789&code_challenge_method=plain", login);
        String code = StandInServer.query(URI.create(redirect).getRawQuery()).get("code");
        RequestBody form = new FormBody.Builder().add("grant_type", "authorization_code").add("code", code).add("client_id", "hcmv3-android")
                .add("redirect_uri", "com.obladex.hcmv3:/oauth2redirect").add("code_verifier", "verifier-0123456789").build();
        try (Response r = client.newCall(new Request.Builder().url(API + "/identity/connect/token").post(form).build()).execute()) {
            return new Http(JsonParser.parseString(r.body().string()).getAsJsonObject().get("access_token").getAsString());
        }
    }

    /** The "data" of the answer; fails on an HTTP error. */
    JsonElement call(String method, String path, Object body, Map<String, String> headers) throws IOException {
        Request.Builder b = new Request.Builder().url(path.startsWith("https:") ? path : API + path).header("Authorization", "Bearer " + token);
        headers.forEach(b::header);
        RequestBody rb = body == null ? null : RequestBody.create(body instanceof byte[] ? (byte[]) body : body.toString().getBytes(), MediaType.get("application/json"));
        b.method(method, rb == null && method.matches("POST|PUT") ? RequestBody.create(new byte[0]) : rb);
        try (Response r = client.newCall(b.build()).execute()) {
            String text = r.body().string();
            if (!r.isSuccessful()) throw new IOException(r.code() + " " + text);
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() && e.getAsJsonObject().has("data") ? e.getAsJsonObject().get("data") : e;
        }
    }

    JsonElement get(String path) throws IOException { return call("GET", path, null, Map.of()); }

    JsonElement post(String path, Object body) throws IOException { return call("POST", path, body, Map.of()); }
}
