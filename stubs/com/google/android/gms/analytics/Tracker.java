/*
 * Stand-in for Google Analytics' Tracker (play-services-analytics is not usable here; an
 * analytics service, not rebuilt). send() keeps the hit, with the current screen name, in memory;
 * getHits() and getDispatchedHits() show what was tracked.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final int configResId;
    private final List<Map<String, String>> hits = new ArrayList<>();
    private final List<Map<String, String>> dispatched = new ArrayList<>();
    private String screenName;
    private boolean advertisingIdCollection;

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    public synchronized void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        if (screenName != null && !hit.containsKey("&cd")) {
            hit.put("&cd", screenName);
        }
        hits.add(hit);
    }

    synchronized void dispatch() {
        dispatched.addAll(hits);
        hits.clear();
    }

    /** Hits not yet dispatched (this stand-in's record in place of sending). */
    public synchronized List<Map<String, String>> getHits() {
        return new ArrayList<>(hits);
    }

    /** Hits that dispatchLocalHits() has handed on (to nowhere). */
    public synchronized List<Map<String, String>> getDispatchedHits() {
        return new ArrayList<>(dispatched);
    }
}
