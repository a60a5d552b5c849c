package com.alibaba.taffy.bus.listener;

/**
 * 事件监听者: receives the events fired on the bus that pass its subscriber's filter.
 */
public interface EventListener {
    void onEvent(Object event);
}
