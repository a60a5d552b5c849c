package com.samsung.privilege.ui.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.pelleren.libs.kt_lang.auth.AuthCallback;
import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.models.login.LoginType;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.AuthUtils;
import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.Constant;
import com.samsung.privilege.utils.Pref;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/** Test steps: a member logged in as LoginActivity's device login stores it; waits; what shows. */
public final class JobSteps {
    private JobSteps() {
    }

    public static LoginFacebookModel login(Context ctx) {
        // Android starts Firebase through the manifest's FirebaseInitProvider; this host does not
        if (FirebaseApp.getApps(ctx).isEmpty()) FirebaseApp.initializeApp(ctx);
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "scan-" + System.nanoTime());
        final LoginFacebookModel[] out = new LoginFacebookModel[1];
        AuthUtils.authLoginWithOutImei(ctx, "https://api.example/", Constant.getAppFacebookId(ctx), Constant.getPrefix(ctx),
                null, null, null, null, UserPref.Get.gcmRegisterId(), null, new AuthCallback() {
                    @Override
                    public void success(ResponseModel responseModel, LoginFacebookModel model) {
                        out[0] = model;
                    }

                    @Override
                    public void failure(ResponseModel responseModel) {
                        throw new AssertionError("login failed: " + (responseModel == null ? null : responseModel.getResult()));
                    }
                });
        waitFor(() -> out[0] != null);
        UserPref.Put.loginType(LoginType.Device);
        UserPref.Put.device(ctx);
        UserPref.Put.tokenBuzz(out[0].getToken());
        UserPref.Put.login(out[0]);
        Pref.put.appId(out[0].getAppId());
        Pref.put.sponsorId(String.valueOf(out[0].getSponsorId()));
        return out[0];
    }

    /** Runs the main looper (its clock too) until the condition holds, at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the activity starts one of the given class, and returns its intent. */
    public static Intent started(Activity from, Class<?> next) {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && next.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The texts the latest dialog shows, joined by new lines ("" when none is showing). */
    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return "";
        StringBuilder sb = new StringBuilder();
        collect(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
