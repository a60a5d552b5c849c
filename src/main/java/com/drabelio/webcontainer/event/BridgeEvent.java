package com.drabelio.webcontainer.event;

import com.drabelio.webcontainer.bridge.IBridgeCallback;
import com.drabelio.webcontainer.dto.BridgeData;

/**
 * One call from the web side: what it asks (data) and where its answer goes (bridge).
 */
public class BridgeEvent {
    public IBridgeCallback bridge;
    public BridgeData data;
}
