/*
 * Holds the settings of one event-bus subscription: filter name, priority, thread mode, status,
 * listener and a numeric id. Everything except the id is set only at construction, and setId is
 * the only mutator, so an id can be assigned after creation. SubscriberComparator sorts instances
 * by priority and then by this id.
 */
package com.alibaba.taffy.bus;

import com.alibaba.taffy.bus.listener.EventListener;

/**
 * 消息订阅者
 *
 */
public class Subscriber {
    private String filter;
    /**
     * Stays 3 when the no-argument constructor is used; the full constructor replaces it with its
     * priority argument.
     */
    private int    priority = 3;
    /**
     * Filled from the constructor's threadMode argument.
     */
    private int    thread;
    private EventListener listener;
    /**
     * Stays -1 until the full constructor or setId supplies a value.
     */
    private long id = -1;
    private int status;

    /***********************
     * 构造函数
     ***********************/
    /**
     * 无参数的构造
     */
    public Subscriber() {
    }

    public Subscriber(long id, String name, // 这个参数实际已经没有使用
                      String filter,
                      int priority,
                      int threadMode,
                      int status,
                      String keepSticky,
                      EventListener listener) {
        this.id = id;
        this.filter = filter;
        this.priority = priority;
        this.thread = threadMode;
        this.status = status;
        this.listener = listener;
    }

    /***********************
     * 数据存取器
     ***********************/
    /**
     * 获取过滤器名称
     */
    public String getFilter() {
        return filter;
    }

    /**
     * 获取Subscriber的优先级
     */
    public int getPriority() {
        return priority;
    }

    /**
     * 获取使用的线程模型
     */
    public int getThread() {
        return thread;
    }

    /**
     * 获取监听对象
     */
    public EventListener getListener() {
        return listener;
    }

    /**
     * 获取当前Subscriber的id
     */
    public long getId() {
        return id;
    }

    /**
     * 设置当前Subscriber的id。
     *
     * @param id
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * 获取状态
     */
    public int getStatus() {
        return this.status;
    }

}
