/*
 * Checks the full cold start in one test. First, the Robolectric application must be the app's own
 * App class with its component and SDKs set up. Next, the manifest's content providers are created
 * by hand so that FirebaseApp is initialized. Last, the splash opened by the launcher intent must
 * lead to LoginActivity, showing MainLoginFragment in its container. The backend is started first
 * because the splash calls it while it starts. Each activity step idles the main looper for two
 * seconds so posted work runs before the next started activity is read.
 */
package com.samsung.privilege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.microsoft.appcenter.AppCenter;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.ui.main_login.fragment.MainLoginFragment;

import java.time.Duration;

import backend.LocalBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the manifest's Application runs its onCreate to the end, the launcher
 * intent opens the splash, and the activity the splash starts is the login screen with its
 * choice fragment.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        LocalBackend.start();
    }

    @Test
    public void launcherOpensLoginChoice() throws Exception {
        // The cast holds because no @Config here replaces the manifest's application class.
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.Companion.getInstance());
        assertNotNull(app.getAppComponent());
        assertTrue(FacebookSdk.isInitialized());
        // Firebase starts from its manifest provider, which Robolectric leaves to the host
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            // Each declared provider is loaded by class name and created with its ProviderInfo, so
            // every provider in the manifest is started, not only the Firebase one.
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
        }
        assertFalse(FirebaseApp.getApps(app).isEmpty());
        assertTrue(AppCenter.isConfigured());
        // the Matomo tracker is made in onCreate's last steps
        assertNotNull(App.Companion.getBuzzebeesTracker());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // setup runs create, start and resume; the two-second idle lets the splash post its
        // navigation.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The intent the splash sent is reused, so the login screen gets the same extras.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Once the fragment transaction has run, R.id.container must hold the login choice
        // fragment.
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MainLoginFragment);
    }
}
