/*
 * Binds four subscribers with different event filters and priorities, fires two String events with
 * an unbind between them, and checks which subscribers ran and in what order.
 */
package com.alibaba.taffy.bus;

import static org.junit.Assert.assertEquals;

import com.alibaba.taffy.bus.listener.EventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TBusTest {

    /**
     * Each subscriber appends name:event to the shared list; delivery is fixed to the posting
     * thread and status to active.
     */
    private static Subscriber subscriber(final List<String> calls, final String name, String filter, int priority) {
        return new Subscriber(-1, name, filter, priority, TBus.THREAD_POSTING, TBus.STATUS_ACTIVE, null,
                new EventListener() {
                    @Override
                    public void onEvent(Object event) {
                        calls.add(name + ":" + event);
                    }
                });
    }

    @Test
    public void firedEventReachesMatchingSubscribersInPriorityOrder() {
        TBus bus = TBusBuilder.instance();
        List<String> calls = new ArrayList<>();
        Subscriber low = subscriber(calls, "low", "String", 5);
        // A null filter, the short name String and the fully qualified class name each match a
        // String event here.
        Subscriber high = subscriber(calls, "high", null, 1);
        Subscriber mid = subscriber(calls, "mid", String.class.getName(), 3);
        Subscriber other = subscriber(calls, "other", "Integer", 0);
        bus.bind(low);
        bus.bind(high);
        bus.bind(mid);
        bus.bind(other);

        bus.fire("showLoading");
        bus.unbind(high);
        bus.fire("hideLoading");

        // A lower priority number runs first: high (1), mid (3), low (5). The Integer-filtered
        // subscriber never runs, and high is absent from the second event after its unbind.
        assertEquals(Arrays.asList("high:showLoading", "mid:showLoading", "low:showLoading",
                "mid:hideLoading", "low:hideLoading"), calls);
        bus.unbind(low);
        bus.unbind(mid);
        bus.unbind(other);
    }
}
