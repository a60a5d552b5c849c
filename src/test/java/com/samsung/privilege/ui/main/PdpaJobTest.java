/*
 * Logs a new member in, checks through the consent endpoint that TermAndCondition starts at "0",
 * then opens MainActivity. The test waits for two term dialogs and taps agree in each, then polls
 * the endpoint until TermAndCondition and DataPrivacy both read "1", and finally expects no term
 * dialog left. termDialogs narrows Robolectric's record of every dialog shown to those still
 * showing the web_view_terms view. consent reads the endpoint's JSON body with the member's token.
 */
package com.samsung.privilege.ui.main;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.privilege.AppSteps;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.main.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import backend.LocalBackend;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A new member's main screen asks for the terms and the privacy consent; agreeing sets both. */
@RunWith(RobolectricTestRunner.class)
public class PdpaJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    private static List<Dialog> termDialogs() {
        List<Dialog> shown = new ArrayList<>();
        // getShownDialogs also keeps dialogs already dismissed, so isShowing decides which ones
        // still count.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.web_view_terms) != null) shown.add(d);
        }
        return shown;
    }

    private static JsonObject consent(String token) throws Exception {
        Request r = new Request.Builder().url("https://api.rewards.example/api/consent")
                .header("Authorization", "token " + token).build();
        try (Response res = new OkHttpClient().newCall(r).execute()) {
            // The body is read inside the try, before the response is closed.
            return JsonParser.parseString(res.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void agreeingToTheAskedConsentsSetsThem() throws Exception {
        String token = AppSteps.logIn();
        // Checking for "0" first shows that the later "1" comes from the clicks below.
        assertEquals("0", consent(token).get("TermAndCondition").getAsString());
        Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup();
        AppSteps.waitFor("the terms and privacy dialogs", () -> termDialogs().size() == 2);
        // The loop runs over a fresh list, so a dialog dismissed by its own click doesn't disturb
        // the iteration.
        for (Dialog d : termDialogs()) {
            View agree = d.findViewById(R.id.btn_positive);
            // The button can be on screen before its listener is set, and a click before that
            // would do nothing.
            AppSteps.waitFor("the agree button", agree::hasOnClickListeners);
            agree.performClick();
        }
        // The consents are stored by network calls after the clicks, so the endpoint is polled
        // until both flags read "1".
        AppSteps.waitFor("both consents stored", () -> {
            try {
                JsonObject c = consent(token);
                return c.get("TermAndCondition").getAsString().equals("1") && c.get("DataPrivacy").getAsString().equals("1");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Both dialogs must be gone after agreeing.
        assertEquals(0, termDialogs().size());
    }
}
