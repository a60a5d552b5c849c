/*
 * Runs one member's whole session over HTTP against the local backend, which is started once for
 * the class. A device login gives a token, and that token is sent on every later call: to read
 * points, find a campaign by name, redeem it and read the redeem history. After a logout, the same
 * token is refused. Every request goes through call, which asserts the status code and returns the
 * parsed JSON, so the test reads as a chain of expected answers. The order matters: the points
 * must be read before the redeem, and the logout must come before the refused call.
 */
package com.samsung.privilege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;

import backend.LocalBackend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's session against its backend hosts, reached by the settings alone (hosts file and
 * trust store): a login gives a token, calls carrying it change the member's state, and once the
 * session has ended a call is refused with the 409 body (id 1905) that starts the forced logout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackendSessionTest {
    /**
     * One client serves every call in a test instance, so all requests share its connection pool
     * instead of each building a new one.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Runs once before any test in the class, so every request below finds the backend already
     * listening.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    /**
     * Sends a GET, or a POST when a form is given, with the Authorization header "token <value>"
     * when a token is present. It asserts the status and returns the body parsed as JSON. The body
     * is read before the assertion so that a wrong status reports the server's body as the failure
     * message.
     */
    private JsonElement call(String url, String token, FormBody form, int expectedCode) throws Exception {
        Request.Builder b = new Request.Builder().url(url);
        if (token != null) b.header("Authorization", "token " + token);
        if (form != null) b.post(form);
        try (Response r = client.newCall(b.build()).execute()) {
            String body = r.body().string();
            assertEquals(body, expectedCode, r.code());
            return JsonParser.parseString(body);
        }
    }

    @Test
    public void loginRedeemAndSessionEnd() throws Exception {
        // A fresh uuid on each run makes the backend see a new device, so the history check below
        // can expect a single entry.
        JsonObject login = call("https://api.example/api/auth/device_login", null, new FormBody.Builder()
                .add("uuid", "test-device-" + System.nanoTime()).add("client_version", "android_gift8.2.13").build(), 200)
                .getAsJsonObject();
        assertTrue(login.getAsJsonObject("version").get("allow_use").getAsBoolean());
        String token = login.get("token").getAsString();
        // Points before the redeem, the baseline for both balance checks below.
        int points = call("https://api.example/api/profile/me/updated_points", token, null, 200)
                .getAsJsonObject().get("points").getAsInt();

        JsonArray list = call("https://api.rewards.example/modules/shop/campaign?byConfig=true&config=campaign_home&skip=0&q=&device_locale=1033",
                token, null, 200).getAsJsonArray();
        // Keeps the last entry named Free coffee; if none matches, coffee stays null and reading
        // its price throws a NullPointerException.
        JsonObject coffee = null;
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("Name").getAsString().equals("Free coffee")) coffee = e.getAsJsonObject();
        }
        int price = coffee.get("PointPerUnit").getAsInt();
        // The campaign ID is URL-encoded because it goes into the query string.
        String id = URLEncoder.encode(coffee.get("ID").getAsString(), "UTF-8");
        JsonObject redeemed = call("https://api.rewards.example/modules/partner/campaign/redeem?campaignId=" + id,
                token, new FormBody.Builder().build(), 200).getAsJsonObject();
        // Both the redeem answer's nested balance and a fresh points read must equal the baseline
        // minus the price; for example, 500 points and a price of 120 give 380.
        assertEquals(points - price, redeemed.getAsJsonObject("buzzebees").get("points").getAsInt());
        assertEquals(points - price, call("https://api.example/api/profile/me/updated_points", token, null, 200)
                .getAsJsonObject().get("points").getAsInt());
        JsonArray history = call("https://api.service.example/api/redeem?config=purchase&byConfig=true&skip=0", token, null, 200)
                .getAsJsonArray();
        assertEquals(1, history.size());
        // The single history entry is tied to this redeem by its serial.
        assertEquals(redeemed.get("Serial").getAsString(), history.get(0).getAsJsonObject().get("Serial").getAsString());

        // The logout must succeed before the same token is tried on the profile call, which must
        // then be refused with 409.
        call("https://api.example/api/auth/logout", token, new FormBody.Builder().add("os", "android 15").build(), 200);
        JsonObject refused = call("https://api.example/modules/samsung/profile", token, null, 409).getAsJsonObject();
        assertEquals("1905", refused.getAsJsonObject("error").get("id").getAsString());
    }
}
