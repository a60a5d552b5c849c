/*
 * Redeems the other campaign kinds from the detail screen, using CampaignDetailJobTest's helpers.
 * The cases are an OTP code, a wrong OTP, delivery with a profile name and address, a draw, an
 * install that opens the store, a survey whose video must download, and a campaign the member
 * cannot afford. Before each test, login signs in through MemberLogin with the manufacturer set,
 * loads points and profile, and keeps startPoints. Dialogs are read through latest. Server state
 * is checked through get and post, which call the API with the app's session token.
 */
package com.samsung.privilege.ui.market_detail;

import static com.samsung.privilege.ui.market_detail.CampaignDetailJobTest.dialogText;
import static com.samsung.privilege.ui.market_detail.CampaignDetailJobTest.open;
import static com.samsung.privilege.ui.market_detail.CampaignDetailJobTest.redeem;
import static com.samsung.privilege.ui.market_detail.CampaignDetailJobTest.settle;
import static com.samsung.privilege.ui.market_detail.CampaignDetailJobTest.shown;
import static com.samsung.privilege.ui.market_detail.CampaignDetailJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.ui.profile.activity.ProfileActivity;
import com.samsung.privilege.utils.ResumeUtils;

import backend.LocalBackend;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/** Redeeming the other kinds of campaign from the detail screen (the plain code one is in CampaignDetailJobTest). */
@RunWith(RobolectricTestRunner.class)
public class RedeemJobTest {
    private Application app;
    /**
     * Points after the resume call, the base for the deduction checks.
     */
    private long startPoints;

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    /** A new member (100 points) on a Samsung phone, with the points the main screen loads. */
    @Before
    public void login() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Set before login so every redeem path runs with this manufacturer.
        ShadowBuild.setManufacturer("samsung");
        MemberLogin.login(app);
        ResumeUtils.callMyPointAndMyCartAndProfile(app, true, true, true, null);
        // Waits for both the profile and a positive balance, so startPoints is not read as zero
        // before the points arrive.
        waitFor(() -> UserPref.Get.profile().getUpdated_points() != null && UserPref.Get.point().getPoints() > 0);
        startPoints = UserPref.Get.point().getPoints();
    }

    /**
     * Returns only once the campaign name is shown, meaning the detail has loaded.
     */
    private static Activity detail(String id, String name) throws InterruptedException {
        Activity a = open(id);
        waitFor(() -> shown(a.getWindow().getDecorView()).contains(name));
        return a;
    }

    /**
     * Decor view of the newest dialog. It throws a NullPointerException if no dialog has been
     * made, so call it only after one is seen.
     */
    private static View latest() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void otpCampaignAsksForMobileAndOtpThenShowsTheCode() throws Exception {
        Activity a = detail("31", "Concert ticket");
        // Its return is ignored; the dialog after the conditions must be the mobile number form.
        redeem(a);
        assertNotNull(dialogText(), latest().findViewById(R.id.edt_mobile_number));
        // A ten-digit number made from "08" and the first eight digits of nanoTime, so each run
        // uses a new number. For example, nanoTime 512345678901234 gives 0851234567.
        String number = "08" + String.valueOf(System.nanoTime()).substring(0, 8);
        ((EditText) latest().findViewById(R.id.edt_mobile_number)).setText(number);
        latest().findViewById(R.id.btn_positive).performClick();

        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.pin_view_otp) != null);
        View otp = latest();
        assertTrue(((TextView) otp.findViewById(R.id.tv_mobile)).getText().toString().contains(number));
        ((EditText) otp.findViewById(R.id.pin_view_otp)).setText(MemberLogin.lastOtp(number));
        otp.findViewById(R.id.btn_positive).performClick();

        waitFor(() -> dialogText().contains("Show this code at the gate"));
        assertTrue(dialogText(), dialogText().matches(".*\\| CT[A-Z]{2}[0-9]{6} \\|.*"));
    }

    @Test
    public void aWrongOtpIsRefusedAndNothingIsRedeemed() throws Exception {
        Activity a = detail("31", "Concert ticket");
        redeem(a);
        String number = "08" + String.valueOf(System.nanoTime()).substring(0, 8);
        ((EditText) latest().findViewById(R.id.edt_mobile_number)).setText(number);
        latest().findViewById(R.id.btn_positive).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.pin_view_otp) != null);
        String sent = MemberLogin.lastOtp(number);
        // Changes only the first digit: 9 becomes 0 and any other digit goes up by one, so 483920
        // becomes 583920. The result always differs from the sent code.
        String wrong = (sent.charAt(0) == '9' ? "0" : String.valueOf(sent.charAt(0) - '0' + 1)) + sent.substring(1);
        ((EditText) latest().findViewById(R.id.pin_view_otp)).setText(wrong);
        latest().findViewById(R.id.btn_positive).performClick();

        String refused = app.getString(R.string.error_incorrect_otp);
        waitFor(() -> dialogText().contains(refused));
        assertTrue(dialogText(), dialogText().contains(refused));
        // An empty JSON array means the server holds no redemption for campaign 31.
        assertEquals("[]", get("api/redeem?campaignId=31"));
    }

    @Test
    public void deliveryCampaignAsksForANameThenTheAddressAndSendsIt() throws Exception {
        Activity a = detail("32", "Umbrella");
        // no name in the profile yet: the app sends the member to fill it in
        a.findViewById(R.id.content_redeem).performClick();
        settle();
        // The first tap leaves for ProfileActivity instead of showing a dialog.
        Intent profile = shadowOf(a).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // Sets the name through the API directly, then reloads the profile so the app sees it
        // before the second tap.
        post("api/profile", "firstname=Mali&lastname=Suksan");
        ResumeUtils.callMyPointAndMyCartAndProfile(app, true, true, true, null);
        waitFor(() -> "Mali".equals(UserPref.Get.profile().getFirstName()));

        a.findViewById(R.id.content_redeem).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.edt_zip_code) != null);
        Dialog shipping = ShadowDialog.getLatestDialog();
        View d = latest();
        ((EditText) d.findViewById(R.id.edt_first_name)).setText("Mali");
        ((EditText) d.findViewById(R.id.edt_last_name)).setText("Suksan");
        ((EditText) d.findViewById(R.id.edt_address_road)).setText("99 Silom Road");
        ((EditText) d.findViewById(R.id.edt_zip_code)).setText("10200");
        // The submit waits, up to waitFor's limit, for the province spinner to become enabled.
        waitFor(() -> d.findViewById(R.id.spn_province).isEnabled());
        d.findViewById(R.id.btn_positive).performClick();
        // The next dialog must differ from the shipping form and have a positive button; that
        // dialog is the conditions.
        waitFor(() -> ShadowDialog.getLatestDialog() != shipping && ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick(); // the conditions

        String thanks = app.getString(R.string.text_dialog_thank_delivery_message);
        waitFor(() -> dialogText().contains(thanks));
        assertTrue(dialogText(), dialogText().contains(thanks));
        String rows = get("api/redeem?campaignId=32");
        // The stored row must hold the full name with the road, the zip code and a ParcelNo field.
        assertTrue(rows, rows.contains("Mali Suksan, 99 Silom Road") && rows.contains("10200") && rows.contains("\"ParcelNo\""));
        // This campaign takes 40 points from startPoints.
        waitFor(() -> UserPref.Get.point().getPoints() == startPoints - 40);
        assertEquals(startPoints - 40, UserPref.Get.point().getPoints());
    }

    @Test
    public void drawCampaignThanksForJoining() throws Exception {
        Activity a = detail("16", "Lucky draw");
        String thanks = app.getString(R.string.text_dialog_thank_draw_message);
        redeem(a);
        waitFor(() -> dialogText().contains(thanks));
        assertTrue(dialogText(), dialogText().contains(thanks));
    }

    /** Taps the related campaign of that name on a detail, as a member does, and opens the detail it starts. */
    private static Activity related(Activity from, String name) throws InterruptedException {
        RecyclerView list = from.findViewById(R.id.related_view_pager);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // An exact width of 20000 pixels lets the RecyclerView lay out many items at once. Only
        // laid-out items are children, so the loop below can find the named one.
        list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 20000, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Clicks the container of every child showing the name; the first activity started is
            // then taken.
            if (shown(list.getChildAt(i)).contains(name)) list.getChildAt(i).findViewById(R.id.container).performClick();
        }
        Intent next = shadowOf(from).getNextStartedActivity();
        // If nothing matched, next is null and the message lists the related items shown.
        assertNotNull("no related " + name + " in " + shown(list), next);
        // The started intent is built into a new detail, as the tap would open it.
        Activity a = Robolectric.buildActivity(MarketDetailActivity.class, next).setup().get();
        waitFor(() -> shown(a.getWindow().getDecorView()).contains(name));
        return a;
    }

    @Test
    public void installCampaignOpensTheStoreAndShowsThePointsEarned() throws Exception {
        // Granted before the flow so the permission checks along it pass.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.GET_ACCOUNTS);
        // reached as a member reaches it: a related privilege of a listed campaign
        Activity a = related(detail("13", "Movie ticket"), "Install Game Hub");
        a.findViewById(R.id.content_redeem).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();

        Intent[] store = new Intent[1];
        // Drains every started activity and keeps the last ACTION_VIEW intent, since other
        // activities may start before the store one.
        waitFor(() -> {
            Intent i;
            while ((i = shadowOf(a).getNextStartedActivity()) != null) if (Intent.ACTION_VIEW.equals(i.getAction())) store[0] = i;
            return store[0] != null;
        });
        assertNotNull("the store is opened", store[0]);
        // The store link must name the package and carry a referrer parameter.
        assertTrue(store[0].getDataString(), store[0].getDataString().startsWith("market://details?id=com.example.gamehub&referrer="));
        // the points earned blink on the screen
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_point) != null);
        // The points dialog must show 30.
        assertEquals("30", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_point)).getText().toString());
    }

    @Test
    public void surveyCampaignDownloadsItsVideoFirst() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File video = new File(Environment.getExternalStorageDirectory(), "android_gift/AdVideo/arena_trailer.mp4");
        // Deleted first, so a file found later was written by this redeem.
        video.delete();
        Activity a = detail("34", "Arena trailer");
        a.findViewById(R.id.content_redeem).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        waitFor(video::exists);
        assertTrue(video.getPath(), video.exists());
    }

    @Test
    public void shortOfPointsTheButtonSaysSoAndATapRedeemsNothing() throws Exception {
        Activity a = detail("14", "Tote bag");
        TextView button = a.findViewById(R.id.btn_redeem);
        // Read right after loading, so the short-of-points state must set the label without any
        // tap.
        assertEquals("Not enough points", button.getText().toString());
        a.findViewById(R.id.content_redeem).performClick();
        // settle gives any dialog or request time to appear; none may.
        settle();
        assertEquals("", dialogText());
        // The message shows the actual answer if any rows exist.
        assertTrue(get("api/redeem?campaignId=14"), get("api/redeem?campaignId=14").equals("[]"));
    }

    private static String post(String path, String form) throws Exception {
        return call(path, okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/x-www-form-urlencoded"), form));
    }

    private static String get(String path) throws Exception {
        return call(path, null);
    }

    /** A call of the member's own on the stand-in, with the session the app holds. */
    private static String call(String path, okhttp3.RequestBody body) throws Exception {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().url("https://api.example/" + path)
                .header("Authorization", "token " + UserPref.Get.tokenBuzz());
        // A null body leaves the request a GET; any body makes it a POST.
        if (body != null) b.post(body);
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(b.build()).execute()) {
            // Returns the body whatever the status code, so callers compare its text.
            return r.body().string();
        }
    }
}
