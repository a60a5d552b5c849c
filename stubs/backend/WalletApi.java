package backend;

import static backend.Store.outId;
import static backend.StubBackend.error;
import static backend.StubBackend.now;
import static backend.StubBackend.num;
import static backend.StubBackend.o;
import static backend.StubBackend.randomDigits;
import static backend.StubBackend.str;

import backend.Store.User;
import backend.StubBackend.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stamp cards, wallet and member cards, pay codes and their status, balances, history, top-up, places. */
final class WalletApi {
    private final Store s;
    /** Pay codes issued: code -> {user, cardId, mode, expires, result, amount}. */
    private final Map<String, JsonObject> codes = new LinkedHashMap<>();
    private final Map<String, User> codeOwners = new LinkedHashMap<>();
    private final Set<String> usedTopups = new LinkedHashSet<>();

    WalletApi(Store s) {
        this.s = s;
    }

    void routes(StubBackend b) {
        b.on("GET", "api/stamp", r -> {
            User u = s.walletUser(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("stamps")) out.add(stamp(u, e.getAsJsonObject()));
            return out;
        });
        b.on("POST", "stamp/create", r -> {
            User u = s.walletUser(r);
            Store.requireVerified(u);
            JsonObject st = find("stamps", "issuer", r.f("issuer"));
            synchronized (s) {
                return o("cardId", str(u.stampCards.computeIfAbsent(str(st, "stampId"),
                        k -> o("cardId", "SC" + s.seq.incrementAndGet(), "currentQuantity", 0)), "cardId"));
            }
        });
        b.on("GET", "stamp/{stampId}/profile", r -> {
            User u = s.walletUser(r);
            JsonObject st = find("stamps", "stampId", r.p(0));
            JsonObject p = stamp(u, st);
            if (!r.q("cardId").isEmpty() && !r.q("cardId").equals(str(p, "cardId"))) throw error(404, "404", "Card not found");
            JsonArray campaigns = new JsonArray();
            for (JsonElement e : Store.strings(st, "rewards")) {
                JsonObject reward = e.getAsJsonObject();
                JsonObject c = s.campaigns.get(reward.get("campaign").getAsInt());
                campaigns.add(o("id", outId(c.get("ID").getAsInt()), "qty", reward.get("qty"), "img_url", str(c, "FullImageUrl")));
            }
            p.add("campaigns", campaigns);
            JsonArray others = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("stamps")) {
                JsonObject o = e.getAsJsonObject();
                if (o != st) others.add(o("name", str(o, "name"), "description", str(o, "description"), "imageUrl", str(o, "imageUrl")));
            }
            p.add("otherStamps", others);
            p.add("otherPromotions", Store.strings(st, "otherPromotions"));
            return p;
        });
        b.on("POST", "stamp/{stampId}/renew", r -> {
            User u = s.walletUser(r);
            synchronized (s) {
                JsonObject card = u.stampCards.get(r.p(0));
                JsonObject st = find("stamps", "stampId", r.p(0));
                if (card == null || !str(card, "cardId").equals(r.f("cardId"))) throw error(404, "404", "Card not found");
                if (num(card, "currentQuantity") < num(st, "maxQuantity")) throw error(409, "4105", "The stamp card is not full yet");
                card.addProperty("currentQuantity", 0);
                return stamp(u, st);
            }
        });
        b.on("GET", "api/place", r -> places(r));

