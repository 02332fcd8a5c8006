/*
 * Checks the headers that RetrofitHelper's client adds, using a MockWebServer on the port of the
 * API base URL that answers one request. A logged-in call must carry the token plus version,
 * system and device headers taken from PackageInfo and Build. A logged-out call sends the client
 * headers but no token.
 */
package com.dl.sx.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

import com.dl.sx.core.BaseApplication;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The headers RetrofitHelper adds to every request, seen by a MockWebServer on the API_HOST port.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitHelperTest {

    private MockWebServer mock;

    @Before
    public void startMock() throws Exception {
        mock = new MockWebServer();
        // Each test sends exactly one request, so a single queued reply is enough.
        mock.enqueue(new MockResponse().setBody("{\"code\":200,\"message\":\"\"}"));
        mock.start(Uri.parse(RetrofitHelper.getBaseUrl()).getPort());
    }

    @After
    public void stopMock() throws Exception {
        mock.shutdown();
    }

    @Test
    public void loggedInSendsTokenAndClientHeaders() throws Exception {
        BaseApplication app = BaseApplication.getInstance();
        app.login("tok-9", "ref-9", "13800000000", "9");
        ReGo.logout().execute();
        // Blocks until the logout request arrives and hands it over with its headers.
        RecordedRequest request = mock.takeRequest();

        assertEquals("/api/user/logout", request.getPath());
        assertEquals("tok-9", request.getHeader("token"));
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // Expected versions are read from the package manager, so the test needs no change when
        // the app version changes.
        assertEquals(info.versionName, request.getHeader("client-app-version"));
        assertEquals(String.valueOf(info.versionCode), request.getHeader("client-app-version-code"));
        assertEquals("android", request.getHeader("client-system-type"));
        assertEquals(Build.VERSION.RELEASE, request.getHeader("client-system-version"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), request.getHeader("client-system-version-code"));
        assertEquals(Build.BRAND, request.getHeader("client-device-brand"));
        assertEquals(Build.MODEL, request.getHeader("client-device-model"));
    }

    @Test
    public void loggedOutSendsNoToken() throws Exception {
        // No login in this test, so there is no token to send.
        ReGo.logout().execute();
        RecordedRequest request = mock.takeRequest();

        assertNull(request.getHeader("token"));
        assertEquals("android", request.getHeader("client-system-type"));
    }
}
