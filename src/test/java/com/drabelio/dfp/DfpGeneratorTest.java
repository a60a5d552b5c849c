/*
 * Checks that the fingerprint generator makes a lowercase UUID-shaped value and returns the same
 * one from both getInstance overloads. The value must be stored in shared preferences and in a
 * DCIM file, and read back from that file once the preferences are cleared. forgetInstance resets
 * the private static singleton by reflection, so the next getInstance call builds a new generator.
 */
package com.drabelio.dfp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.drabelio.builder.buildconfig.DrabelioBuildConfig;
import com.drabelio.builder.buildconfig.DrabelioConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DfpGeneratorTest {

    @Test
    public void sdkStartGivesOneStoredFingerprint() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        forgetInstance(); // an earlier test's application may have made it
        // The no-argument getInstance() below is called only after this init.
        DrabelioConfig.init(app, new DrabelioBuildConfig().build());

        String dfp = DfpGenerator.getInstance().getDfp();

        // Lowercase hex in 8-4-4-4-12 groups; on failure the value itself is the assertion
        // message.
        assertTrue(dfp, dfp.matches("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}"));
        assertEquals(dfp, DfpGenerator.getInstance(app).getDfp());
        // no signing library here: the value is stored as it is
        assertEquals(dfp, app.getSharedPreferences("dp.xx.zzz.dd", Context.MODE_PRIVATE)
                .getString("dfp.value.save.key", null));
        // The DCIM copy holds the value followed by one newline.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM
                + "/drabelio/temp"), "config.txt");
        assertEquals(dfp + "\n", StorageUtils.getStringFromFile(saved));
    }

    private static void forgetInstance() throws Exception {
        java.lang.reflect.Field instance = DfpGenerator.class.getDeclaredField("dfpGenerator");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void fingerprintComesBackFromDcimWhenPreferencesAreGone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        forgetInstance();
        String dfp = DfpGenerator.getInstance(app).getDfp();

        // as after a reinstall: the preferences are gone, the copy in DCIM stays
        app.getSharedPreferences("dp.xx.zzz.dd", Context.MODE_PRIVATE).edit().clear().commit();
        // Dropping the singleton again makes the next call rebuild from storage instead of
        // returning the cached value.
        forgetInstance();

        assertEquals(dfp, DfpGenerator.getInstance(app).getDfp());
    }
}
