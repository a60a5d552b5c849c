/*
 * Holds int identifiers for the views the library looks up, such as its content, progress, empty
 * and connectivity views, one constant per view.
 */
package com.evtevan.flowlayout;

public final class R$id {
    public static final int connectivity_text = 2131296474;
    public static final int connectivity_view = 2131296475;
    public static final int content_view = 2131296572;
    public static final int empty_view = 2131296636;
    public static final int progressBar = 2131297005;
    public static final int progress_view = 2131297011;
    public static final int text_empty = 2131297167;
}
