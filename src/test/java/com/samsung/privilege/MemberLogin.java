/*
 * Shared helpers for the Robolectric tests. The device login runs the library's login call, waits
 * on the main looper for its callback, and writes the answer into the same UserPref and Pref
 * stores the app reads. Other helpers read dialog and view texts, click a dialog button, and fetch
 * the last OTP sent to a number. waitFor is what turns the asynchronous callbacks into a blocking
 * step, and login depends on it. collect and find walk a view tree depth first and skip any view
 * that is not VISIBLE, along with all its children.
 */
package com.samsung.privilege;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.pelleren.libs.kt_lang.auth.AuthCallback;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.models.login.LoginType;
import com.pelleren.libs.utils.AuthUtils;
import com.pelleren.libs.utils.UserPref;
import com.samsung.privilege.utils.Pref;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/**
 * Test set-up: a new device member logs in through AuthUtils as LoginActivity's device login does,
 * and the session is stored as its successLogin stores it.
 */
public final class MemberLogin {
    /**
     * Only static helpers live here, so the private constructor keeps the class from being
     * created.
     */
    private MemberLogin() {
    }

    /**
     * Logs in as a new device and returns the login model. Each call sets a fresh ANDROID_ID so
     * the backend sees a new device, then blocks until the success callback fills out. A failure
     * callback throws, and no answer within 30 s fails inside waitFor.
     */
    public static LoginFacebookModel login(Context ctx) {
        // Android starts Firebase through the manifest's FirebaseInitProvider; Robolectric does not
        if (FirebaseApp.getApps(ctx).isEmpty()) FirebaseApp.initializeApp(ctx);
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "member-" + System.nanoTime());
        // A one-element array lets the anonymous callback hand the model back to this method.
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
        // These stores are written only after the callback, since every value comes from the login
        // model; later code reads the session from UserPref and Pref.
        UserPref.Put.loginType(LoginType.Device);
        UserPref.Put.device(ctx);
        UserPref.Put.tokenBuzz(out[0].getToken());
        UserPref.Put.login(out[0]);
        Pref.put.appId(out[0].getAppId());
        Pref.put.sponsorId(String.valueOf(out[0].getSponsorId()));
        return out[0];
    }

    /** Runs the main looper until the condition holds, at most 30 s. */
    public static void waitFor(BooleanSupplier condition) {
        // Each round advances the main looper by 100 ms of looper time so queued and delayed
        // callbacks run, then sleeps 50 ms of real time for work on other threads. Because the
        // deadline is wall-clock, looper time can run ahead of the 30 s.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            // Reached only after the condition was false in this round, so a condition that turns
            // true in the last round still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts the latest dialog shows, joined by new lines ("" when none is showing). */
    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // An absent or hidden dialog gives "" rather than null, so callers can compare or search
        // the text directly.
        if (d == null || !d.isShowing()) return "";
        StringBuilder sb = new StringBuilder();
        collect(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /** The texts a view tree shows, joined by new lines. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    /**
     * Depth-first walk that adds each visible TextView's text plus a newline; buttons are included
     * because they are TextViews.
     */
    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** Clicks the visible button of the latest dialog that shows the given text. */
    public static void clickDialogButton(String text) {
        // The failure message lists the dialog's visible texts, so a wrong label shows what was
        // actually there.
        View b = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (b == null) throw new AssertionError("no button " + text + " in " + dialogText());
        b.performClick();
    }

    /**
     * Returns the first match in depth-first order. The view must be visible, show exactly the
     * text and be clickable, so a plain label with the same words is passed over.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isClickable()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The code of the last OTP the stand-in sent to the number (its SMS outbox). */
    public static String lastOtp(String number) {
        // Reads the backend's SMS outbox for the number and returns the digits of the last "OTP n"
        // in it, so the newest code wins when several were sent.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("https://api.example/stub/sms?to=" + number).build()).execute()) {
            String body = r.body().string();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("OTP (\\d+)").matcher(body);
            String code = null;
            while (m.find()) code = m.group(1);
            if (code == null) throw new AssertionError("no OTP sent to " + number + ": " + body);
            return code;
        } catch (java.io.IOException e) {
            // I/O errors become assertion failures, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }
}
