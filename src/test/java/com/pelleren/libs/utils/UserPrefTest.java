/*
 * Stores a parsed login answer through UserPref, initialises UserPref again as a new start would,
 * and checks the stored values along with those Put.login derives from the answer, such as the
 * tokens, the locale, the version settings and the points. The test then clears the store and
 * checks the signed-out values.
 */
package com.pelleren.libs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.models.login.LoginType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A login answer stored through UserPref (Hawk underneath) reads back after a new start, with
 * the values Put.login derives from it; logging out clears the session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserPrefTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Every test starts from an initialised store, since Put and Get depend on it.
        UserPref.initial(context);
    }

    @Test
    public void storedLoginReadsBackAndLogoutClearsIt() {
        LoginFacebookModel login = LoginFacebookModel.parseLoginModel("{\"token\":\"tk-42\",\"userId\":\"u-7\","
                + "\"locale\":1054,\"version\":{\"allow_use\":true,\"welcome_page_times\":3},"
                + "\"detail\":{\"ewallet_token\":\"wallet-9\"},\"updated_points\":{\"points\":1200,\"time\":1700000000}}");
        // The login type is stored on its own call; Put.login does not set it in this test.
        UserPref.Put.loginType(LoginType.Facebook);
        UserPref.Put.login(login);

        // A new start reads what was stored.
        UserPref.initial(context);
        assertEquals("tk-42", UserPref.Get.login().getToken());
        assertEquals("u-7", UserPref.Get.login().getUserId());
        // tokenBuzz reads back the same value as the login's token.
        assertEquals("tk-42", UserPref.Get.tokenBuzz());
        // The wallet token comes from the nested detail.ewallet_token, not from the top-level
        // token.
        assertEquals("wallet-9", UserPref.Get.tokenWallet());
        // The locale is stored from the number 1054 and read back as the string "1054".
        assertEquals("1054", UserPref.Get.locale());
        assertEquals(3, UserPref.Get.getWelcomePageTimeSv());
        assertTrue(UserPref.Get.versionNote().isAllow_use());
        assertEquals(1200, UserPref.Get.point().getPoints());
        assertEquals(LoginType.Facebook, UserPref.Get.loginType());
        // With a stored session, notUserFunction returns false.
        assertFalse(UserPref.notUserFunction(context));

        // After clear, tokenBuzz gives "" rather than null. Get.login() still returns an object,
        // now with a null token, and the login type falls back to Skip.
        UserPref.clear();
        assertEquals("", UserPref.Get.tokenBuzz());
        assertNull(UserPref.Get.login().getToken());
        assertEquals(LoginType.Skip, UserPref.Get.loginType());
        assertTrue(UserPref.notUserFunction(context));
    }
}
