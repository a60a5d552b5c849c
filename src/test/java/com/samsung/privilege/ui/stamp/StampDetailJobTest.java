/*
 * Drives one stamp card from the card list into its detail screen under Robolectric, against the
 * local backend started once for the class, with a member logged in before each test. The first
 * test activates the first card with the list test's helper and builds StampActivity from the
 * intent the list recorded. It then waits for the count, expiry and reward pages to load, and
 * reads the card code from the dialog. It posts a charge for that code over HTTP and hands a
 * "stamp" push to the shared MainSubscription instance, so the screen reloads with the new count.
 * The second test only takes a freshly opened detail screen straight through its lifecycle.
 */
package com.samsung.privilege.ui.stamp;

import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelleren.libs.models.gcm.MessageGCM;
import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.R;
import com.samsung.privilege.mvp.MainSubscription;
import com.samsung.privilege.ui.stamp_list.StampListJobTest;
import com.samsung.privilege.ui.stamp_list.activity.StampListActivity;

import backend.LocalBackend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * One stamp card opened from the list: its count and reward pages; the card code is charged at
 * a shop terminal (the stand-in's POS route) and the stamp push reloads it with the new count.
 */
@RunWith(RobolectricTestRunner.class)
public class StampDetailJobTest {
    /**
     * Application from Robolectric, fetched again before each test in login.
     */
    private Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before any test of the class, so the charge request below has a server to
        // reach.
        LocalBackend.start();
    }

    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        MemberLogin.login(app);
    }

    @Test
    public void collectAStampAndSeeTheCountGoUp() throws Exception {
        StampListActivity listActivity = Robolectric.buildActivity(StampListActivity.class, StampListActivity.createIntent(app)).setup().get();
        RecyclerView list = listActivity.findViewById(R.id.recycler_view);
        // waitFor polls until the condition holds; laidOut forces a measure and layout so the
        // adapter's rows exist as children, two cards here.
        waitFor(() -> StampListJobTest.laidOut(list).getChildCount() == 2);
        // Activated first, so the card has a code that the shop can charge later.
        StampListJobTest.activateFirstCard(list);
        list.getChildAt(0).findViewById(R.id.image_view_cover).performClick();
        // Robolectric only records the started intent; getNextStartedActivity takes it off the
        // queue, and the test builds the detail screen from it itself.
        Intent open = shadowOf(listActivity).getNextStartedActivity();
        assertEquals(StampActivity.class.getName(), open.getComponent().getClassName());

        StampActivity activity = Robolectric.buildActivity(StampActivity.class, open).setup().get();
        TextView total = activity.findViewById(R.id.tv_my_total_stamp);
        // The count label ends with the number after a space; a card just activated holds none.
        waitFor(() -> total.getText().toString().endsWith(" 0"));
        TextView expires = activity.findViewById(R.id.tv_expired_date);
        waitFor(() -> expires.getText().toString().equals("Expires 01 Jan 2030"));
        ViewPager rewards = activity.findViewById(R.id.view_pager_rewards_image);
        // The adapter stays null until the rewards arrive; one reward page is expected.
        waitFor(() -> rewards.getAdapter() != null && rewards.getAdapter().getCount() == 1);

        activity.findViewById(R.id.content_get_stamp).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.text_view_code) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_view_code)).getText().length() > 0);
        // The same code the shop charges below, so the stamps land on this card.
        String code = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_view_code)).getText().toString();

        // the shop charges 100 for the code: two stamps at 50 each; the server pushes "stamp"
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url("https://api.example/stub/pos/charge")
                .post(new FormBody.Builder().add("code", code).add("amount", "100").add("merchant", "Cafe Siam").build()).build()).execute()) {
            // The response body is the assertion message, so a refused charge shows the server's
            // answer.
            assertEquals(r.body().string(), 200, r.code());
        }
        MessageGCM push = new MessageGCM();
        push.type = "stamp";
        // Delivered straight to the singleton, where a received push would go.
        MainSubscription.getInstance().updateMonitorView(push);
        // Passes only once the reload after the push shows the new count; the same TextView is
        // read, so the screen is not rebuilt.
        waitFor(() -> total.getText().toString().endsWith(" 2"));
    }

    /** A card left at once, before its screen has set itself up, closes without a crash. */
    @Test
    public void aCardLeftAtOnceClosesCleanly() {
        StampListActivity listActivity = Robolectric.buildActivity(StampListActivity.class, StampListActivity.createIntent(app)).setup().get();
        RecyclerView list = listActivity.findViewById(R.id.recycler_view);
        waitFor(() -> StampListJobTest.laidOut(list).getChildCount() == 2);
        // No activation here: the detail is opened for an inactive card.
        list.getChildAt(0).findViewById(R.id.image_view_cover).performClick();
        Intent open = shadowOf(listActivity).getNextStartedActivity();
        // Paused, stopped and destroyed right after setup, before its loads can finish; the test
        // passes if no exception is thrown.
        Robolectric.buildActivity(StampActivity.class, open).setup().pause().stop().destroy();
    }
}
