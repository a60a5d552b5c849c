/*
 * Runs the web container end to end under Robolectric. It writes a two-page offline package into
 * the app's files directory, initialises the kit singleton, opens a remote URL and checks that the
 * started page loads the local file instead. Bridge messages are then posted to the page as JSON,
 * and each step checks a view, the next started intent, the finishing state or the last URL loaded
 * into the WebView. The kit, the application's queue of started activities and the main looper are
 * shared by every step, so the steps must run in the order written.
 */
package com.drabelio.webcontainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.drabelio.builder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebContainerKitTest {
    /** A page of the offline package: its script calls the bridge as the messages below do. */
    private static final String PAGE = "<html><body><script>"
            + "document.addEventListener('AlipayJSBridgeReady', function () {"
            + " AlipayJSBridge.call('setTitle', {title: 'Pay'});"
            + " AlipayJSBridge.call('hideBackButton');"
            + " AlipayJSBridge.call('showLoading');"
            + " AlipayJSBridge.call('pushWindow', {url: 'pay.html', param: {orderId: '7'}});"
            + "});"
            + "document.addEventListener('resume', function (e) { document.title = JSON.stringify(e.data); });"
            + "</script></body></html>";

    /**
     * Creates or overwrites the file with the text; try-with-resources closes the writer even when
     * the write throws.
     */
    private static void write(File file, String text) throws IOException {
        try (FileWriter w = new FileWriter(file)) {
            w.write(text);
        }
    }

    /** What AlipayJSBridge.call(func, param) hands to the native entry. */
    private static void call(WebCActivity page, String func, String param) {
        // The param is spliced in as raw JSON text, so callers must pass a valid object such as
        // "{}", never a bare string.
        page.postMessage("{\"func\":\"" + func + "\",\"param\":" + param + ",\"clientId\":\"1\"}");
        // Handlers the message posted to the main looper have run once this returns, so the next
        // assertion sees their effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the newest URL handed to the page's WebView. This covers both the first page load and
     * the javascript: URLs that carry events into the page.
     */
    private static String lastLoaded(WebCActivity page) {
        WebView webView = page.findViewById(R.id.h5_web_view);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void pageCallsReachPluginsThroughTheBridge() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The directory must exist before the two pages are written into it; mkdirs creates the
        // missing parents as well.
        File offline = new File(app.getFilesDir(), "config/ekyc_web");
        offline.mkdirs();
        write(new File(offline, "index.html"), PAGE);
        write(new File(offline, "pay.html"), PAGE);
        WebContainerKit kit = WebContainerKit.getInstance();
        kit.init(app, 0);

        kit.openUrl("https://h5.example/app/index.html", null);
        // Takes the intent off the application's queue, so a later call sees only activities
        // started after this one.
        Intent first = shadowOf(app).getNextStartedActivity();
        // setup() takes the activity through create, start and resume, which is when it loads its
        // page.
        ActivityController<WebCActivity> indexController = Robolectric.buildActivity(WebCActivity.class, first).setup();
        WebCActivity index = indexController.get();
        assertEquals(Uri.fromFile(new File(offline, "index.html")).toString(), lastLoaded(index));

        call(index, "setTitle", "{\"title\":\"Pay\"}");
        assertEquals("Pay", ((TextView) index.findViewById(R.id.title)).getText().toString());
        call(index, "hideBackButton", "{}");
        assertEquals(View.GONE, index.findViewById(R.id.h5_nav_back).getVisibility());
        // hideShowButton is checked only by showing the back button again after the hide above.
        call(index, "hideShowButton", "{}");
        assertEquals(View.VISIBLE, index.findViewById(R.id.h5_nav_back).getVisibility());
        call(index, "showLoading", "{}");
        assertEquals(View.VISIBLE, index.findViewById(R.id.h5_loading).getVisibility());
        call(index, "hideLoading", "{}");
        assertEquals(View.GONE, index.findViewById(R.id.h5_loading).getVisibility());

        // push: a relative url opens beside the caller, in the caller's session
        call(index, "pushWindow", "{\"url\":\"pay.html\",\"param\":{\"orderId\":\"7\"}}");
        Intent second = shadowOf(app).getNextStartedActivity();
        assertEquals("https://h5.example/app/pay.html", second.getStringExtra("url"));
        assertEquals(index.getPage().getSessionId(), second.getStringExtra("sessionId"));
        ActivityController<WebCActivity> payController = Robolectric.buildActivity(WebCActivity.class, second).setup();
        WebCActivity pay = payController.get();
        assertTrue(kit.isPageExist("https://h5.example/app/pay.html"));
        // a push without a url opens nothing
        call(index, "pushWindow", "{\"param\":{\"orderId\":\"7\"}}");
        // The queue was emptied at the first push, so null here means this push started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        // popTo 1 closes the newest page of the session
        call(index, "popTo", "{\"index\":1}");
        assertTrue(pay.isFinishing());
        // The page is taken through the rest of its lifecycle so that it leaves the session before
        // the next push.
        payController.pause().stop().destroy();

        // popWindow closes the calling page and hands its data to the page that resumes
        call(index, "pushWindow", "{\"url\":\"pay.html\"}");
        WebCActivity pay2 = Robolectric.buildActivity(WebCActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        call(pay2, "popWindow", "{\"paid\":true}");
        assertTrue(pay2.isFinishing());
        // The page that comes back to the front gets its resume event only after a pause/resume
        // cycle; idling then lets the event reach the WebView.
        indexController.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        String resume = lastLoaded(index);
        // The JSON sits inside a JavaScript string, so its quotes show up escaped twice in the
        // loaded URL.
        assertTrue(resume, resume.startsWith("javascript:AlipayJSBridge._invokeJS("));
        assertTrue(resume, resume.contains("\\\"func\\\":\\\"resume\\\"") && resume.contains("paid"));

        // back: first to the page as an event, the second closes it
        index.onBackPressed();
        // The first back press is delivered to the page as a javascript: event and leaves the
        // activity open.
        assertTrue(lastLoaded(index).contains("\\\"func\\\":\\\"back\\\""));
        assertFalse(index.isFinishing());
        index.onBackPressed();
        assertTrue(index.isFinishing());
    }
}
