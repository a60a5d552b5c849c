/*
 * Stand-in for Google Analytics' GoogleAnalytics (play-services-analytics: its served 8.4.0 needs
 * play-services-basement 8.4.0 and breaks beside Firebase's; an analytics service, not rebuilt).
 * Nothing is sent: trackers keep their hits in memory until dispatchLocalHits() marks them
 * dispatched.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;
    private final List<Tracker> trackers = new ArrayList<>();
    private int localDispatchPeriod = 1800;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** Seconds between dispatches; zero or less leaves it to dispatchLocalHits(). */
    public void setLocalDispatchPeriod(int seconds) {
        localDispatchPeriod = seconds;
    }

    public synchronized void dispatchLocalHits() {
        for (Tracker tracker : trackers) {
            tracker.dispatch();
        }
    }

    /** configResId is the tracker's XML configuration, kept with it. */
    public synchronized Tracker newTracker(int configResId) {
        Tracker tracker = new Tracker(configResId);
        trackers.add(tracker);
        return tracker;
    }
}
