/*
 * Wraps the orhanobut Logger and android.util.Log so that nothing is printed unless
 * UserPref.Get.isDebug() returns true, checked at every call. init sets three stack frames per
 * entry, full log level and an optional tag. i, d, e and w print null as the text "null". json
 * prints strings and integers as given and serializes other objects with Gson. l splits long text
 * for Log, and toast posts to the main looper so it can be called from any thread.
 */
package com.pelleren.libs.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Settings;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Logg is help tools to manage log
 * logs are only written when UserPref reports debug mode
 */

public class Logg {

    public Logg() {
    }

    public static void i(Object message) {
        if (UserPref.Get.isDebug()) {
            Logger.i(message == null ? "null" : message.toString());
        }
    }

    public static void d(Object message) {
        if (UserPref.Get.isDebug()) {
            Logger.d(message == null ? "null" : message.toString());
        }
    }

    public static void e(Object message) {
        if (UserPref.Get.isDebug()) {
            Logger.e(message == null ? "null" : message.toString());
        }
    }

    public static void w(Object message) {
        if (UserPref.Get.isDebug()) {
            Logger.w(message == null ? "null" : message.toString());
        }
    }

    public static void json(Object json) {
        if (json == null) {
            // A null argument is reported through e, which prints "null" at error level.
            e(null);
        } else {
            if (UserPref.Get.isDebug()) {
                if (json instanceof String || json instanceof Integer) {
                    Logger.json(json.toString());
                } else {
                    Gson gson = new Gson();
                    Logger.json(gson.toJson(json));
                }
            }
        }
    }

    public static void init(Context context) {
        init(context, null);
    }

    public static void init(Context context, String tag) {
        if (tag == null) {
            Settings settings = Logger.init();
            settings.setMethodCount(3);
            settings.setLogLevel(LogLevel.FULL);
            settings.setMethodOffset(0);
        } else {
            Settings settings = Logger.init(tag);
            settings.setMethodCount(3);
            settings.setLogLevel(LogLevel.FULL);
            settings.setMethodOffset(0);
        }
    }

    /**
     * msg must be non-null. The text is cut into 4000-character chunks, and each is URL-decoded as
     * UTF-8 with escaped quotes unescaped, falling back to the raw chunk if decoding throws. A
     * 9000-character message gives chunks [0,4000), [4000,8000) and [8000,9000). When the length
     * is an exact multiple of 4000, the last pass logs an empty chunk.
     */
    public static void l(String tag, String msg) throws UnsupportedEncodingException {
        int max_str_length = 4000;
        int i = 0;
        while (i <= msg.length() / max_str_length) {
            int start = i * max_str_length;
            i++;
            int end = (i * max_str_length);
            end = end > msg.length() ? msg.length() : end;

            String sss;
            try {
                sss = URLDecoder.decode(msg.substring(start, end), "UTF-8").replace("\\\"", "\"");
            } catch (Exception e) {
                sss = msg.substring(start, end).replace("\\\"", "\"");
            }
            if (UserPref.Get.isDebug()) {
                Log.i(tag, sss);
            }
        }
    }

    public static void toast(Context mContext, Object msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, msg.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static boolean isDebug(){
        return UserPref.Get.isDebug();
    }
}
