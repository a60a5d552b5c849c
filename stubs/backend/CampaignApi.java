/*
 * Serves the catalogue side of the stub backend from the shared Store: seeded dashboards, menus
 * and configs, campaign lists and details, likes, shares, cart, redemption, purchase history,
 * draws, notifications and NFC check-ins. Each campaign the app sees is shaped by item(), which
 * detail() extends and which list(), the cart and the menu routes reuse. condition() decides
 * whether a redeem may go ahead, and redeem() turns a passing campaign into a purchase row on the
 * member; the use, verify, history and draw routes later find and update those rows. redeem() also
 * calls AccountApi.checkOtp for campaigns that ask for an OTP.
 */
package backend;

import static backend.Store.outId;
import static backend.StubBackend.error;
import static backend.StubBackend.now;
import static backend.StubBackend.num;
import static backend.StubBackend.o;
import static backend.StubBackend.randomDigits;
import static backend.StubBackend.randomLetters;
import static backend.StubBackend.str;

import backend.Store.User;
import backend.StubBackend.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Dashboards, menus and configs; campaigns, likes, share and cart; redeem and purchases; notifications; NFC. */
final class CampaignApi {
    /**
     * Default page size when no top is given; the purchase history always pages by it.
     */
    private static final int PAGE = 25;
    private final Store s;
    private final AccountApi account;
    /** NFC check-ins already credited: user id + tag. */
    private final Set<String> checkins = new LinkedHashSet<>();
    /** Facebook shares already credited: user id + post id. */
    private final Set<String> shares = new LinkedHashSet<>();
    private static final int SHARE_POINTS = 5;

    CampaignApi(Store s, AccountApi account) {
        this.s = s;
        this.account = account;
    }

