package com.alibaba.taffy.bus;

/**
 * Entry to the process-wide bus.
 */
public class TBusBuilder {

    private static final TBus BUS = new TBus();

    public static TBus instance() {
        return BUS;
    }
}
