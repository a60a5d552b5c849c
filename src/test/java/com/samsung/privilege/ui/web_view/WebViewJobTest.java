package com.samsung.privilege.ui.web_view;

import static com.samsung.privilege.MemberLogin.clickDialogButton;
import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.facebook.internal.NativeProtocol;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.v2.utils.WebViewSurvey;
import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.ui.market_detail.mvp.presenter.PresenterUiMarketDetailImp;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;
import com.samsung.privilege.utils.ResumeUtils;

import java.io.File;
import java.io.FileOutputStream;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The terms page opens with its URL placeholders filled from the session; the member accepts
 * the terms on the page, then declines them, which logs the member out to the login screen; a
 * survey page's photo upload; a web campaign page shares the campaign to Facebook (the app's share
 * call earns the points popup) and reports a like's points.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    private static String body(String url) throws Exception {
        Request req = new Request.Builder().header("Authorization", "token " + UserPref.Get.tokenBuzz()).url(url).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            return r.body().string();
        }
    }

    /** A web campaign page, opened as the campaign detail opens its web type: with the campaign. */
    private static WebViewActivity webCampaign(Application app) throws Exception {
        String campaignId = null;
        for (JsonElement e : JsonParser.parseString(body("https://api.rewards.example/modules/shop/campaign?byConfig=true&config=campaign_home&skip=0&q=&device_locale=1033")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("Name").getAsString().equals("Free coffee")) campaignId = e.getAsJsonObject().get("ID").getAsString();
        }
        MarketPlaceDetailModel market = MarketPlaceDetailModel.parseMarketDetail(
                body("https://api.rewards.example/modules/shop/campaign/detail?campaignId=" + Uri.encode(campaignId) + "&format=json&type=full&with_relate=true&device_locale=1033"));
        return Robolectric.buildActivity(WebViewActivity.class, WebViewActivity.createIntent(app, "https://misc.example/campaign",
                market, app.getString(R.string.header_web_type_8_web), PresenterUiMarketDetailImp.WebType.Type8Web)).setup().get();
    }

    /** The object the page's script calls, once the page is set up. */
    private static WebViewSurvey.WebViewJavaScriptInterface script(WebViewActivity page) {
        WebView web = page.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getJavascriptInterface("WebViewJavaScriptInterface") != null);
        return (WebViewSurvey.WebViewJavaScriptInterface) shadowOf(web).getJavascriptInterface("WebViewJavaScriptInterface");
    }

    /** The points an earned-points popup opened after {@code before} shows ("" when none is showing). */
    private static String popupPoints(Dialog before) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d != before && d.isShowing() && d.findViewById(R.id.tv_point) != null ? ((TextView) d.findViewById(R.id.tv_point)).getText().toString() : "";
    }

    /** The page's share button: Facebook's share dialog, then the app's share call earns the points popup. */
    @Test
    public void webCampaignSharedToFacebookEarnsPointsPopup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MemberLogin.login(app);
        // the session as the main screen leaves it: resumed (the user id then stands plain), profile loaded
        boolean[] resumed = new boolean[1];
        ResumeUtils.execute(app, success -> resumed[0] = success);
        waitFor(() -> resumed[0]);
        ResumeUtils.callMyPointAndMyCartAndProfile(app, false, false, true, null);
        waitFor(() -> UserPref.Get.profile().getUpdated_points() != null);
        // the manifest's INTERNET, a normal permission that Android grants at install
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        WebViewActivity page = webCampaign(app);
        script(page).shareFacebook();

        ShadowActivity.IntentForResult share = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), share.intent.getComponent().getClassName());
        // Facebook answers the dialog with the new post
        Bundle posted = new Bundle();
        posted.putString("post_id", "10001_20002");
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(page).receiveResult(share.intent, Activity.RESULT_OK, NativeProtocol.createProtocolResultIntent(share.intent, posted, null));
        waitFor(() -> popupPoints(before).matches("\\d+"));
    }

    /** The page reports a like with the points it earned and the new balance: the popup shows the earned points. */
    @Test
    public void likeFromThePageShowsEarnedPoints() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MemberLogin.login(app);
        WebViewSurvey.WebViewJavaScriptInterface script = script(webCampaign(app));
        Dialog before = ShadowDialog.getLatestDialog();
        script.likeCampaign(5, 1205);
        waitFor(() -> popupPoints(before).equals("5"));
    }

    @Test
    public void placeholdersFilledAcceptTermsThenDeclineLogsOut() {
        Application app = RuntimeEnvironment.getApplication();
        LoginFacebookModel member = MemberLogin.login(app);
        String token = UserPref.Get.tokenBuzz();

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, WebViewActivity.createIntent(app,
                "https://misc.example/vuemisc/terms?user={user_id}&token={token}", app.getString(R.string.header_term_and_condition)))
                .setup().get();
        WebView web = page.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("https://misc.example/vuemisc/terms?user=" + member.getUserId() + "&token=" + token,
                shadowOf(web).getLastLoadedUrl());

        // the terms page shows the agree switch, not the notification one
        assertEquals(View.VISIBLE, page.findViewById(R.id.contain_agree_button).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.contain_notification_button).getVisibility());
        Switch agree = page.findViewById(R.id.sw_agree);
        page.findViewById(R.id.text_view_agree_text).performClick();
        waitFor(agree::isChecked);

        page.findViewById(R.id.text_view_agree_text).performClick();
        clickDialogButton(app.getString(R.string.profile_pdpa_popup_btn_unconsent));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("", UserPref.Get.tokenBuzz());
    }

    /** A survey page asks for a gallery photo; the picked photo is uploaded and its URL handed back to the page. */
    @Test
    public void surveyPhotoUploadReturnsItsUrlToThePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MemberLogin.login(app);
        String campaignId = null;
        Request req = new Request.Builder().header("Authorization", "token " + UserPref.Get.tokenBuzz())
                .url("https://api.rewards.example/modules/shop/campaign?byConfig=true&config=campaign_home&skip=0&q=&device_locale=1033").build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            for (JsonElement e : JsonParser.parseString(r.body().string()).getAsJsonArray()) {
                if (e.getAsJsonObject().get("Name").getAsString().equals("Free coffee")) campaignId = e.getAsJsonObject().get("ID").getAsString();
            }
        }
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, WebViewActivity.createIntent(app,
                "https://misc.example/survey", "Survey")).setup().get();
        WebView web = page.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getJavascriptInterface("WebViewJavaScriptInterface") != null);
        // no consent page: no consent switches
        assertEquals(View.GONE, page.findViewById(R.id.contain_agree_button).getVisibility());

        // what the page's script calls
        WebViewSurvey.WebViewJavaScriptInterface js =
                (WebViewSurvey.WebViewJavaScriptInterface) shadowOf(web).getJavascriptInterface("WebViewJavaScriptInterface");
        js.UploadImage("gallery", "q7", campaignId);
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("javascript:uploadImageResult"));
        // the uploaded photo's URL on the stand-in's storage host, quoted for the script
        assertTrue(shadowOf(web).getLastEvaluatedJavascript(),
                shadowOf(web).getLastEvaluatedJavascript().contains("\"https:\\/\\/storage.example\\/upload\\/"));
    }

    /** A page's photo field offers the camera, which is handed a content URI of the app to write the photo to. */
    @Test
    public void pagePhotoFieldOffersTheCameraAContentUri() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MemberLogin.login(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the phone's camera app, and its Pictures folder in the shared storage as on a phone
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.CaptureActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, WebViewActivity.createIntent(app,
                "https://misc.example/survey", "Survey")).setup().get();
        WebView web = page.findViewById(R.id.webView);

        // the page's file field is tapped: the WebView asks for a file
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> { }, null);
        ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent capture = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(output.toString(), "content", output.getScheme());
        assertTrue((capture.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
    }
}
