/*
 * Exercises ReCallBack through a real ReGo.logout() call. Each test starts a StandInServer (or a
 * MockWebServer, or nothing) on the port of the API base URL, enqueues the call with a Recorder
 * and runs the main looper until complete() fires. The tests then check which hooks ran, in what
 * order, and what ReCallBack itself did: show a toast, or clear the session and open the login
 * screen.
 */
package com.dl.sx.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.page.login.LoginPhoneActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * ReCallBack as the screens use it: ReGo.logout() (POST /api/user/logout) enqueued against the
 * stand-in server on the API_HOST port, with the reply stored in its data folder.
 */
@RunWith(RobolectricTestRunner.class)
public class ReCallBackTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private StandInServer server;

    @After
    public void stopStandIn() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    @Test
    public void codes200And0ReachResponse() throws Exception {
        // Each code gets a fresh server with its own stored reply. Codes 200 and 0 both count as
        // success.
        for (int code : new int[]{200, 0}) {
            startStandIn("{\"code\":" + code + ",\"message\":\"\"}");
            Recorder recorder = run();
            assertEquals("code " + code, Arrays.asList("response " + code, "complete"), recorder.calls);
            assertEquals("/api/user/logout", server.getRequests().get(0).path);
            stopStandIn();
        }
    }

    @Test
    public void otherCodeReachesFailedAndShowsMessage() throws Exception {
        // Logs in first, so the token check at the end can show that code 500 keeps the session.
        BaseApplication.getInstance().login("tok", "ref", "13800000000", "7");
        startStandIn("{\"code\":500,\"message\":\"服务器繁忙\"}");
        Recorder recorder = run();
        assertEquals(Arrays.asList("failed 500", "complete"), recorder.calls);
        // The toast is posted to the main looper, so the looper is idled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
        // Not a logout code: the session stays.
        assertEquals("tok", BaseApplication.getInstance().getToken());
    }

    @Test
    public void codes2And3And103And104LogOut() throws Exception {
        // Each of these codes must clear the session and start LoginPhoneActivity from the
        // application context.
        for (int code : new int[]{2, 3, 103, 104}) {
            BaseApplication app = BaseApplication.getInstance();
            app.login("tok", "ref", "13800000000", "7");
            startStandIn("{\"code\":" + code + ",\"message\":\"\"}");
            Recorder recorder = run();
            assertEquals("code " + code, Arrays.asList("failed " + code, "complete"), recorder.calls);
            assertNull(app.getToken());
            assertNull(app.getLoginUserId());
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(LoginPhoneActivity.class.getName(), next.getComponent().getClassName());
            stopStandIn();
        }
    }

    @Test
    public void nullBodyCallsOnlyComplete() throws Exception {
        MockWebServer mock = new MockWebServer();
        // A 500 status with no body reaches neither response() nor failed(), only complete().
        mock.enqueue(new MockResponse().setResponseCode(500));
        mock.start(apiPort());
        try {
            assertEquals(Arrays.asList("complete"), run().calls);
        } finally {
            mock.shutdown();
        }
    }

    @Test
    public void connectFailureReachesFailure() throws Exception {
        // Nothing listens on the API_HOST port.
        Recorder recorder = run();
        assertEquals(Arrays.asList("failure", "complete"), recorder.calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请检查网络设置或稍后重试", ShadowToast.getTextOfLatestToast());
    }

    private void startStandIn(String storedReply) throws Exception {
        File data = tmp.newFolder();
        File stored = new File(data, "api/user/logout.json");
        stored.getParentFile().mkdirs();
        Files.write(stored.toPath(), storedReply.getBytes(StandardCharsets.UTF_8));
        server = StandInServer.start(apiPort(), data, new File(data, "requests.log"));
    }

    private static int apiPort() {
        // Tests use the port from the base URL, so the app's own Retrofit client reaches the local
        // server without any changes.
        return Uri.parse(RetrofitHelper.getBaseUrl()).getPort();
    }

    /** Enqueues ReGo.logout() and runs the main looper, where Retrofit hands the callbacks, until complete() has run. */
    private static Recorder run() throws InterruptedException {
        Recorder recorder = new Recorder();
        ReGo.logout().enqueue(recorder);
        // At most 200 rounds of 50 ms, about 10 seconds. Each round idles the main looper, where
        // Retrofit delivers the callbacks, so complete() can run on it.
        for (int i = 0; i < 200 && recorder.done.getCount() > 0; i++) {
            recorder.done.await(50, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("complete() not reached", recorder.done.getCount() == 0);
        return recorder;
    }

    /** Records the hooks in the order they run; keeps ReCallBack's own behaviour (super calls). */
    private static class Recorder extends ReCallBack<BaseVo2> {
        /**
         * Hook names in call order, with the code from the reply where there is one.
         */
        final List<String> calls = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);

        @Override
        public void response(BaseVo2 value) {
            // The super call comes first, so ReCallBack's own handling (toast, logout) has already
            // run when the hook is recorded.
            super.response(value);
            calls.add("response " + value.getCode());
        }

        @Override
        public void failed(BaseVo2 value) {
            super.failed(value);
            calls.add("failed " + value.getCode());
        }

        @Override
        public void failure() {
            super.failure();
            calls.add("failure");
        }

        @Override
        public void complete() {
            super.complete();
            calls.add("complete");
            // Counting down last releases run() only after "complete" is in the list.
            done.countDown();
        }
    }
}
