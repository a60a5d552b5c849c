/*
 * Wraps the Reservoir disk cache with static helpers that store, read, test and clear string
 * values by key. Each put, get and clear first calls initCaching with a 10 MB size and a Gson
 * instance. It then runs the Reservoir async call and forwards that call's success or failure to
 * an optional listener. A null context skips initialization, so those calls rely on the cache
 * having been set up earlier. Exceptions thrown while starting a call are printed, not rethrown.
 */
package com.pelleren.libs.v2.http;

import android.content.Context;

import androidx.annotation.Nullable;

import com.anupcowkur.reservoir.Reservoir;
import com.anupcowkur.reservoir.ReservoirClearCallback;
import com.anupcowkur.reservoir.ReservoirGetCallback;
import com.anupcowkur.reservoir.ReservoirPutCallback;
import com.google.gson.Gson;

public class CacheLibs {
    public static void initCaching(Context context) {
        if (null == context) {
            return;
        }
        try {
            // The size is 1024 * 1024 * 20 = 20,971,520 bytes; init errors are printed and
            // swallowed.
            Reservoir.init(context, 1024 * 1024 * 20, new Gson());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initCaching(Context context, int mb) {
        if (null == context) {
            return;
        }
        // The size is mb * 1,048,576 in int arithmetic, e.g. 10 gives 10,485,760 bytes; an mb of
        // 2048 or more overflows int.
        final Integer MG = 1024 * 1024;
        try {
            Reservoir.init(context, mb * MG, new Gson());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void putObject(Context context, String key, String value) {
        putObject(context, key, value, null);
    }

    public static void putObject(@Nullable Context context, String key, String value, @Nullable final addOnListenerPut onListenerPut) {
        initCaching(context, 10);
        try {
            Reservoir.putAsync(key, value, new ReservoirPutCallback() {
                @Override
                public void onSuccess() {
                    if (null != onListenerPut) {
                        onListenerPut.onSuccess();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    if (null != onListenerPut) {
                        onListenerPut.onFailure(e);
                    }
                }
            });
        } catch (Exception e) {
            // An exception raised while starting the put reaches no listener; only Reservoir's own
            // callback reports to onListenerPut.
            e.printStackTrace();
        }

    }

    public static void getObject(String key, final addOnListenerGet onListenerGet) {
        // A null context makes initCaching return at once, so this overload needs the cache to
        // have been initialized beforehand.
        getObject(null, key, onListenerGet);
    }

    public static boolean isExists(String key) {
        try {
            // This check is synchronous, and any exception it throws is reported as false.
            return Reservoir.contains(key);
        } catch (Exception e) {
            return false;

        }
    }

    public static void getObject(@Nullable Context context, String key, final addOnListenerGet onListenerGet) {
        initCaching(context, 10);
        try {
            // Values are read back as String, matching putObject, which only stores strings.
            Reservoir.getAsync(key, String.class, new ReservoirGetCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (null != onListenerGet) {
                        onListenerGet.onSuccess(result);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    if (null != onListenerGet) {
                        onListenerGet.onFailure(e);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A failure to start the read is also sent to the listener, so the caller still gets a
            // failure callback.
            if (null != onListenerGet) {
                onListenerGet.onFailure(e);
            }
        }
    }

    public interface addOnListenerPut {

        void onSuccess();

        void onFailure(Exception e);
    }

    public interface addOnListenerGet {
        void onSuccess(String data);

        void onFailure(Exception e);

    }
    public static void clearAsynchronous() {
        // A null context clears without initializing, relying on an earlier initCaching call.
        clearAsynchronous(null);
    }

    public static void clearAsynchronous(Context context) {
        clearAsynchronous(context, null);
    }

    public static void clearAsynchronous(Context context, final addOnListenerClear onListenerClear) {
        initCaching(context, 10);
        try {
            Reservoir.clearAsync(new ReservoirClearCallback() {
                @Override
                public void onSuccess() {
                    if (null != onListenerClear) {
                        onListenerClear.onSuccess();
                    }

                }

                @Override
                public void onFailure(Exception e) {
                    if (null != onListenerClear) {
                        onListenerClear.onFailure(e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface addOnListenerClear {

        void onSuccess();

        void onFailure(Exception e);
    }
}
