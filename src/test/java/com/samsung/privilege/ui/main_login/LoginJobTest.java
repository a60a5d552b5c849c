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
import com.samsung.privilege.ui.main_login.activity.LoginActivity;

import backend.LocalBackend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J04: the login choice screen, each button through LoginActivity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Before
    public void samsungDevice() {
        AppSteps.newSamsungDevice();
    }

    private Activity open() {
        Intent intent = LoginActivity.createIntent(RuntimeEnvironment.getApplication(), false);
        Activity a = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        AppSteps.waitFor("the login buttons", () -> a.findViewById(R.id.btn_login_samsung_account) != null);
        return a;
    }

    @Test
    public void samsungAccountLogsInWithTheDevice() {
        Activity a = open();
        AppSteps.click(a, R.id.btn_login_samsung_account);
        AppSteps.waitFor("a session", () -> !UserPref.Get.tokenBuzz().isEmpty() || !AppSteps.dialogText().isEmpty());
        assertTrue(AppSteps.dialogText(), !UserPref.Get.tokenBuzz().isEmpty());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("RegisterActivity", next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }
}
