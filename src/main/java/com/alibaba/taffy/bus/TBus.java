package com.alibaba.taffy.bus;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.taffy.bus.listener.EventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 消息总线: delivers each fired event to the subscribers whose filter matches it, in the order of
 * SubscriberComparator (lower priority value first, then the earlier bound).
 */
public class TBus {
    /** Thread models of Subscriber.getThread(). */
    public static final int THREAD_POSTING = 0;
    public static final int THREAD_MAIN = 1;
    public static final int THREAD_BACKGROUND = 2;
    /** Statuses of Subscriber.getStatus(): only active subscribers receive events. */
    public static final int STATUS_ACTIVE = 0;

    private final List<Subscriber> subscribers = new ArrayList<>();
    private final SubscriberComparator comparator = new SubscriberComparator();
    private final AtomicLong nextId = new AtomicLong();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService background;

    /**
     * A subscriber without an id gets the next one. A null filter receives every event; otherwise
     * the filter names the event class (full or simple name).
     */
    public synchronized long bind(Subscriber subscriber) {
        if (subscriber.getId() < 0) {
            subscriber.setId(nextId.incrementAndGet());
        }
        subscribers.add(subscriber);
        Collections.sort(subscribers, comparator);
        return subscriber.getId();
    }

    public synchronized void unbind(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void fire(Object event) {
        if (event == null) {
            return;
        }
        List<Subscriber> targets = new ArrayList<>();
        synchronized (this) {
            for (Subscriber s : subscribers) {
                if (s.getStatus() == STATUS_ACTIVE && s.getListener() != null && matches(s.getFilter(), event)) {
                    targets.add(s);
                }
            }
        }
        for (Subscriber s : targets) {
            deliver(s, event);
        }
    }

    private static boolean matches(String filter, Object event) {
        return filter == null || filter.equals(event.getClass().getName())
                || filter.equals(event.getClass().getSimpleName());
    }

    private void deliver(Subscriber s, final Object event) {
        final EventListener listener = s.getListener();
        Runnable call = new Runnable() {
            @Override
            public void run() {
                listener.onEvent(event);
            }
        };
        if (s.getThread() == THREAD_MAIN && Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(call);
        } else if (s.getThread() == THREAD_BACKGROUND) {
            synchronized (this) {
                if (background == null) {
                    background = Executors.newSingleThreadExecutor();
                }
            }
            background.execute(call);
        } else {
            call.run();
        }
    }
}
