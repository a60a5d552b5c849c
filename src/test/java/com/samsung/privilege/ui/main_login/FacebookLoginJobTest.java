package com.samsung.privilege.ui.main_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.pelleren.libs.base_bzbs.BzbsBaseLoginActivity;
import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.AppSteps;
import com.samsung.privilege.R;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.ui.register.activity.RegisterActivity;

import java.lang.reflect.Method;
import java.net.URL;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;

import backend.LocalBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The Facebook button: the SDK's login screen (FacebookActivity) answers with a token as it
 * would after the user agreed; the app asks Graph "me" (the stand-in) and logs in with the token.
 * Then the profile form holds the names Facebook gave the new member.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookLoginJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
        // On Android HttpURLConnection is OkHttp's; the JDK's refuses the Graph GET that the SDK
        // sets to chunked streaming. Set once per JVM (all test classes share it).
        try {
            URL.setURLStreamHandlerFactory(new OkUrlFactory(new OkHttpClient()));
        } catch (Error alreadySet) {
            // an earlier class (or sandbox) set it
        }
    }

    @Test
    public void facebookTokenLogsIn() throws Exception {
        AppSteps.newSamsungDevice();
        // Each App start (every test of the JVM) has the SDK publish the install, whose ad-id lookup
        // waits forever on the host's bind of Google's absent ad-id service: one AsyncTask pool
        // thread each, so after 25 starts the pool runs nothing. This test's tasks get their own.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
        Activity a = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        AppSteps.waitFor("the resume answer", UserPref.Get::allowUse);
        AppSteps.click(a, R.id.btn_login_facebook);
        AppSteps.waitFor("the Facebook login screen", () -> shadowOf(a).peekNextStartedActivityForResult() != null);
        IntentForResult fb = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(64206, fb.requestCode);

        // what FacebookActivity hands back when the user agrees: the request with a new token
        Parcelable request = fb.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        String token = "fb-" + System.nanoTime();
        AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), "4711",
                BzbsBaseLoginActivity.PERMISSIONS, null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        Method created = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        created.setAccessible(true);
        Intent data = new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) created.invoke(null, request, accessToken));
        shadowOf(a).receiveResult(fb.intent, Activity.RESULT_OK, data);

        AppSteps.waitFor("a session", () -> !UserPref.Get.tokenBuzz().isEmpty() || !AppSteps.dialogText().isEmpty());
        assertFalse(AppSteps.dialogText(), UserPref.Get.tokenBuzz().isEmpty());
        assertEquals(token, UserPref.Get.tokenFacebook());
        assertFalse("Graph's id", UserPref.Get.facebookId().isEmpty());
        Intent register = shadowOf(a).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertTrue(a.isFinishing());

        // the form: the names come from Facebook (locked), so Register goes on past them
        Activity form = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
        TextView first = form.findViewById(R.id.edt_first_name);
        AppSteps.waitFor("the profile answer", () -> first.length() > 0);
        assertFalse(first.isEnabled());
        ((CheckBox) form.findViewById(R.id.cb_term)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.cb_privacy)).setChecked(true);
        AppSteps.click(form, R.id.btn_update);
        assertTrue(AppSteps.dialogText(), AppSteps.dialogText().contains(form.getString(R.string.profile_alert_birth_date)));
    }
}
