package com.samsung.privilege.ui.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;


import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.pelleren.libs.kt_lang.auth.AuthCallback;
import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.models.login.LoginType;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.AuthUtils;
import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.Constant;
import com.samsung.privilege.utils.Pref;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/**
 * Test-side start of a member session: a Samsung device with its own Android id logs in through
 * the app's device login (AuthUtils, as LoginActivity does against the backend stand-in) and the
 * session is stored the way LoginActivity.successLogin stores it.
 */
public final class MemberSession {
    private MemberSession() {
    }

    public static String login() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers before the app runs; Robolectric leaves that out
        if (FirebaseApp.getApps(ctx).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.samsung.privilege.firebaseinitprovider");
        }
        ShadowBuild.setManufacturer("samsung");
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "job-" + System.nanoTime());
        AtomicReference<LoginFacebookModel> result = new AtomicReference<>();
        AuthUtils.authLoginWithOutImei(ctx, "https://api.example/", Constant.getAppFacebookId(ctx), Constant.getPrefix(ctx),
                null, null, null, null, UserPref.Get.gcmRegisterId(), null, new AuthCallback() {
                    @Override
                    public void success(ResponseModel responseModel, LoginFacebookModel model) {
                        result.set(model);
                    }

                    @Override
                    public void failure(ResponseModel responseModel) {
                    }
                }, null);
        waitFor(() -> result.get() != null);
        LoginFacebookModel model = result.get();
        assertNotNull("device login through the stand-in", model);
        UserPref.Put.loginType(LoginType.Device);
        UserPref.Put.device(ctx);
        UserPref.Put.tokenBuzz(model.getToken());
        UserPref.Put.login(model);
        Pref.put.appId(model.getAppId());
        Pref.put.sponsorId(String.valueOf(model.getSponsorId()));
        return model.getToken();
    }

    /** Runs the main looper (its clock 100 ms a step, for the app's delayed posts) until the condition holds (HTTP answers arrive on other threads), at most ~10 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }
}
