/*
 * Holds int constants for the library's string resources, including the connected, disconnected,
 * empty and error texts.
 */
package com.evtevan.flowlayout;

public final class R$string {
    public static final int app_name = 2131820724;
    public static final int text_connected = 2131821606;
    public static final int text_disconnected = 2131821610;
    public static final int text_empty = 2131821611;
    public static final int text_error = 2131821615;
}