    void routes(StubBackend b) {
        b.on("GET", "api/dashboard/{name}", r -> dashboard(named("dashboards", r.p(0)).getAsJsonArray()));
        b.on("GET", "api/campaigncat/menu", r -> named("menus", r.q("config")));
        b.on("GET", "api/campaigncat/menu_campaigns", r -> {
            // Menus are deep-copied so the campaigns added to each never reach the seed.
            JsonArray menus = named("menus", r.q("config")).getAsJsonArray().deepCopy();
            int top = r.q("top").isEmpty() ? PAGE : Integer.parseInt(r.q("top"));
            for (JsonElement m : menus) {
                JsonObject menu = m.getAsJsonObject();
                // Each menu lists the campaigns of its own list_config from the start, with no
                // category or search filter.
                menu.add("campaigns", list(s.userOrNull(r), str(menu, "list_config"), "", "", 0, top));
            }
            return menus;
        });
        // Each alternative of the path has its own name group, so whichever one matched holds the
        // name and the other is null.
        b.on("GET", "config/{name}|api/config/{name}", r -> named("configs", r.p(0) == null ? r.p(1) : r.p(0)));

        b.on("GET", "api/campaign", r -> list(s.userOrNull(r), r.q("config"), r.q("cat"), r.q("q"),
                r.q("skip").isEmpty() ? 0 : Integer.parseInt(r.q("skip")), r.q("top").isEmpty() ? PAGE : Integer.parseInt(r.q("top"))));
        b.on("GET", "api/campaign/detail", r -> detail(s.userOrNull(r), s.campaign(r.q("campaignId"))));
        b.on("POST|DELETE", "api/campaign/{id+}/likes", r -> {
            User u = s.user(r);
            JsonObject c = s.campaign(r.p(0));
            int id = c.get("ID").getAsInt();
            synchronized (s) {
                boolean like = r.method.equals("POST");
                // The counter only moves when the like set changes, so a repeated POST or a DELETE
                // without a like leaves it: with PeopleLike 3, two POSTs give 4 and then 4 again.
                if (like ? u.likes.add(id) : u.likes.remove(id)) c.addProperty("PeopleLike", num(c, "PeopleLike") + (like ? 1 : -1));
                // a like earns no points here, so no "buzzebees" block: the app shows its points popup only for one
                return o("PeopleLike", num(c, "PeopleLike"), "Like", u.likes.contains(id) ? 1 : 0);
            }
        });
        b.on("POST", "api/facebook/share", r -> {
            User u = s.user(r);
            // "<owner>_<post>": the member's id, plain or (after a login not yet resumed) the login answer's encrypted userId
            String owner = r.q("post_id").replaceFirst("_.*", "");
            // A post_id without '_' fails the prefix test and is refused, as is one whose owner is
            // neither the member's id nor decrypts to it.
            if (!r.q("post_id").startsWith(owner + "_") || !(owner.equals(u.id) || u.id.equals(StubBackend.decrypt(owner)))) {
                throw error(400, "400", "Invalid post_id");
            }
            // The key is rebuilt on the plain id, so the same post shared under the plain and the
            // encrypted owner counts once: for id '7', '7_99' gives key '7/7_99'.
            String post = u.id + r.q("post_id").substring(owner.length());
            synchronized (s) {
                // the first share of a campaign earns points (buzzebees.points: what was earned); a repeat earns none
                if (!shares.add(u.id + "/" + post)) return o("id", r.q("post_id"), "condition", "");
                u.points += SHARE_POINTS;
                return o("id", r.q("post_id"), "condition", "", "buzzebees",
                        o("points", SHARE_POINTS, "updated_points", Store.points(u), "description", ""));
            }
        });
        b.on("POST", "api/cart/{id}/add", r -> {
            User u = s.user(r);
            JsonObject c = s.campaign(r.p(0));
            synchronized (s) {
                u.cart.add(c.get("ID").getAsInt());
            }
            return o("cart_count", u.cart.size(), "campaign", item(u, c));
        });

        b.on("POST", "api/campaign/redeem", r -> redeem(s.user(r), s.campaign(r.q("campaignId")), r));
        b.on("POST", "api/campaign/{id+}/redeem", r -> redeem(s.user(r), s.campaign(r.p(0)), r));
        b.on("GET", "api/redeem", r -> purchases(s.user(r), r));
        b.on("POST", "api/redeem/{key}/use", r -> {
            User u = s.user(r);
            synchronized (s) {
                // row() finds the newest purchase with this RedeemKey, or fails with 404.
                JsonObject row = row(u, "RedeemKey", r.p(0));
                // Using a row twice keeps the first UsedDate; the answer is the same either way.
                if (!row.get("IsUsed").getAsBoolean()) {
                    row.addProperty("IsUsed", true);
                    row.addProperty("UsedDate", now());
                }
                return confirm(u, s.campaigns.get(row.get("ID").getAsInt()), row);
            }
        });
        b.on("GET|POST", "api/campaign/{id+}/verify", r -> {
            User u = s.user(r);
            JsonObject c = s.campaign(r.p(0));
            synchronized (s) {
                JsonObject row = row(u, "ID", c.get("ID").getAsString());
                // A POST records the install on the member's latest redemption of the campaign; a
                // GET reports the draw result instead.
                if (r.method.equals("POST")) {
                    row.addProperty("IsInstalledApp", true);
                    row.addProperty("InstalledAppDate", now());
                    return o("success", true);
                }
                return winner(u, c, row);
            }
        });
        b.on("POST", "api/main/log_verify", r -> {
            User u = s.user(r);
            String e = r.f("encrypt");
            JsonObject payload;
            try {
                // The first five characters move to the end before decoding: 'ABCDEFGH' becomes
                // 'FGHABCDE'; a value of five characters or fewer is decoded as it is.
                String b64 = e.length() > 5 ? e.substring(5) + e.substring(0, 5) : e;
                // the app encodes with Android's Base64.DEFAULT, which breaks lines: the MIME decoder skips them
                payload = StubBackend.GSON.fromJson(new String(Base64.getMimeDecoder().decode(b64), StandardCharsets.UTF_8), JsonObject.class);
            } catch (RuntimeException ex) {
                // Any failure to decode or parse, malformed Base64 or JSON alike, ends as one 400.
                throw error(400, "400", "Invalid payload");
            }
            // The payload's token, after Store.plainToken, must equal this request's session
            // token, or the call fails with 400.
            if (!Store.token(r).equals(Store.plainToken(str(payload, "token")))) {
                throw error(400, "400", "Token mismatch");
            }
            synchronized (s) {
                // The payload's campaign_id is compared as text with the rows' ID; no matching
                // redemption gives 404 from row().
                row(u, "ID", str(payload, "campaign_id")).addProperty("IsInstalledApp", true);
            }
            return o("success", true);
        });
        b.on("POST", "api/campaign/{id+}/survey_img", r -> {
            StubBackend.Part img = r.files.get("temp1");
            if (img == null) throw error(400, "400", "Missing image");
            s.campaign(r.p(0));
            // File names come from the store's shared sequence, with '.png' for any content type
            // containing 'png' and '.jpg' for all others.
            String path = "upload/" + s.seq.incrementAndGet() + (img.type.contains("png") ? ".png" : ".jpg");
            s.uploads.put(path, img);
            JsonArray a = new JsonArray();
            a.add(o("imageUrl", "https://storage.example/" + path, "questionId", r.f("questionId")));
            return a;
        });

        b.on("GET", "api/noti", r -> {
            List<JsonObject> list = new ArrayList<>(s.user(r).notifications);
            // A reversed copy puts the last-added notification first without reordering the stored
            // list.
            Collections.reverse(list);
            return StubBackend.arr(list);
        });
        b.on("POST", "api/noti/read", r -> {
            User u = s.user(r);
            // Ids arrive comma-separated; ids that match no notification are ignored, and nothing
            // here marks a notification unread again.
            Set<String> ids = new LinkedHashSet<>(List.of(r.q("ids").split(",")));
            for (JsonObject n : u.notifications) if (ids.contains(str(n, "RowKey"))) n.addProperty("IsRead", true);
            return o("success", true);
        });

        b.on("POST", "api/nfc", r -> {
            User u = s.user(r);
            // The tag's answer comes from the seed by nfc_token; an unknown token is a 404.
            JsonElement tag = s.seed.getAsJsonObject("nfc").get(r.f("nfc_token"));
            if (tag == null) throw error(404, "404", "NFC tag not found");
            JsonObject answer = tag.getAsJsonObject().deepCopy();
            for (JsonElement p : answer.getAsJsonArray("plans")) {
                JsonObject plan = p.getAsJsonObject();
                // A plan's internal campaign number is swapped for the id the app navigates with.
                if (plan.has("campaign")) plan.addProperty("CampaignId", outId(plan.remove("campaign").getAsInt()));
                if (plan.has("points")) {
                    synchronized (s) {
                        // Points for a tag are credited once per member: a second check-in with
                        // the same tag still returns the plans but adds nothing.
                        if (checkins.add(u.id + "/" + r.f("nfc_token"))) u.points += (int) num(plan, "points");
                    }
                }
            }
            answer.addProperty("created_time", now());
            return answer;
        });

        // The lookahead keeps paths ending in /buzz, /picture, /likes, /redeem, /verify or
        // /survey_img out of this detail route, so 'api/campaign/12' shows a detail and
        // 'api/campaign/12/likes' does not match here.
        b.on("GET", "api/campaign/(?!.*/(?:buzz|picture|likes|redeem|verify|survey_img)$)(.+)",
                r -> detail(s.userOrNull(r), s.campaign(r.p(0))));
    }

