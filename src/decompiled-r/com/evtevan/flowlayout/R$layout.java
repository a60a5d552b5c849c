/*
 * Holds int constants for the library's four layout resources, one per field.
 */
package com.evtevan.flowlayout;

public final class R$layout {
    public static final int layout_connectivity = 2131493083;
    public static final int layout_empty = 2131493086;
    public static final int layout_flow = 2131493087;
    public static final int layout_progress = 2131493097;
}
