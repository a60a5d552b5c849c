/*
 * Serves the account side of a stub HTTP backend: each route registered in routes() reads the
 * request and answers from the shared Store. The login routes resolve or create a User and go
 * through login(), which opens or resumes a session and hands out the version gate, points and any
 * badges queued since the last answer. One-time codes travel from sendOtp to checkOtp through the
 * otps map and the store's outbox, which the stub/sms route reads back. The otps, webTokens,
 * serials and tracking maps are each read and written under their own lock.
 */
package backend;

import static backend.StubBackend.arr;
import static backend.StubBackend.decrypt;
import static backend.StubBackend.encrypt;
import static backend.StubBackend.error;
import static backend.StubBackend.now;
import static backend.StubBackend.num;
import static backend.StubBackend.o;
import static backend.StubBackend.randomDigits;
import static backend.StubBackend.randomHex;
import static backend.StubBackend.randomLetters;
import static backend.StubBackend.str;

import backend.Store.User;
import backend.StubBackend.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Auth, resume and version, OTP, profile, points and cart count, PDPA consent, address, user tracking. */
final class AccountApi {
    private final Store s;
    /** OTPs sent, by refcode: number, code, expiry, user (or null). */
    private final Map<String, Object[]> otps = new LinkedHashMap<>();
    /** SCS web-login tokens, by value. */
    private final Map<String, User> webTokens = new LinkedHashMap<>();
    /** Serial/IMEI pairs logged per user; user-tracking lines. */
    final Map<String, String> serials = new LinkedHashMap<>();
    final List<JsonObject> tracking = new ArrayList<>();

    /** ProfileModel keys written by profile-update form fields. */
    private static final String[][] PROFILE_FIELDS = {
        {"contact_number", "Contact_Number"}, {"firstname", "FirstName"}, {"lastname", "LastName"},
        {"gender", "Gender"}, {"birthdate", "BirthDate"}, {"email", "Email"}, {"address", "Address"},
        {"Zipcode", "Zipcode"}, {"subdistrict_code", "SubDistrictCode"}, {"subdistrict_name", "SubDistrictName"},
        {"district_code", "DistrictCode"}, {"district_name", "DistrictName"}, {"province_code", "ProvinceCode"},
        {"province_name", "ProvinceName"}, {"Interests", "Interests"}, {"locale", "Locale"},
        {"shippingfirstname", "ShippingFirstName"}, {"shippinglastname", "ShippingLastName"},
        {"shipping_address", "ShippingAddress"}, {"shipping_zipcode", "ShippingZipcode"},
        {"shipping_province_code", "ShippingProvinceCode"}, {"shipping_province_name", "ShippingProvinceName"},
        {"shipping_district_code", "ShippingDistrictCode"}, {"shipping_district_name", "ShippingDistrictName"},
        {"shipping_subdistrict_code", "ShippingSubDistrictCode"}, {"shipping_subdistrict_name", "ShippingSubDistrictName"},
    };

    AccountApi(Store s) {
        this.s = s;
    }

