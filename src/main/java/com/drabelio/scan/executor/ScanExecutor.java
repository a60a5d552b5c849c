package com.drabelio.scan.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The scanner's worker thread (picture decoding), open while a scan screen is.
 */
public class ScanExecutor {
    private static ExecutorService executor;
    private static int users;

    public static synchronized void open() {
        if (users++ == 0) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public static synchronized void close() {
        if (users > 0 && --users == 0) {
            executor.shutdown();
            executor = null;
        }
    }

    /** Runs the task on the worker, or on a new thread when no scan screen has opened it. */
    public static synchronized void execute(Runnable task) {
        if (executor != null) {
            executor.execute(task);
        } else {
            new Thread(task, "ScanExecutor").start();
        }
    }
}
