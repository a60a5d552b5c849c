/*
 * Drives the login choice screen through Robolectric. Each test opens LoginActivity with the login
 * flag set to false, waits for its buttons and taps one. It then checks the activity that is
 * started, any dialog text and the session token kept in UserPref. The backend is started once for
 * the class. Every test begins from AppSteps.newSamsungDevice, which a test may override, as the
 * third does by changing the reported manufacturer before the screen opens.
 */
package com.samsung.privilege.ui.main_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.AppSteps;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.ui.register.activity.RegisterActivity;

import backend.LocalBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** The login choice screen, each button through LoginActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    /**
     * Runs once, before any test in the class, so the screen calls of every test come after
     * LocalBackend.start().
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    /**
     * Runs before each test body, so a manufacturer set inside a test replaces the one set here.
     */
    @Before
    public void samsungDevice() {
        AppSteps.newSamsungDevice();
    }

    /**
     * Passes false as the login flag, so no other screen asked for this login. It returns only
     * once the login button can be found, so later taps never hit a missing view.
     */
    private Activity open() {
        Intent intent = LoginActivity.createIntent(RuntimeEnvironment.getApplication(), false);
        Activity a = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        AppSteps.waitFor("the login buttons", () -> a.findViewById(R.id.btn_login_samsung_account) != null);
        return a;
    }

    @Test
    public void samsungAccountLogsInWithTheDevice() {
        Activity a = open();
        // the resume answer leaves the NewGG link off: no pop-up blocks the buttons
        AppSteps.waitFor("the resume answer", UserPref.Get::allowUse);
        assertEquals("", AppSteps.dialogText());
        AppSteps.click(a, R.id.btn_login_samsung_account);
        // Ends on either outcome: a token means the login passed, and a dialog means it failed.
        // The next assertion reports the dialog text as its message, so a failure shows why.
        AppSteps.waitFor("a session", () -> !UserPref.Get.tokenBuzz().isEmpty() || !AppSteps.dialogText().isEmpty());
        assertTrue(AppSteps.dialogText(), !UserPref.Get.tokenBuzz().isEmpty());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void skipGoesToTheMainScreenWithoutASession() {
        Activity a = open();
        AppSteps.click(a, R.id.btn_skip_login);
        // The checks follow the tap with no wait, so skipping must start MainActivity and finish
        // the screen at once, leaving no session behind.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("", UserPref.Get.tokenBuzz());
    }

    @Test
    public void anotherMakersPhoneIsToldWhyItCannotLogIn() {
        // Set before open so the device check sees a different manufacturer from the one
        // newSamsungDevice set. The login tap must then show the alert_is_not_samsung text and
        // store no token.
        ShadowBuild.setManufacturer("Google");
        Activity a = open();
        AppSteps.waitFor("the resume answer", UserPref.Get::allowUse);
        AppSteps.click(a, R.id.btn_login_samsung_account);
        AppSteps.waitFor("the device check", () -> !AppSteps.dialogText().isEmpty());
        assertTrue(AppSteps.dialogText(), AppSteps.dialogText().contains(a.getString(R.string.alert_is_not_samsung)));
        assertEquals("", UserPref.Get.tokenBuzz());
    }
}
