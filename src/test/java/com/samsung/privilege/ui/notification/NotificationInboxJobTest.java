/*
 * Checks the notification inbox against the server's own view of the same notifications. The test
 * counts unread ones over HTTP, opens the inbox, and waits for the inbox's automatic mark-all-read
 * to reach both the stored count and the server. A login before each test supplies the token that
 * both the app and the test's direct query send. The first test also checks the badge broadcast
 * and that tapping a campaign notification opens its detail with the encoded id. The second test
 * checks that the rows lose their unread look.
 */
package com.samsung.privilege.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.main.JobSteps;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.ui.notification.activity.NotificationActivity;
import com.samsung.privilege.utils.EDHelper;

import backend.LocalBackend;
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

/** The inbox lists the member's notifications, badges the unread ones, marks all read, opens a tapped one. */
@RunWith(RobolectricTestRunner.class)
public class NotificationInboxJobTest {
    private Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        // Logging in stores the token in UserPref, which unreadOnServer reads for its
        // Authorization header.
        MemberLogin.login(app);
    }

    /**
     * Queries the server directly for the member's notifications and counts the entries whose
     * IsRead flag is false. The body must be a JSON array whose entries each carry IsRead, or the
     * parse throws. Try-with-resources closes the response.
     */
    private int unreadOnServer() throws Exception {
        Request r = new Request.Builder().url("https://api.rewards-service.example/api/noti?format=json&sortby=createdate_desc")
                .header("Authorization", "token " + UserPref.Get.tokenBuzz()).build();
        try (Response res = new OkHttpClient().newCall(r).execute()) {
            int unread = 0;
            for (JsonElement n : JsonParser.parseString(res.body().string()).getAsJsonArray()) {
                if (!n.getAsJsonObject().get("IsRead").getAsBoolean()) unread++;
            }
            return unread;
        }
    }

    @Test
    public void listBadgeReadAllAndOpenACampaign() throws Exception {
        // Two notifications start unread, which gives the badge and the mark-all-read checks below
        // a known starting count.
        assertEquals(2, unreadOnServer());
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class,
                NotificationActivity.createIntent(app)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        MemberLogin.waitFor(() -> list.getChildCount() == 2);
        // the launcher badge shows the unread count as loaded
        Intent badge = null;
        // When several badge broadcasts were sent, the loop keeps the last one.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())) badge = i;
        }
        assertNotNull(badge);
        // The default of -1 makes a missing extra fail this check instead of passing as some
        // count.
        assertEquals(2, badge.getIntExtra("badge_count", -1));

        // a moment later all are marked read, on the server too
        MemberLogin.waitFor(() -> UserPref.Get.notificationUnRead() == 0);
        // unreadOnServer throws checked exceptions that the lambda cannot pass on, so any failure
        // is rethrown as an AssertionError and fails the test.
        MemberLogin.waitFor(() -> {
            try {
                return unreadOnServer() == 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // Rows are matched by their message text, not by position, so the list's order does not
        // matter here.
        View coffee = null, welcome = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView message = list.getChildAt(i).findViewById(R.id.tv_message);
            if (message.getText().toString().equals("Free coffee")) coffee = list.getChildAt(i);
            if (message.getText().toString().equals("Welcome to Privilege")) welcome = list.getChildAt(i);
        }
        assertNotNull("the message row shows its text", welcome);
        assertNotNull(coffee);
        coffee.performClick();
        Intent detail = JobSteps.started(activity, MarketDetailActivity.class);
        // The detail gets the campaign as JSON in the "market" extra, and its ID is compared in
        // the form EDHelper.ecpPost gives for "12", not as plain "12".
        assertEquals(EDHelper.ecpPost("12"), JsonParser.parseString(detail.getStringExtra("market"))
                .getAsJsonObject().get("ID").getAsString());
    }

    @Test
    public void rowsMarkedAllReadShowAsRead() {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class,
                NotificationActivity.createIntent(app)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        MemberLogin.waitFor(() -> list.getChildCount() == 2);
        // The rows are checked only after the stored unread count reaches zero, so they are read
        // after the mark-all-read has run.
        MemberLogin.waitFor(() -> UserPref.Get.notificationUnRead() == 0);
        // the unread look (a selected row) goes once all are marked read
        MemberLogin.waitFor(() -> !list.getChildAt(0).findViewById(R.id.content_notification).isSelected()
                && !list.getChildAt(1).findViewById(R.id.content_notification).isSelected());
    }
}
