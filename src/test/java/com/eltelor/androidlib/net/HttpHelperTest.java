/*
 * Starts a fresh MockWebServer for each test with one queued "ok" reply, sends one request through
 * HttpHelper, then checks the recorded method, path, query, headers and body. awaitComplete
 * repeatedly idles the main looper so the posted callbacks actually run. The test then requires
 * the callback order to be exactly the response followed by complete.
 */
package com.eltelor.androidlib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * HttpHelper's GET and form POST against a local MockWebServer; callbacks arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpHelperTest {

    private MockWebServer server;
    /**
     * Filled by callback in the order its methods run; comparing it whole also catches a stray
     * exception event or a duplicate.
     */
    private final List<String> events = new ArrayList<>();

    private final HttpResponseCallback callback = new HttpResponseCallback() {
        @Override
        public void response(String response, HttpRequestOption httpRequestOption) {
            events.add("response:" + response);
        }

        @Override
        public void netException(Exception e, HttpRequestOption httpRequestOption) {
            events.add("exception");
        }

        @Override
        public void complete(HttpRequestOption httpRequestOption) {
            events.add("complete");
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // One queued reply, enough for the single request each test makes.
        server.enqueue(new MockResponse().setBody("ok"));
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String host() {
        String url = server.url("/").toString();
        return url.substring(0, url.length() - 1);
    }

    private void awaitComplete() throws InterruptedException {
        // Gives up after 10 seconds instead of failing here; a missing complete then shows up in
        // the events assertion that follows.
        long deadline = System.currentTimeMillis() + 10000;
        while (!events.contains("complete") && System.currentTimeMillis() < deadline) {
            // Runs the callbacks posted so far; the sleep gives the network thread time between
            // passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void getPutsParamsAfterAgentAndSendsHeaders() throws Exception {
        HttpRequestOption option = new HttpRequestOption.Builder()
                .host(host()).route("/r")
                .param("x", 1).param("y", "b").param("q", "棉 纱&1")
                .header("token", "t1")
                .build();
        new HttpHelper.Builder().build().get(option, callback);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("GET", request.getMethod());
        // agent=android comes first, then the params in the order they were given. The space
        // becomes %20, & becomes %26, and the Chinese text becomes its percent-encoded UTF-8
        // bytes.
        assertEquals("/r?agent=android&x=1&y=b&q=%E6%A3%89%20%E7%BA%B1%261", request.getPath());
        assertEquals("t1", request.getHeader("token"));
        awaitComplete();
        assertEquals(List.of("response:ok", "complete"), events);
    }

    @Test
    public void postSendsFormBodyWithoutNullParams() throws Exception {
        HttpRequestOption option = new HttpRequestOption.Builder()
                .host(host()).route("/p")
                .param("a", 1).param("skip", null).param("b", "c d")
                .build();
        new HttpHelper.Builder().build().post(option, callback);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/p", request.getPath());
        // startsWith allows a charset parameter after the media type.
        assertTrue(request.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        // The param with a null value is left out entirely rather than sent empty, and the space
        // in "c d" is encoded as %20, not +.
        assertEquals("a=1&b=c%20d", request.getBody().readUtf8());
        awaitComplete();
        assertEquals(List.of("response:ok", "complete"), events);
    }
}