    private JsonElement named(String table, String name) {
        JsonElement e = s.seed.getAsJsonObject(table).get(name);
        if (e == null) throw error(404, "404", "Not found: " + name);
        return e;
    }

    /** Dashboard tiles; a tile naming a campaign gets its navigation id, tiles of ended campaigns drop out. */
    private JsonArray dashboard(JsonArray tiles) {
        JsonArray out = new JsonArray();
        for (JsonElement e : tiles) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            // Sold-out campaigns drop out as well, and tiles that name no campaign pass through
            // unchanged.
            if (t.has("campaign")) {
                JsonObject c = s.campaigns.get(t.remove("campaign").getAsInt());
                if (c == null || num(c, "ExpireDate") < now() || remaining(c) <= 0) continue;
                t.addProperty("id", outId(c.get("ID").getAsInt()));
            }
            out.add(t);
        }
        return out;
    }

    // ---------------------------------------------------------------- campaigns

    private static long remaining(JsonObject c) {
        // Quantity 10 with 10 sold gives 0, which dashboard() and condition() treat as sold out.
        return num(c, "Quantity") - num(c, "ItemCountSold");
    }

    private int redeemCount(User u, int id) {
        int n = 0;
        // No member means a count of 0.
        if (u != null) for (JsonObject row : u.purchases) if (row.get("ID").getAsInt() == id) n++;
        return n;
    }

    /** A list row (MarketPlaceListModel keys), with the id the app navigates with. */
    JsonObject item(User u, JsonObject c) {
        // A deep copy, so the internal configs and Serials keys can be dropped and the live fields
        // set without touching the stored campaign.
        JsonObject i = c.deepCopy();
        int id = c.get("ID").getAsInt();
        i.remove("configs");
        i.remove("Serials");
        i.addProperty("ID", outId(id));
        i.addProperty("Qty", remaining(c));
        i.addProperty("CurrentDate", now());
        // Time left is rounded up to whole multiples of 86400 and never negative: 1 to 86400 ahead
        // gives 1, 86401 gives 2, and an expired campaign gives 0.
        i.addProperty("DayRemain", Math.max(0, (num(c, "ExpireDate") - now() + 86399) / 86400));
        i.addProperty("RedeemCount", redeemCount(u, id));
        i.addProperty("IsLike", u != null && u.likes.contains(id));
        i.addProperty("Like", u != null && u.likes.contains(id) ? 1 : 0);
        // Buzz counts the store's thread entries for 'campaign:<id>', 0 when there are none.
        i.addProperty("Buzz", s.threads.getOrDefault("campaign:" + id, List.of()).size());
        return i;
    }

    private JsonArray list(User u, String config, String cat, String q, int skip, int top) {
        // a main-screen tab's id is the category of the whole list its tab shows
        boolean tab = false;
        for (Map.Entry<String, JsonElement> m : s.seed.getAsJsonObject("menus").entrySet()) {
            for (JsonElement e : m.getValue().getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                tab |= t.has("dashboard_key") && str(t, "id").equals(cat) && str(t, "list_config").equals(config);
            }
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : s.campaigns.values()) {
            // A campaign must carry this config, match the category unless cat is a tab, contain
            // the search text in its Name ignoring case, and not have expired; sold-out campaigns
            // stay listed.
            if (!Store.strings(c, "configs").contains(new com.google.gson.JsonPrimitive(config))) continue;
            if (!cat.isEmpty() && !tab && !cat.equals(str(c, "CategoryId"))) continue;
            if (!q.isEmpty() && !str(c, "Name").toLowerCase().contains(q.toLowerCase())) continue;
            if (num(c, "ExpireDate") < now()) continue;
            hits.add(item(u, c));
        }
        // Paging clamps to the hits: with 40 hits, skip 30 and top 25 give rows 30 to 39, and skip
        // 50 gives an empty array.
        return StubBackend.arr(hits.subList(Math.min(skip, hits.size()), Math.min(skip + top, hits.size())));
    }

    /** The detail (MarketPlaceDetailModel keys): the user's redeem state and whether the condition passes. */
    private JsonObject detail(User u, JsonObject c) {
        JsonObject d = item(u, c);
        String alert = condition(u, c);
        d.addProperty("IsConditionPass", alert.isEmpty());
        d.addProperty("ConditionAlert", alert);
        JsonArray related = new JsonArray();
        for (JsonObject o : s.campaigns.values()) {
            // Related campaigns share the category, have not expired and exclude this campaign
            // itself, compared by reference.
            if (o != c && str(o, "CategoryId").equals(str(c, "CategoryId")) && num(o, "ExpireDate") >= now()) {
                related.add(o("ID", outId(o.get("ID").getAsInt()), "Name", str(o, "Name"), "FullImageUrl", str(o, "FullImageUrl")));
            }
        }
        d.add("Related", related);
        if (!d.has("Pictures")) d.add("Pictures", new JsonArray());
        if (!d.has("RedeemMedia")) d.addProperty("RedeemMedia", ""); // the app reads it on every detail
        // Anonymous callers get no UpdatedPoint.
        if (u != null) d.add("UpdatedPoint", Store.points(u));
        return d;
    }

    /** Why this user cannot redeem now ("" when they can). */
    private String condition(User u, JsonObject c) {
        int id = c.get("ID").getAsInt();
        // Checks run in this order, so a campaign both expired and sold out reports 'Campaign
        // expired'; an anonymous caller passes once date and stock are fine.
        if (num(c, "ExpireDate") < now()) return "Campaign expired";
        if (remaining(c) <= 0) return "Sold out";
        if (u == null) return "";
        // With RedeemMostPerPerson 2, a member holding two rows for the campaign is refused; 0
        // means no limit.
        if (num(c, "RedeemMostPerPerson") > 0 && redeemCount(u, id) >= num(c, "RedeemMostPerPerson")) return "Redeem limit reached";
        // Only spending campaigns need points: with PointPerUnit 100 and 80 points the member is
        // refused, while a 'get' campaign never is.
        if (!"get".equals(str(c, "PointType")) && u.points < num(c, "PointPerUnit")) return "Not enough points";
        return "";
    }

    // ---------------------------------------------------------------- redeem

    private JsonObject redeem(User u, JsonObject c, Req r) {
        // The whole redeem runs under the store's lock, so the check, the points and the stock
        // count change together with respect to other calls locked on the store.
        synchronized (s) {
            String alert = condition(u, c);
            if (!alert.isEmpty()) {
                // the error ids the app knows (ErrorAction): 1406 points, 1409 sold out, 1410 limit, 2 ended
                String id = alert.startsWith("Not enough") ? "1406" : alert.startsWith("Sold") ? "1409" : alert.startsWith("Redeem") ? "1410" : "2";
                throw error(409, id, alert);
            }
            // Campaigns with Otp above 0 need the code and its refcode; it is checked against the
            // number sent with the request, else the member's stored phone.
            if (num(c, "Otp") > 0) {
                if (r.f("otp").isEmpty()) throw error(409, "1201", "Please verify your mobile number");
                account.checkOtp(r, r.f("contact_number").isEmpty() ? u.phone : r.f("contact_number"));
            }
            if (c.has("Delivered") && c.get("Delivered").getAsBoolean() && r.f("address").isEmpty()) {
                throw error(409, "4104", "Shipping address required");
            }
            // A 'get' campaign adds PointPerUnit and any other type takes it away: 200 points with
            // PointPerUnit 50 give 150, or 250 for 'get'.
            u.points += (int) ("get".equals(str(c, "PointType")) ? num(c, "PointPerUnit") : -num(c, "PointPerUnit"));
            c.addProperty("ItemCountSold", num(c, "ItemCountSold") + 1);
            JsonObject row = new JsonObject();
            for (String k : new String[] {"ID", "Name", "AgencyName", "FullImageUrl", "PointPerUnit", "PricePerUnit", "PointType",
                    "InterfaceDisplay", "Condition", "PrivilegeMessage", "Website", "InstallPackageName", "VerifyTypeAndroid", "InstallAppUrl", "Delivered"}) {
                // Only the listed keys the campaign has are copied into the purchase row.
                if (c.has(k)) row.add(k, c.get(k));
            }
            row.addProperty("Type", Integer.parseInt(str(c, "Type")));
            row.addProperty("AgencyID", num(c, "AgencyId"));
            row.addProperty("CategoryID", num(c, "CategoryId"));
            // ItemNumber comes from the shared sequence, so it grows with each redeem, which
            // winner() relies on; RedeemKey is built from it, so 42 gives 'RK42'.
            row.addProperty("ItemNumber", s.seq.incrementAndGet());
            row.addProperty("RedeemKey", "RK" + row.get("ItemNumber").getAsInt());
            // Serial is the campaign's Serials prefix followed by two random letters and six
            // random digits.
            row.addProperty("Serial", str(c, "Serials") + randomLetters(2) + randomDigits(6));
            row.addProperty("RedeemDate", now());
            row.addProperty("VoucherExpireDate", num(c, "ExpireDate"));
            row.addProperty("ExpireIn", num(c, "ExpireIn"));
            row.addProperty("IsUsed", false);
            row.addProperty("UsedDate", 0); // a number: the install list (InstallAppModel) reads it as a long
            row.addProperty("IsInstalledApp", false);
            row.addProperty("IsShipped", false);
            // IsNotAutoUse defaults to true when the campaign does not set it.
            row.addProperty("IsNotAutoUse", !c.has("IsNotAutoUse") || c.get("IsNotAutoUse").getAsBoolean());
            // A shipping address sets a parcel number and an Info2 of name, address and zipcode;
            // otherwise an info2 query value, if any, is kept as Info2.
            if (!r.f("address").isEmpty()) {
                row.addProperty("ParcelNo", "TH" + randomDigits(10));
                row.addProperty("Info2", (r.f("shippingFirstName") + " " + r.f("shippingLastName") + ", " + r.f("address") + " " + r.f("zipcode")).trim());
            } else if (!r.q("info2").isEmpty()) {
                row.addProperty("Info2", r.q("info2"));
            }
            u.purchases.add(row);
            // Each seeded badge tied to this campaign by its redeem key is queued once per member,
            // since badges already held are not queued again; the next login answer drains the
            // queue.
            for (JsonElement e : Store.strings(s.seed, "badges")) {
                JsonObject badge = e.getAsJsonObject().deepCopy();
                if (badge.remove("redeem").getAsInt() == c.get("ID").getAsInt() && u.badges.add(str(badge, "id"))) {
                    u.newBadges.add(badge);
                }
            }
            if (c.has("memberCard")) WalletApi.giveCard(s, u, str(c, "memberCard")); // a member card's campaign gives the card
            // A notification of the redeem is appended; the api/noti route lists the latest first.
            u.notifications.add(o("RowKey", "N" + s.seq.incrementAndGet(), "ObjectType", "message", "CreateTime", now(), "IsRead", false,
                    "Object", o("ID", c.get("ID").getAsInt(), "Name", str(c, "Name"), "message", "You redeemed " + str(c, "Name"))));
            JsonObject answer = confirm(u, c, row);
            // WalletCard echoes the 'walletcard' value, or the 'walletCard' one when the former is
            // empty.
            answer.addProperty("WalletCard", r.any("walletcard").isEmpty() ? r.f("walletCard") : r.any("walletcard"));
            // install redeems (R2) read the points earned at the top level (the app's blink shows them)
            answer.addProperty("points", "get".equals(str(c, "PointType")) ? num(c, "PointPerUnit") : 0);
            answer.add("updated_points", Store.points(u));
            return answer;
        }
    }

    /** ConfirmOnDialogRedeemModel for a purchase row. */
    private JsonObject confirm(User u, JsonObject c, JsonObject row) {
        int id = row.get("ID").getAsInt();
        int used = 0;
        // UseCount counts all of this member's used rows for the same campaign, not just this row.
        for (JsonObject p : u.purchases) if (p.get("ID").getAsInt() == id && p.get("IsUsed").getAsBoolean()) used++;
        return o("CampaignId", id, "ItemNumber", row.get("ItemNumber"), "RedeemKey", str(row, "RedeemKey"),
                "Serial", str(row, "Serial"), "PrivilegeMessage", str(row, "PrivilegeMessage"), "ExpireIn", num(row, "ExpireIn"),
                "Name", str(row, "Name"), "CurrentDate", now(), "UsedDate", row.get("IsUsed").getAsBoolean() ? (int) now() : 0,
                "AgencyId", num(c, "AgencyId"), "CatId", num(c, "CategoryId"), "Qty", 1, "PricePerUnit", num(c, "PricePerUnit"),
                "IsNotAutoUse", row.get("IsNotAutoUse"), "IsConditionPass", true, "RedeemCount", redeemCount(u, id),
                "UseCount", used, "PointType", str(c, "PointType"), "InterfaceDisplay", str(c, "InterfaceDisplay"),
                "NextRedeemDate", 0, "buzzebees", Store.buzzebees(u, ""));
    }

    private static JsonObject row(User u, String key, String value) {
        // Searched from the end so the newest matching row wins; none gives 404.
        for (int i = u.purchases.size() - 1; i >= 0; i--) {
            if (str(u.purchases.get(i), key).equals(value)) return u.purchases.get(i);
        }
        throw error(404, "404", "Redemption not found");
    }

    private JsonArray purchases(User u, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        // -1 stands for no campaign filter.
        int campaign = r.q("campaignId").isEmpty() ? -1 : Store.campaignId(r.q("campaignId"));
        synchronized (s) {
            for (int i = u.purchases.size() - 1; i >= 0; i--) {
                JsonObject row = u.purchases.get(i);
                boolean used = row.get("IsUsed").getAsBoolean();
                boolean keep;
                // Filters in priority order: uninstall mode keeps type 6 rows whose app is not yet
                // installed, then comes the campaign filter, then the config, where an unknown
                // config keeps every row.
                if (r.q("mode").equals("uninstall")) {
                    keep = num(row, "Type") == 6 && !row.get("IsInstalledApp").getAsBoolean();
                } else if (campaign >= 0) {
                    keep = row.get("ID").getAsInt() == campaign;
                } else {
                    switch (r.q("config")) {
                        case "purchase_get": keep = "get".equals(str(row, "PointType")); break;
                        case "purchase_used": keep = used; break;
                        case "purchase_not_use": keep = !used; break;
                        default: keep = true;
                    }
                }
                if (keep) {
                    // a draw's row carries its result once the draw has taken place
                    if (num(row, "Type") == 0) winner(u, s.campaigns.get(row.get("ID").getAsInt()), row);
                    JsonObject out = row.deepCopy();
                    out.addProperty("CurrentDate", now());
                    rows.add(out);
                }
            }
        }
        int skip = r.q("skip").isEmpty() ? 0 : Integer.parseInt(r.q("skip"));
        // History pages by skip alone, PAGE rows at a time, newest first.
        return StubBackend.arr(rows.subList(Math.min(skip, rows.size()), Math.min(skip + PAGE, rows.size())));
    }

    /** A draw (type 0): announced once its DrawDate has passed; the first redemption of it wins. */
    private JsonObject winner(User u, JsonObject c, JsonObject row) {
        // A DrawDate of 0 or one still ahead means not announced, and then no one wins.
        boolean announced = num(c, "DrawDate") > 0 && num(c, "DrawDate") <= now();
        long first = Long.MAX_VALUE;
        for (User other : s.users.values()) {
            // The winner is the lowest ItemNumber across all members' rows for the campaign, the
            // earliest redeem: rows 12 and 15 make 12 the winner.
            for (JsonObject p : other.purchases) if (p.get("ID").getAsInt() == c.get("ID").getAsInt()) first = Math.min(first, num(p, "ItemNumber"));
        }
        boolean won = announced && num(row, "ItemNumber") == first;
        // The result is also written onto the row, so the purchase history shows it.
        row.addProperty("HasWinner", announced);
        row.addProperty("IsWinner", won);
        return o("Serial", str(row, "Serial"), "HasWinner", announced, "IsWinner", won,
                "WinnerMessage", !announced ? "The draw has not taken place yet" : won ? "Congratulations, you won" : "Not a winner this time");
    }
}
