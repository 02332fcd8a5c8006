package com.dl.sx.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dl.sx.R;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.network.RetrofitHelper;
import com.dl.sx.page.login.LoginPhoneActivity;
import com.dl.sx.page.navigation.NavigationActivity;
import com.dl.sx.page.splash.SplashActivity;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The start path as a user takes it: the launcher activity's consent panel, the login screen it
 * sends a user without a token to, and the home tab, against the stand-in backend with the start
 * command's data folder (stubs/standin/data).
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private StandInServer server;

    @Before
    public void startStandIn() throws Exception {
        int port = Uri.parse(RetrofitHelper.getBaseUrl()).getPort();
        server = StandInServer.start(port, new File("stubs/standin/data"), tmp.newFile("requests.log"));
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    @Test
    public void consentLoginAndHomeShowsStandInData() throws Exception {
        Activity splash = launch();
        assertEquals(SplashActivity.class, splash.getClass());
        click(splash, R.id.check_box);
        click(splash, R.id.btn_confirm);
        assertTrue(BaseApplication.getInstance().getAgreementState());

        Activity login = next(splash, LoginPhoneActivity.class);
        type(login, R.id.edit_phone, "13800000000");
        click(login, R.id.btn_code);
        waitFor(() -> paths().contains("/api/user/login/code/send"));
        assertEquals("{\"phone\":\"13800000000\"}", body("/api/user/login/code/send"));
        type(login, R.id.edit_code, "123456");
        click(login, R.id.check_box);
        click(login, R.id.btn_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(body("/api/user/login").contains("\"phone\":\"13800000000\""));
        assertTrue(body("/api/user/login").contains("\"code\":\"123456\""));
        assertEquals("standin-access-token", BaseApplication.getInstance().getToken());
        assertEquals("10001", BaseApplication.getInstance().getUserId_2());

        Activity home = next(login, NavigationActivity.class);
        View homeList = home.findViewById(R.id.rv_home);
        waitFor(() -> texts(homeList).contains("绍兴柯桥恒丰纺织"));
        List<String> shown = texts(homeList);
        assertTrue(shown.toString(), shown.contains("电话：057588880001"));
        assertTrue(shown.toString(), shown.contains("40支精梳棉纱"));
        // 未读消息数：通知 2 + 公告 1
        waitFor(() -> "3".equals(((TextView) home.findViewById(R.id.tv_message_count)).getText().toString()));
    }

    @Test
    public void decliningConsentClosesTheAppWithoutStoringIt() throws Exception {
        Activity splash = launch();
        click(splash, R.id.btn_cancel);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(BaseApplication.getInstance().getAgreementState());
    }

    @Test
    public void confirmingWithTheBoxUntickedStaysOnThePanel() throws Exception {
        Activity splash = launch();
        click(splash, R.id.btn_confirm);
        assertEquals("请先同意服务条款和隐私政策", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.view_agreement).getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(BaseApplication.getInstance().getAgreementState());
    }

    @Test
    public void phoneOfWrongLengthSendsNothing() throws Exception {
        Activity splash = launch();
        click(splash, R.id.check_box);
        click(splash, R.id.btn_confirm);
        Activity login = next(splash, LoginPhoneActivity.class);

        type(login, R.id.edit_phone, "1380000000");
        click(login, R.id.btn_code);
        assertEquals("请输入正确的 11 位手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_code, "123456");
        click(login, R.id.check_box);
        ShadowToast.reset();
        click(login, R.id.btn_login);
        assertEquals("请输入正确的 11 位手机号码", ShadowToast.getTextOfLatestToast());

        idle(300);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(paths().toString(), paths().contains("/api/user/login/code/send"));
        assertFalse(paths().toString(), paths().contains("/api/user/login"));
        assertNull(BaseApplication.getInstance().getToken());
    }

    /** The manifest's launcher activity, started as the launcher starts it. */
    private static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(100);
        return activity;
    }

    /** Opens the activity that the given one started, as the system would. */
    private static Activity next(Activity from, Class<? extends Activity> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertTrue(from.isFinishing());
        return open(intent);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap, a little after the previous one (the app ignores taps closer than 600 ms). */
    private static void click(Activity activity, int id) throws Exception {
        Thread.sleep(650);
        activity.findViewById(id).performClick();
        idle(50);
    }

    private List<String> paths() {
        return server.getRequests().stream().map(r -> r.path).collect(Collectors.toList());
    }

    private String body(String path) {
        return server.getRequests().stream().filter(r -> r.path.equals(path)).findFirst().get().body;
    }

    /** The texts of the TextViews under a view. */
    private static List<String> texts(View view) {
        List<String> out = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /** Runs the main looper, where Retrofit hands its callbacks, for about the given time. */
    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
