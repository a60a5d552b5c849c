/*
 * Covers the ways out of LoginActivity. Skipping with no login asked for opens MainActivity and
 * finishes the screen. Skipping when a login was asked for finishes with RESULT_CANCELED and
 * starts nothing. A stored token sends the screen to MainActivity without adding
 * MainLoginFragment. Every test goes through start, which builds the activity from createIntent
 * and runs pending main-thread work.
 */
package com.samsung.privilege.ui.main_login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.main.activity.MainActivity;
import com.samsung.privilege.ui.main_login.fragment.MainLoginFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The login screen's ways out: skipping from the start, skipping when a screen asked for a
 * login, and a session kept from an earlier start.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Clears the token after each test so a logged-in state cannot carry into another test.
     */
    @After
    public void tearDown() {
        UserPref.Put.tokenBuzz("");
    }

    /**
     * isLogin is the createIntent flag for a login asked for by another screen. Idling the main
     * looper runs posted work, so the fragment or the redirect is in place before the checks.
     */
    private LoginActivity start(boolean isLogin) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(RuntimeEnvironment.getApplication(), isLogin)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void skipFromTheStartOpensTheMainScreen() {
        LoginActivity activity = start(false);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainLoginFragment);

        activity.findViewById(R.id.btn_skip_login).performClick();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipWhenALoginWasAskedForGoesBackWithoutOpeningAnything() {
        LoginActivity activity = start(true);

        activity.skipLogin();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertNull(shadow.getNextStartedActivity());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
    }

    @Test
    public void keptSessionGoesStraightToTheMainScreen() {
        // Set before the activity is built so its start finds a session. The container then stays
        // empty because the screen leaves for MainActivity instead.
        UserPref.Put.tokenBuzz("token");
        LoginActivity activity = start(false);

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container));
    }
}
