/*
 * Checks the username-and-password screen end to end on one LoginSCSActivity. A wrong password
 * must show the login_alert_validate_scs message and start nothing. The right password must open
 * WebViewActivity with the username in its intent and finish the login screen. Both attempts go
 * through type, which fills the two fields and taps the submit button.
 */
package com.samsung.privilege.ui.main_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.samsung.privilege.AppSteps;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.main_login.activity.LoginSCSActivity;
import com.samsung.privilege.ui.market_detail.mvp.presenter.PresenterUiMarketDetailImp;
import com.samsung.privilege.ui.web_view.activity.WebViewActivity;

import backend.LocalBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Username and password login; a wrong password shows the 401 message, a right one opens the web page. */
@RunWith(RobolectricTestRunner.class)
public class ScsLoginJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    /**
     * Overwrites both fields each time, so the second attempt never keeps text from the first.
     */
    private static void type(Activity a, String user, String password) {
        ((EditText) a.findViewById(R.id.edt_username)).setText(user);
        ((EditText) a.findViewById(R.id.edt_password)).setText(password);
        AppSteps.click(a, R.id.btn_update);
    }

    @Test
    public void wrongThenRightPassword() {
        AppSteps.newSamsungDevice();
        // The screen gets an empty campaign model, a target URL and the Type8Web kind.
        Intent intent = LoginSCSActivity.createIntent(RuntimeEnvironment.getApplication(), new MarketPlaceDetailModel(),
                "https://misc.example/scs?a=1", PresenterUiMarketDetailImp.WebType.Type8Web);
        Activity a = Robolectric.buildActivity(LoginSCSActivity.class, intent).setup().get();

        type(a, "somchai@mail.example", "wrong");
        AppSteps.waitFor("the 401 answer", () -> AppSteps.dialogText().contains(a.getString(R.string.login_alert_validate_scs)));
        // Consumes any started activity; null proves the refused login opened nothing.
        assertNull(shadowOf(a).getNextStartedActivity());

        type(a, "somchai@mail.example", "coffee123");
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        AppSteps.waitFor("the web page", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The username's @ may appear encoded once (%40) or encoded twice (%2540, where the %
        // itself is encoded) in the toUri output; either form passes.
        assertTrue(next.toUri(0), next.toUri(0).contains("somchai%2540mail.example")
                || next.toUri(0).contains("somchai%40mail.example"));
        assertTrue(a.isFinishing());
    }
}
