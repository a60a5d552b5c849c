package com.samsung.privilege.ui.card_list;

import static com.samsung.privilege.MemberLogin.dialogText;
import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.card_list.activity.CardListActivity;
import com.samsung.privilege.ui.card_list.adapter.CardListPagerAdapter;
import com.samsung.privilege.ui.card_list.fragment.CardListFragment;
import com.samsung.privilege.ui.main.MainScreenJobTest;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.market_detail.activity.MarketDetailActivity;
import com.samsung.privilege.ui.stamp_list.StampListJobTest;

import backend.LocalBackend;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/**
 * The member and wallet card pager. A new member sees the wallet card to activate, activates
 * it with a verified phone (OTP), sees its balance, pays with a timed code that the merchant
 * charges, and sees the payment in the card's transactions.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletCardJobTest {
    private Application app;
    private ActivityController<CardListActivity> controller;

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        MemberLogin.login(app);
    }

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void aNewMemberGetsTheMemberCardOnceThePhoneIsVerified() {
        // as the dashboard's member card tile opens it: that issuer's card, to get as a member
        controller = Robolectric.buildActivity(CardListActivity.class, CardListActivity.createIntent(app,
                CardListPagerAdapter.WalletType.MEMBERCARD, "", "privilege", true, "get_membercard")).setup();
        View screen = controller.get().getFragment().getView();
        waitFor(() -> text(screen, R.id.text_view_card_name).equals("Card: Privilege member card"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.text_view_text_inactive_card).getVisibility());
        assertEquals("Activate", text(screen, R.id.btn_pay_now));

        // verified, the app redeems the card's campaign and the card comes back with its number
        verifyPhone(screen);
        waitFor(() -> text(screen, R.id.tv_card_number).matches("C\\d+"));
        assertEquals(View.GONE, screen.findViewById(R.id.btn_pay_now).getVisibility());
        assertTrue(text(screen, R.id.tv_topup).startsWith("Expires "));
        // the card's own offers: a tile opens its campaign for this card
        RecyclerView offers = screen.findViewById(R.id.recycler_view_promotion);
        waitFor(() -> StampListJobTest.laidOut(offers).getChildCount() == 1);
        offers.getChildAt(0).performClick();
        waitFor(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MarketDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(text(screen, R.id.tv_card_number), detail.getStringExtra(MarketDetailActivity.KEY_WALLET_CARD_ID));
    }

    @Test
    public void aTurnedScreenKeepsOneCardList() {
        controller = Robolectric.buildActivity(CardListActivity.class, CardListActivity.createIntent(app,
                CardListPagerAdapter.WalletType.MEMBERCARD, "", "privilege", true, "get_membercard")).setup();
        // turned, the screen is built again from its saved state
        controller.recreate();
        long lists = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CardListFragment).count();
        assertEquals(1, lists);
        View screen = controller.get().getFragment().getView();
        waitFor(() -> text(screen, R.id.text_view_card_name).equals("Card: Privilege member card"));
    }

    @Test
    public void aNewMemberActivatesTheWalletCardWithPhoneAndOtp() {
        View screen = openFromDrawer("Cafe card");
        waitFor(() -> text(screen, R.id.text_view_card_name).equals("Card: Cafe card"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.text_view_text_inactive_card).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.content_balance).getVisibility());
        assertEquals("Activate", text(screen, R.id.btn_pay_now));

        activate(screen);
        assertEquals(View.GONE, screen.findViewById(R.id.text_view_text_inactive_card).getVisibility());
        assertEquals("0.00 Baht", text(screen, R.id.text_view_balance));
        assertTrue(text(screen, R.id.tv_card_number).matches("C\\d+"));
    }

    @Test
    public void payNowShowsATimedCodeThatTheMerchantCharges() {
        View screen = openWallet();
        waitFor(() -> text(screen, R.id.btn_pay_now).equals("Activate"));
        activate(screen);

        // an empty card is refused before any code is made
        screen.findViewById(R.id.btn_pay_now).performClick();
        waitFor(() -> dialogText().contains("Your balance is not enough."));
        ShadowDialog.getLatestDialog().dismiss();

        // topped up at a counter: back on the screen the member sees the new balance
        merchantCharges(topUpCode(screen), "500");
        controller.pause().resume();
        waitFor(() -> text(screen, R.id.text_view_balance).equals("500.00 Baht"));

        // the card flips to its barcode with a five-minute countdown; the switch shows it as QR
        screen.findViewById(R.id.btn_pay_now).performClick();
        waitFor(() -> text(screen, R.id.text_view_code).matches("\\d{10}"));
        String code = text(screen, R.id.text_view_code);
        assertEquals("Check code", text(screen, R.id.btn_pay_now));
        assertTrue(text(screen, R.id.text_view_time_left), text(screen, R.id.text_view_time_left).matches("4 min 5\\d sec"));
        assertEquals("CODE_128 " + code, scan(screen.findViewById(R.id.imgBarcode)));
        screen.findViewById(R.id.content_code_switch).performClick();
        assertEquals("QR_CODE " + code, scan(screen.findViewById(R.id.imgBarcode)));

        // checked before the merchant charged: not paid yet, the code stays
        screen.findViewById(R.id.btn_pay_now).performClick();
        waitFor(() -> dialogText().contains("Waiting for payment"));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(code, text(screen, R.id.text_view_code));

        merchantCharges(code, "120.50");
        screen.findViewById(R.id.btn_pay_now).performClick();
        waitFor(() -> dialogText().startsWith("Payment successful\nPaid 120.50 Baht on "));
        assertEquals("379.50 Baht", text(screen, R.id.text_view_balance));
        assertEquals("Pay now", text(screen, R.id.btn_pay_now));

        // the transactions show the payment above the top-up
        RecyclerView history = screen.findViewById(R.id.recycler_view_history);
        waitFor(() -> StampListJobTest.laidOut(history).getChildCount() == 2);
        assertEquals("-120.50 Baht", text(history.getChildAt(0), R.id.tv_price));
        assertEquals("Payment", text(history.getChildAt(0), R.id.tv_type));
        assertEquals("+500.00 Baht", text(history.getChildAt(1), R.id.tv_price));
    }

    @Test
    public void aCodeThatDidNotPayIsReportedAndMaskedWhenItsTimeRunsOut() {
        View screen = openWallet();
        waitFor(() -> text(screen, R.id.btn_pay_now).equals("Activate"));
        activate(screen);
        merchantCharges(topUpCode(screen), "50");
        controller.pause().resume();
        waitFor(() -> text(screen, R.id.text_view_balance).equals("50.00 Baht"));

        // the merchant asks for more than the balance: the payment fails, nothing is taken
        screen.findViewById(R.id.btn_pay_now).performClick();
        waitFor(() -> text(screen, R.id.text_view_code).matches("\\d{10}"));
        merchantCharges(text(screen, R.id.text_view_code), "80");
        screen.findViewById(R.id.btn_pay_now).performClick();
        waitFor(() -> dialogText().startsWith("The payment was not completed."));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("50.00 Baht", text(screen, R.id.text_view_balance));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        assertEquals("XXXXXX", text(screen, R.id.text_view_code));
        assertEquals("0 min 0 sec", text(screen, R.id.text_view_time_left));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.content_show_time_out).getVisibility());
    }

    /** Opens the card screen from the main screen's drawer, its card entry of that name; returns the card list's view. */
    private View openFromDrawer(String entry) {
        ShadowBuild.setManufacturer("samsung"); // the drawer's config entries show on Samsung phones
        MainActivity main = MainScreenJobTest.startMain();
        View[] row = new View[1];
        // the config entries arrive with the drawer's config answer (the Cafe card is the second in its grid)
        waitFor(() -> {
            try {
                row[0] = MainScreenJobTest.drawerRow(main, entry);
                return true;
            } catch (AssertionError e) {
                return false;
            }
        });
        row[0].findViewById(R.id.contentItemMenu).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        controller = Robolectric.buildActivity(CardListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        return controller.get().getFragment().getView();
    }

    /** Opens the card screen as the drawer's wallet entry does; returns the card list's view. */
    private View openWallet() {
        controller = Robolectric.buildActivity(CardListActivity.class,
                CardListActivity.createIntent(app, CardListPagerAdapter.WalletType.WALLET, "Cafe card", "cafe", false, "")).setup();
        return controller.get().getFragment().getView();
    }

    /** Activate: the server asks for a verified phone (409 1201), the member gives it and the OTP. */
    private static void activate(View screen) {
        verifyPhone(screen);
        waitFor(() -> text(screen, R.id.btn_pay_now).equals("Pay now"));
    }

    private static void verifyPhone(View screen) {
        screen.findViewById(R.id.btn_pay_now).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edt_mobile_number) != null);
        View phone = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String number = "08" + String.valueOf(System.nanoTime()).substring(0, 8);
        ((EditText) phone.findViewById(R.id.edt_mobile_number)).setText(number);
        phone.findViewById(R.id.btn_positive).performClick();

        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.pin_view_otp) != null);
        View otp = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) otp.findViewById(R.id.pin_view_otp)).setText(MemberLogin.lastOtp(number));
        otp.findViewById(R.id.btn_positive).performClick();
    }

    /** A top-up code of the shown card, as the counter's cash top-up asks the server for one. */
    private static String topUpCode(View screen) {
        String url = "https://pay.example/wallet/paycode?mode=topup&mac_address=x&cardId=" + text(screen, R.id.tv_card_number);
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url)
                .header("Authorization", "token " + UserPref.Get.tokenWallet()).build()).execute()) {
            Matcher m = Pattern.compile("\"code\":\"(\\d+)\"").matcher(r.body().string());
            assertTrue(m.find());
            return m.group(1);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The merchant terminal charges (or tops up by) a code. */
    private static void merchantCharges(String code, String amount) {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url("https://pay.example/stub/pos/charge")
                .post(new FormBody.Builder().add("code", code).add("amount", amount).add("merchant", "Cafe Siam").build()).build()).execute()) {
            assertEquals(200, r.code());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** What a till's scanner reads from the code image: its format and text. */
    private static String scan(ImageView v) {
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            Result r = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))));
            return r.getBarcodeFormat() + " " + r.getText();
        } catch (NotFoundException e) {
            throw new AssertionError("no code in the image", e);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
