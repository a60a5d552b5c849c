/*
 * Orders subscribers by ascending priority, counting negative priorities as 0, and breaks ties by
 * ascending id; a null sorts before any non-null subscriber.
 */
package com.alibaba.taffy.bus;

import java.util.Comparator;

/**
 * 消息订阅者比较器
 * 
 * 
 */
public class SubscriberComparator implements Comparator<Subscriber> {

    @Override
    public int compare(Subscriber lhs, Subscriber rhs) {
        if (lhs == rhs) {
            return 0;
        }
        if (lhs == null) {
            return -1;
        }
        if (rhs == null) {
            return 1;
        }
        // Because of clamping, priorities -4 and 0 compare equal and fall through to the id
        // comparison.
        int lp = lhs.getPriority();
        if (lp < 0) {
            lp = 0;
        }
        int rp = rhs.getPriority();
        if (rp < 0) {
            rp = 0;
        }
        if (lp == rp) {
            if (lhs.getId() > rhs.getId()) {
                return 1;
            } else if (lhs.getId() < rhs.getId()) {
                return -1;
            }
            return 0;
        }
        // Both values are non-negative here; for example, priorities 5 and 3 give 2, placing lhs
        // after rhs.
        return lp - rp;
    }
}
