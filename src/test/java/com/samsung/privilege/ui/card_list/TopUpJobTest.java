/*
 * Before each test it sets up a logged-in member who has camera permission, an OTP-verified phone
 * number and a new cafe wallet card, all made through direct form POSTs to the local backend. Each
 * test then opens the card list through openCard and takes one of its three top-up rows: 0 is
 * cash, 1 is a code card handled by ScanCodeTopupActivity, and 2 is an online package. The
 * activity controllers kept in fields are destroyed after each test. Balances are checked by
 * polling the balance text until it starts with the expected amount.
 */
package com.samsung.privilege.ui.card_list;

import static com.samsung.privilege.MemberLogin.dialogText;
import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelleren.libs.models.gcm.MessageGCM;
import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.AppSteps;
import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.R;
import com.samsung.privilege.control.scancode.ZXingScannerViewCustom;
import com.samsung.privilege.mvp.MainSubscription;
import com.samsung.privilege.ui.card_list.activity.CardListActivity;
import com.samsung.privilege.ui.card_list.activity.ScanCodeTopupActivity;
import com.samsung.privilege.ui.card_list.adapter.CardListPagerAdapter;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;

import backend.LocalBackend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Topping up a wallet card from the card list. The options come from the card's top-up
 * config; cash shows a code that a counter tops up (its push brings the payment status and the new
 * balance); a code card is typed or scanned on ScanCodeTopupActivity and credited by the wallet
 * server (an unknown code shows the app's message); online opens the package's payment page with
 * the member's token and card filled in.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpJobTest {
    private Application app;
    /**
     * The card id the create route returned, expected inside the online payment url.
     */
    private String cardId;
    /**
     * Kept so close() can end the activity; JUnit makes a fresh instance per test, so it is null
     * until openCard runs.
     */
    private ActivityController<CardListActivity> cards;
    /**
     * Set only by the code-card test; in other tests close() skips it.
     */
    private ActivityController<ScanCodeTopupActivity> scanner;

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    /**
     * The order matters: login comes first because the tokens read from UserPref below come from
     * it. The OTP request then gives the refcode that bzbs_authen needs, and the card is created
     * only after the phone is verified, using the wallet token read at that point.
     */
    @Before
    public void memberWithAWalletCard() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MemberLogin.login(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // the phone verified by OTP, then the card made: the stand-in's own routes
        String number = "08" + String.valueOf(System.nanoTime()).substring(0, 8);
        JsonObject otp = post("https://api.example/api/auth/otp", UserPref.Get.tokenBuzz(), "contact_number", number);
        post("https://api.example/api/auth/bzbs_authen", UserPref.Get.tokenBuzz(), "contact_number", number,
                "refcode", otp.get("refcode").getAsString(), "otp", MemberLogin.lastOtp(number));
        cardId = post("https://pay.example/wallet/create", UserPref.Get.tokenWallet(), "issuer", "cafe").get("cardId").getAsString();
    }

    @After
    public void close() {
        // The scanner is ended before the card list that started it, and each goes through pause,
        // stop and destroy in that order.
        if (scanner != null) scanner.pause().stop().destroy();
        if (cards != null) cards.pause().stop().destroy();
    }

    @Test
    public void cashCodeToppedUpAtACounter() throws Exception {
        CardListActivity a = openCard();
        option(a, 0).performClick();
        // Polls until the cash dialog shows a non-empty code.
        waitFor(() -> codeShown() != null);
        String code = codeShown();

        // the counter takes 200 in cash for the code; the server pushes the top-up
        post("https://api.example/stub/pos/charge", "", "code", code, "amount", "200", "merchant", "Cafe Siam");
        // The push is built by hand with the cash top-up type and passed to MainSubscription, so
        // the app reacts as it would to a delivered message: a success dialog and a new balance.
        MessageGCM push = new MessageGCM();
        push.type = "ewallet_topup_cash";
        MainSubscription.getInstance().updateMonitorView(push);
        waitFor(() -> dialogText().contains(app.getString(R.string.wallet_topup_success_header)));
        // startsWith allows text after the amount, such as a currency unit.
        waitFor(() -> balance(a).startsWith("200.00"));
    }

    @Test
    public void codeCardTypedWrongThenScanned() throws Exception {
        // The code is issued for 100 before the card list opens, and that amount is the balance
        // expected at the end.
        String code = post("https://api.example/stub/topup/issue", "", "amount", "100").get("code").getAsString();
        CardListActivity a = openCard();
        option(a, 1).performClick();
        // peek leaves the intent in place while polling; get below then removes it.
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult scanFor = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ScanCodeTopupActivity.class.getName(), scanFor.intent.getComponent().getClassName());
        // The scanner is built from the exact intent the card list started, so its result can be
        // routed back.
        scanner = Robolectric.buildActivity(ScanCodeTopupActivity.class, scanFor.intent).setup();
        ScanCodeTopupActivity scan = scanner.get();

        // typed: a code the wallet doesn't know
        scan.findViewById(R.id.btn_input_code).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edt_code) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_code)).setText("TOPUP-NOSUCHCODE");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        waitFor(() -> dialogText().contains(app.getString(R.string.error_action_code_4004)));
        // Dismissed so that the wait further down, which requires isShowing, passes only once the
        // scan opens a new dialog.
        ShadowDialog.getLatestDialog().dismiss();

        // scanned: the camera hands the scanner a frame of the card's QR code
        ZXingScannerViewCustom view = scan.findViewById(R.id.qr_decoder_view);
        // Every registered surface callback is told the surface exists, as the platform would do,
        // before the view's private camera field is read by reflection.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view.getChildAt(0)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : holder.getCallbacks()) c.surfaceCreated(holder);
        java.lang.reflect.Field field = ZXingScannerViewCustom.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(view);
        // A preview frame that carries the code's QR image, sized to the camera's preview size,
        // goes to the scanner's preview callback.
        shadowOf(camera).invokePreviewCallback(AppSteps.cameraFrame(code, camera.getParameters().getPreviewSize()));
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.edt_code) != null);
        // A successful decode fills the code field with the issued code.
        assertEquals(code, ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_code)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        waitFor(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

        // The scanner's result goes back to the card list with the original intent, as Android
        // would return it, and the credited balance then shows.
        shadowOf(a).receiveResult(scanFor.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        waitFor(() -> balance(a).startsWith("100.00"));
    }

    @Test
    public void onlinePackageOpensItsPaymentPage() {
        CardListActivity a = openCard();
        option(a, 2).performClick();
        // Waits until the dialog's amount list has an adapter with at least one amount.
        waitFor(() -> {
            RecyclerView amounts = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_amount);
            return amounts != null && amounts.getAdapter() != null && amounts.getAdapter().getItemCount() > 0;
        });
        // Confirms the dialog's preselected amount.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult web = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(WebViewActivity.class.getName(), web.intent.getComponent().getClassName());
        String url = web.intent.getStringExtra("url");
        // Only a prefix is compared because the value of return_url is not fixed here. The amount
        // is 100, the token is the buy-point token, the card is the one created in set-up, and the
        // quantity is 1.
        assertTrue(url, url.startsWith("https://cart.example/payment/topup.aspx?amount=100&token=" + UserPref.Get.tokenBuzzBuyPoint()
                + "&cardId=" + cardId + "&channel=online&qty=1&return_url="));
    }

    /** The card list as the drawer's wallet item opens it, once the card's top-up options show. */
    private CardListActivity openCard() {
        // The same extras the drawer's wallet item sends: a WALLET type, a display name, the cafe
        // issuer, false and an empty string.
        cards = Robolectric.buildActivity(CardListActivity.class,
                CardListActivity.createIntent(app, CardListPagerAdapter.WalletType.WALLET, "Cafe card", "cafe", false, "")).setup();
        CardListActivity a = cards.get();
        RecyclerView options = a.findViewById(R.id.recycler_view_topup);
        // Each poll lays the list out again, so rows bound after the config answer are counted;
        // three rows means every option is present.
        waitFor(() -> laidOut(options).getChildCount() == 3);
        assertEquals(app.getString(R.string.wallet_card_name, "Cafe card"), ((TextView) a.findViewById(R.id.text_view_card_name)).getText().toString());
        return a;
    }

    private static View option(CardListActivity a, int i) {
        // Row i's clickable content view; it exists only after laidOut has bound the rows, which
        // openCard has already waited for.
        return ((RecyclerView) a.findViewById(R.id.recycler_view_topup)).getChildAt(i).findViewById(R.id.content_card_type);
    }

    private static String balance(CardListActivity a) {
        return ((TextView) a.findViewById(R.id.text_view_balance)).getText().toString();
    }

    private static String codeShown() {
        // Returns null when there is no dialog, when it has no code view, or when the code is
        // still empty, so waitFor keeps polling.
        if (ShadowDialog.getLatestDialog() == null) return null;
        TextView code = ShadowDialog.getLatestDialog().findViewById(R.id.text_view_code);
        return code == null || code.getText().length() == 0 ? null : code.getText().toString();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // An exact 1080 by 1920 pass gives the list room for all three option rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** A form POST to the stand-in, as the other side of the job (a counter, a card seller) makes it. */
    private static JsonObject post(String url, String token, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        // form is read as key/value pairs, so its length must be even; an odd count reads past the
        // end of the array.
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).header("Authorization", "token " + token)
                .post(body.build()).build()).execute()) {
            String json = r.body().string();
            // The response body is the failure message, checked before it is parsed as a JSON
            // object.
            assertEquals(json, 200, r.code());
            return JsonParser.parseString(json).getAsJsonObject();
        }
    }
}
