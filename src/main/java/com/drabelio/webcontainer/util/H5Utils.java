/*
 * Typed lookups on fastjson JSONObject values that fall back to a default, lenient JSON parsing, a
 * debuggable-build check and a main-thread runner. Each typed getter funnels into getValue, which
 * keeps a stored value only when its class fits the default's runtime class.
 */
package com.drabelio.webcontainer.util;

import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabelio.webcontainer.H5Log;
import com.drabelio.webcontainer.env.H5Environment;

/** @noinspection rawtypes, unchecked */
public class H5Utils {

    public static String getString(JSONObject jsonObject, String key) {
        return getString(jsonObject, key, "");
    }

    /**
     * A null default becomes an empty string, so with getValue this never returns null.
     */
    public static String getString(JSONObject jsonObject, String key, String defValue) {
        if (defValue == null) {
            defValue = "";
        }
        return getValue(jsonObject, key, defValue);
    }

    public static boolean getBoolean(JSONObject jsonObject, String key, boolean defValue) {
        return getValue(jsonObject, key, defValue);
    }

    public static int getInt(JSONObject jsonObject, String key) {
        return getInt(jsonObject, key, 0);
    }

    public static int getInt(JSONObject jsonObject, String key, int defValue) {
        return getValue(jsonObject, key, defValue);
    }

    public static JSONObject getJSONObject(JSONObject jsonObject, String key, JSONObject defValue) {
        if (defValue == null) {
            defValue = new JSONObject();
        }
        return getValue(jsonObject, key, defValue);
    }

    /**
     * The default's runtime class decides which stored types are accepted: for getInt(obj, "n", 0)
     * the default boxes to Integer, so a stored Integer 5 returns 5, while a stored String "5"
     * logs a warning and returns 0. A missing key, null or empty object, or null default returns
     * the default without logging.
     */
    public static <T> T getValue(JSONObject jsonObject, String key, T t) {
        if (jsonObject == null || jsonObject.isEmpty() || t == null || !jsonObject.containsKey(key)) {
            return t;
        }
        Object obj = jsonObject.get(key);
        if (obj == null || !t.getClass().isAssignableFrom(obj.getClass())) {
            H5Log.w("H5Utils", "[key] " + key + " [value] " + obj);
        } else {
            t = (T) obj;
        }
        return t;
    }

    /**
     * Returns null for null or empty input and for text fastjson cannot parse, logging the
     * exception in that case.
     */
    public static final JSONObject parseObject(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return com.alibaba.fastjson.JSON.parseObject(jsonString);
        } catch (Exception e) {
            H5Log.e("H5Utils", e);
            return null;
        }
    }

    public static boolean isDebugable() {
        try {
            // Any failure while reading the flag reports false.
            return (H5Environment.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs synchronously when already on the main thread; otherwise it is posted to the main
     * looper, so the caller returns first.
     */
    public static void runOnMain(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
