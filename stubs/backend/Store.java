package backend;

import static backend.StubBackend.decrypt;
import static backend.StubBackend.encrypt;
import static backend.StubBackend.error;
import static backend.StubBackend.now;
import static backend.StubBackend.num;
import static backend.StubBackend.o;
import static backend.StubBackend.randomHex;
import static backend.StubBackend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/** The stand-in's in-memory state, seeded from stubs/backend/seed.json (or -Dbackend.seed=FILE). */
final class Store {
    final JsonObject seed;
    final Map<Integer, JsonObject> campaigns = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new LinkedHashMap<>();
    private final Set<String> revoked = new LinkedHashSet<>();
    private final Map<String, User> wallets = new LinkedHashMap<>();
    /** Images uploaded (profile pictures, survey and chat photos), by path on storage.example. */
    final Map<String, StubBackend.Part> uploads = new LinkedHashMap<>();
    /** The SMS/push outbox: every OTP sent, by phone number or user id. */
    final Map<String, List<String>> outbox = new LinkedHashMap<>();
    final AtomicInteger seq = new AtomicInteger(1000);
    /** Help, review and reply posts by thread ("campaign:12", "help:samsung:U1001", "comments:<RowKey>"). */
    final Map<String, List<JsonObject>> threads = new LinkedHashMap<>();

    /** A member. Profile fields are kept under the app's ProfileModel keys. */
    static final class User {
        final String id;
        String uuid = "", username = "", password = "", walletToken, phone = "";
        long level;
        int points;
        /** The welcome dashboard's edition the resume answer gives this member (0: none). */
        long welcomePageTimes;
        boolean verified;
        final JsonObject profile = new JsonObject();
        final JsonObject consent = o("TermAndCondition", "0", "DataPrivacy", "0", "MarketingOption", "0");
        final Set<Integer> likes = new LinkedHashSet<>();
        final List<Integer> cart = new ArrayList<>();
        final List<JsonObject> purchases = new ArrayList<>();
        final List<JsonObject> notifications = new ArrayList<>();
        final Map<String, JsonObject> cards = new LinkedHashMap<>();
        final Map<String, JsonObject> stampCards = new LinkedHashMap<>();
        /** Badges unlocked (ids), and those the next login or resume answer hands on. */
        final Set<String> badges = new LinkedHashSet<>();
        final List<JsonObject> newBadges = new ArrayList<>();
        long joinDate = now();

