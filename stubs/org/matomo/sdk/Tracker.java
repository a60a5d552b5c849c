/*
 * Stand-in for the Matomo Android SDK's Tracker (org.matomo.sdk is not served here; an analytics
 * service, not rebuilt). It sends nothing: each tracked hit, completed with the site id and the
 * user id, is kept in memory, where getTrackedHits() shows it.
 */
package org.matomo.sdk;

import java.util.ArrayList;
import java.util.List;

public class Tracker {

    private final Matomo matomo;
    /** Where the real tracker would send its hits; nothing is sent. */
    private final String apiUrl;
    private final int siteId;
    private final List<TrackMe> hits = new ArrayList<>();
    private String userId;

    Tracker(Matomo matomo, String apiUrl, int siteId) {
        this.matomo = matomo;
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public Matomo getMatomo() {
        return matomo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized Tracker track(TrackMe trackMe) {
        TrackMe hit = new TrackMe(trackMe);
        hit.set("idsite", String.valueOf(siteId));
        if (hit.get("uid") == null) {
            hit.set("uid", userId);
        }
        hits.add(hit);
        return this;
    }

    /** The hits tracked so far, oldest first (this stand-in's record in place of sending). */
    public synchronized List<TrackMe> getTrackedHits() {
        return new ArrayList<>(hits);
    }
}
