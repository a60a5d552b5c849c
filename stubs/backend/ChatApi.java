package backend;

import static backend.StubBackend.error;
import static backend.StubBackend.now;
import static backend.StubBackend.num;
import static backend.StubBackend.str;

import backend.Store.User;
import backend.StubBackend.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Request-help code and chat, campaign reviews, reply threads with comments, and likes on posts (ReviewModel keys). */
final class ChatApi {
    private static final int PAGE = 25;
    private final Store s;
    private final Map<String, JsonObject> posts = new LinkedHashMap<>();
    private final Map<String, Set<String>> likedBy = new LinkedHashMap<>();

    ChatApi(Store s) {
        this.s = s;
    }

    void routes(StubBackend b) {
        b.on("POST", "api/profile/me/help", r -> {
            s.user(r);
            return StubBackend.o("code", "H" + s.seq.incrementAndGet());
        });
        b.on("GET", "api/campaign/{id+}/buzz", r -> page(s.userOrNull(r), "campaign:" + id(r.p(0)), r.q("lastRowKey"), ""));
        b.on("POST", "api/campaign/{id+}/buzz", r -> post(s.user(r), "campaign:" + id(r.p(0)), r, id(r.p(0))));
        b.on("GET", "api/buzz/list", r -> page(s.user(r), help(s.user(r)), r.q("lastRowKey"), r.q("campaignId")));
        b.on("GET", "api/buzz/f-{userId}/list", r -> page(s.user(r), help(self(r)), r.q("lastRowKey"), r.q("campaignId")));
        b.on("POST", "api/buzz/buzz", r -> post(s.user(r), help(s.user(r)), r, optionalId(r.f("campaignId"))));
        b.on("POST", "api/buzz/f-{userId}/buzz", r -> post(self(r), help(self(r)), r, optionalId(r.f("campaignId"))));
        b.on("GET", "api/buzz/comments", r -> page(s.user(r), "comments:" + head(r.q("rowkey")).get("RowKey").getAsString(), r.q("lastRowKey"), ""));
        b.on("POST", "api/buzz/comments", r -> comment(s.user(r), head(r.f("rowkey")), r));
        b.on("GET", "api/buzz", r -> view(s.user(r), head(r.q("rowkey"))));
        b.on("GET", "api/buzz/{key}/comments", r -> page(s.user(r), "comments:" + head(r.p(0)).get("RowKey").getAsString(), r.q("lastRowKey"), ""));
        b.on("POST", "api/buzz/{key}/comments", r -> comment(s.user(r), head(r.p(0)), r));
        b.on("POST|DELETE", "api/buzz/{key}/likes", r -> {
            User u = s.user(r);
            synchronized (s) {
                JsonObject p = head(r.p(0));
                Set<String> who = likedBy.computeIfAbsent(p.get("RowKey").getAsString(), k -> new LinkedHashSet<>());
                if (r.method.equals("POST") && !r.q("method").equals("delete")) who.add(u.id); else who.remove(u.id);
                p.addProperty("Likes", who.size());
                return Store.buzzebees(u, "");
            }
        });
        b.on("GET", "api/buzz/{key}", r -> view(s.user(r), head(r.p(0))));
    }

    private static int id(String raw) {
        int id = Store.campaignId(raw);
        if (id < 0) throw error(404, "404", "Campaign not found");
        return id;
    }

    private static int optionalId(String raw) {
        return raw.isEmpty() ? 0 : id(raw);
    }

    private static String help(User u) {
        return "help:" + u.id;
    }

    /** The f-{userId} routes: only the caller's own help thread. */
    private User self(Req r) {
        User u = s.user(r);
        if (!r.p(0).equals(u.id)) throw error(403, "403", "Forbidden");
        return u;
    }

    private JsonObject head(String key) {
        synchronized (s) {
            JsonObject p = posts.get(key);
            if (p == null) throw error(404, "404", "Post not found");
            return p;
        }
    }

    private JsonObject post(User u, String thread, Req r, int campaignId) {
        if (r.f("message").isEmpty() && r.f("sticker").isEmpty() && !r.files.containsKey("source")) {
            throw error(400, "400", "Empty message");
        }
        synchronized (s) {
            String key = String.format("%019d", Long.MAX_VALUE - s.seq.incrementAndGet());
            String image = "";
            if (r.files.containsKey("source")) {
                image = "upload/" + key + ".jpg";
                s.uploads.put(image, r.files.get("source"));
                image = "https://storage.example/" + image;
            }
            JsonObject p = StubBackend.o("RowKey", key, "BuzzKey", key, "PartitionKey", thread, "UserId", u.id,
                    "Name", (str(u.profile, "FirstName") + " " + str(u.profile, "LastName")).trim(), "Message", r.f("message"),
                    "Sticker", r.f("sticker"), "ImageUrl", image, "CreatedTime", now(), "Likes", 0, "CommentCount", 0,
                    "CampaignId", campaignId, "IsReply", thread.startsWith("comments:"), "Type", thread.replaceFirst(":.*", ""));
            posts.put(key, p);
            s.threads.computeIfAbsent(thread, k -> new ArrayList<>()).add(0, p);
            return view(u, p);
        }
    }

    private JsonObject comment(User u, JsonObject head, Req r) {
        JsonObject c = post(u, "comments:" + head.get("RowKey").getAsString(), r, (int) num(head, "CampaignId"));
        synchronized (s) {
            head.addProperty("CommentCount", num(head, "CommentCount") + 1);
        }
        return c;
    }

    /** A post as this viewer sees it. */
    private JsonObject view(User viewer, JsonObject p) {
        JsonObject v = p.deepCopy();
        v.addProperty("IsLiked", viewer != null && likedBy.getOrDefault(str(p, "RowKey"), Set.of()).contains(viewer.id));
        return v;
    }

    /** Posts of a thread, newest first, after lastRowKey. */
    private JsonArray page(User viewer, String thread, String lastRowKey, String campaignId) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (s) {
            for (JsonObject p : s.threads.getOrDefault(thread, List.of())) {
                if (out.size() == PAGE) break;
                if (!lastRowKey.isEmpty() && str(p, "RowKey").compareTo(lastRowKey) <= 0) continue;
                if (!campaignId.isEmpty() && Store.campaignId(campaignId) != num(p, "CampaignId")) continue;
                out.add(view(viewer, p));
            }
        }
        return StubBackend.arr(out);
    }
}