        User(String id) {
            this.id = id;
        }
    }

    Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("campaigns")) {
            JsonObject c = e.getAsJsonObject();
            campaigns.put(c.get("ID").getAsInt(), c);
        }
        // a run of campaigns made from one template, numbered after its ID ("{n}" in the name)
        JsonObject g = seed.getAsJsonObject("generated");
        for (int n = 1; g != null && n <= num(g, "count"); n++) {
            JsonObject c = g.getAsJsonObject("template").deepCopy();
            c.addProperty("ID", c.get("ID").getAsInt() + n);
            c.addProperty("Name", str(c, "Name").replace("{n}", String.valueOf(n)));
            campaigns.put(c.get("ID").getAsInt(), c);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject s = e.getAsJsonObject();
            User u = newUser(str(s, "uuid"));
            u.username = str(s, "username");
            u.password = str(s, "password");
            u.points = (int) num(s, "points");
            u.level = num(s, "level");
            u.phone = str(s, "Contact_Number");
            u.verified = s.has("verified") && s.get("verified").getAsBoolean();
            u.welcomePageTimes = num(s, "welcome_page_times");
            for (String k : s.keySet()) {
                if (Character.isUpperCase(k.charAt(0))) u.profile.add(k, s.get(k));
            }
        }
    }

    static Store load() throws Exception {
        String file = System.getProperty("backend.seed", "stubs/backend/seed.json");
        try (Reader in = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            return new Store(StubBackend.GSON.fromJson(in, JsonObject.class));
        }
    }

    // ---------------------------------------------------------------- users and sessions

    synchronized User newUser(String uuid) {
        JsonObject d = seed.getAsJsonObject("newUser");
        User u = new User("U" + seq.incrementAndGet());
        u.uuid = uuid;
        u.points = (int) num(d, "points");
        u.level = num(d, "level");
        u.walletToken = "tw-" + randomHex(12);
        u.profile.addProperty("Locale", "1054");
        u.profile.addProperty("NotificationEnable", true);
        for (JsonElement e : seed.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("RowKey", "N" + seq.incrementAndGet());
            n.addProperty("CreateTime", now());
            n.addProperty("IsRead", false);
            u.notifications.add(n);
        }
        users.put(u.id, u);
        wallets.put(u.walletToken, u);
        return u;
    }

    synchronized User byUuid(String uuid) {
        for (User u : users.values()) if (!uuid.isEmpty() && u.uuid.equals(uuid)) return u;
        return null;
    }

    synchronized User byUsername(String name) {
        for (User u : users.values()) if (!name.isEmpty() && u.username.equalsIgnoreCase(name)) return u;
        return null;
    }

    /** A new session for the user: the plain token (answers carry it encrypted). */
    synchronized String newSession(User u) {
        String token = "tb-" + randomHex(12);
        sessions.put(token, u);
        return token;
    }

    synchronized User sessionUser(String token) {
        return sessions.get(token);
    }

    synchronized void revoke(String token) {
        if (sessions.remove(token) != null) revoked.add(token);
    }

    synchronized void deleteUser(User u) {
        sessions.values().removeIf(x -> x == u);
        wallets.values().removeIf(x -> x == u);
        users.remove(u.id);
    }

    /** The plain token of "Authorization: token X" (X plain or AES-encrypted), "" when absent. */
    static String token(StubBackend.Req r) {
        return plainToken(r.header("Authorization").replaceFirst("(?i)^token\\s*", "").trim());
    }

    static String plainToken(String t) {
        if (t.isEmpty() || t.startsWith("tb-") || t.startsWith("tw-")) return t;
        String plain = decrypt(t);
        return plain == null ? t : plain;
    }

    /** The caller's user: 401 without a known token, 409 id 1905 for a session that was ended. */
    synchronized User user(StubBackend.Req r) {
        String t = token(r);
        if (revoked.contains(t)) throw error(409, "1905", "Token expired");
        User u = sessions.get(t);
        if (u == null) throw error(401, "401", "Unauthorized");
        return u;
    }

    /** The caller's user, or null for an anonymous call. */
    synchronized User userOrNull(StubBackend.Req r) {
        return token(r).isEmpty() ? null : user(r);
    }

    /** The wallet owner by wallet token (header, or the token query parameter). */
    synchronized User walletUser(StubBackend.Req r) {
        String t = r.header("Authorization").replaceFirst("(?i)^token\\s*", "").trim();
        User u = wallets.get(t.isEmpty() ? r.q("token") : t);
        if (u == null) throw error(401, "401", "Unauthorized");
        return u;
    }

    /** Wallet and stamp cards need a verified phone number: else 409 id 1201 (the app starts its OTP flow). */
    static void requireVerified(User u) {
        if (!u.verified) throw error(409, "1201", "Please verify your mobile number");
    }

    // ---------------------------------------------------------------- campaigns

    /** A campaign id as received: digits, URL-encoded or AES-encrypted; -1 when unreadable. */
    static int campaignId(String raw) {
        String s = raw == null ? "" : raw.trim();
        if (s.matches("\\d+")) return Integer.parseInt(s);
        try {
            if (s.contains("%")) s = URLDecoder.decode(s, "UTF-8");
        } catch (Exception ignored) {
            // left as it is
        }
        String plain = decrypt(s);
        return plain != null && plain.trim().matches("\\d+") ? Integer.parseInt(plain.trim()) : -1;
    }

    /** The campaign an id names, else 404. */
    JsonObject campaign(String raw) {
        JsonObject c = campaigns.get(campaignId(raw));
        if (c == null) throw error(404, "404", "Campaign not found");
        return c;
    }

    /** The id form the app navigates with (EDHelper.dcp reads it back). */
    static String outId(int id) {
        return encrypt(String.valueOf(id));
    }

    static JsonObject points(User u) {
        return o("points", u.points, "time", now());
    }

    /** The "buzzebees" block of several answers: the points after the action. */
    static JsonObject buzzebees(User u, String description) {
        return o("points", u.points, "updated_points", points(u), "description", description);
    }

    static JsonArray strings(JsonObject o, String k) {
        return o.has(k) ? o.getAsJsonArray(k) : new JsonArray();
    }
}
