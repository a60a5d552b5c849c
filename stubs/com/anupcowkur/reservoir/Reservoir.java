/*
 * Stand-in for Reservoir, the Gson disk cache (com.anupcowkur:reservoir is not served here).
 * Written from this project's callers: each key is one JSON file in the app's cache folder, the
 * folder is held under the size given to init by dropping the least recently used entries, and
 * the *Async calls run on one background thread and answer on the main thread.
 */
package com.anupcowkur.reservoir;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Reservoir {

    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    private static File folder;
    private static long maxSize;
    private static Gson gson;

    private Reservoir() {
    }

    public static synchronized void init(Context context, long maxSize, Gson gson) throws IOException {
        File folder = new File(context.getCacheDir(), "reservoir");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Reservoir: can't create " + folder);
        }
        Reservoir.folder = folder;
        Reservoir.maxSize = maxSize;
        Reservoir.gson = gson;
    }

    public static boolean contains(String key) {
        return fileOf(key).exists();
    }

    public static void putAsync(final String key, final Object object, final ReservoirPutCallback callback) {
        worker.execute(() -> {
            try {
                put(key, object);
                onMain(callback::onSuccess);
            } catch (Exception e) {
                onMain(() -> callback.onFailure(e));
            }
        });
    }

    public static <T> void getAsync(final String key, final Class<T> classOfT, final ReservoirGetCallback<T> callback) {
        worker.execute(() -> {
            try {
                T value = get(key, classOfT);
                onMain(() -> callback.onSuccess(value));
            } catch (Exception e) {
                onMain(() -> callback.onFailure(e));
            }
        });
    }

    public static void clearAsync(final ReservoirClearCallback callback) {
        worker.execute(() -> {
            try {
                clear();
                onMain(callback::onSuccess);
            } catch (Exception e) {
                onMain(() -> callback.onFailure(e));
            }
        });
    }

    /**
     * put and get are private in this stub, whereas Reservoir also offers them as public
     * synchronous calls alongside the Async ones.
     */
    private static synchronized void put(String key, Object object) throws IOException {
        byte[] json = gson().toJson(object).getBytes(StandardCharsets.UTF_8);
        if (json.length > maxSize) {
            throw new IOException("Reservoir: the object is larger than the cache");
        }
        try (OutputStream out = new FileOutputStream(fileOf(key))) {
            out.write(json);
        }
        trim();
    }

    private static synchronized <T> T get(String key, Class<T> classOfT) throws IOException {
        File file = fileOf(key);
        if (!file.exists()) {
            throw new IOException("Reservoir: nothing cached under " + key);
        }
        byte[] json = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < json.length) {
                int n = in.read(json, read, json.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        }
        file.setLastModified(System.currentTimeMillis());
        return gson().fromJson(new String(json, StandardCharsets.UTF_8), classOfT);
    }

    private static synchronized void clear() throws IOException {
        File[] files = folder().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!file.delete()) {
                throw new IOException("Reservoir: can't delete " + file);
            }
        }
    }

    /** Drops the least recently used files until the folder fits in maxSize. */
    private static void trim() {
        File[] files = folder().listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; size > maxSize && i < files.length; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    private static void onMain(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static File fileOf(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(folder(), name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized File folder() {
        if (folder == null) {
            throw new IllegalStateException("Reservoir is not initialised: call Reservoir.init first");
        }
        return folder;
    }

    private static synchronized Gson gson() {
        folder();
        return gson;
    }
}
