// Stand-in for the company's HCM server, the global API and the sign-in service (tests and the start
// launcher only; the app's code never names it). One HTTPS server on 127.0.0.1:443; the run maps the
// hosts the settings name to 127.0.0.1 (jdk.net.hosts.file) and trusts stand-in.p12. Requests are routed
// by Host header, method and path to one handler class per Retrofit interface. See README.md here.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    public static final int PORT = 443;
    static final char[] STORE_PASSWORD = "standin".toCharArray();
    /** The thread that stops a running server when interrupted; found by name from any class loader (Robolectric sandboxes load their own copy). */
    private static final String KEEPER = "stand-in-server";

    /** The base URLs the settings and the company answer point at. */
    public record Urls(String global, String api, String identity) {}

    public interface Handler { void handle(Call call) throws IOException; }

    private static volatile HttpsServer server;
    /** Plain HTTP on port 80: the connectivity check SplashActivity's ReactiveNetwork makes (http://clients3.google.com/generate_204). */
    private static HttpServer http;
    private static Thread keeper;
    private static volatile State state;
    private static Urls urls;
    private static final Map<String, Route> routes = new HashMap<>();

    private record Route(boolean open, Handler handler) {}

    private StandInServer() {}

    /** Starts the server once (seed loaded fresh); later calls return the same URLs until stop(). */
    public static synchronized Urls start() {
        if (server != null) return urls;
        try {
            for (Thread t : Thread.getAllStackTraces().keySet()) if (KEEPER.equals(t.getName())) { t.interrupt(); t.join(10_000); }
            state = new State(JsonParser.parseString(resource("seed.json")).getAsJsonObject());
            routes.clear();
            AuthApi.register(state);
            SignIn.register(state);
            AppApi.register(state);
            // Workflow first: it forgets earlier onSubmit hooks that the features below then add
            Workflow.register(state);
            // leave, things to do, request status, attendance and time (srvA)
            LeaveApi.register(state);
            ThingsToDoApi.register(state);
            RequestStatusApi.register(state);
            TimeSheetApi.register(state);
            TimeApi.register(state);
            FaceApi.register(state);
            WorkSheetApi.register(state);
            // team, directory, claims, learning, recruitment, performance, payslips, notices, my apps, activity feed (srvB)
            TeamApi.register(state);
            DirectoryApi.register(state);
            ScanApi.register(state);
            LearningApi.register(state);
            RecruitmentApi.register(state);
            PerformanceApi.register(state);
            PayslipApi.register(state);
            PayslipPdfApi.register(state);
            NoticeboardApi.register(state);
            AppDashboardApi.register(state);
            ActivityFeedApi.register(state);
            // HR inquiries (syvetec).
            ReachHrApi.register(state);
            server = bind();
            server.setHttpsConfigurator(new HttpsConfigurator(tls()));
            server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in"); t.setDaemon(true); return t; }));
            server.createContext("/", StandInServer::dispatch);
            server.start();
            http = HttpServer.create();
            http.createContext("/generate_204", ex -> { ex.sendResponseHeaders(204, -1); ex.close(); });
            http.setExecutor(server.getExecutor());
            bind(http, 80);
            http.start();
            HttpsServer mine = server;
            keeper = new Thread(() -> { try { Thread.sleep(Long.MAX_VALUE); } catch (InterruptedException e) { if (server == mine) stop(); } }, KEEPER);
            keeper.setDaemon(true);
            keeper.start();
            JsonObject c = state.companies().get(0).getAsJsonObject();
            urls = new Urls("https://" + state.globalHost() + "/", State.str(c, "serviceProvider"), State.str(c, "identityProvider"));
            return urls;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        http.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
        server = null;
        if (keeper != Thread.currentThread()) keeper.interrupt();
        keeper = null;
    }

    /** The in-memory state, for assertions. */
    public static State state() { return state; }

    /** Plays the browser: signs the seed's default user in and returns the redirect URI (code and state). */
    public static String authorize(String authorizationRequestUri) {
        return authorize(authorizationRequestUri, null);
    }

    /** As above for the employee with this login. */
    public static String authorize(String authorizationRequestUri, String login) {
        URI uri = URI.create(authorizationRequestUri);
        return SignIn.authorize(state(), uri.getHost(), query(uri.getRawQuery()), login);
    }

    /** Registers a route; host is a host name, path an exact path or a prefix ending in "*"; one handler per route. */
    static void route(String host, String method, String path, boolean open, Handler h) {
        if (routes.put(host + " " + method + " " + path, new Route(open, h)) != null) throw new IllegalStateException("two handlers for " + method + " " + path);
    }

    // One more process (another worktree's tests) may hold the port for a while: wait for it.
    private static HttpsServer bind() throws IOException, InterruptedException {
        HttpsServer s = HttpsServer.create();
        bind(s, PORT);
        return s;
    }

    private static void bind(HttpServer s, int port) throws IOException, InterruptedException {
        long until = System.currentTimeMillis() + 300_000;
        while (true) {
            try {
                s.bind(new InetSocketAddress("127.0.0.1", port), 50);
                return;
            } catch (BindException e) {
                if (System.currentTimeMillis() > until) throw e;
                Thread.sleep(500);
            }
        }
    }

    private static SSLContext tls() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = StandInServer.class.getResourceAsStream("stand-in.p12")) { ks.load(in, STORE_PASSWORD); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASSWORD);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    static String resource(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(name)) {
            if (in == null) throw new IOException("missing resource standin/" + name);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void dispatch(HttpExchange ex) throws IOException {
        try (ex) {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            String path = ex.getRequestURI().getRawPath();
            String key = host + " " + ex.getRequestMethod() + " ";
            Route r = routes.get(key + path);
            String best = null; // the longest matching prefix route
            for (String k : routes.keySet()) if (r == null && k.endsWith("*") && (key + path).startsWith(k.substring(0, k.length() - 1)) && (best == null || k.length() > best.length())) best = k;
            if (r == null && best != null) r = routes.get(best);
            Call call = new Call(ex, host);
            if (r == null) { call.error(404, "No route for " + ex.getRequestMethod() + " " + path + " on " + host); return; }
            if (!r.open) {
                call.user = state().userForBearer(ex.getRequestHeaders().getFirst("Authorization"), host);
                if (call.user == null) {
                    ex.getResponseHeaders().set("WWW-Authenticate", "Bearer");
                    call.error(401, "Unauthorized");
                    return;
                }
            }
            try {
                r.handler.handle(call);
            } catch (RuntimeException e) {
                call.error(500, String.valueOf(e));
            }
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8);
            m.putIfAbsent(k, i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** One request: its host, parameters, body and signed-in employee; and the ways to answer. */
    public static final class Call {
        final HttpExchange ex;
        final String host;
        JsonObject user;
        private String body;

        Call(HttpExchange ex, String host) { this.ex = ex; this.host = host; }

        Map<String, String> query() { return StandInServer.query(ex.getRequestURI().getRawQuery()); }

        String body() throws IOException {
            if (body == null) body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            return body;
        }

        Map<String, String> form() throws IOException { return StandInServer.query(body()); }

        JsonObject json() throws IOException {
            JsonElement e = body().isBlank() ? null : JsonParser.parseString(body());
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        void send(int status, JsonElement body) throws IOException {
            byte[] b = body.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, b.length);
            ex.getResponseBody().write(b);
        }

        /** The company API's envelope (DefultObjectResponse / DefultArrayResponse). */
        void ok(JsonElement data) throws IOException {
            JsonObject o = new JsonObject();
            o.addProperty("error", false);
            o.addProperty("status", 200);
            o.add("data", data);
            send(200, o);
        }

        /** An error body in the first shape SafeApiRequest reads: {"error":{"message"}}. */
        void error(int status, String message) throws IOException {
            JsonObject e = new JsonObject();
            e.addProperty("message", message);
            JsonObject o = new JsonObject();
            o.add("error", e);
            o.addProperty("status", status);
            send(status, o);
        }

        void redirect(String location) throws IOException {
            ex.getResponseHeaders().set("Location", location);
            ex.sendResponseHeaders(302, -1);
        }
    }
}
