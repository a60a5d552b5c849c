/*
 * Stand-in for the Matomo Android SDK's TrackHelper (org.matomo.sdk is not served here; an
 * analytics service, not rebuilt): builds screen, event and download hits and hands them to a
 * Tracker in with(tracker), which must not be null.
 */
package org.matomo.sdk.extra;

import android.content.Context;
import android.content.pm.PackageManager;

import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

public class TrackHelper {

    private TrackHelper() {
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Screen screen(String path) {
        return new Screen(path);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(category, action);
    }

    public Download download() {
        return new Download();
    }

    public static class Screen {
        private final String path;

        Screen(String path) {
            this.path = path;
        }

        public void with(Tracker tracker) {
            tracker.track(new TrackMe().set("url", path).set("action_name", path));
        }
    }

    public static class EventBuilder {
        private final String category;
        private final String action;
        private String name;

        EventBuilder(String category, String action) {
            this.category = category;
            this.action = action;
        }

        public EventBuilder name(String name) {
            this.name = name;
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(new TrackMe().set("e_c", category).set("e_a", action).set("e_n", name));
        }
    }

    /** The app's package and version, as the download that brought the app. */
    public static class Download {
        public void with(Tracker tracker) {
            Context context = tracker.getMatomo().getContext();
            String version;
            try {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                version = null;
            }
            String url = "http://" + context.getPackageName() + ":" + version;
            tracker.track(new TrackMe().set("download", url).set("url", url));
        }
    }
}
