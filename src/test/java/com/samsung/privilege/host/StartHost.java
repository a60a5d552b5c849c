package com.samsung.privilege.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The host's part of the start (README: "Start the app"), not a test: Robolectric creates the
 * manifest's Application, then this starts the manifest's launcher activity as a launcher would,
 * and each activity the app starts after it, printing what every screen shows and saving a PNG.
 * The backend stand-in (stubs/backend) starts first, so the app's calls (the splash's resume) reach it.
 * Like a user, it taps on each screen the next view that -Dstart.taps names (view ids, in order)
 * where that view shows, e.g. btn_login_samsung_account,btn_skip logs this device in and skips the
 * profile form to the main screen; -Dstart.androidId gives the device (the stand-in's seed knows
 * device-somchai).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp") // a Samsung phone's screen; Robolectric's default is 320x470
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartHost {

    @Test
    public void start() throws Exception {
        backend.LocalBackend.start(); // the backend stand-in the app's calls reach
        android.content.Context app = RuntimeEnvironment.getApplication();
        // as Android does at a process start: the manifest's content providers (Firebase's init)
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
        }
        // the app is made for Samsung phones (its login refuses others); Robolectric's is none
        ShadowBuild.setManufacturer("samsung");
        // every device has an Android ID (the resume and login calls send it); Robolectric sets none
        android.provider.Settings.Secure.putString(app.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, System.getProperty("start.androidId", "5f3c2a1b9e8d7c6b"));
        List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("start.taps", "").split(",")));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(intent, 0);
        intent.setClassName(app, launchers.get(0).activityInfo.name);
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        int steps = Integer.getInteger("screens.max", 6);
        for (int n = 1; intent != null && n <= steps; n++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            settle();
            View root = activity.getWindow().getDecorView();
            System.out.println("== screen " + n + ": " + activity.getClass().getName());
            printTexts(root);
            printDialog();
            File png = new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png");
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   saved " + png.getAbsolutePath());
            View tap = taps.isEmpty() || taps.get(0).isEmpty() ? null
                    : root.findViewById(activity.getResources().getIdentifier(taps.get(0), "id", app.getPackageName()));
            if (tap != null && tap.isShown()) {
                System.out.println("   tap " + taps.remove(0));
                tap.performClick();
                settle();
                printDialog();
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** Runs the screen's delays (fake clock) and waits for the backend's answers (real threads). */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
    }

    private static void printDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
