/*
 * Keeps one shared Google Analytics tracker in static state and sends event hits through it.
 * getDefaultTracker must run first, because it records the context and target that
 * sendAnalyticsEvent later reuses, and it creates the tracker only once. The target picks which
 * tracker configuration resource is loaded.
 */
package com.pelleren.libs.analytics;

import android.content.Context;

import com.pelleren.libs.v2.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsUtils {
    private static Context mContext;
    private static TARGET target;
    public static Tracker mTracker;

    public enum TARGET {
        STAGING,PRODUCTION
    }
    /**
     * Every call overwrites the context and target, but the tracker is built only while mTracker
     * is null, so a later call with a different target still returns the first tracker. If
     * creation throws, null is returned and the next call tries again.
     */
    public static synchronized Tracker getDefaultTracker(Context mContext, TARGET target) {
        AnalyticsUtils.mContext = mContext;
        AnalyticsUtils.target = target;
        if (mTracker == null) {
            try{
                GoogleAnalytics analytics = GoogleAnalytics.getInstance(mContext);
                analytics.setLocalDispatchPeriod(0);
                analytics.dispatchLocalHits();
                switch (target){
                    case PRODUCTION:
                        mTracker = analytics.newTracker(R.xml.app_tracker_production);
                        break;
                    case STAGING:
                        mTracker = analytics.newTracker(R.xml.app_tracker_staging);
                        break;

                }
            }catch (Exception e){
            }

        }
        return mTracker;
    }

    public static void sendAnalyticsEvent(String category, String action, String label) {
        try{
            checkTarget();
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            String message = "sendAnalyticsEvent() called with: category = [" + category + "], action = [" + action + "], label = [" + label + "]";
            Tracker t = getDefaultTracker(mContext,target);
            HitBuilders.EventBuilder event = new HitBuilders.EventBuilder();
            event.setCategory(category);
            event.setAction(action);
            event.setLabel(label);
            t.send(event.build());
            getDefaultTracker(mContext,target).enableAdvertisingIdCollection(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Throws when getDefaultTracker has not yet stored both a context and a target.
     */
    private static void checkTarget() {
        if(mContext == null || target == null){
            throw new RuntimeException("Context not null please init with function -> \"AnalyticsUtils.getDefaultTracker(Context mContext, TARGET target)\"");
        }
    }

}
