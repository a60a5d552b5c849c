package com.drabelio.webcontainer.plugin;

/**
 * Base of the container's plugins, each answering one JS API name.
 */
public abstract class BaseBridgePlugin implements IBridgePlugin {
}
