package com.samsung.privilege.ui.stamp_list;

import static com.samsung.privilege.MemberLogin.dialogText;
import static com.samsung.privilege.MemberLogin.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.models.gcm.MessageGCM;
import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.R;
import com.samsung.privilege.mvp.MainSubscription;
import com.samsung.privilege.ui.stamp_list.activity.StampListActivity;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * The stamp card list. Activating a card with no verified phone meets the server's 409
 * (id 1201), which the code answers with the phone and OTP dialogs; once verified the card is
 * active and its code shows. A card the shop has filled offers renew, which starts it again empty.
 */
@RunWith(RobolectricTestRunner.class)
public class StampListJobTest {
    private Application app;
    private ActivityController<StampListActivity> screen;

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        MemberLogin.login(app);
    }

    /** Closes the list, which ends its push subscription (pushes of later tests would reach it). */
    @After
    public void close() {
        if (screen != null) screen.pause().stop().destroy();
    }

    private StampListActivity open() {
        screen = Robolectric.buildActivity(StampListActivity.class, StampListActivity.createIntent(app)).setup();
        return screen.get();
    }

    @Test
    public void activateWithPhoneAndOtpThenShowCode() {
        StampListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> laidOut(list).getChildCount() == 2);
        View coffee = list.getChildAt(0);
        assertEquals("Coffee card", ((TextView) coffee.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, coffee.findViewById(R.id.content_activate_stamp).getVisibility());
        assertEquals(app.getString(R.string.stamp_activate), ((TextView) coffee.findViewById(R.id.text_view_activate)).getText().toString());

        activateFirstCard(list);
        View active = list.getChildAt(0);
        assertEquals(app.getString(R.string.stamp_get_stamp), ((TextView) active.findViewById(R.id.text_view_get_stamp)).getText().toString());

        // get stamp: the card's code shows
        active.findViewById(R.id.content_get_stamp).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.text_view_code) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_view_code)).getText().length() > 0);
    }

    @Test
    public void fullCardRenewedToAnEmptyOne() throws Exception {
        StampListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> laidOut(list).getChildCount() == 2);
        activateFirstCard(list);

        // the shop charges 500 for the card's code: ten stamps at 50 fill it; the server pushes "stamp"
        list.getChildAt(0).findViewById(R.id.content_get_stamp).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.text_view_code) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_view_code)).getText().length() > 0);
        String code = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_view_code)).getText().toString();
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url("https://api.example/stub/pos/charge")
                .post(new FormBody.Builder().add("code", code).add("amount", "500").add("merchant", "Cafe Siam").build()).build()).execute()) {
            assertEquals(r.body().string(), 200, r.code());
        }
        MessageGCM push = new MessageGCM();
        push.type = "stamp";
        MainSubscription.getInstance().updateMonitorView(push);
        waitFor(() -> app.getString(R.string.stamp_renew).contentEquals(label(laidOut(list).getChildAt(0))));
        assertEquals("10/10", ((TextView) list.getChildAt(0).findViewById(R.id.tv_have_stamp)).getText().toString());

        // renew: the full card asks to renew, the server starts it again at none
        list.getChildAt(0).findViewById(R.id.content_get_stamp).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btn_send_otp) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.edt_mobile_number) == null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_send_otp).performClick();
        waitFor(() -> app.getString(R.string.stamp_get_stamp).contentEquals(label(laidOut(list).getChildAt(0))));
        assertEquals("0/10", ((TextView) list.getChildAt(0).findViewById(R.id.tv_have_stamp)).getText().toString());
    }

    private static CharSequence label(View row) {
        return ((TextView) row.findViewById(R.id.text_view_get_stamp)).getText();
    }

    /** Activates the first card of the list as the member does: 409 1201, phone, OTP from the SMS. */
    public static void activateFirstCard(RecyclerView list) {
        View coffee = list.getChildAt(0);
        coffee.findViewById(R.id.content_activate_stamp).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_send_otp) != null);
        View phone = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String number = "08" + String.valueOf(System.nanoTime()).substring(0, 8);
        ((EditText) phone.findViewById(R.id.edt_mobile_number)).setText(number);
        phone.findViewById(R.id.btn_send_otp).performClick();

        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.pin_view_otp) != null);
        View otp = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) otp.findViewById(R.id.pin_view_otp)).setText(MemberLogin.lastOtp(number));
        otp.findViewById(R.id.btn_active).performClick();

        // verified: the card is created and the row turns active
        // (a layout pass re-binds the rows once the list is reloaded)
        waitFor(() -> laidOut(list).getChildAt(0).findViewById(R.id.content_activate).getVisibility() == View.VISIBLE);
    }

    /** The list after a layout pass, which binds the rows the adapter was told of. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