    void routes(StubBackend b) {
        b.on("GET", "api/auth/version", r -> version(r.q("client_version")));
        b.on("POST", "api/auth/device_resume", r -> login(s.user(r), Store.token(r), r));
        // When the uuid value is empty, the member is keyed by mac_address instead.
        b.on("POST", "api/auth/device_login", r -> login(byKey(r.any("uuid").isEmpty() ? r.f("mac_address") : r.f("uuid")), null, r));
        // Social logins are stored under a prefixed key, 'fb:' or 'line:' plus the token, so the
        // same token always maps back to the same member.
        b.on("POST", "api/auth/login", r -> login(facebookMember(required(r, "access_token")), null, r));
        b.on("POST", "api/auth/line_login", r -> login(byKey("line:" + required(r, "line_access_token")), null, r));
        // Both password routes answer with the same login body; a wrong username or password is a
        // 401 before any session is made.
        b.on("POST", "api/auth/bzbs_login|api/merchant/login", r -> login(checkPassword(r), null, r));
        b.on("POST", "api/auth/logout", r -> {
            s.revoke(Store.token(r));
            return o("success", true);
        });
        b.on("POST", "api/imei/login", r -> {
            // The web token is a random hex string of its own, not the session token; webUser()
            // maps it back to the member.
            String t = randomHex(16);
            synchronized (webTokens) {
                webTokens.put(t, checkPassword(r));
            }
            return o("t", t);
        });
        b.on("POST", "api/log/serial", r -> {
            // Both values arrive encrypted; if either fails to decrypt (null), the call fails with
            // 400 and nothing is logged.
            String serial = decrypt(r.f("serial")), imei = decrypt(r.f("imei"));
            if (serial == null || imei == null) throw error(400, "400", "Invalid serial");
            User u = s.userOrNull(r);
            synchronized (serials) {
                // One entry per serial: a later log of the same serial replaces the earlier one,
                // giving '<imei> 7' for a member with id 7, or the bare imei when the caller has
                // no session.
                serials.put(serial, imei + (u == null ? "" : " " + u.id));
            }
            return o("success", true);
        });
        b.on("GET", "api/profile/{email}/forget_password", r -> {
            for (User u : s.users.values()) {
                // Email is matched without regard to case; nothing is sent, and the call only
                // tells whether such a member exists.
                if (str(u.profile, "Email").equalsIgnoreCase(r.p(0))) return o("success", true);
            }
            throw error(404, "404", "UserNotFound");
        });

        // The login screen announces a login before it has a session: no member, no number to text.
        b.on("GET", "api/auth/notiotp", r -> s.userOrNull(r) == null && Store.token(r).isEmpty()
                ? o("refcode", randomLetters(4)) : sendOtp(s.user(r), s.user(r).phone, r.q("channel")));
        b.on("POST", "auth/otp|api/auth/otp", r -> {
            String number = r.f("contact_number");
            // With the length fixed at ten, the number must be one '0' or '+' followed by nine
            // digits: '0812345678' passes, while '812345678' or '+66812345678' fails with id 2092.
            if (!number.matches("[0+]+\\d{9}") || number.length() != 10) throw error(409, "2092", "Invalid contact number");
            return sendOtp(s.userOrNull(r), number, r.f("channel"));
        });
        b.on("POST", "api/auth/bzbs_authen", r -> {
            User u = s.user(r);
            // The code must have gone to the very number being confirmed, since checkOtp compares
            // it with the number the OTP was sent to.
            checkOtp(r, r.f("contact_number"));
            u.phone = r.f("contact_number");
            u.verified = true;
            u.profile.addProperty("Contact_Number", u.phone);
            return o("token", Store.token(r), "ewallet_token", u.walletToken, "userLevel", u.level);
        });
        b.on("POST", "api/auth/change_authen", r -> {
            User u = s.user(r);
            // the app asks the OTP on the member's current number, then sends the new one
            checkOtp(r, u.phone);
            u.phone = r.f("contact_number");
            u.verified = true;
            u.profile.addProperty("Contact_Number", u.phone);
            // Cards keep their own copy of the authenticated number, so each card is updated under
            // the store's lock.
            synchronized (s) {
                for (JsonObject c : u.cards.values()) c.addProperty("authen_contact_number", u.phone);
            }
            return o("success", true, "token", Store.token(r), "ewallet_token", u.walletToken);
        });
        b.on("GET", "stub/sms", r -> {
            synchronized (s.outbox) {
                // Messages for a number nothing was sent to come back as an empty array.
                return arr(s.outbox.getOrDefault(r.q("to"), new ArrayList<>()).stream().map(StubBackend::j)::iterator);
            }
        });

        b.on("GET", "api/profile|api/profile/me", r -> withToken(profile(s.user(r)), r));
        b.on("POST", "api/profile|api/profile/me|api/profile/me/shipping/?", r -> {
            User u = s.user(r);
            // Only the fields present in the request are written, each under its profile key from
            // PROFILE_FIELDS; absent ones keep their value.
            for (String[] kv : PROFILE_FIELDS) {
                if (r.f.containsKey(kv[0])) u.profile.addProperty(kv[1], r.f(kv[0]));
            }
            if (r.f.containsKey("notification")) u.profile.addProperty("NotificationEnable", Boolean.parseBoolean(r.f("notification")));
            // A new, different number clears verified until an OTP confirms it again; sending the
            // current number leaves verified as it was.
            if (r.f.containsKey("contact_number") && !r.f("contact_number").equals(u.phone)) {
                u.phone = r.f("contact_number");
                u.verified = false;
            }
            // An upload under 'data' is kept in the store's uploads at 'profile/<id>'.
            if (r.files.containsKey("data")) s.uploads.put("profile/" + u.id, r.files.get("data"));
            return withToken(profile(u), r);
        });
        b.on("POST", "api/profile/clear", r -> {
            s.deleteUser(s.user(r));
            return o("success", true);
        });
        b.on("GET", "api/profile/me/updated_points", r -> Store.points(s.user(r)));
        b.on("GET", "api/cart/count", r -> o("cart_count", s.user(r).cart.size(), "campaign", null));

        b.on("GET|POST", "api/consent", r -> {
            User u = s.user(r);
            // Each flag is read from its lowercase name ('termandcondition' for TermAndCondition)
            // and kept only when it is '0' or '1'; any other value, or none, leaves the stored
            // flag, so a call with no values just reads them back.
            for (String k : new String[] {"TermAndCondition", "DataPrivacy", "MarketingOption"}) {
                String v = r.f(k.toLowerCase());
                if (v.equals("0") || v.equals("1")) u.consent.addProperty(k, v);
            }
            return u.consent;
        });

        b.on("GET", "api/main/postcode", r -> {
            JsonArray rows = new JsonArray();
            // Every seeded postcode row whose ZipCode equals the query is returned, so an unknown
            // code yields an empty array.
            for (JsonElement e : s.seed.getAsJsonArray("postcodes")) {
                if (str(e.getAsJsonObject(), "ZipCode").equals(r.q("zip_code"))) rows.add(e);
            }
            return rows;
        });

        b.on("POST", "api/usertrack/log", r -> {
            synchronized (tracking) {
                // The whole map of request values is stored as one JSON object; the GET below
                // filters these by uuid.
                tracking.add(StubBackend.GSON.toJsonTree(r.f).getAsJsonObject());
            }
            return o("success", true);
        });
        // what was recorded from one device (its uuid)
        b.on("GET", "api/usertrack/log", r -> {
            JsonArray rows = new JsonArray();
            synchronized (tracking) {
                for (JsonObject t : tracking) if (str(t, "uuid").equals(r.q("uuid"))) rows.add(t);
            }
            return rows;
        });
        // Answers 204 with an empty text body whatever is sent.
        b.on("GET|POST", "matomo.php", r -> new StubBackend.Resp(204, "text/plain", new byte[0]));
    }

