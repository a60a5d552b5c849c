/*
 * Turns HTML into plain text by parsing it with Html.fromHtml and keeping only the character
 * content.
 */
package com.pelleren.libs.utils;

import android.text.Html;

public class HtmlUtil {
    public static String stripHtml(String html) {
        return Html.fromHtml(html).toString();
    }
}
