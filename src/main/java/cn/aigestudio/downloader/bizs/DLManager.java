/*
 * Downloads a url on the pool's threads and reports through DLTaskListener. dlStart hands the work
 * to download, which opens one request, picks a file name and length, and then either streams the
 * whole body (readAll) or closes it and lets runParts fetch the parts from split or ThreadDAO in
 * parallel, each in readPart. Every part saves its advanced start to the DAO after each write, so
 * a later call with the same url resumes. All DAO calls lock on dao because the parts share it.
 */
package cn.aigestudio.downloader.bizs;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import cn.aigestudio.downloader.daos.ThreadDAO;
import cn.aigestudio.downloader.entities.ThreadInfo;
import cn.aigestudio.downloader.interfaces.DLTaskListener;

/**
 * 下载管理器: downloads a url into a folder in several parts at once (HTTP Range requests), each
 * part kept in ThreadDAO so that a download broken off goes on from where its parts stopped.
 * A server that gives no length or no ranges is read in one stream.
 */
public class DLManager {
    /**
     * Parts per ranged download; split uses fewer when the file has fewer bytes.
     */
    private static final int PARTS = 3;
    /**
     * Connect and read timeout of each connection, in milliseconds.
     */
    private static final int TIMEOUT = 20000;
    /**
     * open follows at most this many redirects, then returns the last 3xx answer, which download
     * reports as an error.
     */
    private static final int MAX_REDIRECTS = 5;

    private static DLManager sInstance;

