package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.Security;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend servers (the loyalty API, the wallet/stamp API, the OTP, help,
 * notification, tracking, image and page hosts: the ~36 {@code *.example} hosts the app calls with
 * fixed https URLs, which cannot be reached here). One small HTTPS server on 127.0.0.1:443 serves
 * them all by path: a JVM hosts file maps every host to 127.0.0.1 and a trust store holds this
 * server's certificate (both made by scripts/net-setup.sh into target/net/).
 *
 * <p>It does the work on in-memory state seeded from stubs/backend/seed.json: users, sessions,
 * points, campaigns, redemptions, likes, cart, OTPs, stamps, cards and balances, notifications,
 * badges (unlocked by a redemption, handed on once in the next login or resume answer) and
 * help/review threads. Campaign ids and session tokens travel AES-encrypted the way the app's
 * EDHelper reads and writes them. Two routes stand for the other side of real-world flows that no
 * app call makes: {@code GET /stub/sms?to=<number>} (the SMS/push outbox holding the OTPs sent) and
 * {@code POST /stub/pos/charge} (a merchant terminal charging a wallet pay code).
 *
 * <p>Run on its own: {@code java -cp target/classes:$(cat target/cp.txt) backend.StubBackend
 * [port [keystore.p12 [password]]]} (defaults 443, target/net/server.p12, changeit).
 */
public final class StubBackend implements AutoCloseable {
    static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    final Store store;
    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Object[]> routes = new ArrayList<>();
    public final String kind;

    private StubBackend(HttpServer server, String kind, Store store) {
        this.server = server;
        this.kind = kind;
        this.store = store;
        AccountApi account = new AccountApi(store);
        account.routes(this);
        new CampaignApi(store, account).routes(this);
        new WalletApi(store).routes(this);
        new ChatApi(store).routes(this);
        new FacebookApi().routes(this);
        new PageApi(store).routes(this);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /**
     * HTTPS on port of the loopback address that the backend hosts resolve to (the hosts file of
     * scripts/net-setup.sh), else 127.0.0.1. In a Robolectric JVM Conscrypt becomes provider #1 once a test has
     * set up, and the JDK's own TLS engine then fails to initialise: so the server runs on Conscrypt
     * when it is installed, else on SunJSSE with one engine made at once (build-recipe/net/FINDINGS.md).
     */
    public static StubBackend start(int port, String p12, char[] password, Store store) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(p12)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        String tls = Security.getProvider("Conscrypt") != null ? "Conscrypt" : "SunJSSE";
        SSLContext ctx = SSLContext.getInstance("TLS", tls);
        ctx.init(kmf.getKeyManagers(), null, null);
        ctx.createSSLEngine().setUseClientMode(false);
        InetAddress ip;
        try {
            ip = InetAddress.getByName("api.example");
        } catch (java.net.UnknownHostException e) {
            ip = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
        }
        HttpsServer https = HttpsServer.create(new InetSocketAddress(ip, port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ctx));
        return new StubBackend(https, "https/" + tls, store);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        String p12 = args.length > 1 ? args[1] : "target/net/server.p12";
        String pass = args.length > 2 ? args[2] : "changeit";
        StubBackend s = start(port, p12, pass.toCharArray(), Store.load());
        System.out.println("backend stand-in: " + s.kind + " on " + s.server.getAddress());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** methods: "GET", "POST|DELETE", "*"; pattern: path without leading '/', {x} = one segment, {x+} = the rest. */
    void on(String methods, String pattern, Handler h) {
        String re = pattern.replaceAll("\\{\\w+\\+\\}", "(.+)").replaceAll("\\{\\w+\\}", "([^/]+)");
        routes.add(new Object[] {methods, Pattern.compile(re), h});
    }

    private void handle(HttpExchange ex) {
        Resp resp;
        Req r = null;
        try {
            r = new Req(ex);
            synchronized (store) { // one request at a time works on the state
                resp = dispatch(r);
            }
        } catch (ApiError e) {
            resp = Resp.json(e.status, o("error", o("id", e.id, "code", e.status, "message", e.getMessage())));
        } catch (Exception | Error e) {
            e.printStackTrace();
            resp = Resp.json(500, o("error", o("id", "500", "code", 500, "message", String.valueOf(e))));
        }
        try {
            if (!Boolean.getBoolean("backend.quiet")) {
                System.out.println("backend: " + ex.getRequestMethod() + " " + (r == null ? "" : r.host + "/" + r.path)
                        + " -> " + resp.status);
            }
            ex.getResponseHeaders().set("Content-Type", resp.type);
            ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(resp.body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private Resp dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Object[] route : routes) {
            Matcher m = ((Pattern) route[1]).matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            String methods = (String) route[0];
            if (!methods.equals("*") && !("|" + methods + "|").contains("|" + r.method + "|")) continue;
            r.groups = new String[m.groupCount()];
            for (int i = 0; i < r.groups.length; i++) r.groups[i] = m.group(i + 1);
            Object out = ((Handler) route[2]).handle(r);
            return out instanceof Resp ? (Resp) out : Resp.json(200, out == null ? new JsonObject() : (JsonElement) out);
        }
        throw pathKnown ? new ApiError(405, "405", "Method not allowed") : new ApiError(404, "404", "Not found: " + r.path);
    }

    // ---------------------------------------------------------------- request / response

    /** A request: module routes ({@code modules/<m>/x}) are read as {@code api/x} with {@link #module} set. */
    static final class Req {
        final String method, host, rawPath;
        String path, module = "";
        final Map<String, String> q = new LinkedHashMap<>(), f = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        final Map<String, List<String>> headers;
        String[] groups = new String[0];

        Req(HttpExchange ex) throws Exception {
            method = ex.getRequestMethod();
            headers = ex.getRequestHeaders();
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "" : h.replaceFirst(":\\d+$", "");
            rawPath = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            path = percentDecode(rawPath);
            Matcher m = Pattern.compile("modules/([^/]+)/(.*)").matcher(path);
            if (m.matches()) {
                module = m.group(1);
                path = "api/" + m.group(2);
            }
            parseForm(ex.getRequestURI().getRawQuery(), q);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), f);
            }
        }

