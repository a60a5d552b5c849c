package com.samsung.privilege.ui.card_list;

import static com.samsung.privilege.MemberLogin.clickDialogButton;
import static com.samsung.privilege.MemberLogin.dialogText;
import static com.samsung.privilege.MemberLogin.lastOtp;
import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.card_list.activity.CardListActivity;
import com.samsung.privilege.ui.card_list.adapter.CardListPagerAdapter;

import backend.LocalBackend;
import okhttp3.FormBody;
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

/** A member with a wallet card changes the card's mobile number from the card list. */
@RunWith(RobolectricTestRunner.class)
public class ChangeMobileJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    private static JsonObject post(String url, String token, FormBody body) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url)
                .header("Authorization", "token " + token).post(body).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void wrongOtpThenRightOtpChangesTheNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String token = MemberLogin.login(app).getToken();
        // numbers of its own: no other test has texted them
        long n = System.nanoTime() % 100_000_000L;
        String old = String.format("08%08d", n), fresh = String.format("09%08d", n);
        // set-up: the member's phone is verified and a cafe wallet card is made for it
        String ref = post("https://api.example/auth/otp", token, new FormBody.Builder().add("contact_number", old).build()).get("refcode").getAsString();
        String wallet = post("https://api.example/api/auth/bzbs_authen", token, new FormBody.Builder()
                .add("contact_number", old).add("otp", lastOtp(old)).add("refcode", ref).build()).get("ewallet_token").getAsString();
        UserPref.Put.tokenWallet(wallet);
        post("https://pay.example/wallet/create", wallet, new FormBody.Builder().add("issuer", "cafe").build());

        CardListActivity activity = Robolectric.buildActivity(CardListActivity.class,
                CardListActivity.createIntent(app, CardListPagerAdapter.WalletType.WALLET, "Cafe")).setup().get();
        View change = activity.findViewById(R.id.img_change_mobile_number);
        waitFor(() -> {
            try { // the card list has come in: its current card carries the number
                return old.equals(activity.getFragment().getCurrentCardInfo().getAuthen_contact_number());
            } catch (NullPointerException notYet) {
                return false;
            }
        });
        assertEquals(View.VISIBLE, change.getVisibility());
        change.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.tv_request_otp).performClick();
        // the OTP answer has come once the dialog shows its refcode
        TextView refLabel = dialog.findViewById(R.id.tv_ref);
        waitFor(() -> refLabel.getVisibility() == View.VISIBLE && refLabel.getText().toString().startsWith(app.getString(R.string.text_auth_otp_ref)));

        ((EditText) dialog.findViewById(R.id.edt_new_mobile_number)).setText(fresh);
        String otp = lastOtp(old);
        ((EditText) dialog.findViewById(R.id.edt_otp)).setText(otp.equals("000000") ? "111111" : "000000");
        dialog.findViewById(R.id.btn_positive).performClick();
        // the server's 2091 answer: its alert has a Yes button (the app's own checks close with Close)
        waitFor(() -> dialogText().contains(app.getString(R.string.change_mobile_number_alert_otp)));
        // the OTP was requested: the alert speaks of a wrong code, not of a missing request
        assertTrue(dialogText(), dialogText().contains("The OTP is incorrect."));
        clickDialogButton(app.getString(R.string.alert_text_yes));

        // the refcode stays good after a wrong code: the right one changes the number
        ((EditText) dialog.findViewById(R.id.edt_otp)).setText(otp);
        dialog.findViewById(R.id.btn_positive).performClick();
        waitFor(() -> dialogText().contains(fresh.substring(6)));
        clickDialogButton(app.getString(R.string.alert_text_yes));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url("https://api.example/api/profile")
                .header("Authorization", "token " + UserPref.Get.tokenBuzz()).build()).execute()) {
            assertEquals(fresh, JsonParser.parseString(r.body().string()).getAsJsonObject().get("Contact_Number").getAsString());
        }
    }
}