    private final ThreadDAO dao;
    /**
     * Cached pool: each dlStart takes one thread and each part of a ranged download takes another.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private DLManager(Context context) {
        dao = new ThreadDAO(context);
    }

    public static synchronized DLManager getInstance(Context context) {
        if (sInstance == null) {
            // The application context keeps the long-lived singleton and its database helper from
            // holding an activity.
            sInstance = new DLManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Returns at once; an IOException or runtime exception goes to onError, whose text is "null"
     * when the exception carries no message.
     */
    public void dlStart(final String url, final String dirPath, final DLTaskListener listener) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url, dirPath, listener);
                } catch (IOException | RuntimeException e) {
                    listener.onError(String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private void download(String baseUrl, String dirPath, DLTaskListener listener) throws IOException {
        // The first request carries no Range, so its 200 answer tells whether the server offers
        // ranges and gives the file's length (-1 when unknown).
        HttpURLConnection conn = open(baseUrl, -1, -1);
        int code = conn.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            conn.disconnect();
            listener.onError("HTTP " + code);
            return;
        }
        String realUrl = conn.getURL().toString();
        long length = conn.getContentLengthLong();
        boolean ranges = "bytes".equalsIgnoreCase(conn.getHeaderField("Accept-Ranges"));
        String fileName = fileName(conn, realUrl);
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            conn.disconnect();
            listener.onError("cannot create " + dirPath);
            return;
        }
        File file = new File(dir, fileName);
        listener.onStart(fileName, realUrl);
        if (!listener.onConnect((int) length, "HTTP " + code)) {
            conn.disconnect();
            return;
        }
        // With an unknown or too large length, or no byte ranges, the open connection is read to
        // the end instead.
        if (length <= 0 || length > Integer.MAX_VALUE || !ranges) {
            readAll(conn, file, (int) length, listener);
            return;
        }
        // The ranged path does not use this connection; each part opens its own.
        conn.disconnect();
        int total = (int) length;
        List<ThreadInfo> parts;
        synchronized (dao) {
            // Saved parts are looked up by the url the caller gave, not the redirected one.
            parts = dao.queryInfos(baseUrl);
        }
        // Saved parts are used only while the preallocated file is still there at full length; a
        // finished download leaves no rows, so asking for it again downloads it anew.
        if (parts.isEmpty() || !file.exists() || file.length() != total) {
            parts = split(file, baseUrl, realUrl, total);
        }
        runParts(parts, file, total, listener);
    }

    private List<ThreadInfo> split(File file, String baseUrl, String realUrl, int total) throws IOException {
        synchronized (dao) {
            for (ThreadInfo old : dao.queryInfos(baseUrl)) {
                // Old rows of this url are removed so they cannot mix with the new split.
                dao.deleteInfo(old.id);
            }
        }
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        // Preallocating the full length lets each part seek to its own offset and lets download
        // recognise a partial file later.
        raf.setLength(total);
        raf.close();
        int count = Math.min(PARTS, total);
        // Example: 10 bytes give block 3 and parts 0-2, 3-5 and 6-9, the last taking the
        // remainder; 2 bytes give two one-byte parts.
        int block = total / count;
        List<ThreadInfo> parts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int start = i * block;
            int end = i == count - 1 ? total - 1 : start + block - 1;
            ThreadInfo info = new ThreadInfo(file, baseUrl, realUrl, start, end, baseUrl + "#" + i);
            synchronized (dao) {
                dao.insertInfo(info);
            }
            parts.add(info);
        }
        return parts;
    }

    private void runParts(final List<ThreadInfo> parts, final File file, final int total,
                          final DLTaskListener listener) {
        int left = 0;
        for (ThreadInfo part : parts) {
            left += part.end - part.start + 1;
        }
        // done starts at the bytes already written, so a resumed download reports from where it
        // was: with 40 of 100 bytes left, the first percent is at least 60.
        final AtomicInteger done = new AtomicInteger(total - left);
        final AtomicInteger running = new AtomicInteger(parts.size());
        // Starting at -1 lets even 0 percent be reported once.
        final AtomicInteger lastPercent = new AtomicInteger(-1);
        final AtomicBoolean failed = new AtomicBoolean();
        for (final ThreadInfo part : parts) {
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        readPart(part, done, total, lastPercent, failed, listener);
                    } catch (IOException | RuntimeException e) {
                        // Only the first failing part reports; failed also stops the other parts'
                        // loops.
                        if (failed.compareAndSet(false, true)) {
                            listener.onError(String.valueOf(e.getMessage()));
                        }
                    }
                    // The last part to end reports the finish, and only if no part failed.
                    if (running.decrementAndGet() == 0 && !failed.get()) {
                        listener.onFinish(file);
                    }
                }
            });
        }
    }

    private void readPart(ThreadInfo part, AtomicInteger done, int total, AtomicInteger lastPercent,
                          AtomicBoolean failed, DLTaskListener listener) throws IOException {
        // A part whose start has passed its end is already written and only needs its row removed.
        if (part.start <= part.end) {
            HttpURLConnection conn = open(part.realUrl, part.start, part.end);
            try {
                // Any answer other than 206 Partial Content would hand over bytes for the wrong
                // offset, so it fails the download.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("HTTP " + conn.getResponseCode() + " for range " + part.start + "-" + part.end);
                }
                InputStream in = conn.getInputStream();
                RandomAccessFile raf = new RandomAccessFile(part.dlLocalFile, "rw");
                try {
                    raf.seek(part.start);
                    byte[] buffer = new byte[8192];
                    int n;
                    while (!failed.get() && part.start <= part.end && (n = in.read(buffer)) != -1) {
                        // Clamps what the server sends past the part's end so it cannot overwrite
                        // the next part.
                        n = Math.min(n, part.end - part.start + 1);
                        raf.write(buffer, 0, n);
                        part.start += n;
                        synchronized (dao) {
                            // Saving after every write lets a resume start at the first unwritten
                            // byte.
                            dao.updateInfo(part);
                        }
                        progress(done.addAndGet(n), total, lastPercent, listener);
                    }
                } finally {
                    in.close();
                    raf.close();
                }
            } finally {
                conn.disconnect();
            }
            // With bytes left, a failure elsewhere keeps the row for a resume; otherwise the
            // stream ended early and that is an error.
            if (part.start <= part.end) {
                if (!failed.get()) {
                    throw new IOException("connection closed at " + part.start);
                }
                return;
            }
        }
        synchronized (dao) {
            dao.deleteInfo(part.id);
        }
    }

    private void readAll(HttpURLConnection conn, File file, int total, DLTaskListener listener) throws IOException {
        AtomicInteger lastPercent = new AtomicInteger(-1);
        InputStream in = conn.getInputStream();
        RandomAccessFile raf;
        try {
            raf = new RandomAccessFile(file, "rw");
        } catch (IOException | RuntimeException e) {
            in.close();
            conn.disconnect();
            throw e;
        }
        try {
            // Truncates bytes of an earlier, longer file; this path always writes from offset zero
            // and saves no parts to resume from.
            raf.setLength(0);
            byte[] buffer = new byte[8192];
            int n;
            int done = 0;
            while ((n = in.read(buffer)) != -1) {
                raf.write(buffer, 0, n);
                done += n;
                // Without a length there is no percent until the final 100.
                if (total > 0) {
                    progress(done, total, lastPercent, listener);
                }
            }
        } finally {
            in.close();
            raf.close();
            conn.disconnect();
        }
        listener.onProgress(100);
        listener.onFinish(file);
    }

    private static void progress(int done, int total, AtomicInteger lastPercent, DLTaskListener listener) {
        // The long product keeps large files from overflowing: 30,000,000 bytes times 100 exceeds
        // int range. Example: 333 of 1000 gives 33.
        int percent = (int) (done * 100L / total);
        int last = lastPercent.get();
        // compareAndSet lets parallel parts report each percent at most once and never one lower
        // than before.
        if (percent > last && lastPercent.compareAndSet(last, percent)) {
            listener.onProgress(percent);
        }
    }

    /** Follows redirects, also from http to https, which HttpURLConnection does not do itself. */
    private static HttpURLConnection open(String url, int start, int end) throws IOException {
        // Each pass opens a fresh connection and sends the Range again, so a redirected part still
        // asks for its bytes.
        for (int i = 0; ; i++) {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setInstanceFollowRedirects(false);
            if (start >= 0) {
                conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
            }
            int code = conn.getResponseCode();
            String location = conn.getHeaderField("Location");
            // Returns a non-3xx answer, a 3xx without Location, or the answer after MAX_REDIRECTS
            // redirects (i counts them).
            if (code / 100 != 3 || location == null || i == MAX_REDIRECTS) {
                return conn;
            }
            conn.disconnect();
            // Resolving against the current url handles relative Location values.
            url = new URL(new URL(url), location).toString();
        }
    }

    private static String fileName(HttpURLConnection conn, String realUrl) {
        String disposition = conn.getHeaderField("Content-Disposition");
        if (disposition != null) {
            int at = disposition.toLowerCase().indexOf("filename=");
            if (at >= 0) {
                // 9 is the length of "filename="; the index comes from the lower-cased text but
                // the name keeps its case. Example: attachment; filename="a.apk"; size=3 gives
                // a.apk; size=3, cut at the semicolon to a.apk.
                String name = disposition.substring(at + 9).replace("\"", "").trim();
                int semicolon = name.indexOf(';');
                // getName drops directory parts, so a name like ../x is written as x inside the
                // folder.
                name = new File(semicolon >= 0 ? name.substring(0, semicolon) : name).getName();
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            }
        }
        String segment = Uri.parse(realUrl).getLastPathSegment();
        String name = segment == null ? "" : new File(segment).getName();
        // Empty, "." and ".." names fall back to "download".
        return TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name) ? "download" : name;
    }
}
