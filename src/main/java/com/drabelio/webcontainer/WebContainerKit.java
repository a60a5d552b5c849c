/*
 * Holds process-wide container state behind one eagerly created singleton: the plugin, session,
 * page and offline managers, a debug flag, a language string and a shared untyped map. init must
 * run before the two-argument openUrl or any plugin lookup, because it stores the fallback
 * context, registers the built-in plugins on the shared plugin manager and sets up the offline
 * manager. Opening a URL starts WebCActivity with the URL in the "url" extra plus any caller
 * extras. The release and exit methods hand teardown to the managers.
 */
package com.drabelio.webcontainer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.drabelio.webcontainer.dto.TitleBarConfig;
import com.drabelio.webcontainer.env.H5Environment;
import com.drabelio.webcontainer.mgr.H5OfflineManager;
import com.drabelio.webcontainer.mgr.H5PageManager;
import com.drabelio.webcontainer.mgr.H5PluginManager;
import com.drabelio.webcontainer.mgr.H5SessionManager;
import com.drabelio.webcontainer.plugin.H5PopToPlugin;
import com.drabelio.webcontainer.plugin.impl.H5HideBackPlugin;
import com.drabelio.webcontainer.plugin.impl.H5LoadingPlugin;
import com.drabelio.webcontainer.plugin.impl.H5PopupPlugin;
import com.drabelio.webcontainer.plugin.impl.H5PushPlugin;
import com.drabelio.webcontainer.plugin.impl.H5SetTitlePlugin;
import com.drabelio.webcontainer.plugin.impl.H5ShowBackPlugin;

import java.util.HashMap;

public class WebContainerKit {

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static WebContainerKit instance = new WebContainerKit();

    private Context mContext;
    private H5PluginManager pluginManager;
    private boolean isDebug;
    private H5SessionManager sessionManager = new H5SessionManager();
    private H5PageManager pageManager = new H5PageManager();
    private H5OfflineManager offlineManager = new H5OfflineManager();
    private String lang;
    /**
     * Raw shared map; DrabelioJSBridgeImpl.onResume reads the h5_session_pop_param and
     * h5_session_resume_param keys from it and then clears them.
     */
    private HashMap data = new HashMap();
    private TitleBarConfig titleBarConfig;

    public static WebContainerKit getInstance() {

        return instance;
    }

    /**
     * Stores the context that both openUrl overloads fall back on; calling init again registers
     * the same plugin set once more on the same shared manager.
     */
    public void init(Context context, int offResId) {
        this.mContext = context;
        initPlugins();
        offlineManager.setOffResId(offResId);
        offlineManager.init(context);
        H5Environment.setContext(context);
    }

    private void initPlugins() {
        pluginManager = H5PluginManager.getInstance();
        pluginManager.registerPlugin(new H5LoadingPlugin());
        pluginManager.registerPlugin(new H5PushPlugin());
        pluginManager.registerPlugin(new H5PopToPlugin());
        pluginManager.registerPlugin(new H5PopupPlugin());
        pluginManager.registerPlugin(new H5SetTitlePlugin());
        pluginManager.registerPlugin(new H5HideBackPlugin());
        pluginManager.registerPlugin(new H5ShowBackPlugin());
    }

    /**
     * A null context falls back to the one from init. FLAG_ACTIVITY_NEW_TASK lets this start from
     * a non-activity context such as the application. The bundle extras are added after "url", so
     * a "url" key in the bundle replaces the given URL.
     */
    public void openUrl(Context context, String url, Bundle bundle) {
        if (context == null) {
            context = this.mContext;
        }

        H5Log.d("WebContainerKit", "openUrl " + url);
        Intent intent = new Intent(context, WebCActivity.class);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }


    /**
     * Same as the three-argument form but always uses the init context, so init must have run
     * first or building the Intent fails on a null context.
     */
    public void openUrl(String url, Bundle bundle) {
        Context context = this.mContext;

        H5Log.d("WebContainerKit", "openUrl " + url);
        Intent intent = new Intent(context, WebCActivity.class);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public H5PluginManager getPluginManager() {
        return pluginManager;
    }


    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public H5SessionManager getSessionManager() {
        return sessionManager;
    }

    public void release() {
        sessionManager.onRelease();
        pageManager.onRelease();
        offlineManager.release();
    }

    /**
     * Releases only the given session, but still releases the whole page manager and offline
     * manager.
     */
    public void release(String sessionId) {
        sessionManager.onRelease(sessionId);
        pageManager.onRelease();
        offlineManager.release();
    }

    public void exitPage(String id) {
        pageManager.exitPage(id);
    }

    public boolean isPageExist(String id) {
        return pageManager.isPageExist(id);
    }

    public H5PageManager getPageManager() {
        return pageManager;
    }

    /**
     * Exits the session first, then runs release(id) for that same session.
     */
    public void exitSession(String id) {
        sessionManager.exitSession(id);
        release(id);
    }

    public H5OfflineManager getOfflineManager() {
        return offlineManager;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * Returns the live map itself, so every caller reads and writes the same entries.
     */
    public HashMap getData() {
        return data;
    }

    public TitleBarConfig getTitleBarConfig() {
        return titleBarConfig;
    }
}
