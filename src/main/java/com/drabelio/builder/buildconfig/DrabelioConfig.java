package com.drabelio.builder.buildconfig;

import android.content.Context;

import com.drabelio.dfp.DfpGenerator;
import com.drabelio.webcontainer.WebContainerKit;

import java.util.Locale;

/**
 * The drabelio SDK's settings, and its start: the H5 web container (plugins, offline package,
 * language) and the device fingerprint, read back from storage.
 */
public class DrabelioConfig {
    private final int offlineResId;
    private final boolean debug;

    DrabelioConfig(int offlineResId, boolean debug) {
        this.offlineResId = offlineResId;
        this.debug = debug;
    }

    public static synchronized void init(Context context, DrabelioConfig config) {
        WebContainerKit kit = WebContainerKit.getInstance();
        kit.setDebug(config.debug);
        kit.setLang(Locale.getDefault().getLanguage());
        kit.init(context.getApplicationContext(), config.offlineResId);
        DfpGenerator.getInstance(context.getApplicationContext());
    }
}
