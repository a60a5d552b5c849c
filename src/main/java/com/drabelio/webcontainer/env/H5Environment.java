/*
 * Keeps one application Context and its Resources in static fields for the whole process. Only the
 * first setContext call that yields a context fills them, and getContext returns null until then.
 */
package com.drabelio.webcontainer.env;

import android.content.Context;
import android.content.res.Resources;

public class H5Environment {

    private static Context appContext;
    private static Resources resources;

    public static void setContext(Context context) {
        if(appContext == null) {
            // Only the application context is stored, so this static field does not hold on to the
            // Activity or other context that was passed in.
            appContext = context.getApplicationContext();
        }

        if(resources == null) {
            if(appContext != null) {
                resources = appContext.getResources();
            }
        }
    }

    public static Context getContext() {
        return appContext;
    }
}