        String p(int i) {
            return groups[i];
        }

        String q(String k) {
            return q.getOrDefault(k, "");
        }

        String f(String k) {
            return f.getOrDefault(k, "");
        }

        /** A form field, else the query parameter of that name. */
        String any(String k) {
            return f.containsKey(k) ? f.get(k) : q(k);
        }

        String header(String k) {
            List<String> v = headers.get(k);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        private static void parseForm(String s, Map<String, String> into) throws Exception {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4).replaceFirst("\r\n$", "");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (file.find()) {
                    Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                    files.put(name.group(1), new Part(file.group(1), ct.find() ? ct.group(1) : "application/octet-stream", bytes));
                } else {
                    f.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }
    }

    static final class Part {
        final String filename, type;
        final byte[] bytes;

        Part(String filename, String type, byte[] bytes) {
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final class Resp {
        final int status;
        final String type;
        final byte[] body;

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Resp json(int status, JsonElement e) {
            return new Resp(status, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An error answered as {@code {"error":{"id":..,"code":..,"message":..}}}, the body ErrorAction reads. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String id;

        ApiError(int status, String id, String message) {
            super(message);
            this.status = status;
            this.id = id;
        }
    }

    static ApiError error(int status, String id, String message) {
        return new ApiError(status, id, message);
    }

    // ---------------------------------------------------------------- shared helpers

    /** A JSON object from key/value pairs (String, Number, Boolean, JsonElement or null values). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || str(o, k).isEmpty() ? 0 : e.getAsLong();
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    static String randomLetters(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append((char) ('A' + RANDOM.nextInt(26)));
        return sb.toString();
    }

    private static String percentDecode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length()) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                out.write(c);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- the app's id/token encoding (EDHelper)

    private static final byte[] AES_KEY = Base64.getDecoder().decode("SdLRWsHUTAku4RQUM4yDdXdvEyrrPqkQhL+0grc3eaw=");
    private static final byte[] AES_IV = Base64.getDecoder().decode("CDkz4exGZr/0bBXusbGa5Q==");

    /** AES/CBC/PKCS7 + Base64 without line breaks: what EDHelper.dcp reads back. */
    static String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY, "AES"), new IvParameterSpec(AES_IV));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Inverse of EDHelper.ecp/ecpPost (URL decoding already done); null when it is not such a value. */
    static String decrypt(String cipherText) {
        try {
            String b64 = cipherText.replaceAll("[\\r\\n]", "").trim().replace(' ', '+');
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY, "AES"), new IvParameterSpec(AES_IV));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(b64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
