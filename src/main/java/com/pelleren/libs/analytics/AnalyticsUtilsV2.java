/*
 * Shares one Google Analytics tracker across static calls that send screen views and events.
 * Either getDefaultTracker or getDefaultTrackerCustom must run first to store the context; until
 * then each send method returns without sending. Once a custom tracker resource is set, the
 * default getter also uses it if it later has to build the tracker.
 */
package com.pelleren.libs.analytics;

import android.content.Context;

import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsUtilsV2 {
    private static Context mContext;
    private static Tracker mTracker;

    /**
     * Zero means no custom resource, and the default getter then falls back to the bundled tracker
     * configuration.
     */
    private static int customTracker;

    public static synchronized Tracker getDefaultTracker(Context mContext) {
        AnalyticsUtilsV2.mContext = mContext;
        if (mTracker == null) {
            try{
                GoogleAnalytics analytics = GoogleAnalytics.getInstance(mContext);
                analytics.setLocalDispatchPeriod(0);
                analytics.dispatchLocalHits();
                mTracker = analytics.newTracker(customTracker == 0 ? R.xml.app_analytics_tracker : customTracker);
            }catch (Exception e){
                Logg.e("init context not null");
            }
        }
        return mTracker;
    }
    /**
     * Unlike getDefaultTracker, this always builds a new tracker and replaces the shared one, so
     * later sends use the given resource. If creation fails, the previous tracker, possibly null,
     * is returned.
     */
    public static synchronized Tracker getDefaultTrackerCustom(Context mContext,int tracker) {
        AnalyticsUtilsV2.mContext = mContext;
        customTracker = tracker;
        try{
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(mContext);
            analytics.setLocalDispatchPeriod(0);
            analytics.dispatchLocalHits();
            mTracker = analytics.newTracker(customTracker);
        }catch (Exception e){
            Logg.e("init context not null");
        }
        return mTracker;
    }

    public static void sendAnalyticsScreen(String name) {
        try{
            if(mContext == null|| name == null) return;
            Tracker t = getDefaultTracker(mContext);
            if(t == null) return;
            t.setScreenName(name);
            t.send(new HitBuilders.ScreenViewBuilder().build());
            // Flushes queued hits right after the screen view instead of waiting for a later
            // dispatch.
            GoogleAnalytics.getInstance(mContext).dispatchLocalHits();
        }catch (Exception e){
            Logg.e("Exception:= "+e);
        }
    }

    public static void sendAnalyticsEvent(String category, String action, String label) {
        try{
            // The check throws when no context is stored, and the catch below only logs it, so no
            // hit is sent.
            checkTarget();
            if(mContext== null) return;
            Tracker t = getDefaultTracker(mContext);
            HitBuilders.EventBuilder event = new HitBuilders.EventBuilder();
            event.setCategory(category);
            event.setAction(action);
            event.setLabel(label);
            t.send(event.build());
        }catch (Exception e){
            Logg.e("Exception:= " + e);
        }
    }

    /**
     * Same as the three-argument form, except that the event carries no label.
     */
    public static void sendAnalyticsEvent(String category, String action) {
        try{
            checkTarget();
            if(mContext== null) return;
            Tracker t = getDefaultTracker(mContext);
            HitBuilders.EventBuilder event = new HitBuilders.EventBuilder();
            event.setCategory(category);
            event.setAction(action);
            t.send(event.build());
        }catch (Exception e){
            Logg.e("Exception:= " + e);
        }
    }

    private static void checkTarget() {
        if(mContext == null){
            throw new RuntimeException("Context not null please init with function -> \"AnalyticsUtils.getDefaultTracker(Context mContext, TARGET target)\"");
        }
    }

}
