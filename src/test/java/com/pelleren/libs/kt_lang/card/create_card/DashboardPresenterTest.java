/*
 * Runs DashboardPresenter through its real HTTP path against a local MockWebServer, with a fresh
 * server started before each test and shut down after it. A RecordingView keeps whatever the
 * presenter reports. The main looper is pumped until an answer lands, since the callbacks arrive
 * there. The tests check the request path the presenter builds from the base URL, the parsed list
 * of items, how a 409 error body is decoded, a body that is not a list, and a failure that is
 * still queued when a second load begins.
 */
package com.pelleren.libs.kt_lang.card.create_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.pelleren.libs.models.dashboard.DashboardModel;
import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.UserPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * DashboardPresenter through the real HttpRequest against a local server; the service base URL
 * is the one the screens hand to the presenter, here the local server's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DashboardPresenterTest {
    private MockWebServer server;
    private Context context;
    /**
     * JUnit makes a new test-class instance for each test, so every test starts with an empty
     * recorder.
     */
    private final RecordingView view = new RecordingView();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // UserPref must be initialised before the Put call below can store anything.
        UserPref.initial(context);
        // As the app does at start: no certificate pinning.
        UserPref.Put.isSSLEnable(false);
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void dashboardItemsFromTheServerReachTheView() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(200).setBody(
                "[{\"id\":\"11\",\"name\":\"Deals\",\"type\":\"campaign\",\"line1\":\"Hot deals\"},"
                        + "{\"id\":\"12\",\"name\":\"Cards\",\"type\":\"wallet_card\"}]"));

        DashboardPresenter presenter = new DashboardPresenter(context);
        presenter.initView(view);
        // With the base "/", the presenter adds "api/dashboard/", the dashboard name and the
        // locale as a query.
        presenter.callServiceDashboardCustomWithOutCache(server.url("/").toString(), "samsung_home", "th");
        awaitAnswer();

        RecordedRequest request = server.takeRequest();
        assertEquals("/api/dashboard/samsung_home?locale=th", request.getPath());
        assertNull(view.failure);
        assertEquals(2, view.dashboards.size());
        DashboardModel first = view.dashboards.get(0);
        assertEquals("11", first.getId());
        assertEquals("Deals", first.getName());
        assertEquals("Hot deals", first.getLine1());
        assertEquals("wallet_card", view.dashboards.get(1).getType());
        assertTrue(view.progressHidden);
    }

    @Test
    public void errorBodyOfA409ReachesFailureDashboard() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(409).setBody(
                "{\"error\":{\"id\":\"1905\",\"code\":409,\"message\":\"Token expired\"}}"));

        DashboardPresenter presenter = new DashboardPresenter(context);
        presenter.initView(view);
        // A base under "/modules/samsung/" gets "dashboard/welcome" without the "api/" prefix, and
        // a null locale adds no query.
        presenter.callServiceDashboardCustomWithOutCache(server.url("/modules/samsung/").toString(), "welcome", null);
        awaitAnswer();

        assertEquals("/modules/samsung/dashboard/welcome", server.takeRequest().getPath());
        assertNull(view.dashboards);
        assertEquals(409, view.failure.getCode());
        assertEquals("1905", view.failure.getError().getError().getId());
        assertTrue(view.progressHidden);
    }

    @Test
    public void aBodyThatIsNotAListEndsTheLoadWithoutACrash() throws Exception {
        // A JSON object where a list is expected sets neither dashboards nor failure. The wait
        // below therefore tracks progressHidden and not awaitAnswer's fields.
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"id\":\"11\"}"));

        DashboardPresenter presenter = new DashboardPresenter(context);
        presenter.initView(view);
        presenter.callServiceDashboardCustomWithOutCache(server.url("/").toString(), "samsung_home", "th");
        long end = System.currentTimeMillis() + 10_000;
        while (!view.progressHidden && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertTrue(view.progressHidden);
        assertNull(view.dashboards);
    }

    @Test
    public void aFailureStillQueuedWhenTheNextLoadStartsReachesTheView() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(409).setBody(
                "{\"error\":{\"id\":\"1905\",\"code\":409,\"message\":\"Token expired\"}}"));
        // Gives the second load its own answer. Each enqueued response is served to one request,
        // in order.
        server.enqueue(new MockResponse().setResponseCode(200).setBody("[]"));

        DashboardPresenter presenter = new DashboardPresenter(context);
        presenter.initView(view);
        String url = server.url("/").toString();
        presenter.callServiceDashboardCustomWithOutCache(url, "welcome", null);
        // Run only the failure callback; the error it raises waits on the main looper.
        long end = System.currentTimeMillis() + 10_000;
        // Runs main-looper tasks one at a time, stopping as soon as the presenter holds a
        // response, so the view call that comes after it is still pending.
        while (presenter.getResponse() == null && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) shadowOf(Looper.getMainLooper()).runOneTask();
            else Thread.sleep(10);
        }
        // The second load begins while the first failure is still waiting, and the assertion below
        // requires that failure to reach the view anyway.
        presenter.callServiceDashboardCustomWithOutCache(url, "welcome", null);
        awaitAnswer();

        assertEquals(409, view.failure.getCode());
    }

    /**
     * The request runs on background threads and answers on the main looper, which Robolectric
     * runs only when asked.
     */
    private void awaitAnswer() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Stops as soon as either callback has been recorded, or after 10 s. On timeout both
        // fields stay null, and the caller's assertions report the failure.
        while (view.dashboards == null && view.failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Its fields stay null or false until the matching callback sets them. showProgress resets
     * progressHidden, so a true value means hideProgress ran last.
     */
    private static class RecordingView implements DashboardMVP.View {
        ArrayList<DashboardModel> dashboards;
        ResponseModel failure;
        boolean progressHidden;

        @Override
        public void successDashboard(ResponseModel response, ArrayList<DashboardModel> dashboards) {
            this.dashboards = dashboards;
        }

        @Override
        public void failureDashboard(ResponseModel response) {
            failure = response;
        }

        @Override
        public void alertInternet() {
        }

        @Override
        public void showProgress() {
            progressHidden = false;
        }

        @Override
        public void hideProgress() {
            progressHidden = true;
        }
    }
}
