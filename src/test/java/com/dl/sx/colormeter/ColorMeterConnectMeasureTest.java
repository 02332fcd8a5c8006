package com.dl.sx.colormeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.R;
import com.dl.sx.colormeter.activity.BleConnectActivity;
import com.dl.sx.colormeter.activity.ColorSearchActivity;
import com.dl.sx.colormeter.fragment.ColorSearchDeviceFragment;
import com.dl.sx.event.ColorSelectSyncEvent;
import com.dl.sx.network.RetrofitHelper;
import com.dl.sx.vo.ColorLibraryVo;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Colour search by device: from ColorSearchDeviceFragment to BleConnectActivity, connect to the
 * stand-in meter (measuring colormeter.lab), then tap the sample and read the hex and parameters
 * the screen shows and the Lab it searches with.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorMeterConnectMeasureTest {

    private MockWebServer server;
    private final List<String> searchBodies = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        System.setProperty("colormeter.lab", "52.5,-12.25,30.0");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.equals("/api/color/device/detail")) {
                    return new MockResponse().setBody("{\"code\":200,\"message\":\"\",\"data\":{\"state\":1}}");
                }
                if (path.equals("/api/color/query")) {
                    searchBodies.add(request.getBody().readUtf8());
                }
                return new MockResponse().setBody("{\"code\":200,\"message\":\"\"}");
            }
        });
        server.start(Uri.parse(RetrofitHelper.getBaseUrl()).getPort());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("colormeter.lab");
    }

    @Test
    public void connectThenMeasure() {
        ActivityController<ColorSearchActivity> search = Robolectric.buildActivity(ColorSearchActivity.class).setup();
        idle();
        ColorSearchActivity searchActivity = search.get();
        View screen = deviceFragment(searchActivity).getView();
        View llConnect = screen.findViewById(R.id.ll_connect);
        assertEquals(View.VISIBLE, llConnect.getVisibility());

        // a colour library chosen on the manual tab, so that a measurement searches
        ColorLibraryVo.Data library = new Gson().fromJson("{\"id\":7,\"name\":\"TPX\"}", ColorLibraryVo.Data.class);
        ColorSelectSyncEvent event = new ColorSelectSyncEvent();
        event.setSelectList(new ArrayList<>(Collections.singletonList(library)));
        EventBus.getDefault().post(event);

        llConnect.performClick();
        Intent next = shadowOf(searchActivity).getNextStartedActivity();
        assertEquals(BleConnectActivity.class.getName(), next.getComponent().getClassName());

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        search.pause();
        ActivityController<BleConnectActivity> connect = Robolectric.buildActivity(BleConnectActivity.class, next).setup();
        idle();
        RecyclerView rv = connect.get().findViewById(R.id.rv);
        View row = rv.getChildAt(0);
        assertEquals("ColorMeter-0001", ((TextView) row.findViewById(R.id.tv_bluetooth_name)).getText().toString());
        row.findViewById(R.id.btn_connect).performClick();
        waitFor(() -> connect.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(connect.get()).getResultCode());

        search.resume();
        idle();
        assertEquals(View.GONE, llConnect.getVisibility());

        screen.findViewById(R.id.iv_sample).performClick();
        waitFor(() -> !searchBodies.isEmpty());

        // Lab 52.5, -12.25, 30.0 (D65) is sRGB 122, 130, 73
        assertEquals("#7A8249", ((TextView) screen.findViewById(R.id.tv_sample)).getText().toString());
        assertEquals("SCI/D65/10°", ((TextView) screen.findViewById(R.id.tv_params)).getText().toString());
        String body = searchBodies.get(0);
        assertTrue(body, body.contains("\"l\":52.5"));
        assertTrue(body, body.contains("\"a\":-12.25"));
        assertTrue(body, body.contains("\"b\":30.0"));
    }

    private static Fragment deviceFragment(ColorSearchActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ColorSearchDeviceFragment) return fragment;
        }
        throw new AssertionError("no ColorSearchDeviceFragment");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until the condition holds (replies from the server come on OkHttp's threads). */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
