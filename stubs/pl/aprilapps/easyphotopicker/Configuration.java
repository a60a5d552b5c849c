/*
 * Stand-in for EasyImage's Configuration (pl.aprilapps:easyphotopicker is not served here): where
 * EasyImage puts the picked pictures, kept in the app's preferences so that it outlives the
 * activity that set it.
 */
package pl.aprilapps.easyphotopicker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

public class Configuration {

    private static final String IN_EXTERNAL_FILES = "inAppExternalFilesDir";
    private static final String COPY_TO_PUBLIC = "copyExistingPicturesToPublicLocation";

    private final Context context;
    private final SharedPreferences preferences;

    Configuration(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = EasyImage.preferences(this.context);
    }

    /** Pictures go to the app's external Pictures folder rather than to its cache. */
    public Configuration saveInAppExternalFilesDir() {
        preferences.edit().putBoolean(IN_EXTERNAL_FILES, true).apply();
        return this;
    }

    /** Pictures picked from the gallery are also copied to the shared Pictures collection. */
    public Configuration setCopyExistingPicturesToPublicLocation(boolean copy) {
        preferences.edit().putBoolean(COPY_TO_PUBLIC, copy).apply();
        return this;
    }

    boolean copyExistingPicturesToPublicLocation() {
        return preferences.getBoolean(COPY_TO_PUBLIC, false);
    }

    File folder() {
        File folder = null;
        if (preferences.getBoolean(IN_EXTERNAL_FILES, false)) {
            folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        if (folder == null) {
            folder = new File(context.getCacheDir(), "EasyImage");
        }
        folder.mkdirs();
        return folder;
    }
}
