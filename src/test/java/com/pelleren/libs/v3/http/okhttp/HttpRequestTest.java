/*
 * Sends requests through HttpRequest.Builder to a local MockWebServer and records which callback
 * fires. The builder takes the context, the URL, optional params, a token for the header and the
 * listener, and build() starts the call. The helper then pumps the main looper until one callback
 * has run. The tests check the GET method, the Authorization header, the query built from params,
 * and how a 409 body is decoded into error fields.
 */
package com.pelleren.libs.v3.http.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import com.pelleren.libs.models.request.ResponseModel;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.v2.http.okhttp.HttpParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRequestTest {
    /**
     * JUnit makes one instance per test, so each test gets its own server and null result fields.
     */
    private final MockWebServer server = new MockWebServer();
    private ResponseModel success;
    private ResponseModel failure;

    @Before
    public void setUp() throws Exception {
        // UserPref is set up before any request is built in these tests.
        UserPref.initial(RuntimeEnvironment.getApplication());
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void send(String path) throws InterruptedException {
        // Sends with no params, so only the path's own query reaches the server.
        send(path, null);
    }

    private void send(String path, HttpParams params) throws InterruptedException {
        new HttpRequest.Builder()
                .with(RuntimeEnvironment.getApplication())
                .load(server.url(path).toString())
                .params(params)
                .tokenHeader("abc")
                .callback(new ResponseListener() {
                    @Override
                    public void successfully(ResponseModel response) {
                        success = response;
                    }

                    @Override
                    public void failure(ResponseModel response) {
                        failure = response;
                    }
                })
                .build();
        // The answer comes on okhttp's thread and is handed to the main looper.
        for (int i = 0; i < 500 && success == null && failure == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void okBodyReachesListener() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"points\":1200}"));
        send("/api/profile/me/updated_points");

        assertNull(failure);
        assertNotNull(success);
        assertEquals(200, success.getCode());
        // getResult gives the body text exactly as served.
        assertEquals("{\"points\":1200}", success.getResult());
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("token abc", request.getHeader("Authorization"));
    }

    @Test
    public void getParamsReachServerAsQuery() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"count\":2}"));
        // The params are added after the query already in the URL, joined with "&", and keep the
        // order in which they were added.
        send("/api/noti?format=json", new HttpParams().addPart("skip", 20).addPart("top", 10));

        assertNotNull(success);
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("/api/noti?format=json&skip=20&top=10", request.getPath());
    }

    @Test
    public void conflictBodyGivesErrorId() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(409)
                .setBody("{\"error\":{\"id\":\"1905\",\"code\":409,\"message\":\"Token expired\"}}"));
        send("/api/cart/count");

        assertNull(success);
        assertNotNull(failure);
        assertEquals(409, failure.getCode());
        assertEquals("1905", failure.getError().getError().getId());
        // The numeric code 409 in the body comes back as the string "409".
        assertEquals("409", failure.getError().getError().getCode());
    }
}
