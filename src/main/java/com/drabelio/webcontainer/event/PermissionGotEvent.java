/*
 * Event object with one public Context field and no behaviour of its own.
 */
package com.drabelio.webcontainer.event;

import android.content.Context;

/**
 * 权限授予事件
 */
public class PermissionGotEvent {
    public Context context;
}
