package com.samsung.privilege;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.Camera;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.google.firebase.FirebaseApp;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelleren.libs.utils.UserPref;

import com.samsung.privilege.ui.main_login.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/** What a user does and sees in the job tests: wait for answers, read the shown dialog, tap. */
public final class AppSteps {
    private AppSteps() {
    }

    /**
     * Runs the main looper, its clock 100 ms on each round, until the condition holds (HTTP
     * answers arrive on other threads, the app's delays need the clock to move).
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The texts of the latest dialog while it shows, joined by " | "; "" when none shows. */
    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing() || d.getWindow() == null) return "";
        StringBuilder b = new StringBuilder();
        texts(d.getWindow().getDecorView(), b);
        return b.toString();
    }

    private static void texts(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            b.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
        }
    }

    /** A Samsung phone with its own Android id, and no session kept from an earlier test. */
    public static void newSamsungDevice() {
        ShadowBuild.setManufacturer("samsung");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "dev" + System.nanoTime());
        UserPref.clear();
        // what firebase-common's FirebaseInitProvider does at process start (the manifest lacks it)
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
    }

    /**
     * Logs this device in as a user does: the login screen's Samsung account button, the app's
     * device login against the stand-in. Returns the stored session token.
     */
    public static String logIn() {
        newSamsungDevice();
        Activity a = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        waitFor("the resume answer", UserPref.Get::allowUse);
        click(a, R.id.btn_login_samsung_account);
        waitFor("a session", () -> !UserPref.Get.tokenBuzz().isEmpty());
        // the screens the login started are not the test's concern
        while (shadowOf(a).getNextStartedActivity() != null) {
        }
        return UserPref.Get.tokenBuzz();
    }

    /** Taps a view of the dialog that shows. */
    public static void clickInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) fail("no dialog shows");
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) fail("no view " + a.getResources().getResourceEntryName(id) + " on " + a.getClass().getSimpleName());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One NV21 camera preview frame of the given size showing a QR code of the text. */
    public static byte[] cameraFrame(String text, Camera.Size size) throws Exception {
        int side = Math.min(size.width, size.height);
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                nv21[y * size.width + x] = (byte) (x < side && y < side && m.get(x, y) ? 0 : 255);
            }
        }
        return nv21;
    }
}
