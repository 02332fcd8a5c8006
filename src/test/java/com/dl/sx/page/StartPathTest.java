/*
 * Walks the app's start path with the Driver rule: the launcher's consent panel, phone login with
 * code send and login, then the home tab. All run against the data folder that startData loads.
 * The other tests cover the ways off that path: declining consent, confirming without ticking the
 * box, an invalid phone number, and a logged-in launch that shows a banner poster before going
 * home. Each step opens the activity that the previous one started and checks that the previous
 * one finished.
 */
package com.dl.sx.page;

import static com.dl.sx.Driver.click;
import static com.dl.sx.Driver.started;
import static com.dl.sx.Driver.idle;
import static com.dl.sx.Driver.launch;
import static com.dl.sx.Driver.text;
import static com.dl.sx.Driver.texts;
import static com.dl.sx.Driver.type;
import static com.dl.sx.Driver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.dl.sx.CorePreference;
import com.dl.sx.Driver;
import com.dl.sx.R;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.page.login.LoginPhoneActivity;
import com.dl.sx.page.navigation.NavigationActivity;
import com.dl.sx.page.splash.SplashActivity;
import com.dl.sx.page.splash.SplashCustomActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start path as a user takes it: the launcher activity's consent panel, the login screen it
 * sends a user without a token to, and the home tab, against the stand-in backend with the start
 * command's data folder (stubs/standin/data).
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Rule
    public Driver driver = new Driver();

    @Before
    public void startData() throws Exception {
        // Loads the stored replies before each test, so the login and home requests get data.
        driver.startData();
    }

    @Test
    public void consentLoginAndHomeShowsStandInData() throws Exception {
        Activity splash = launch();
        assertEquals(SplashActivity.class, splash.getClass());
        click(splash, R.id.check_box);
        click(splash, R.id.btn_confirm);
        // Confirming with the box ticked stores the agreement before the login screen opens.
        assertTrue(BaseApplication.getInstance().getAgreementState());

        Activity login = next(splash, LoginPhoneActivity.class);
        type(login, R.id.edit_phone, "13800000000");
        click(login, R.id.btn_code);
        driver.await("/api/user/login/code/send");
        // Waits for the code request, then requires that its body contains only the phone number.
        assertEquals("{\"phone\":\"13800000000\"}", body("/api/user/login/code/send"));
        type(login, R.id.edit_code, "123456");
        click(login, R.id.check_box);
        click(login, R.id.btn_login);
        // The login screen starts the home screen once the login reply has arrived. Only after
        // that are the stored token and user id checked.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(body("/api/user/login").contains("\"phone\":\"13800000000\""));
        assertTrue(body("/api/user/login").contains("\"code\":\"123456\""));
        assertEquals("standin-access-token", BaseApplication.getInstance().getToken());
        assertEquals("10001", BaseApplication.getInstance().getLoginUserId());

        Activity home = next(login, NavigationActivity.class);
        View homeList = home.findViewById(R.id.rv_home);
        // Waits until the home list shows the first company from the data, then reads the other
        // entries in one pass.
        waitFor(() -> texts(homeList).contains("绍兴柯桥恒丰纺织"));
        List<String> shown = texts(homeList);
        assertTrue(shown.toString(), shown.contains("电话：057588880001"));
        assertTrue(shown.toString(), shown.contains("40支精梳棉纱"));
        // 未读消息数：通知 2 + 公告 1
        waitFor(() -> "3".equals(text(home, R.id.tv_message_count)));
    }

    @Test
    public void decliningConsentClosesTheAppWithoutStoringIt() throws Exception {
        Activity splash = launch();
        click(splash, R.id.btn_cancel);
        // Declining finishes the splash screen without starting another one and without storing
        // agreement.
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

        // Ten digits, one short of the required eleven. Neither button may send a request.
        type(login, R.id.edit_phone, "1380000000");
        click(login, R.id.btn_code);
        assertEquals("请输入正确的 11 位手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_code, "123456");
        click(login, R.id.check_box);
        // Reset, so the next assertion sees a toast shown by the login button and not the one left
        // from the code button.
        ShadowToast.reset();
        click(login, R.id.btn_login);
        assertEquals("请输入正确的 11 位手机号码", ShadowToast.getTextOfLatestToast());

        // Gives any request time to go out, so the path checks below are meaningful.
        idle(300);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(driver.paths().toString(), driver.paths().contains("/api/user/login/code/send"));
        assertFalse(driver.paths().toString(), driver.paths().contains("/api/user/login"));
        assertNull(BaseApplication.getInstance().getToken());
    }

    @Test
    public void bannerWithoutTypeIdShowsThePosterThenHome() throws Exception {
        Driver.loggedIn();
        // Marks the app as already run, so the launch goes to the banner request instead of the
        // first-run panel.
        new CorePreference(RuntimeEnvironment.getApplication()).setFirstRun(false).commit();
        driver.reply("banner-get", """
                {"code":200,"message":"","data":[{"posterUrl":"banner/5.png","extra":{"masterId":5}}]}
                """);
        Activity splash = launch();
        // Lets the splash screen's delayed banner request run before its body is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("{\"positionId\":5}", body("/api/banner-get"));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Activity poster = next(splash, SplashCustomActivity.class);
        // The banner has no type id, so the poster offers no detail button.
        assertEquals(View.GONE, poster.findViewById(R.id.bt_detail).getVisibility());
        // Six seconds let the poster's timer run out, after which it starts the home screen and
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        started(poster, NavigationActivity.class);
        assertTrue(poster.isFinishing());
    }

    /** Opens the activity that the given one started, as the system would, and checks that it closed. */
    private static Activity next(Activity from, Class<? extends Activity> expected) throws Exception {
        Activity next = Driver.next(from, expected);
        assertTrue(from.isFinishing());
        return next;
    }

    /**
     * Waits for a request on the path and returns its body.
     */
    private String body(String path) throws InterruptedException {
        return driver.await(path);
    }
}
