/*
 * Drives the colour meter screens end to end under Robolectric: the colour card centre opens
 * device colour search, chromatism contrast, parameter settings and calibration, and each test
 * then reaches the connect screen, picks the first meter it lists and returns with a result. The
 * backend replies are registered on the Driver rule in setUp, and some tests replace one of them
 * before an action so that a later read sees new values. A measurement takes its Lab from the
 * "colormeter.lab" system property, so each test sets it before tapping and tearDown clears it.
 * tearDown also puts the shared BluetoothManager back to an unconnected SCI/D65/10° state.
 */
package com.dl.sx.colormeter;

import static com.dl.sx.Driver.fragment;
import static com.dl.sx.Driver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dl.sx.Driver;
import com.dl.sx.R;
import com.dl.sx.colormeter.activity.BleConnectActivity;
import com.dl.sx.colormeter.activity.CalibrationActivity;
import com.dl.sx.colormeter.activity.ChromatismContrastActivity;
import com.dl.sx.colormeter.activity.ColorCardCenterActivity;
import com.dl.sx.colormeter.activity.ColorCardDetailActivity;
import com.dl.sx.colormeter.activity.ColorSearchActivity;
import com.dl.sx.colormeter.activity.ParamSelectActivity;
import com.dl.sx.colormeter.activity.ParamSettingActivity;
import com.dl.sx.colormeter.bean.DisplayParam;
import com.dl.sx.colormeter.ble.BluetoothManager;
import com.dl.sx.colormeter.fragment.ColorSearchDeviceFragment;
import com.dl.sx.colormeter.fragment.ParamSettingFragment;
import com.dl.sx.colormeter.fragment.ToleranceSettingFragment;
import com.dl.sx.event.ColorSelectSyncEvent;
import com.dl.sx.vo.ColorLibraryVo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The colour meter (the stand-in meter measuring colormeter.lab): colour search by device,
 * chromatism contrast against the tolerance, parameter sync, calibration.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorMeterConnectMeasureTest {

    /**
     * Serves the backend replies that setUp and the tests register, and records each request's
     * path and body so that await() and paths() can read them.
     */
    @Rule
    public Driver driver = new Driver();

    /**
     * The settings dictionary that maps the numeric codes in a settings detail to display names.
     * For example, measureMode 0 is "SCI", firstLightSource 4 is "D65" and firstAngle 1 is "10",
     * which gives the "SCI/D65/10°" label. Each list has exactly two entries, so the selection
     * screen shows two rows and index 1 picks the second one (SCE, dE*00).
     */
    private static final String LIBRARY = """
            {"code":200,"message":"","data":{
             "measureModes":[{"value":0,"name":"SCI"},{"value":1,"name":"SCE"}],
             "lightSources":[{"value":0,"name":"A"},{"value":4,"name":"D65"}],
             "lightAngles":[{"value":0,"name":"2"},{"value":1,"name":"10"}],
             "secondLightAngles":[{"value":0,"name":"无"},{"value":1,"name":"10"}],
             "colorSpaces":[{"value":0,"name":"CIE Lab"},{"value":6,"name":"RGB"}],
             "colorDifferenceFormulas":[{"value":0,"name":"dE*ab"},{"value":2,"name":"dE*00"}]}}
            """;

    @Before
    public void setUp() throws Exception {
        Driver.loggedIn();
        // Device state 1 is the reply that every screen here receives when it asks about the
        // device.
        driver.reply("color/device/detail", "{\"code\":200,\"message\":\"\",\"data\":{\"state\":1}}");
        driver.reply("color/device/settings/dictionary", LIBRARY);
        // Default settings: SCI, dE*ab, kL 1, a dE*ab tolerance of 1.5 and a dE*00 tolerance of 1.
        // The per-axis Lab tolerances are fixed at 1 inside setting().
        driver.reply("color/device/settings/detail", setting(0, 0, 1, 1.5f, 1));
    }

    @After
    public void tearDown() {
        // Clears the Lab so that a later test cannot measure a value that this one set.
        System.clearProperty("colormeter.lab");
        // the meter (a singleton stand-in) keeps the display parameters synced to it: back to SCI/D65/10
        if (BluetoothManager.getInstance().isConnect()) {
            // Mode 0, light source 4 and angle 1 are SCI, D65 and 10° in LIBRARY. The order sends
            // them to the meter so that a later connected test starts from the same display
            // parameters.
            BluetoothManager.getInstance().displayParam = new DisplayParam(0, 4, 1, 0, 0, 0, 0);
            BluetoothManager.getInstance().setOrder("SET_DEVICE_DISPLAY_PARAM");
        }
        // Drops the connection state held by the singleton, so the next test has to go through the
        // connect screen again.
        BluetoothManager.getInstance().connect_init = false;
        BluetoothManager.getInstance().connectDevice = null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void connectThenMeasure() throws Exception {
        // The meter reads this Lab when the sample is tapped further down.
        System.setProperty("colormeter.lab", "52.5,-12.25,30.0");
        // the closest colour found is the measured one itself
        driver.reply("color/query", """
                {"code":200,"message":"","data":[{"id":91,"l":52.5,"a":-12.25,"b":30.0,"name":"橄榄绿",
                 "libraryName":"TPX","colorDifferenceFormula":"dE*ab","colorDifference":0}]}""");
        // The centre screen's device-search icon starts ColorSearchActivity. The activity is then
        // built by hand from that intent, because Robolectric does not open started activities by
        // itself.
        Activity center = Driver.open(ColorCardCenterActivity.class);
        Driver.click(center, R.id.iv_color_search_device);
        ActivityController<ColorSearchActivity> search = Robolectric.buildActivity(ColorSearchActivity.class,
                Driver.started(center, ColorSearchActivity.class)).setup();
        Driver.idle(50);
        ColorSearchActivity searchActivity = search.get();
        View screen = fragment(searchActivity, ColorSearchDeviceFragment.class).getView();
        View llConnect = screen.findViewById(R.id.ll_connect);
        // Before any meter is connected, the connect row is visible.
        assertEquals(View.VISIBLE, llConnect.getVisibility());

        // a colour library chosen on the manual tab, so that a measurement searches
        ColorLibraryVo.Data library = new Gson().fromJson("{\"id\":7,\"name\":\"TPX\"}", ColorLibraryVo.Data.class);
        ColorSelectSyncEvent event = new ColorSelectSyncEvent();
        event.setSelectList(new ArrayList<>(Collections.singletonList(library)));
        // Without a selected library, a measurement would not trigger the colour query that the
        // test awaits below.
        EventBus.getDefault().post(event);

        Driver.click(llConnect);
        // The connect row starts BleConnectActivity. Pausing the search screen around the connect
        // screen mimics the system covering it, and the later resume is what makes it recheck the
        // connection.
        Intent next = shadowOf(searchActivity).getNextStartedActivity();
        search.pause();
        BleConnectActivity connect = connect(next);
        assertEquals(Activity.RESULT_OK, shadowOf(connect).getResultCode());

        search.resume();
        Driver.idle(50);
        // On resume, the screen sees the connected meter and hides the connect row.
        assertEquals(View.GONE, llConnect.getVisibility());

        Driver.click(screen.findViewById(R.id.iv_sample));
        // Blocks until the query request arrives and returns its JSON body, which the Lab checks
        // below read.
        String body = driver.await("/api/color/query");

        // Lab 52.5, -12.25, 30.0 (D65) is sRGB 122, 130, 73
        assertEquals("#7A8249", text(screen, R.id.tv_sample));
        // The label comes from the default settings detail decoded through LIBRARY.
        assertEquals("SCI/D65/10°", text(screen, R.id.tv_params));
        // the deep sample's hex is white and stands on the sample's colour
        TextView hex = screen.findViewById(R.id.tv_sample);
        assertEquals(Color.WHITE, hex.getCurrentTextColor());
        // Two pixels in from the hex label's left edge, at half its height, lies the background
        // behind the white text rather than a glyph. That pixel must be the measured colour.
        assertEquals(Color.parseColor("#7A8249"), drawnAt(screen, hex, 2, hex.getHeight() / 2));
        assertTrue(body, body.contains("\"l\":52.5"));
        assertTrue(body, body.contains("\"a\":-12.25"));
        assertTrue(body, body.contains("\"b\":30.0"));

        RecyclerView results = screen.findViewById(R.id.rv_result);
        // The single result from the query reply is laid out as one row.
        Driver.assertLaidOut(results, 1);
        View row = results.getChildAt(0);
        Bitmap shown = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws only the row's background drawable at the row's size and checks its centre, so the
        // text in the row cannot change the sampled colour.
        row.getBackground().setBounds(0, 0, row.getWidth(), row.getHeight());
        row.getBackground().draw(new Canvas(shown));
        assertEquals(Color.parseColor("#7A8249"), shown.getPixel(row.getWidth() / 2, row.getHeight() / 2));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void colourCardShowsItsWordsOnItsCoverColourAndOpensItsDetail() throws Exception {
        // A single colour card whose cover colour is checked on screen below.
        driver.reply("color/product/list", """
                {"code":200,"message":"","data":[{"id":5,"name":"纺织色卡","shortName":"TX","colorCount":12,
                 "coverBackgroundColor":"#1F4E79"}]}""");
        Activity center = Driver.open(ColorCardCenterActivity.class);
        RecyclerView cards = center.findViewById(R.id.rv_result);
        Driver.assertLaidOut(cards, 1);
        View card = cards.getChildAt(0);
        assertEquals("12色", text(card, R.id.tv_count));
        assertEquals("ID:5", text(card, R.id.tv_id));
        View count = card.findViewById(R.id.tv_count);
        // beside the white words, inside the cover's padding
        assertEquals(Color.parseColor("#1F4E79"), drawnAt(card, count, -4, count.getHeight() / 2));
        Driver.click(card);
        // Tapping the card passes its id as a long extra. The default of 0 means a missing extra
        // would not match 5.
        assertEquals(5, Driver.started(center, ColorCardDetailActivity.class).getLongExtra("colorCardId", 0));
    }

    @Test
    public void chromatismContrastOfTwoSamplesAgainstTolerance() throws Exception {
        ChromatismContrastActivity contrast = connectedContrast();
        View screen = contrast.getWindow().getDecorView();
        assertEquals("SCI/D65/10°", text(screen, R.id.tv_params));
        // With no sample measured yet, the tolerance label shows the formula name and no value.
        assertEquals("dE*ab=**", text(screen, R.id.tv_tolerance));

        // Standard L*=50, a=0, b=0.
        measure(contrast, R.id.fl_standard, "50.0,0.0,0.0", R.id.tv_standard_1, "50.00");
        // Sample L*=52, a=0.5, b=0. The panel shows only L*.
        measure(contrast, R.id.fl_sample, "52.0,0.5,0.0", R.id.tv_sample_1, "52.00");
        // The difference row shows standard minus sample: 50 − 52 = −2.00.
        assertEquals("-2.00", text(screen, R.id.tv_difference_1));
        assertEquals("偏亮", text(screen, R.id.tv_tolerance_result_1));
        assertEquals("合格", text(screen, R.id.tv_tolerance_result_2));
        // dE*ab = √(2² + 0.5² + 0²) = √4.25 ≈ 2.06. That is above the 1.5 dE*ab tolerance from the
        // default settings detail, so the verdict fails.
        assertEquals("dE*ab=2.06 不合格", text(screen, R.id.tv_tolerance));
    }

    @Test
    public void parameterSyncSendsModeFormulaTolerancesThenContrastUsesDe00() throws Exception {
        ChromatismContrastActivity contrast = connectedContrast();
        Driver.click(contrast, R.id.tv_setting);
        ParamSettingActivity settings = Driver.next(contrast, ParamSettingActivity.class);
        ParamSettingFragment params = fragment(settings, ParamSettingFragment.class);
        ToleranceSettingFragment tolerances = fragment(settings, ToleranceSettingFragment.class);
        // Waits for the settings detail to fill the form before anything is changed, so that the
        // loaded values cannot overwrite the choices made below.
        Driver.waitFor(() -> "SCI".equals(text(params.getView(), R.id.tv_measure_mode)));

        // Index 1 in each two-entry dictionary list selects SCE and dE*00.
        choose(settings, params.getView().findViewById(R.id.tip_measure_mode), 1);
        choose(settings, params.getView().findViewById(R.id.tip_color_difference), 1);
        assertEquals("SCE", text(params.getView(), R.id.tv_measure_mode));
        assertEquals("dE*00", text(params.getView(), R.id.tv_color_difference));
        ((TextView) params.getView().findViewById(R.id.et_00kl)).setText(".5");
        // The kL field turns the typed ".5" into "0.5". The tolerance field below does the same.
        assertEquals("0.5", text(params.getView(), R.id.et_00kl));
        ((TextView) tolerances.getView().findViewById(R.id.et_dEab)).setText(".5");
        assertEquals("0.5", text(tolerances.getView(), R.id.et_dEab));
        ((TextView) tolerances.getView().findViewById(R.id.et_dE00)).setText("4.5");

        // what the backend now holds, read back by the contrast screen after the sync
        driver.reply("color/device/settings/detail", setting(1, 2, 0.5f, 0.5f, 4.5f));
        // Counts the updates before the click, so the wait below sees this click's request and not
        // an older one.
        int updates = updates();
        Driver.click(settings, R.id.btn_sync);
        Driver.waitFor(() -> updates() > updates);
        String body = driver.await("/api/color/device/settings/update");
        // The app's success toast, found through its custom view.
        assertTrue(toastShown("参数同步成功"));
        assertTrue(body, body.contains("\"measureMode\":1"));
        assertTrue(body, body.contains("\"colorDifferenceFormula\":2"));
        assertTrue(body, body.contains("\"cie00Kl\":0.5"));
        assertTrue(body, body.contains("\"deAb\":0.5"));
        assertTrue(body, body.contains("\"de00\":4.5"));

        View screen = contrast.getWindow().getDecorView();
        // The contrast screen picks up the synced formula and shows it with no value until the
        // next measurement.
        Driver.waitFor(() -> "dE*00=**".equals(text(screen, R.id.tv_tolerance)));
        assertEquals("SCE/D65/10°", text(screen, R.id.tv_params));
        measure(contrast, R.id.fl_standard, "50.0,0.0,0.0", R.id.tv_standard_1, "50.00");
        // Only L differs (0 in a and b), so dE00 reduces to ΔL/(kL·SL). With a mean L of 51, SL =
        // 1 + 0.015·(51−50)²/√(20+1²) ≈ 1.0033.
        measure(contrast, R.id.fl_sample, "52.0,0.0,0.0", R.id.tv_sample_1, "52.00");
        // dE00 with kL 0.5: 2 / (0.5 * 1.0033) = 3.99, within 4.5
        assertEquals("dE*00=3.99 合格", text(screen, R.id.tv_tolerance));
    }

    @Test
    public void parameterSyncWithAClearedFactorAsksForANumberAndSendsNothing() throws Exception {
        ChromatismContrastActivity contrast = connectedContrast();
        Driver.click(contrast, R.id.tv_setting);
        ParamSettingActivity settings = Driver.next(contrast, ParamSettingActivity.class);
        ParamSettingFragment params = fragment(settings, ParamSettingFragment.class);
        Driver.waitFor(() -> "SCI".equals(text(params.getView(), R.id.tv_measure_mode)));

        ((TextView) params.getView().findViewById(R.id.et_l)).setText("");
        int updates = updates();
        Driver.click(settings, R.id.btn_sync);
        // Gives any request a second to go out, so the unchanged count below shows that none was
        // sent.
        Driver.idle(1000);
        assertEquals("请输入正确的数值", Driver.toast());
        assertEquals(updates, updates());
        // The settings screen stays open so the user can enter a number.
        assertFalse(settings.isFinishing());
    }

    @Test
    public void calibrationWhiteThenBlack() throws Exception {
        ParamSettingActivity settings = Driver.open(ParamSettingActivity.class);
        // Without a meter, the calibration button opens the connect screen first. The second tap,
        // once connected, opens calibration.
        Driver.click(settings, R.id.btn_calibration);
        connect(Driver.started(settings, BleConnectActivity.class));

        Driver.click(settings, R.id.btn_calibration);
        CalibrationActivity calibration = Driver.next(settings, CalibrationActivity.class);
        // The first tap calibrates white. Once it succeeds, the label switches to black
        // calibration and the black image appears.
        Driver.click(calibration, R.id.btn_calibration);
        Driver.waitFor(() -> "黑校准".equals(text(calibration.getWindow().getDecorView(), R.id.tv_adjust)));
        assertTrue(toastShown("校准成功"));
        assertEquals(View.VISIBLE, calibration.findViewById(R.id.iv_black_adjust).getVisibility());
        Driver.click(calibration, R.id.btn_calibration);
        // The second tap calibrates black, which closes the screen.
        Driver.waitFor(calibration::isFinishing);
    }

    /** The contrast screen, connected to the meter through its connect button. */
    private ChromatismContrastActivity connectedContrast() throws Exception {
        Activity center = Driver.open(ColorCardCenterActivity.class);
        Driver.click(center, R.id.iv_chromatism_contrast);
        ChromatismContrastActivity contrast = Driver.next(center, ChromatismContrastActivity.class);
        // Waits for the contrast screen's settings request before connecting, so its parameters
        // are loaded first.
        driver.await("/api/color/device/settings/detail");
        Driver.click(contrast, R.id.btn_connect);
        ShadowActivity.IntentForResult request = shadowOf(contrast).getNextStartedActivityForResult();
        BleConnectActivity connect = connect(request.intent);
        // Hands the connect screen's result code back to the contrast screen. Robolectric does not
        // deliver results between activities on its own.
        shadowOf(contrast).receiveResult(request.intent, shadowOf(connect).getResultCode(), null);
        Driver.idle(50);
        // Once connected, the contrast screen hides its connect button.
        assertEquals(View.INVISIBLE, contrast.findViewById(R.id.btn_connect).getVisibility());
        return contrast;
    }

    /** Connects to the first meter found on the connect screen that the intent opens. */
    private static BleConnectActivity connect(Intent intent) throws Exception {
        assertEquals(BleConnectActivity.class.getName(), intent.getComponent().getClassName());
        // Grants location permissions first, so the scan is not held up waiting for a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BleConnectActivity connect = Driver.open(intent);
        RecyclerView rv = connect.findViewById(R.id.rv);
        // Waits until the scan lists at least one meter.
        Driver.waitFor(() -> rv.getChildCount() > 0);
        View row = rv.getChildAt(0);
        assertEquals("ColorMeter-0001", text(row, R.id.tv_bluetooth_name));
        Driver.click(row.findViewById(R.id.btn_connect));
        // After a successful connect, the connect screen finishes. Callers read its result code.
        Driver.waitFor(connect::isFinishing);
        return connect;
    }

    /** The meter reads the Lab; a tap on the panel measures it and the panel shows its L*. */
    private static void measure(Activity screen, int panel, String lab, int field, String shown) throws Exception {
        // Set before the tap, because the meter reads the property when it measures.
        System.setProperty("colormeter.lab", lab);
        Driver.click(screen, panel);
        // Polls until the panel's field shows the expected L*, with two decimals.
        Driver.waitFor(() -> shown.equals(text(screen.getWindow().getDecorView(), field)));
    }

    /** Taps a setting, and picks the item at the index on the selection screen that opens. */
    private static void choose(Activity settings, View setting, int index) throws Exception {
        Driver.click(setting);
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        ParamSelectActivity select = Driver.open(request.intent);
        RecyclerView rv = select.findViewById(R.id.rv_param_select);
        // Asserts two rows, matching the two entries in every LIBRARY list, so the index names a
        // real row.
        Driver.assertLaidOut(rv, 2);
        Driver.click(rv.getChildAt(index));
        // Returns the selection screen's result code and intent to the settings screen, which then
        // shows the chosen name.
        shadowOf(settings).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        Driver.idle(50);
    }

    /** The colour that the root draws at the point (x, y) of the view within it. */
    private static int drawnAt(View root, View view, int x, int y) {
        // Renders the whole root into a bitmap of the root's size, then turns the view's window
        // position into root coordinates. x and y may be negative or exceed the view, as long as
        // the point stays inside the root. A point outside the bitmap makes getPixel throw.
        Bitmap drawn = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(drawn));
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        root.getLocationInWindow(origin);
        return drawn.getPixel(at[0] - origin[0] + x, at[1] - origin[1] + y);
    }

    /** The settings updates sent so far. */
    private int updates() {
        // Counts the update paths that the Driver has recorded so far. The sync tests compare this
        // count before and after the click.
        return (int) driver.paths().stream().filter("/api/color/device/settings/update"::equals).count();
    }

    /**
     * Builds a settings detail reply in which only the measure mode, the difference formula, kL
     * for dE00 and the dE*ab and dE*00 tolerances vary. The light source stays 4 (D65) and the
     * angle 1 (10°).
     */
    private static String setting(int measureMode, int formula, float kL, float deAb, float de00) {
        return "{\"code\":200,\"message\":\"\",\"data\":{\"parameter\":{\"series\":\"CM\",\"measureMode\":" + measureMode
                + ",\"firstLightSource\":4,\"firstAngle\":1,\"secondLightSource\":0,\"secondAngle\":0,\"colorSpace\":0,"
                + "\"colorDifferenceFormula\":" + formula + ",\"colorSimilarFormula\":0,\"cmcL\":2,\"cmcC\":1,"
                + "\"cie94Kl\":1,\"cie94Kc\":1,\"cie94Kh\":1,\"cie00Kl\":" + kL + ",\"cie00Kc\":1,\"cie00Kh\":1},"
                + "\"tolerance\":{\"cieLab\":{\"dl\":1,\"da\":1,\"db\":1,\"deAb\":" + deAb + "},"
                + "\"cieLch\":{\"dc\":1,\"dh\":1},\"cieDe2000\":{\"dl\":1,\"dc\":1,\"dh\":1,\"de00\":" + de00 + "},"
                + "\"cmcAndCie94\":{\"deCmc\":1,\"de94\":1}},\"other\":{}}}";
    }

    /** A toast (the app's own toasts have a view of their own) with the text was shown. */
    private static boolean toastShown(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Toasts without a view are skipped, and a match on any text inside the view counts.
            if (toast.getView() != null && Driver.texts(toast.getView()).contains(text)) return true;
        }
        return false;
    }
}
