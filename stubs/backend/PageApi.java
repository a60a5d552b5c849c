package backend;

import static backend.StubBackend.num;
import static backend.StubBackend.str;

import backend.Store.User;
import backend.StubBackend.Req;
import backend.StubBackend.Resp;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Image and page GETs: campaign, profile and badge pictures, uploaded images, the image URLs the
 * seed hands out (one solid placeholder colour per name), and the web pages the app opens (cart,
 * point statement, parcel status and plain text pages), filled from the caller's state.
 */
final class PageApi {
    private final Store s;

    PageApi(Store s) {
        this.s = s;
    }

    void routes(StubBackend b) {
        b.on("GET", "api/campaign/{id+}/picture", r -> png(str(s.campaign(r.p(0)), "Name")));
        // the app puts the login's encrypted userId in the path as it is: Base64, "/" included
        b.on("GET", "api/profile/{userId+}/picture/{time}", r -> {
            String id = StubBackend.decrypt(r.p(0));
            StubBackend.Part p = s.uploads.get("profile/" + (id == null ? r.p(0) : id));
            return p != null ? new Resp(200, p.type, p.bytes) : png("profile " + r.p(0));
        });
        b.on("GET", "api/badge/{id}/picture", r -> png("badge " + r.p(0)));
        b.on("GET", "upload/{name}", r -> {
            StubBackend.Part p = s.uploads.get(r.path);
            if (p == null) throw StubBackend.error(404, "404", "Not found");
            return new Resp(200, p.type, p.bytes);
        });
        b.on("GET", "(?!api/)(.*)", this::page);
    }

    private Resp page(Req r) {
        String path = r.path;
        if (path.matches("(?i).*\\.(png|jpe?g|gif|webp)") || path.matches("(img|stamplist|covers|shop)/.*")) {
            return png(path.replaceFirst("\\.\\w+$", ""));
        }
        StringBuilder body = new StringBuilder();
        if (path.endsWith("Cart.aspx")) {
            User u = byToken(r.q("token"));
            body.append(u == null ? "<p>Please log in.</p>" : "<p>" + u.cart.size() + " item(s) in your cart</p><ul>");
            if (u != null) {
                for (int id : u.cart) body.append("<li>").append(esc(str(s.campaigns.get(id), "Name"))).append("</li>");
                body.append("</ul>");
            }
        } else if (path.endsWith("Expire.aspx")) {
            User u = byToken(r.q("token"));
            body.append(u == null ? "<p>Please log in.</p>" : "<p>Points: " + u.points + "</p>");
        } else if (path.endsWith("logistic/status.html")) {
            String status = "No parcel with code " + esc(r.q("code"));
            for (User u : s.users.values()) {
                for (JsonObject row : u.purchases) {
                    if (str(row, "ParcelNo").equals(r.q("code")) && !r.q("code").isEmpty()) {
                        status = esc(str(row, "Name")) + ": " + (row.get("IsShipped").getAsBoolean() ? "shipped" : "being prepared")
                                + " (redeemed " + num(row, "RedeemDate") + ")";
                    }
                }
            }
            body.append("<p>").append(status).append("</p>");
        } else {
            body.append("<p>").append(esc(r.host + "/" + path)).append("</p>");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(path) + "</title></head><body><h1>"
                + esc(path.replaceFirst(".*/", "").replaceFirst("\\.\\w+$", "")) + "</h1>" + body + "</body></html>";
        return new Resp(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private User byToken(String token) {
        return s.sessionUser(Store.plainToken(token));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A 48x48 PNG of one colour picked from the name, so that different things look different. */
    static Resp png(String name) {
        int h = name.hashCode();
        int rgb = (70 + (h & 0x9f)) << 16 | (70 + (h >> 8 & 0x9f)) << 8 | (70 + (h >> 16 & 0x9f));
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < 48; y++) {
                    z.write(0);
                    for (int x = 0; x < 48; x++) {
                        z.write(rgb >> 16);
                        z.write(rgb >> 8);
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", new byte[] {0, 0, 0, 48, 0, 0, 0, 48, 8, 2, 0, 0, 0});
            chunk(png, "IDAT", raw.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return new Resp(200, "image/png", png.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
