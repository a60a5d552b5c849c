/*
 * Stand-in for the Hawk 1.x key-value store (com.orhanobut:hawk 1.x is not served here; 2.x has
 * another API). Written from this project's callers: values are kept in SharedPreferences as Gson
 * JSON, each with the name of its class (and, for collections and maps, of their first element)
 * so that models come back as their own type; HawkBuilder may have them encrypted.
 */
package com.orhanobut.hawk;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;

import rx.Observable;

public final class Hawk {

    private static final String TAG = "Hawk";
    private static final char TYPE_END = '@';

    private static SharedPreferences preferences;
    private static HawkBuilder.Cipher cipher;
    private static LogLevel logLevel;
    private static final Gson gson = new Gson();

    private Hawk() {
    }

    public static HawkBuilder init(android.content.Context context) {
        return new HawkBuilder(context);
    }

    static synchronized void install(SharedPreferences preferences, HawkBuilder.Cipher cipher, LogLevel logLevel) {
        Hawk.preferences = preferences;
        Hawk.cipher = cipher;
        Hawk.logLevel = logLevel;
    }

    private static SharedPreferences store() {
        if (preferences == null) {
            throw new IllegalStateException("Hawk is not built: call Hawk.init(context)...build() first");
        }
        return preferences;
    }

    /** Stores value under key; a null value removes the key. */
    public static <T> boolean put(String key, T value) {
        if (value == null) {
            return remove(key);
        }
        String text = typeOf(value) + TYPE_END + encode(gson.toJson(value));
        boolean saved = store().edit().putString(key, text).commit();
        log("put " + key + " -> " + saved);
        return saved;
    }

    /** The put runs when the returned Observable is subscribed, which then gets its result. */
    public static <T> Observable<Boolean> putObservable(final String key, final T value) {
        return Observable.fromCallable(() -> put(key, value));
    }

    /** Returns the value stored under key, or null when there is none. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        String text = store().getString(key, null);
        if (text == null) {
            return null;
        }
        int end = text.indexOf(TYPE_END);
        if (end < 0) {
            throw new IllegalStateException("Hawk: no type stored for " + key);
        }
        try {
            return (T) gson.fromJson(decode(text.substring(end + 1)), typeFrom(text.substring(0, end)));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Hawk: unknown type stored for " + key, e);
        }
    }

    public static <T> T get(String key, T defaultValue) {
        T value = get(key);
        return value == null ? defaultValue : value;
    }

    public static boolean remove(String... keys) {
        SharedPreferences.Editor editor = store().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        boolean removed = editor.commit();
        log("remove " + keys.length + " keys -> " + removed);
        return removed;
    }

    /** "a.B", or "a.List<c.D>" and "a.Map<c.D,e.F>" after the first element of a collection or map. */
    private static String typeOf(Object value) {
        String name = value.getClass().getName();
        if (value instanceof Collection) {
            for (Object element : (Collection<?>) value) {
                if (element != null) {
                    return name + "<" + element.getClass().getName() + ">";
                }
            }
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    return name + "<" + entry.getKey().getClass().getName() + ","
                            + entry.getValue().getClass().getName() + ">";
                }
            }
        }
        return name;
    }

    private static Type typeFrom(String text) throws ClassNotFoundException {
        int open = text.indexOf('<');
        if (open < 0) {
            return Class.forName(text);
        }
        Class<?> raw = Class.forName(text.substring(0, open));
        String[] names = text.substring(open + 1, text.length() - 1).split(",");
        Type[] arguments = new Type[names.length];
        for (int i = 0; i < names.length; i++) {
            arguments[i] = Class.forName(names[i]);
        }
        return TypeToken.getParameterized(raw, arguments).getType();
    }

    private static String encode(String json) {
        return cipher == null ? json : cipher.encrypt(json);
    }

    private static String decode(String text) {
        return cipher == null ? text : cipher.decrypt(text);
    }

    private static void log(String message) {
        if (logLevel == LogLevel.FULL) {
            Log.d(TAG, message);
        }
    }
}
