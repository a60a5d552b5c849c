/*
 * Renders HTML into a TextView and rewires every link in it, so tapping any link opens one given
 * URL in an external viewer, whatever href the HTML had. setTextViewHTML parses the HTML and calls
 * makeLinkClickable once per URLSpan. That call replaces the span in place inside the shared
 * SpannableStringBuilder before the text is set.
 */
package com.samsung.privilege.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

public class LinkTextView {
    public static void setTextViewHTML(final Activity activity, TextView textview, String html, String URL) {
        // Get the text
        CharSequence sequence = Html.fromHtml(html);
        // Replace each link span with one that opens the given URL
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // Only URLSpan ranges from anchor tags are collected. HTML without links is shown, but
        // nothing in it becomes clickable.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            LinkTextView.makeLinkClickable(activity, strBuilder, span, URL);
        }
        // Set the text
        textview.setText(strBuilder);
        // Set Link Movement Method
        textview.setLinksClickable(true);
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        textview.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void makeLinkClickable(final Activity activity, SpannableStringBuilder strBuilder,
                                         final URLSpan span, final String URL) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String originalURL = URL;
                if (!originalURL.regionMatches(true, 0, "https://", 0, 8)
                        && !originalURL.regionMatches(true, 0, "http://", 0, 7)) {
                    originalURL = "http://" + originalURL;
                }
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(originalURL));
                // startActivity throws if no installed app handles the view intent, and nothing in
                // this click handler catches that.
                activity.startActivity(i);
            }
        };
        // The new span reuses the old range and flags and is added before the URLSpan is removed,
        // so only what a click does changes.
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }
}