        b.on("GET", "api/card", r -> {
            User u = s.walletUser(r);
            JsonArray out = new JsonArray();
            for (JsonObject c : u.cards.values()) {
                if ((r.q("issuer").isEmpty() || r.q("issuer").equals(str(c, "issuer")))
                        && (r.q("cardtype").isEmpty() || r.q("cardtype").equals(str(c, "cardtype")))) {
                    out.add(card(c));
                }
            }
            // user_all: also the cards the member may still activate, with an empty cardId
            for (JsonElement e : s.seed.getAsJsonArray("cards")) {
                JsonObject t = e.getAsJsonObject();
                if (r.q("mode").equals("user_all") && !u.cards.containsKey(str(t, "issuer"))
                        && (r.q("issuer").isEmpty() || r.q("issuer").equals(str(t, "issuer")))
                        && (r.q("cardtype").isEmpty() || r.q("cardtype").equals(str(t, "cardtype")))) {
                    JsonObject c = t.deepCopy();
                    c.addProperty("cardId", "");
                    out.add(c);
                }
            }
            return out;
        });
        b.on("POST", "membercard/verify_authen", r -> {
            User u = s.walletUser(r);
            Store.requireVerified(u);
            return o("result", "success", "contact_number", u.phone);
        });
        b.on("POST", "wallet/create", r -> {
            User u = s.walletUser(r);
            Store.requireVerified(u);
            return o("cardId", str(giveCard(s, u, r.f("issuer")), "cardId"));
        });
        b.on("GET", "wallet/paycode", r -> {
            User u = s.walletUser(r);
            JsonObject card = anyCard(u, r.q("cardId"));
            String code = randomDigits(10);
            synchronized (codes) {
                codes.put(code, o("cardId", str(card, "cardId"), "mode", r.q("mode").isEmpty() ? "pay" : r.q("mode"),
                        "expires", now() + 300, "result", "pending", "amount", 0));
                codeOwners.put(code, u);
            }
            return o("result", "success", "code", code, "expirein", 300, "code_format", "CODE_128");
        });
        b.on("GET", "wallet/pay_status", r -> {
            s.walletUser(r);
            synchronized (codes) {
                JsonObject c = codes.get(r.q("code"));
                if (c == null) throw error(404, "404", "Code not found");
                if (str(c, "result").equals("pending")) {
                    if (num(c, "expires") >= now()) throw error(409, "4110", "Waiting for payment");
                    c.addProperty("result", "failed");
                }
                return o("result", str(c, "result"), "amount", c.get("amount"));
            }
        });
        b.on("POST", "stub/pos/charge", r -> charge(r.f("code"), Double.parseDouble(r.f("amount")), r.f("merchant")));
        b.on("GET", "wallet/balance", r -> {
            JsonObject c = card(anyCard(s.walletUser(r), r.q("cardId")));
            c.add("balance", c.get("amount")); // the pager takes the balance from this key
            return c;
        });
        // a card not activated yet asks with an empty id (card//history): 404, not the page route
        b.on("GET", "card/([^/]*)/history", r -> {
            JsonObject c = anyCard(s.walletUser(r), r.p(0));
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement h : Store.strings(c, "history")) {
                if (r.q("type").isEmpty() || r.q("type").equals("all") || r.q("type").equals(str(h.getAsJsonObject(), "type"))) rows.add(h);
            }
            Collections.reverse(rows);
            return StubBackend.arr(rows);
        });
        b.on("POST", "wallet/topup", r -> {
            User u = s.walletUser(r);
            JsonObject c = anyCard(u, r.f("cardId"));
            JsonElement amount = s.seed.getAsJsonObject("topupCodes").get(r.f("code"));
            if (amount == null) throw error(409, "4106", "Invalid top-up code");
            synchronized (s) {
                if (!usedTopups.add(r.f("code"))) throw error(409, "4107", "This top-up code was already used");
                c.addProperty("amount", c.get("amount").getAsDouble() + amount.getAsDouble());
                history(c, "topup", "code", amount.getAsDouble(), "");
                return card(c);
            }
        });
    }

    /** The member's card of the issuer, made from the seed's card the first time (wallet/create, a member card's redeem). */
    static JsonObject giveCard(Store s, User u, String issuer) {
        JsonObject template = find(s, "cards", "issuer", issuer);
        synchronized (s) {
            JsonObject c = u.cards.get(issuer);
            if (c == null) {
                c = template.deepCopy();
                c.addProperty("cardId", "C" + s.seq.incrementAndGet());
                c.addProperty("expire_date", now() + 2 * 365 * 86400L);
                c.addProperty("authen_contact_number", u.phone);
                c.add("history", new JsonArray());
                u.cards.put(issuer, c);
            }
            return c;
        }
    }

    private JsonObject find(String table, String key, String value) {
        return find(s, table, key, value);
    }

    private static JsonObject find(Store s, String table, String key, String value) {
        for (JsonElement e : s.seed.getAsJsonArray(table)) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        throw error(404, "404", "Not found: " + value);
    }

    /** A stamp (StampModel keys) with this user's card state. */
    private JsonObject stamp(User u, JsonObject st) {
        JsonObject out = st.deepCopy();
        out.remove("rewards");
        out.remove("otherPromotions");
        JsonObject card = u.stampCards.get(str(st, "stampId"));
        out.addProperty("cardId", card == null ? "" : str(card, "cardId"));
        out.addProperty("currentQuantity", card == null ? 0 : num(card, "currentQuantity"));
        return out;
    }

    /** A wallet/member card or a stamp card of this user (pay codes serve both), else 404. */
    private JsonObject anyCard(User u, String cardId) {
        for (JsonObject c : u.cards.values()) if (str(c, "cardId").equals(cardId)) return c;
        for (JsonObject c : u.stampCards.values()) if (str(c, "cardId").equals(cardId)) return c;
        throw error(404, "2100", "Card not found");
    }

    private static JsonObject card(JsonObject c) {
        JsonObject out = c.deepCopy();
        out.remove("history");
        return out;
    }

    private static void history(JsonObject card, String type, String method, double amount, String merchant) {
        card.getAsJsonArray("history").add(o("type", type, "topup_type", type.equals("topup") ? method : "",
                "topup_method", method, "issuerName", str(card, "name"), "merchantName", merchant, "branchName", "",
                "imageUrl", str(card, "imageUrl"), "amount", amount, "timestamp", now(), "disable_refund", true));
    }

    /**
     * The merchant terminal's side of a pay code: a wallet card pays (or is topped up by) the amount;
     * a stamp card gets one stamp per pricePerStamp spent, up to its maximum.
     */
    private JsonObject charge(String code, double amount, String merchant) {
        synchronized (codes) {
            JsonObject c = codes.get(code);
            if (c == null || !str(c, "result").equals("pending") || num(c, "expires") < now()) throw error(404, "404", "Code not found");
            User u = codeOwners.get(code);
            JsonObject card = anyCard(u, str(c, "cardId"));
            synchronized (s) {
                if (card.has("history")) {
                    boolean topup = str(c, "mode").equals("topup");
                    double balance = card.get("amount").getAsDouble();
                    if (!topup && balance < amount) {
                        c.addProperty("result", "failed");
                    } else {
                        card.addProperty("amount", balance + (topup ? amount : -amount));
                        history(card, topup ? "topup" : "pay", "merchant", amount, merchant);
                        c.addProperty("result", "success");
                    }
                } else {
                    for (Map.Entry<String, JsonObject> e : u.stampCards.entrySet()) {
                        if (e.getValue() != card) continue;
                        JsonObject st = find("stamps", "stampId", e.getKey());
                        long add = (long) (amount / Math.max(1, num(st, "pricePerStamp")));
                        card.addProperty("currentQuantity", Math.min(num(st, "maxQuantity"), num(card, "currentQuantity") + add));
                    }
                    c.addProperty("result", "success");
                }
                c.addProperty("amount", amount);
            }
            return o("result", str(c, "result"), "amount", amount);
        }
    }

    /** Places of an agency within distance (metres) of center=lat,lng, nearest first. */
    private JsonArray places(Req r) {
        String[] center = r.q("center").split(",");
        double lat = center.length == 2 ? Double.parseDouble(center[0]) : 0, lng = center.length == 2 ? Double.parseDouble(center[1]) : 0;
        double max = r.q("distance").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(r.q("distance"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (!r.q("agencyId").isEmpty() && !r.q("agencyId").equals(str(p, "agencyId"))) continue;
            JsonObject loc = p.getAsJsonObject("location");
            double d = metres(lat, lng, loc.get("latitude").getAsDouble(), loc.get("longitude").getAsDouble());
            if (center.length == 2 && d > max) continue;
            p.addProperty("distance", Math.round(d));
            hits.add(p);
        }
        hits.sort((a, b) -> Long.compare(a.get("distance").getAsLong(), b.get("distance").getAsLong()));
        return StubBackend.arr(hits);
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