    // ---------------------------------------------------------------- auth

    /** The version gate: the client's version against the seed's minimum and latest ones. */
    JsonObject version(String clientVersion) {
        // A deep copy, so the flags added below and welcome()'s edition never change the seed.
        JsonObject v = s.seed.getAsJsonObject("version").deepCopy();
        // The first run of dot-separated digits is the version: 'app 2.3.1-beta' gives '2.3.1'.
        // With no digits at all, the client is allowed and not told of a new version.
        Matcher m = Pattern.compile("(\\d+(?:\\.\\d+)*)").matcher(clientVersion);
        String ver = m.find() ? m.group(1) : null;
        // allow_use holds when the client is at or above min_version; has_new_version when it is
        // strictly below latest_version.
        v.addProperty("allow_use", ver == null || compare(ver, str(v, "min_version")) >= 0);
        v.addProperty("has_new_version", ver != null && compare(ver, str(v, "latest_version")) < 0);
        return v;
    }

    /** A member flagged for a welcome dashboard gets its edition in the version block. */
    private static JsonObject welcome(JsonObject version, User u) {
        // Only a positive count is added; 0 leaves the key out of the answer.
        if (u.welcomePageTimes > 0) version.addProperty("welcome_page_times", u.welcomePageTimes);
        return version;
    }

