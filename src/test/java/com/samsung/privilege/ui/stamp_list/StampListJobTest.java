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

import com.samsung.privilege.MemberLogin;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.stamp_list.activity.StampListActivity;

import backend.LocalBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J20: the stamp card list. Activating a card with no verified phone meets the server's 409
 * (id 1201), which the code answers with the phone and OTP dialogs; once verified the card is
 * active and its code shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StampListJobTest {
    private Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        MemberLogin.login(app);
    }

    @Test
    public void activateWithPhoneAndOtpThenShowCode() {
        StampListActivity activity = Robolectric.buildActivity(StampListActivity.class, StampListActivity.createIntent(app)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> laidOut(list).getChildCount() == 2);
        View coffee = list.getChildAt(0);
        assertEquals("Coffee card", ((TextView) coffee.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, coffee.findViewById(R.id.content_activate_stamp).getVisibility());

        activateFirstCard(list);
        View active = list.getChildAt(0);
        assertEquals(app.getString(R.string.stamp_get_stamp), ((TextView) active.findViewById(R.id.text_view_get_stamp)).getText().toString());

        // get stamp: the card's code shows
        active.findViewById(R.id.content_get_stamp).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.text_view_code) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_view_code)).getText().length() > 0);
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
