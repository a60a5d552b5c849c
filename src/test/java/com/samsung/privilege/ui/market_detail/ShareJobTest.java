package com.samsung.privilege.ui.market_detail;

import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.facebook.internal.NativeProtocol;
import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.main.JobSteps;
import com.samsung.privilege.ui.main.MemberSession;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.ui.requesthelp_review_list.activity.RequestHelpActivity;
import com.samsung.privilege.utils.EDHelper;
import com.samsung.privilege.utils.Pref;
import com.samsung.privilege.utils.ResumeUtils;

import backend.LocalBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A member shares a campaign to Facebook and opens its reviews, from the campaign's detail. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {
    private Activity detail;

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    /** A member on the detail of the free coffee, just logged in, with the points the main screen loads. */
    @Before
    public void openDetail() {
        MemberSession.login();
        Application app = RuntimeEnvironment.getApplication();
        // as after the launcher's splash: its resume answer set the next resume 30 min ahead, so the
        // detail resumes nothing and the user id the share call names is still the login answer's one
        Pref.put.dateTimeCallServiceResume(System.currentTimeMillis() + 30 * 60 * 1000L);
        // Android grants the manifest's normal permissions at install; Robolectric grants none by itself
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        ResumeUtils.callMyPointAndMyCartAndProfile(app, true, true, true, null);
        waitFor(() -> UserPref.Get.profile().getUpdated_points() != null);
        detail = Robolectric.buildActivity(MarketDetailActivity.class, MarketDetailActivity.createIntent(app, "12")).setup().get();
        waitFor(() -> MemberLogin.texts(detail.getWindow().getDecorView()).contains("Free coffee"));
    }

    @Test
    public void shareThroughFacebookEarnsPoints() {
        long before = UserPref.Get.point().getPoints();
        // the share control shows (its word) where the member can tap it
        assertTrue(detail.findViewById(R.id.btnShare).isShown() && detail.findViewById(R.id.btnShare).getHeight() > 0);
        detail.findViewById(R.id.btnShare).performClick();
        // no Facebook app on the phone: the SDK's share dialog opens its own web dialog screen
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), started.getComponent().getClassName());

        // the dialog posts and finishes with the post id, as the SDK's web dialog hands it back
        Bundle posted = new Bundle();
        posted.putString("post_id", "fb-post-1");
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, NativeProtocol.createProtocolResultIntent(started, posted, null));

        // the app reports the share; the stand-in credits it and the app shows what was earned
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_point) != null);
        assertEquals("5", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_point)).getText().toString());
        waitFor(() -> UserPref.Get.point().getPoints() == before + 5);
    }

    @Test
    public void reviewsOpenForTheCampaign() {
        detail.findViewById(R.id.lnCommentContain).performClick();
        Intent reviews = JobSteps.started(detail, RequestHelpActivity.class);
        // the campaign's own id, in the form the app navigates with
        assertEquals("12", EDHelper.dcp(reviews.getStringExtra("campaignId")));
    }
}