    private static int compare(String a, String b) {
        // Compares dotted numbers part by part as integers, padding the shorter with zeros: '1.2'
        // against '1.10' compares 2 with 10 and is below, and '1.2' equals '1.2.0'. A part that is
        // not a number throws NumberFormatException.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /** Device-style logins: the user bound to this device or social id, made on first sight. */
    private User byKey(String key) {
        // An empty key, or a bare prefix such as 'fb:' with nothing after it, is refused before
        // any member is made.
        if (key.isEmpty() || key.endsWith(":")) throw error(400, "400", "Missing device id");
        // Lookup and creation share the store's lock, so they are not interleaved with other calls
        // that lock the store.
        synchronized (s) {
            User u = s.byUuid(key);
            return u != null ? u : s.newUser(key);
        }
    }

    /** The member of a Facebook token, made on first sight with the Graph identity's name and email. */
    private User facebookMember(String token) {
        User u = byKey("fb:" + token);
        // The identity is fetched only while the member has no FirstName, that is on first sight;
        // later logins with the token keep any edited name.
        if (!u.profile.has("FirstName")) {
            JsonObject me = FacebookApi.identity(token);
            // The name splits at its first space: 'First Middle Last' gives FirstName 'First' and
            // LastName 'Middle Last'; a single word leaves LastName empty.
            u.profile.addProperty("FirstName", str(me, "name").replaceFirst(" .*", ""));
            u.profile.addProperty("LastName", str(me, "name").replaceFirst("^\\S+ ?", ""));
            u.profile.addProperty("Email", str(me, "email"));
        }
        return u;
    }

    private User checkPassword(Req r) {
        User u = s.byUsername(required(r, "username"));
        if (u == null) throw error(401, "401", "UserNotFound");
        // An unknown username and a wrong password both answer 401, with different messages.
        if (!u.password.equals(r.f("password"))) throw error(401, "401", "Invalid username or password");
        return u;
    }

    private static String required(Req r, String k) {
        // An empty value fails with 400 and a message naming the key, such as 'Missing username'.
        if (r.f(k).isEmpty()) throw error(400, "400", "Missing " + k);
        return r.f(k);
    }

    /** The LoginFacebookModel answer: a new session (or the resumed one), token and userId encrypted. */
    private JsonObject login(User u, String token, Req r) {
        // A resume passes the session it already has; the other login routes pass null and get a
        // new one.
        if (token == null) token = s.newSession(u);
        // The device locale replaces the stored one on each login that sends it; a contact number
        // is only taken when the member has none yet.
        if (!r.f("device_locale").isEmpty()) u.profile.addProperty("Locale", r.f("device_locale"));
        if (!r.f("contact_number").isEmpty() && u.phone.isEmpty()) u.phone = r.f("contact_number");
        // The Locale profile value must be numeric, since it is parsed as an int. newBadges() runs
        // while this answer is built, so this login is the one that drains the queued badges.
        JsonObject answer = o("token", encrypt(token), "userId", encrypt(u.id), "userLevel", u.level,
                "locale", Integer.parseInt(str(u.profile, "Locale")), "sponsorId", 70, "appId", r.f("app_id"),
                "uuid", u.uuid, "joinDate", u.joinDate, "cart_count", u.cart.size(),
                "version", welcome(version(r.f("client_version")), u),
                "detail", o("ewallet_token", u.walletToken, "contact_number", u.phone),
                "updated_points", Store.points(u),
                "buzzebees", o("points", u.points, "updated_points", Store.points(u), "badges", newBadges(u)));
        return answer;
    }

    /** The badges unlocked since the last login or resume answer; each is handed on once. */
    private JsonArray newBadges(User u) {
        synchronized (s) {
            // Building the array and emptying the queue happen under the store's lock, so a
            // redeem, which queues badges under the same lock, cannot slip one in between and have
            // it cleared unsent.
            JsonArray a = StubBackend.arr(u.newBadges);
            u.newBadges.clear();
            return a;
        }
    }

    // ---------------------------------------------------------------- OTP

    private JsonObject sendOtp(User u, String number, String channel) {
        // A member without a number gets id 1201, the same id redeem gives when an OTP is due but
        // none is sent.
        if (number.isEmpty()) throw error(409, "1201", "Please verify your mobile number");
        // Each send makes a fresh four-letter refcode and six-digit code; earlier refcodes for the
        // number stay valid until they expire or are used.
        String ref = randomLetters(4), code = randomDigits(6);
        synchronized (otps) {
            // The entry expires at now() + 300, the same instant returned as expiredate.
            otps.put(ref, new Object[] {number, code, now() + 300, u});
        }
        synchronized (s.outbox) {
            // The text is queued in the store's outbox under the number, which is what the
            // stub/sms route reads back.
            s.outbox.computeIfAbsent(number, k -> new ArrayList<>()).add("OTP " + code + " (ref " + ref + ") " + channel);
        }
        return o("refcode", ref, "expiredate", now() + 300);
    }

    /** 409 id 2091 for a wrong OTP, 2092 for an unknown or expired refcode or another number. */
    void checkOtp(Req r, String number) {
        Object[] otp;
        synchronized (otps) {
            otp = otps.get(r.f("refcode"));
        }
        // An unknown refcode, a passed expiry or a code sent to another number all give id 2092;
        // only after these is the code itself compared, giving 2091.
        if (otp == null || (long) otp[2] < now() || !otp[0].equals(number)) {
            throw error(409, "2092", "OTP expired or unknown");
        }
        // A wrong code leaves the entry in place, so the member can retry with the same refcode
        // until it expires; a right one removes it, so each refcode works once.
        if (!otp[1].equals(r.f("otp"))) throw error(409, "2091", "Incorrect OTP");
        synchronized (otps) {
            otps.remove(r.f("refcode"));
        }
    }

    // ---------------------------------------------------------------- profile

    /** The profile's Token: the caller's session, encrypted as the login gives it (the language update stores it back). */
    private static JsonObject withToken(JsonObject p, Req r) {
        p.addProperty("Token", encrypt(Store.token(r)));
        return p;
    }

        private JsonObject profile(User u) {
        // Built on a deep copy, so the derived keys below never land in the stored profile.
        JsonObject p = u.profile.deepCopy();
        p.addProperty("UserId", u.id);
        // DisplayName is trimmed, so a member with only a first name gets 'First' without a
        // trailing space.
        p.addProperty("DisplayName", (str(p, "FirstName") + " " + str(p, "LastName")).trim());
        // Contact_Number always reflects the member's phone field, whatever the stored profile
        // holds.
        p.addProperty("Contact_Number", u.phone);
        p.addProperty("TermAndCondition", str(u.consent, "TermAndCondition"));
        p.addProperty("DataPrivacy", str(u.consent, "DataPrivacy"));
        p.add("updated_points", Store.points(u));
        // Unlike the login answer, this block's badges are always empty and the badge queue is
        // left alone.
        p.add("buzzebees", o("points", u.points, "updated_points", Store.points(u), "badges", new JsonArray()));
        return p;
    }

    /** The user an SCS web token stands for (web pages read it). */
    User webUser(String t) {
        // An unknown token gives null.
        synchronized (webTokens) {
            return webTokens.get(t);
        }
    }
}
